/*
 * Carries a company's profile as plain mutable state: identity, contact details, visibility
 * switches, location, licence fields, photos and counters. Four nested static classes each pair an
 * int id with a display string. No method computes or checks anything; each getter hands back the
 * field the setter last wrote, and unset fields read as 0, 0.0, false or null. The isShowPhone,
 * isShowEmail, isUsePhone and isPerfect flags each have two accessor pairs that touch the same
 * field, so a value written through either name is read back through both.
 */
package com.galdatec.company.tzzpcompany.entity;

import java.util.List;

public class CompanyInfoEntity {

    /**
     * The time fields are plain strings, and no parsing or ordering is done here, so a deadline or
     * auth end time is only compared if a caller does it.
     */
    private String authOverTime;
    private String userName;
    private String headUrl;
    private CompanyAddressBean companyAddress;
    /**
     * Latitude and longitude default to 0.0 when never set, which is a real coordinate, so these
     * fields alone cannot tell a missing location from one at 0.0.
     */
    private double companyLat;
    private double companyLng;
    /**
     * These boolean fields keep the is prefix in their names, which is why two accessor styles
     * exist for them further down.
     */
    private boolean isShowPhone;
    private boolean isShowEmail;
    private boolean isUsePhone;
    private boolean isPerfect;
    private int companyYear;
    private CompanyTradeBean companyTrade;
    private CompanyTypeBean companyType;
    private int workNumber;
    private String lastLoginTime;
    private String deadlineTime;
    private String companyDetail;
    private String companyDetailAddress;
    private CompanyNumberOfpeopleBean companyNumberOfpeople;
    /**
     * Money is held as a string, so no numeric parsing, unit or rounding is applied here.
     */
    private String companyMoney;
    private String companyCreateTime;
    private String contactName;
    /**
     * The phone and email strings sit beside the isShowPhone, isShowEmail and isUsePhone flags,
     * but their getters return the stored values whatever those flags say.
     */
    private String contactTelPhone;
    private String contactPhone;
    private String companyEmail;
    private String companyFax;
    private String postalcode;
    private String companyWeb;
    private String workBenefits;
    private String businessCode;
    /**
     * URL strings such as businessImageUrl, headUrl and companyShareUrl are stored as given;
     * nothing here checks their form.
     */
    private String businessImageUrl;
    private String companyRepresentative;
    private String authTime;
    /**
     * The photo list is held by reference: whatever list is passed to setCompanyPhotoData is the
     * one getCompanyPhotoData returns, so edits made through either side are shared.
     */
    private List<CompanyPhotoDataBean> companyPhotoData;
    private String companyName;
    /**
     * companyAuth and licenceCertifyStatus are separate fields with separate setters, and nothing
     * here keeps one consistent with the other.
     */
    private boolean companyAuth;
    private boolean hasUnreadReceivedResume;
    private String companyShareUrl;

    /**
     * The interestMeCount field is declared below its accessors; Java lets members appear in any
     * order, so this getter reads it even though it comes later in the source.
     */
    public int getInterestMeCount() {
        return interestMeCount;
    }

    public void setInterestMeCount(int interestMeCount) {
        this.interestMeCount = interestMeCount;
    }

    /**
     * Counter with no lower bound enforced, so a negative value passed to the setter is kept as
     * is.
     */
    private int interestMeCount;

    public int getLicenceCertifyStatus() {
        return licenceCertifyStatus;
    }

    public void setLicenceCertifyStatus(int licenceCertifyStatus) {
        this.licenceCertifyStatus = licenceCertifyStatus;
    }

    /**
     * Int status code stored without a range check and read back unchanged; an unset object
     * reports 0.
     */
    private int licenceCertifyStatus;

    /**
     * Named from the field hasUnreadReceivedResume, so bean introspection sees a property
     * hasUnreadReceivedResume.
     */
    public boolean isHasUnreadReceivedResume() {
        return hasUnreadReceivedResume;
    }

    public void setHasUnreadReceivedResume(boolean hasUnreadReceivedResume) {
        this.hasUnreadReceivedResume = hasUnreadReceivedResume;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isCompanyAuth() {
        return companyAuth;
    }

    public void setCompanyAuth(boolean companyAuth) {
        this.companyAuth = companyAuth;
    }

    public int getCompanyYear() {
        return companyYear;
    }

    public void setCompanyYear(int companyYear) {
        this.companyYear = companyYear;
    }

    public CompanyTradeBean getCompanyTrade() {
        return companyTrade;
    }

    public void setCompanyTrade(CompanyTradeBean companyTrade) {
        this.companyTrade = companyTrade;
    }

    public CompanyTypeBean getCompanyType() {
        return companyType;
    }

    public void setCompanyType(CompanyTypeBean companyType) {
        this.companyType = companyType;
    }

    public int getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(int workNumber) {
        this.workNumber = workNumber;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getCompanyDetail() {
        return companyDetail;
    }

    public void setCompanyDetail(String companyDetail) {
        this.companyDetail = companyDetail;
    }

    public String getCompanyDetailAddress() {
        return companyDetailAddress;
    }

    public void setCompanyDetailAddress(String companyDetailAddress) {
        this.companyDetailAddress = companyDetailAddress;
    }

    public CompanyNumberOfpeopleBean getCompanyNumberOfpeople() {
        return companyNumberOfpeople;
    }

    public void setCompanyNumberOfpeople(CompanyNumberOfpeopleBean companyNumberOfpeople) {
        this.companyNumberOfpeople = companyNumberOfpeople;
    }

    public String getCompanyMoney() {
        return companyMoney;
    }

    public void setCompanyMoney(String companyMoney) {
        this.companyMoney = companyMoney;
    }

    public String getCompanyCreateTime() {
        return companyCreateTime;
    }

    public void setCompanyCreateTime(String companyCreateTime) {
        this.companyCreateTime = companyCreateTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTelPhone() {
        return contactTelPhone;
    }

    public void setContactTelPhone(String contactTelPhone) {
        this.contactTelPhone = contactTelPhone;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * isIsShowPhone and setIsShowPhone form the bean property isShowPhone, while isShowPhone and
     * setShowPhone below form showPhone; both pairs read and write this same field.
     */
    public boolean isIsShowPhone() {
        return isShowPhone;
    }

    public void setIsShowPhone(boolean isShowPhone) {
        this.isShowPhone = isShowPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public boolean isIsShowEmail() {
        return isShowEmail;
    }

    public void setIsShowEmail(boolean isShowEmail) {
        this.isShowEmail = isShowEmail;
    }

    public boolean isIsUsePhone() {
        return isUsePhone;
    }

    public void setIsUsePhone(boolean isUsePhone) {
        this.isUsePhone = isUsePhone;
    }

    public String getCompanyFax() {
        return companyFax;
    }

    public void setCompanyFax(String companyFax) {
        this.companyFax = companyFax;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getCompanyWeb() {
        return companyWeb;
    }

    public void setCompanyWeb(String companyWeb) {
        this.companyWeb = companyWeb;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getBusinessImageUrl() {
        return businessImageUrl;
    }

    public void setBusinessImageUrl(String businessImageUrl) {
        this.businessImageUrl = businessImageUrl;
    }

    public String getCompanyRepresentative() {
        return companyRepresentative;
    }

    public void setCompanyRepresentative(String companyRepresentative) {
        this.companyRepresentative = companyRepresentative;
    }

    public String getAuthTime() {
        return authTime;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public String getAuthOverTime() {
        return authOverTime;
    }

    public void setAuthOverTime(String authOverTime) {
        this.authOverTime = authOverTime;
    }

    /**
     * Returns the nested address bean itself, not a copy, so changing its id or string alters this
     * company record too.
     */
    public CompanyAddressBean getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(CompanyAddressBean companyAddress) {
        this.companyAddress = companyAddress;
    }

    public double getCompanyLat() {
        return companyLat;
    }

    public void setCompanyLat(double companyLat) {
        this.companyLat = companyLat;
    }

    public double getCompanyLng() {
        return companyLng;
    }

    public void setCompanyLng(double companyLng) {
        this.companyLng = companyLng;
    }

    /**
     * Second accessor pair for the isShowPhone field, so a value set here is seen through
     * isIsShowPhone too: setShowPhone(false) followed by isIsShowPhone() returns false.
     */
    public boolean isShowPhone() {
        return isShowPhone;
    }

    public void setShowPhone(boolean showPhone) {
        isShowPhone = showPhone;
    }

    public boolean isShowEmail() {
        return isShowEmail;
    }

    public void setShowEmail(boolean showEmail) {
        isShowEmail = showEmail;
    }

    public boolean isUsePhone() {
        return isUsePhone;
    }

    public void setUsePhone(boolean usePhone) {
        isUsePhone = usePhone;
    }

    public List<CompanyPhotoDataBean> getCompanyPhotoData() {
        return companyPhotoData;
    }

    public void setCompanyPhotoData(List<CompanyPhotoDataBean> companyPhotoData) {
        this.companyPhotoData = companyPhotoData;
    }

    /**
     * isPerfect has the same double mapping, so setPerfect(true) followed by isIsPerfect() returns
     * true because both end at one field.
     */
    public boolean isPerfect() {
        return isPerfect;
    }

    public void setPerfect(boolean perfect) {
        isPerfect = perfect;
    }

    /**
     * A further name for the isPerfect field; reading through it always matches isPerfect().
     */
    public boolean isIsPerfect() {
        return isPerfect;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public String getCompanyShareUrl() {
        return companyShareUrl;
    }

    public void setCompanyShareUrl(String companyShareUrl) {
        this.companyShareUrl = companyShareUrl;
    }

    /**
     * Each nested bean below is a static class holding an int id and a matching string; the two
     * are set independently, so nothing keeps the string in step with the id.
     */
    public static class CompanyAddressBean {

        private int companyAddressId;
        private String companyAddressStr;

        public int getCompanyAddressId() {
            return companyAddressId;
        }

        public void setCompanyAddressId(int companyAddressId) {
            this.companyAddressId = companyAddressId;
        }

        public String getCompanyAddressStr() {
            return companyAddressStr;
        }

        public void setCompanyAddressStr(String companyAddressStr) {
            this.companyAddressStr = companyAddressStr;
        }
    }

    public static class CompanyTradeBean {

        private int companyTradeId;
        private String companyTradeStr;

        public int getCompanyTradeId() {
            return companyTradeId;
        }

        public void setCompanyTradeId(int companyTradeId) {
            this.companyTradeId = companyTradeId;
        }

        public String getCompanyTradeStr() {
            return companyTradeStr;
        }

        public void setCompanyTradeStr(String companyTradeStr) {
            this.companyTradeStr = companyTradeStr;
        }
    }

    public static class CompanyTypeBean {

        private int companyTypeId;
        private String companyTypeStr;

        public int getCompanyTypeId() {
            return companyTypeId;
        }

        public void setCompanyTypeId(int companyTypeId) {
            this.companyTypeId = companyTypeId;
        }

        public String getCompanyTypeStr() {
            return companyTypeStr;
        }

        public void setCompanyTypeStr(String companyTypeStr) {
            this.companyTypeStr = companyTypeStr;
        }
    }

    /**
     * Same id-plus-string shape as the other nested beans; it is reached through
     * getCompanyNumberOfpeople and is null on the outer object until set.
     */
    public static class CompanyNumberOfpeopleBean {

        private int companyNumberOfpeopleId;
        private String companyNumberOfpeopleStr;

        public int getCompanyNumberOfpeopleId() {
            return companyNumberOfpeopleId;
        }

        public void setCompanyNumberOfpeopleId(int companyNumberOfpeopleId) {
            this.companyNumberOfpeopleId = companyNumberOfpeopleId;
        }

        public String getCompanyNumberOfpeopleStr() {
            return companyNumberOfpeopleStr;
        }

        public void setCompanyNumberOfpeopleStr(String companyNumberOfpeopleStr) {
            this.companyNumberOfpeopleStr = companyNumberOfpeopleStr;
        }
    }
}
