/*
 * Records three availability slots (morning, afternoon and night) as ints. The constructor sets
 * all three together, and the setters change them one at a time.
 */
package com.galdatec.entity.system;

/**
 * 兼职
 */
public class PartTimeEntity {
    private int morningIsFree;// 上午是否有空
    private int afterIsFree;// 下午是否有空
    private int nightIsFree;// 晚上是否有空

    /**
     * The argument order is morning, afternoon, night. Swapping two ints here still compiles but
     * stores the value in the wrong slot. No range is enforced on any argument.
     */
    public PartTimeEntity(int morningIsFree, int afterIsFree, int nightIsFree) {
        this.morningIsFree = morningIsFree;
        this.afterIsFree = afterIsFree;
        this.nightIsFree = nightIsFree;
    }

    public int getMorningIsFree() {
        return morningIsFree;
    }

    public void setMorningIsFree(int morningIsFree) {
        this.morningIsFree = morningIsFree;
    }

    public int getAfterIsFree() {
        return afterIsFree;
    }

    public void setAfterIsFree(int afterIsFree) {
        this.afterIsFree = afterIsFree;
    }

    public int getNightIsFree() {
        return nightIsFree;
    }

    public void setNightIsFree(int nightIsFree) {
        this.nightIsFree = nightIsFree;
    }
}
