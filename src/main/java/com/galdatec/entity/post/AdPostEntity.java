/*
 * Holds a single int, type, which the only constructor sets.
 */
package com.galdatec.entity.post;

/**
 * 广告位实体类
 */
public class AdPostEntity {
    private int type;

    public AdPostEntity(int type) {
        this.type = type;
    }
}
