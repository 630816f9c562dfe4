/*
 * Groups a job's detail. It holds the nested JobInfoBean and CompanyInfoBean objects, a follower
 * count, contact name and number, company coordinates and two salary strings, all with plain
 * getters and setters.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.galdatec.entity.CompanyInfoBean;

public class CompanyWorkDetailEntity {
    /**
     * The nested objects stay null until set, so callers must check before reading through them.
     */
    private JobInfoBean jobInfo;
    private CompanyInfoBean companyInfo;
    private int followPerson;
    private String contactName;
    private String contactNumber;
    /**
     * Latitude and longitude as doubles; unset, they read 0.0, which is itself a valid coordinate.
     */
    private double companyLat;
    private double companyLng;
    /**
     * Salaries are strings, so any number formatting or arithmetic happens outside this class.
     */
    private String baseSalary;
    private String totalSalary;

    public JobInfoBean getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobInfoBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public int getFollowPerson() {
        return followPerson;
    }

    public void setFollowPerson(int followPerson) {
        this.followPerson = followPerson;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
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

    public String getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(String baseSalary) {
        this.baseSalary = baseSalary;
    }

    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }
}
