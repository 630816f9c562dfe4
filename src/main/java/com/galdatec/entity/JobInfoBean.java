/*
 * Describes one job's detail as a mutable bean. It holds text fields for name, price, times,
 * address, benefits, age and content, the int counts applyPerson, lookPerson and workNeed, and int
 * minAge and maxAge. It also holds single id/text beans for education, experience, gender and
 * department, plus lists of work-type and address beans. Every method is a plain getter or setter
 * with no validation or derived values, so the object holds exactly what callers put in.
 * FollowWorkEntity declares a nested class with the same simple name and a different shape.
 */
package com.galdatec.entity;

import java.util.List;

public class JobInfoBean {
    private String workName;
    private String workPrice;
    private WorkEducationBean workEducation;
    private WorkExperBean workExper;
    /**
     * These counts are primitive ints, so an absent count reads as 0, the same as a real zero.
     */
    private int applyPerson;
    private int lookPerson;
    /**
     * Both are kept as strings, and nothing here parses them into numbers or dates.
     */
    private String reduceRate;
    private String reduceTime;
    private String workUpdateTime;
    /**
     * Like workUpdateTime, this is kept as text with no parsing or ordering check against it.
     */
    private String workFinalTime;
    private int workNeed;
    /**
     * Detailed address text is held apart from the workAddress list; the two are set separately
     * and nothing here keeps them consistent.
     */
    private String workDetailAddress;
    /**
     * Benefits are one string rather than a list, so any splitting into items happens outside this
     * class.
     */
    private String workBenefits;
    /**
     * Gender and department are single beans, not lists as workType and workAddress are.
     */
    private WorkGenderBean workGender;
    private WorkDepartmentBean workDepartment;
    /**
     * The age is held twice: as free text in workAge and as the ints minAge and maxAge. Each has
     * its own setter and none is derived from the others, so code that changes one form must
     * update the others itself; unset ints read as 0.
     */
    private String workAge;
    private int minAge;
    private int maxAge;
    private String workContent;
    /**
     * The share URL is stored as given, and nothing here builds or checks it.
     */
    private String workShareUrl;
    /**
     * Both of these are lists here, whereas in FollowWorkEntity.JobInfoBean workType is one int
     * and workAddress is one string. The setters keep the caller's list reference, so later
     * changes to that list show through the getter, and a null list stays null rather than
     * becoming empty.
     */
    private List<WorkTypeBean> workType;
    private List<WorkAddressBean> workAddress;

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

    public WorkEducationBean getWorkEducation() {
        return workEducation;
    }

    public void setWorkEducation(WorkEducationBean workEducation) {
        this.workEducation = workEducation;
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

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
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

    public List<WorkTypeBean> getWorkType() {
        return workType;
    }

    public void setWorkType(List<WorkTypeBean> workType) {
        this.workType = workType;
    }

    public List<WorkAddressBean> getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(List<WorkAddressBean> workAddress) {
        this.workAddress = workAddress;
    }

    /**
     * This bean and the next four each pair an int id with a string through separate setters, so
     * nothing ties the two together. Each is also a separate type from the same-named bean nested
     * in FollowWorkEntity.JobInfoBean.
     */
    public static class WorkEducationBean {
        private int workEducationId;
        private String workEducationStr;

        public int getWorkEducationId() {
            return workEducationId;
        }

        public void setWorkEducationId(int workEducationId) {
            this.workEducationId = workEducationId;
        }

        public String getWorkEducationStr() {
            return workEducationStr;
        }

        public void setWorkEducationStr(String workEducationStr) {
            this.workEducationStr = workEducationStr;
        }
    }

    public static class WorkExperBean {
        private int workExperId;
        private String workExperStr;

        public int getWorkExperId() {
            return workExperId;
        }

        public void setWorkExperId(int workExperId) {
            this.workExperId = workExperId;
        }

        public String getWorkExperStr() {
            return workExperStr;
        }

        public void setWorkExperStr(String workExperStr) {
            this.workExperStr = workExperStr;
        }
    }

    public static class WorkGenderBean {
        private int workGenderId;
        private String workGenderStr;

        public int getWorkGenderId() {
            return workGenderId;
        }

        public void setWorkGenderId(int workGenderId) {
            this.workGenderId = workGenderId;
        }

        public String getWorkGenderStr() {
            return workGenderStr;
        }

        public void setWorkGenderStr(String workGenderStr) {
            this.workGenderStr = workGenderStr;
        }
    }

    public static class WorkDepartmentBean {
        private int workDepartmentId;
        private String workDepartmentStr;

        public int getWorkDepartmentId() {
            return workDepartmentId;
        }

        public void setWorkDepartmentId(int workDepartmentId) {
            this.workDepartmentId = workDepartmentId;
        }

        public String getWorkDepartmentStr() {
            return workDepartmentStr;
        }

        public void setWorkDepartmentStr(String workDepartmentStr) {
            this.workDepartmentStr = workDepartmentStr;
        }
    }

    /**
     * Element type of the workType list, whose duplicates and order are whatever the caller
     * stored, since nothing here sorts or deduplicates it.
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
     * Element type of the workAddress list, holding an int id with province and district strings
     * that are each set independently.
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
