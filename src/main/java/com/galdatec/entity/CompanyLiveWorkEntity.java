/*
 * Holds one job for a multi-type list: as a MultiItemEntity, its getItemType returns workType, so
 * the adapter chooses the row view from that number. The constructor fills only id, name, type and
 * the selection flag; address, price, times and the four nested id-plus-text beans are filled
 * later through setters. isSelect is extra state not in the sample block, changed through
 * setSelect.
 */
package com.galdatec.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CompanyLiveWorkEntity implements MultiItemEntity {

    /**
     * workId : 0
     * workName : string
     * workType : 0
     * workUpdateTime : string
     * workAddress : string
     * partWorkSettleType : {"partWorkSettleTypeId":0,"partWorkSettleTypeStr":"string"}
     * partWorkEndTime : string
     * workPrice : string
     * partWorkUnit : {"partWorkUnitId":0,"partWorkUnitStr":"string"}
     * workEducation : {"workEducationId":0,"workEducationStr":"string"}
     * workExper : {"workExperId":0,"workExperStr":"string"}
     */

    private int workId;
    private String workName;
    /**
     * Also serves as the item type returned by getItemType, so its values must match the view
     * types the adapter expects.
     */
    private int workType;
    private String workUpdateTime;
    private String workAddress;
    private PartWorkSettleTypeBean partWorkSettleType;
    /**
     * End time and price are plain strings with no parsing here.
     */
    private String partWorkEndTime;
    private String workPrice;
    private PartWorkUnitBean partWorkUnit;
    private WorkEducationBean workEducation;
    private WorkExperBean workExper;
    /**
     * Not in the sample block: selection state, false unless passed to the constructor or set
     * later.
     */
    private boolean isSelect;


    /**
     * The only constructor, so Java supplies no no-argument one; every other field starts null
     * until its setter runs. Example: new CompanyLiveWorkEntity(5, name, 1, false) gives
     * getItemType() == 1 while getWorkAddress() is still null.
     */
    public CompanyLiveWorkEntity(int workId, String workName, int workType, boolean isSelect) {
        this.workId = workId;
        this.workName = workName;
        this.workType = workType;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter is setSelect and the getter isSelect, so bean-style tools name this property
     * select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getWorkUpdateTime() {
        return workUpdateTime;
    }

    public void setWorkUpdateTime(String workUpdateTime) {
        this.workUpdateTime = workUpdateTime;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getWorkType() {
        return workType;
    }

    /**
     * Changing workType also changes what getItemType reports, since that method reads this field
     * directly.
     */
    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public PartWorkSettleTypeBean getPartWorkSettleType() {
        return partWorkSettleType;
    }

    public void setPartWorkSettleType(PartWorkSettleTypeBean partWorkSettleType) {
        this.partWorkSettleType = partWorkSettleType;
    }

    public String getPartWorkEndTime() {
        return partWorkEndTime;
    }

    public void setPartWorkEndTime(String partWorkEndTime) {
        this.partWorkEndTime = partWorkEndTime;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public PartWorkUnitBean getPartWorkUnit() {
        return partWorkUnit;
    }

    public void setPartWorkUnit(PartWorkUnitBean partWorkUnit) {
        this.partWorkUnit = partWorkUnit;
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

    /**
     * Returns workType unchanged, with no mapping or default, so a workType of 0 is item type 0.
     */
    @Override
    public int getItemType() {
        return this.workType;
    }

    /**
     * Static nested bean for the settlement type, pairing an id with its display text; the two are
     * set separately.
     */
    public static class PartWorkSettleTypeBean {
        /**
         * partWorkSettleTypeId : 0
         * partWorkSettleTypeStr : string
         */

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
     * Unit as an id and display string, stored independently of workPrice.
     */
    public static class PartWorkUnitBean {
        /**
         * partWorkUnitId : 0
         * partWorkUnitStr : string
         */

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
     * Education as an id plus text, unlike AllWorkEntity where education is a single string.
     */
    public static class WorkEducationBean {
        /**
         * workEducationId : 0
         * workEducationStr : string
         */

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

    /**
     * Experience as an id plus text, again unlike the single-string form on AllWorkEntity.
     */
    public static class WorkExperBean {
        /**
         * workExperId : 0
         * workExperStr : string
         */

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
}
