/*
 * Groups a user's nickname and avatar URL with a list of resume summaries. Each nested
 * ResumeListBean carries a type code, a name, add and update times and a completeness level as
 * text, plus a boolean status. Like the outer class, it only stores and returns values, with no
 * checks or derived fields.
 */
package com.galdatec.entity;

import java.util.List;

public class MyResumeEntity {
    private String nickname;
    private String headUrl;
    private List<ResumeListBean> resumeList;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public List<ResumeListBean> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumeListBean> resumeList) {
        this.resumeList = resumeList;
    }

    /**
     * One resume summary; the two times and the completeness level are Strings, so comparing or
     * computing with them needs parsing elsewhere.
     */
    public static class ResumeListBean {
        private int resumeType;
        private String resumeName;
        private String resumeAddTime;
        private String resumeUpdateTime;
        private String resumeCompleteLevel;
        /**
         * A boolean, unlike the int status codes in the other entities, so it carries only two
         * states and defaults to false.
         */
        private boolean resumeStatus;

        public int getResumeType() {
            return resumeType;
        }

        public void setResumeType(int resumeType) {
            this.resumeType = resumeType;
        }

        public String getResumeName() {
            return resumeName;
        }

        public void setResumeName(String resumeName) {
            this.resumeName = resumeName;
        }

        public String getResumeAddTime() {
            return resumeAddTime;
        }

        public void setResumeAddTime(String resumeAddTime) {
            this.resumeAddTime = resumeAddTime;
        }

        public String getResumeUpdateTime() {
            return resumeUpdateTime;
        }

        public void setResumeUpdateTime(String resumeUpdateTime) {
            this.resumeUpdateTime = resumeUpdateTime;
        }

        public String getResumeCompleteLevel() {
            return resumeCompleteLevel;
        }

        public void setResumeCompleteLevel(String resumeCompleteLevel) {
            this.resumeCompleteLevel = resumeCompleteLevel;
        }

        public boolean isResumeStatus() {
            return resumeStatus;
        }

        public void setResumeStatus(boolean resumeStatus) {
            this.resumeStatus = resumeStatus;
        }
    }
}
