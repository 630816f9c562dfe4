/*
 * Adds to IBaseView the two outcomes of an account load: an AccountEntity or a failure message.
 */
package com.galdatec.view;

import com.renvatia.mylibrary.mvp.view.IBaseView;
import com.galdatec.entity.AccountEntity;

public interface AccountView extends IBaseView{
    void successAccount(AccountEntity accountEntity);

    void failAccount(String message);
}
