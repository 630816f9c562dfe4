/*
 * Receives either the loaded AbouUsEntity on success or an error message string.
 */
package com.galdatec.view;

import com.galdatec.entity.AbouUsEntity;

public interface AboutUsView {
    void fail(String string);

    void successAboutUs(AbouUsEntity abouUsEntity);
}
