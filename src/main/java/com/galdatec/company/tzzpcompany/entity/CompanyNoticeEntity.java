/*
 * Holds one notice row: ids and status codes as ints, and job name, head picture, nickname and
 * interview date as strings. It has no logic, and fields left unset stay 0 or null.
 */
package com.galdatec.company.tzzpcompany.entity;

public class CompanyNoticeEntity {
    private int noticeId;
    /**
     * interviewStatus and jobType are raw ints; this class gives their values no meaning.
     */
    private int interviewStatus;
    private String jobName;
    private String headPic;
    private int jobType;
    private String nickname;
    /**
     * Kept as a string; no date parsing happens in this class.
     */
    private String interviewDate;

    public int getNoticeId() {
        return noticeId;
    }

    public int getInterviewStatus() {
        return interviewStatus;
    }

    public void setInterviewStatus(int interviewStatus) {
        this.interviewStatus = interviewStatus;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }
}
