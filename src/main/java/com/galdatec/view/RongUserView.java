/*
 * Standalone callbacks: a RongUserEntity with its user id string, or a failure message.
 */
package com.galdatec.view;

import com.galdatec.entity.system.RongUserEntity;

public interface RongUserView {
    void successRongUser(RongUserEntity rongUserEntity,String userId);

    void failRongUser(String message);
}
