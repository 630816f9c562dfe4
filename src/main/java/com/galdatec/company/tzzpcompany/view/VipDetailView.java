/*
 * Declares callbacks for a VIP detail request: a VipDetailEntity on success, or a message string
 * on failure.
 */
package com.galdatec.company.tzzpcompany.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.company.tzzpcompany.entity.VipDetailEntity;

public interface VipDetailView extends IBaseView {
    void successVipDetail(VipDetailEntity vipDetail);
    void failVipDetail(String msg);
}
