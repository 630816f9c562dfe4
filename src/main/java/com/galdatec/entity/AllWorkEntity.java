/*
 * Carries one job listing as mutable fields, each read and written only through its own getter and
 * setter with no checks, so an instance from the implicit no-argument constructor holds 0, false
 * or null in every field until set.
 */
package com.galdatec.entity;

public class AllWorkEntity {

    /**
     * workId : 0
     * workState : 0
     * workName : string
     * workPrice : string
     * workAddress : string
     * workExper : string
     * workEducation : string
     * workUpdateTime : string
     * companyName : string
     * companyYear : 0
     * companyAuth : true
     */

    private int workId;
    /**
     * Kept as a raw int; the class gives the codes no meaning, so callers must agree on what each
     * value stands for.
     */
    private int workState;
    private String workName;
    /**
     * Price, experience, education and update time are all free-form strings here, not numbers or
     * dates, so any formatting or comparison is up to the caller.
     */
    private String workPrice;
    private String workAddress;
    private String workExper;
    private String workEducation;
    private String workUpdateTime;
    private String companyName;
    /**
     * companyYear and companyAuth describe the employer but sit flat on the listing rather than in
     * a nested company object.
     */
    private int companyYear;
    private boolean companyAuth;
    /**
     * The sample block above stops at companyAuth; distance, workBenefits, headUrl and isTop are
     * extra fields with no sample values shown.
     */
    private String distance;
    private String workBenefits;
    private String headUrl;
    private boolean isTop;

    /**
     * Boolean bean naming drops the is prefix, so property-based tools see this as top even though
     * the field itself is named isTop.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkExper() {
        return workExper;
    }

    public void setWorkExper(String workExper) {
        this.workExper = workExper;
    }

    public String getWorkEducation() {
        return workEducation;
    }

    public void setWorkEducation(String workEducation) {
        this.workEducation = workEducation;
    }

    public String getWorkUpdateTime() {
        return workUpdateTime;
    }

    public void setWorkUpdateTime(String workUpdateTime) {
        this.workUpdateTime = workUpdateTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getCompanyYear() {
        return companyYear;
    }

    public void setCompanyYear(int companyYear) {
        this.companyYear = companyYear;
    }

    public boolean isCompanyAuth() {
        return companyAuth;
    }

    public void setCompanyAuth(boolean companyAuth) {
        this.companyAuth = companyAuth;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
