/*
 * Holds five int choices (edu, minage, maxage, worktype and gender), each with a plain getter and
 * setter. Each starts at 0, and no setter checks its value, so nothing keeps minage at or below
 * maxage.
 */
package com.galdatec.company.tzzpcompany.entity;

public class AllChooseEntity {
    private int edu;
    private int minage;
    private int maxage;
    private int worktype;
    private int gender;

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public int getMinage() {
        return minage;
    }

    public void setMinage(int minage) {
        this.minage = minage;
    }

    public int getMaxage() {
        return maxage;
    }

    public void setMaxage(int maxage) {
        this.maxage = maxage;
    }

    public int getWorktype() {
        return worktype;
    }

    public void setWorktype(int worktype) {
        this.worktype = worktype;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
