/*
 * Holds the details of one part-time job posting as a mutable bean whose getters and setters only
 * store and return fields, with no validation or copying. It mixes flat values (name, int price,
 * counts, string coordinates, age limits) with small id/label beans for pay unit and settlement
 * type. It also holds a WorkDepartmentBean shared with JobInfoBean, and three lists: locations,
 * part-time types, and PartTimeEntity time entries. PartWorkDetailEntity embeds one of these as
 * its job info. Several values overlap, such as the age text and the numeric age limits, and no
 * method keeps them in step.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.galdatec.entity.system.PartTimeEntity;

import java.util.List;

public class PartJobInfoBean {

    private String workName;
    /**
     * workType is a single int, while the partWorkType list holds type entries with String ids;
     * the two are stored separately and nothing links them.
     */
    private int workType;
    /**
     * The price is an int, unlike the String price in JobInfoBean, so fractional or formatted
     * values cannot be stored here; it reads 0 when never set.
     */
    private int workPrice;
    private PartWorkUnitBean partWorkUnit;
    private WorkDepartmentBean workDepartment;
    private PartWorkSettleTypeBean partWorkSettleType;
    private String partWorkUpdateTime;
    private String partWorkEndTime;
    /**
     * Coordinates are kept as text, so callers must parse them and handle null; the company
     * coordinates in PartWorkDetailEntity.CompanyInfoBean are doubles.
     */
    private String partWorkLat;
    private String partWorkLng;
    private int partWorkNeed;
    private String partWorkDetailAddress;
    /**
     * partWorkTimeStr is a separate text form alongside the partWorkTime list; setting one does
     * not update the other.
     */
    private String partWorkTimeStr;
    private int applyPerson;
    private int lookPerson;
    /**
     * Gender is a raw int here rather than the WorkGenderBean used by JobInfoBean, and 0 is also
     * the value it has before any setter runs.
     */
    private int partWorkGender;
    /**
     * The age text and the minAge/maxAge ints are independent: nothing checks that minAge is at
     * most maxAge or that the text agrees with them, and both ints read 0 until set.
     */
    private String partWorkAge;
    private int minAge;
    private int maxAge;
    private String partWorkContent;
    private String partWorkShareUrl;
    private List<PartWorkAddressBean> partWorkAddress;
    private List<PartWorkTypeBean> partWorkType;
    /**
     * All three lists start as null until set. The getters hand back the stored list itself, so
     * callers should null-check the result and expect edits through it to change this bean.
     */
    private List<PartTimeEntity> partWorkTime;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public int getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(int workPrice) {
        this.workPrice = workPrice;
    }

    public PartWorkUnitBean getPartWorkUnit() {
        return partWorkUnit;
    }

    public void setPartWorkUnit(PartWorkUnitBean partWorkUnit) {
        this.partWorkUnit = partWorkUnit;
    }

    public WorkDepartmentBean getWorkDepartment() {
        return workDepartment;
    }

    public void setWorkDepartment(WorkDepartmentBean workDepartment) {
        this.workDepartment = workDepartment;
    }

    public PartWorkSettleTypeBean getPartWorkSettleType() {
        return partWorkSettleType;
    }

    public void setPartWorkSettleType(PartWorkSettleTypeBean partWorkSettleType) {
        this.partWorkSettleType = partWorkSettleType;
    }

    public String getPartWorkUpdateTime() {
        return partWorkUpdateTime;
    }

    public void setPartWorkUpdateTime(String partWorkUpdateTime) {
        this.partWorkUpdateTime = partWorkUpdateTime;
    }

    public String getPartWorkEndTime() {
        return partWorkEndTime;
    }

    public void setPartWorkEndTime(String partWorkEndTime) {
        this.partWorkEndTime = partWorkEndTime;
    }

    public String getPartWorkLat() {
        return partWorkLat;
    }

    public void setPartWorkLat(String partWorkLat) {
        this.partWorkLat = partWorkLat;
    }

    public String getPartWorkLng() {
        return partWorkLng;
    }

    public void setPartWorkLng(String partWorkLng) {
        this.partWorkLng = partWorkLng;
    }

    public int getPartWorkNeed() {
        return partWorkNeed;
    }

    public void setPartWorkNeed(int partWorkNeed) {
        this.partWorkNeed = partWorkNeed;
    }

    public String getPartWorkDetailAddress() {
        return partWorkDetailAddress;
    }

    public void setPartWorkDetailAddress(String partWorkDetailAddress) {
        this.partWorkDetailAddress = partWorkDetailAddress;
    }

    public String getPartWorkTimeStr() {
        return partWorkTimeStr;
    }

    public void setPartWorkTimeStr(String partWorkTimeStr) {
        this.partWorkTimeStr = partWorkTimeStr;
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

    public int getPartWorkGender() {
        return partWorkGender;
    }

    public void setPartWorkGender(int partWorkGender) {
        this.partWorkGender = partWorkGender;
    }

    public String getPartWorkAge() {
        return partWorkAge;
    }

    public void setPartWorkAge(String partWorkAge) {
        this.partWorkAge = partWorkAge;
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

    public String getPartWorkContent() {
        return partWorkContent;
    }

    public void setPartWorkContent(String partWorkContent) {
        this.partWorkContent = partWorkContent;
    }

    public String getPartWorkShareUrl() {
        return partWorkShareUrl;
    }

    public void setPartWorkShareUrl(String partWorkShareUrl) {
        this.partWorkShareUrl = partWorkShareUrl;
    }

    public List<PartWorkAddressBean> getPartWorkAddress() {
        return partWorkAddress;
    }

    public void setPartWorkAddress(List<PartWorkAddressBean> partWorkAddress) {
        this.partWorkAddress = partWorkAddress;
    }

    public List<PartWorkTypeBean> getPartWorkType() {
        return partWorkType;
    }

    public void setPartWorkType(List<PartWorkTypeBean> partWorkType) {
        this.partWorkType = partWorkType;
    }

    public List<PartTimeEntity> getPartWorkTime() {
        return partWorkTime;
    }

    public void setPartWorkTime(List<PartTimeEntity> partWorkTime) {
        this.partWorkTime = partWorkTime;
    }

    /**
     * Id/label pair for the pay unit; the int id and the string are set separately and are never
     * checked against each other.
     */
    public static class PartWorkUnitBean {

        private int partWorkUnitId;
        private String partWorkUnitStr;

        public int getPartWorkUnitId() {
            return partWorkUnitId;
        }

        public void setPartWorkUnitId(int partWorkUnitId) {
            this.partWorkUnitId = partWorkUnitId;
        }

        public String getPartWorkUnitStr() {
            return partWorkUnitStr;
        }

        public void setPartWorkUnitStr(String partWorkUnitStr) {
            this.partWorkUnitStr = partWorkUnitStr;
        }
    }

    /**
     * Id/label pair for the settlement type, with the same shape as the unit bean; the int id
     * reads 0 until set.
     */
    public static class PartWorkSettleTypeBean {

        private int partWorkSettleTypeId;
        private String partWorkSettleTypeStr;

        public int getPartWorkSettleTypeId() {
            return partWorkSettleTypeId;
        }

        public void setPartWorkSettleTypeId(int partWorkSettleTypeId) {
            this.partWorkSettleTypeId = partWorkSettleTypeId;
        }

        public String getPartWorkSettleTypeStr() {
            return partWorkSettleTypeStr;
        }

        public void setPartWorkSettleTypeStr(String partWorkSettleTypeStr) {
            this.partWorkSettleTypeStr = partWorkSettleTypeStr;
        }
    }

    /**
     * Unlike the full-time WorkTypeBean, this type entry keeps its id as a String, so comparing it
     * with an int id needs a conversion that can fail on non-numeric text.
     */
    public static class PartWorkTypeBean {

        private String partWorkTypeId;
        private String partWorkTypeStr;

        public String getPartWorkTypeId() {
            return partWorkTypeId;
        }

        public void setPartWorkTypeId(String partWorkTypeId) {
            this.partWorkTypeId = partWorkTypeId;
        }

        public String getPartWorkTypeStr() {
            return partWorkTypeStr;
        }

        public void setPartWorkTypeStr(String partWorkTypeStr) {
            this.partWorkTypeStr = partWorkTypeStr;
        }
    }

    /**
     * Location entry with a String id, whereas JobInfoBean.WorkAddressBean uses an int id under
     * the same field name.
     */
    public static class PartWorkAddressBean {

        private String workAddressId;
        private String province;
        private String district;

        public String getWorkAddressId() {
            return workAddressId;
        }

        public void setWorkAddressId(String workAddressId) {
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
