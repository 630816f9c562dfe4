/*
 * Carries one company listing as a mutable bean of an int id, a head URL, name, trade and address
 * strings and an int year. Its accessors only get and set, and FamousCompanyListEntity holds these
 * in a list.
 */
package com.galdatec.entity;

/**
 * 名企
 */
public class FamousCompanyEntity {
    private int comId;
    private String headUrl;
    private String companyName;
    private String companyTrade;
    private String companyAddress;
    /**
     * As a primitive, an unset year reads as 0, which cannot be told apart from an explicit 0.
     */
    private int companyYear;

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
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

    public String getCompanyTrade() {
        return companyTrade;
    }

    public void setCompanyTrade(String companyTrade) {
        this.companyTrade = companyTrade;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public int getCompanyYear() {
        return companyYear;
    }

    public void setCompanyYear(int companyYear) {
        this.companyYear = companyYear;
    }
}
