/*
 * One project entry: its id, project name, company, position, start and end times and a
 * description, each with a plain getter and setter.
 */
package com.galdatec.entity;

public class ProjectListBean {
    /**
     * projectId reads 0 and every string reads null until set, because no constructor assigns
     * them.
     */
    private int projectId;
    private String projectName;
    private String companyName;
    private String positionName;
    /**
     * Start and end times are kept as plain strings, so nothing here parses them or checks that
     * the end comes after the start.
     */
    private String projectStartTime;
    private String projectEndTime;
    private String projectDescribe;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getProjectStartTime() {
        return projectStartTime;
    }

    public void setProjectStartTime(String projectStartTime) {
        this.projectStartTime = projectStartTime;
    }

    public String getProjectEndTime() {
        return projectEndTime;
    }

    public void setProjectEndTime(String projectEndTime) {
        this.projectEndTime = projectEndTime;
    }

    public String getProjectDescribe() {
        return projectDescribe;
    }

    public void setProjectDescribe(String projectDescribe) {
        this.projectDescribe = projectDescribe;
    }
}
