/*
 * View contract for the test screen, told when the login response arrives.
 */
package com.renvatia.mylibrary.mvp.view;

import com.renvatia.mylibrary.mvp.User;
import com.renvatia.mylibrary.retrofit.response.BaseResponse;

import java.util.List;

public interface ITestView extends IBaseView {
    /**
     * Called on the main thread with the parsed response, and only while the view is attached.
     */
    void onLoadVersionInfo(BaseResponse<List<User>> loadVersionView);
}
