/*
 * Wraps a single String, qiniuKey, with a getter and setter. It stays null until set.
 */
package com.galdatec.entity.system;

public class QiniuTokenEntity {

    private String qiniuKey;

    public String getQiniuKey() {
        return qiniuKey;
    }

    public void setQiniuKey(String qiniuKey) {
        this.qiniuKey = qiniuKey;
    }
}
