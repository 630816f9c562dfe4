/*
 * Carries the full detail of one resume as a flat mutable bean: status flags, contact and personal
 * text, code-table objects such as gender, education and work state, and lists of work, education,
 * language and project history. Nothing is derived; every getter returns whatever its setter
 * stored, and unset fields stay 0, false or null. The has flags and the history lists are separate
 * fields, so code that shows sections by flag and code that checks list sizes can reach different
 * answers if the two were set inconsistently. Object and list fields reuse types from the shared
 * com.galdatec.entity packages.
 */
package com.galdatec.company.tzzpcompany.entity;

import com.galdatec.entity.EduHistoryListBean;
import com.galdatec.entity.LanguageListBean;
import com.galdatec.entity.ProjectListBean;
import com.galdatec.entity.WorkHistoryListBean;
import com.galdatec.entity.WorkTypeDataBean;
import com.galdatec.entity.system.BirthAddressEntity;
import com.galdatec.entity.system.GenderEntity;
import com.galdatec.entity.system.ResumeAddressEntity;
import com.galdatec.entity.system.ResumeCometimeEntity;
import com.galdatec.entity.system.ResumeEduEntity;
import com.galdatec.entity.system.ResumeMarryEntity;
import com.galdatec.entity.system.ResumePoliticalEntity;
import com.galdatec.entity.system.ResumeWorkAddressEntity;
import com.galdatec.entity.system.ResumeWorkNowStateEntity;
import com.galdatec.entity.system.ResumeWorkPriceModeEntity;
import com.galdatec.entity.system.ResumeWorkStateEntity;

import java.util.List;

/**
 * Boolean fields whose names start with is keep that prefix in the field but drop it from the
 * accessors: isCollect is read by isCollect() and written by setCollect(boolean), and the same
 * holds for isCertification and isHideHead.
 */
public class ResumeAllDetailEntity {

    private boolean hasPartResume;  //	是否有兼职简历

    /**
     * Stored as a plain int; the setter does no range check, so a code outside the listed ones is
     * kept unchanged.
     */
    private int receivedResumeStatus;   //收到的简历查看状态（0 未申请审核 1成功 2失败 3审核中）

    private boolean hasDownload;    //是否下载

    private String resumeRemarkTime;    //	 备注时间

    private boolean isCollect;      //	 是否收藏

    private String nickname;        //	 昵称

    /**
     * An int here, while ReceiveResumeEntity.PersonInfoBean keeps isSecret as a boolean, so
     * callers must compare it against a number rather than test it as true or false.
     */
    private int isSecret;           //	 是否保密

    private String resumeRemark;    //	 备注信息

    private String chatId;          //环信账号

    private String chatUserName;    //	 聊天用户名

    private boolean isCertification;    //	 是否实名认证

    private String headUrl;         // 头像链接

    /**
     * Only a flag: headUrl is still returned as set even when this is true, so hiding the picture
     * is up to the caller.
     */
    private boolean isHideHead;     // 是否隐藏头像

    /**
     * hasWorkHistory, hasEduHistory and hasProject are not computed from workHistoryList,
     * eduHistoryList and projectList; each holds whatever was set, so a true flag with a null list
     * is possible.
     */
    private boolean hasWorkHistory; //	 是否有工作或实习经历

    private boolean hasEduHistory;  // 是否有教育经历

    private boolean hasProject;     // 	是否有项目经历

    /**
     * birthday and age are stored separately; age is never recalculated from birthday, so the two
     * can disagree if they are set apart.
     */
    private String birthday;            //生日	String

    private int age;                //年龄	Int

    private String workExper;           //年限	String

    private String workStartTime;       //开始工作时间	String

    /**
     * height and weight are text rather than numbers, so arithmetic needs parsing first, and
     * whatever text was set comes back unchanged.
     */
    private String height;              //身高	String

    private String weight;              //体重	String

    /**
     * workPrice is text, and its pay mode lives separately in workPriceMode; setting one does not
     * touch the other.
     */
    private String workPrice;           //期望月薪	String

    private String workBenefits;        //期望待遇	String

    private String evaluation;          //自我评价	String

    private String addMessage;          //附加信息	String

    private String shareUrl;            //分享链接	String

    /**
     * An unparsed string; ordering or formatting by update time needs the caller to parse it.
     */
    private String updateTime;          //更新时间	String

    private String telephone;           //电话	String

    private String email;               //Email	String

    /**
     * The object fields from here to workComeTime hold code-table entries of shared types; each is
     * null until set, so every read needs a null check before its members are used.
     */
    private GenderEntity gender;            //性别	Object

    private ResumeAddressEntity address;        //所在地	Object

    private ResumeEduEntity education;          //学历	Object

    private BirthAddressEntity birthAddress;    //籍贯	Object

    private ResumeMarryEntity maritalStatus;        //婚姻状况	Object

    private ResumePoliticalEntity politicalStatus;  //政治面貌	Object

    private ResumeWorkStateEntity workState;        //求职状态	Object

    /**
     * workAddress and workTypeData are lists, so a resume can carry several places and several job
     * types; the getters return the stored lists, not copies.
     */
    private List<ResumeWorkAddressEntity> workAddress;  //工作地点	Array

    private ResumeWorkPriceModeEntity workPriceMode;    //工资月薪	Object

    private ResumeWorkNowStateEntity nowState;      //目前状态	Object

    private ResumeCometimeEntity workComeTime;      //到岗时间	Object

    private List<WorkTypeDataBean> workTypeData;    //工种	Array

    /**
     * Each history list stays null until its setter runs, so callers must handle null as well as
     * an empty list.
     */
    private List<WorkHistoryListBean> workHistoryList;  //工作经历

    private List<EduHistoryListBean> eduHistoryList;    //教育经历

    private List<LanguageListBean> languageList;        //外语情况

    private List<ProjectListBean> projectList;          //项目经验

    public boolean isHasPartResume() {
        return hasPartResume;
    }

    public void setHasPartResume(boolean hasPartResume) {
        this.hasPartResume = hasPartResume;
    }

    public int getReceivedResumeStatus() {
        return receivedResumeStatus;
    }

    public void setReceivedResumeStatus(int receivedResumeStatus) {
        this.receivedResumeStatus = receivedResumeStatus;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }

    public String getResumeRemarkTime() {
        return resumeRemarkTime;
    }

    public void setResumeRemarkTime(String resumeRemarkTime) {
        this.resumeRemarkTime = resumeRemarkTime;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * The parameter is named collect, unlike the field isCollect, so the assignment needs no this
     * qualifier.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the raw int flag; zero is also what an unset entity returns.
     */
    public int getIsSecret() {
        return isSecret;
    }

    public void setIsSecret(int isSecret) {
        this.isSecret = isSecret;
    }

    public String getResumeRemark() {
        return resumeRemark;
    }

    public void setResumeRemark(String resumeRemark) {
        this.resumeRemark = resumeRemark;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isHideHead() {
        return isHideHead;
    }

    public void setHideHead(boolean hideHead) {
        isHideHead = hideHead;
    }

    public boolean isHasWorkHistory() {
        return hasWorkHistory;
    }

    public void setHasWorkHistory(boolean hasWorkHistory) {
        this.hasWorkHistory = hasWorkHistory;
    }

    public boolean isHasEduHistory() {
        return hasEduHistory;
    }

    public void setHasEduHistory(boolean hasEduHistory) {
        this.hasEduHistory = hasEduHistory;
    }

    public boolean isHasProject() {
        return hasProject;
    }

    public void setHasProject(boolean hasProject) {
        this.hasProject = hasProject;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWorkExper() {
        return workExper;
    }

    public void setWorkExper(String workExper) {
        this.workExper = workExper;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getAddMessage() {
        return addMessage;
    }

    public void setAddMessage(String addMessage) {
        this.addMessage = addMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public GenderEntity getGender() {
        return gender;
    }

    public void setGender(GenderEntity gender) {
        this.gender = gender;
    }

    public ResumeAddressEntity getAddress() {
        return address;
    }

    public void setAddress(ResumeAddressEntity address) {
        this.address = address;
    }

    public ResumeEduEntity getEducation() {
        return education;
    }

    public void setEducation(ResumeEduEntity education) {
        this.education = education;
    }

    public BirthAddressEntity getBirthAddress() {
        return birthAddress;
    }

    public void setBirthAddress(BirthAddressEntity birthAddress) {
        this.birthAddress = birthAddress;
    }

    public ResumeMarryEntity getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(ResumeMarryEntity maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public ResumePoliticalEntity getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(ResumePoliticalEntity politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public ResumeWorkStateEntity getWorkState() {
        return workState;
    }

    public void setWorkState(ResumeWorkStateEntity workState) {
        this.workState = workState;
    }

    public List<ResumeWorkAddressEntity> getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(List<ResumeWorkAddressEntity> workAddress) {
        this.workAddress = workAddress;
    }

    public ResumeWorkPriceModeEntity getWorkPriceMode() {
        return workPriceMode;
    }

    public void setWorkPriceMode(ResumeWorkPriceModeEntity workPriceMode) {
        this.workPriceMode = workPriceMode;
    }

    public ResumeWorkNowStateEntity getNowState() {
        return nowState;
    }

    public void setNowState(ResumeWorkNowStateEntity nowState) {
        this.nowState = nowState;
    }

    public ResumeCometimeEntity getWorkComeTime() {
        return workComeTime;
    }

    public void setWorkComeTime(ResumeCometimeEntity workComeTime) {
        this.workComeTime = workComeTime;
    }

    public List<WorkTypeDataBean> getWorkTypeData() {
        return workTypeData;
    }

    public void setWorkTypeData(List<WorkTypeDataBean> workTypeData) {
        this.workTypeData = workTypeData;
    }

    /**
     * Returns the live list; adding to or removing from it changes this entity's work history
     * directly.
     */
    public List<WorkHistoryListBean> getWorkHistoryList() {
        return workHistoryList;
    }

    public void setWorkHistoryList(List<WorkHistoryListBean> workHistoryList) {
        this.workHistoryList = workHistoryList;
    }

    public List<EduHistoryListBean> getEduHistoryList() {
        return eduHistoryList;
    }

    public void setEduHistoryList(List<EduHistoryListBean> eduHistoryList) {
        this.eduHistoryList = eduHistoryList;
    }

    public List<LanguageListBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageListBean> languageList) {
        this.languageList = languageList;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

}
