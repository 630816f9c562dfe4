/*
 * Holds the details of one full-time job posting as a mutable bean. Each private field has a plain
 * getter and setter that store and return the value with no checks, copying or conversion. Flat
 * details such as name, price, times, coordinates and text are kept as strings or ints.
 * Categorical details (education, experience, gender, department) are held as separate bean
 * objects, and job types and addresses as lists of the two nested static classes. Nothing is
 * computed or validated, so whatever a caller sets is exactly what later getters return.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class JobInfoBean {

    private String workName;
    /**
     * workState is an int that reads 0 until set, so an unset state cannot be told apart from a
     * state of 0.
     */
    private int workState;
    /**
     * The price is a String rather than a number, so any formatting is kept exactly as given;
     * PartJobInfoBean stores its price as an int instead.
     */
    private String workPrice;
    private WorkEducationBean workEducation;
    private WorkExperBean workExper;
    /**
     * applyPerson and lookPerson are plain counters that start at 0; nothing here increments them
     * or rejects negative values.
     */
    private int applyPerson;
    private int lookPerson;
    private String reduceRate;
    private String reduceTime;
    private String workUpdateTime;
    private String workFinalTime;
    private String workDetailAddress;
    /**
     * Latitude and longitude are strings here, so a caller that needs numbers must parse them and
     * handle null or unparsable text; CompanyInfoBean holds its coordinates as doubles instead.
     */
    private String workLat;
    private String workLng;
    private int workNeed;
    private String workBenefits;
    private WorkGenderBean workGender;
    private WorkDepartmentBean workDepartment;
    private String workAge;
    private String workContent;
    private String workShareUrl;
    /**
     * Both lists start as null, not empty, until a setter runs, so callers that iterate them must
     * check for null first.
     */
    private List<WorkTypeBean> workType;
    private List<WorkAddressBean> workAddress;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public WorkEducationBean getWorkEducation() {
        return workEducation;
    }

    public void setWorkEducation(WorkEducationBean workEducation) {
        this.workEducation = workEducation;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned
     * reference show up in this bean.
     */
    public List<WorkTypeBean> getWorkType() {
        return workType;
    }

    public void setWorkType(List<WorkTypeBean> workType) {
        this.workType = workType;
    }

    public WorkExperBean getWorkExper() {
        return workExper;
    }

    public void setWorkExper(WorkExperBean workExper) {
        this.workExper = workExper;
    }

    public int getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(int applyPerson) {
        this.applyPerson = applyPerson;
    }

    public int getLookPerson() {
        return lookPerson;
    }

    public void setLookPerson(int lookPerson) {
        this.lookPerson = lookPerson;
    }

    public String getReduceRate() {
        return reduceRate;
    }

    public void setReduceRate(String reduceRate) {
        this.reduceRate = reduceRate;
    }

    public String getReduceTime() {
        return reduceTime;
    }

    public void setReduceTime(String reduceTime) {
        this.reduceTime = reduceTime;
    }

    public String getWorkUpdateTime() {
        return workUpdateTime;
    }

    public void setWorkUpdateTime(String workUpdateTime) {
        this.workUpdateTime = workUpdateTime;
    }

    public String getWorkFinalTime() {
        return workFinalTime;
    }

    public void setWorkFinalTime(String workFinalTime) {
        this.workFinalTime = workFinalTime;
    }

    public String getWorkDetailAddress() {
        return workDetailAddress;
    }

    public void setWorkDetailAddress(String workDetailAddress) {
        this.workDetailAddress = workDetailAddress;
    }

    public String getWorkLat() {
        return workLat;
    }

    public void setWorkLat(String workLat) {
        this.workLat = workLat;
    }

    public String getWorkLng() {
        return workLng;
    }

    public void setWorkLng(String workLng) {
        this.workLng = workLng;
    }

    public int getWorkNeed() {
        return workNeed;
    }

    public void setWorkNeed(int workNeed) {
        this.workNeed = workNeed;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
    }

    public WorkGenderBean getWorkGender() {
        return workGender;
    }

    public void setWorkGender(WorkGenderBean workGender) {
        this.workGender = workGender;
    }

    public WorkDepartmentBean getWorkDepartment() {
        return workDepartment;
    }

    public void setWorkDepartment(WorkDepartmentBean workDepartment) {
        this.workDepartment = workDepartment;
    }

    public String getWorkAge() {
        return workAge;
    }

    public void setWorkAge(String workAge) {
        this.workAge = workAge;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getWorkShareUrl() {
        return workShareUrl;
    }

    public void setWorkShareUrl(String workShareUrl) {
        this.workShareUrl = workShareUrl;
    }

    public List<WorkAddressBean> getWorkAddress() {
        return workAddress;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are
     * visible through getWorkAddress.
     */
    public void setWorkAddress(List<WorkAddressBean> workAddress) {
        this.workAddress = workAddress;
    }

    /**
     * Pairs a numeric job-type id with its display text; the two are set independently and nothing
     * checks that they match.
     */
    public static class WorkTypeBean {

        private int workTypeId;
        private String workTypeStr;

        public int getWorkTypeId() {
            return workTypeId;
        }

        public void setWorkTypeId(int workTypeId) {
            this.workTypeId = workTypeId;
        }

        public String getWorkTypeStr() {
            return workTypeStr;
        }

        public void setWorkTypeStr(String workTypeStr) {
            this.workTypeStr = workTypeStr;
        }
    }

    /**
     * One work-location entry with an int id plus province and district text;
     * PartJobInfoBean.PartWorkAddressBean has the same fields but keeps the id as a String.
     */
    public static class WorkAddressBean {

        private int workAddressId;
        private String province;
        private String district;

        public int getWorkAddressId() {
            return workAddressId;
        }

        public void setWorkAddressId(int workAddressId) {
            this.workAddressId = workAddressId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
