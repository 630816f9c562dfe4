/*
 * Holds one work posting. It has name, contact, demand, price and detail address as strings, plus
 * a nested WorkAddressBean with addressId and addressStr. All members are plain getters and
 * setters with no checks.
 */
package com.galdatec.company.tzzpcompany.entity;

public class HeadWorkDetailEntity {
    private String workName;
    private String contactName;
    private String contactTel;
    private String workDemand;
    /**
     * Null until set; check it before asking it for addressStr.
     */
    private WorkAddressBean workAddress;
    private String woworkDetailAddress;
    /**
     * workPrice is a string, so no arithmetic happens here.
     */
    private String workPrice;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getWorkDemand() {
        return workDemand;
    }

    public void setWorkDemand(String workDemand) {
        this.workDemand = workDemand;
    }

    public WorkAddressBean getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(WorkAddressBean workAddress) {
        this.workAddress = workAddress;
    }

    public String getWoworkDetailAddress() {
        return woworkDetailAddress;
    }

    public void setWoworkDetailAddress(String woworkDetailAddress) {
        this.woworkDetailAddress = woworkDetailAddress;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    /**
     * Static nested class, so it can be built without a HeadWorkDetailEntity; addressId is a
     * string, not a number.
     */
    public static class WorkAddressBean {
        private String addressId;
        private String addressStr;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(String addressStr) {
            this.addressStr = addressStr;
        }
    }
}
