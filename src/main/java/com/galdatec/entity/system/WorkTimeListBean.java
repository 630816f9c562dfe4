/*
 * Holds the same three ints as PartTimeEntity (morningIsFree, afterIsFree and nightIsFree) but has
 * only the default constructor. All three therefore start at 0 and are filled through setters.
 */
package com.galdatec.entity.system;

public class WorkTimeListBean {
    private int morningIsFree;
    private int afterIsFree;
    private int nightIsFree;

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
