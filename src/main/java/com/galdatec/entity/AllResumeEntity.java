/*
 * Holds a complete resume as plain fields: identity, verification flags, avatar, personal details,
 * contact data, job wishes and lists of history entries. Each getter returns exactly what its
 * setter stored, with no validation, no conversion and no values computed from one another. Coded
 * choices such as gender, education, marital and political status, work state, price mode and
 * arrival time are held as separate entity objects, not as raw codes. Object and list fields stay
 * null until set, booleans start false and ints start 0, so callers have to handle absent values
 * themselves.
 */
package com.galdatec.entity;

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

public class AllResumeEntity {

    /**
     * The three name strings are stored side by side, and no code here chooses which one to show.
     * Whether the anonymous flag hides a name is left to the caller.
     */
    private String nickname;
    private String realName;
    private String authName;
    /**
     * These booleans are plain flags that start false, so an entity whose flags were never set
     * reads as anonymous false and as having no verification at all.
     */
    private boolean isAnonymous;
    private boolean isCertification;
    private boolean isTelAuth;
    private boolean isEmailAuth;
    /**
     * resumeStatus is a bare int with no range check, and it reads 0 until set.
     */
    private int resumeStatus;
    private boolean isQQAuth;
    private boolean isWxAuth;
    /**
     * Two avatar URLs and a hide flag are kept apart. No accessor picks headUrl or realHeadUrl
     * based on isHideHead, so a caller that shows the wrong one ignores the flag.
     */
    private String headUrl;
    private String realHeadUrl;
    private boolean isHideHead;
    private GenderEntity gender;
    /**
     * birthday and age are set separately and never derived from each other, so they can disagree.
     * For example, birthday "2000-01-01" alongside age 0 is stored as given if setAge is never
     * called.
     */
    private String birthday;
    private int age;
    private ResumeAddressEntity address;
    private ResumeEduEntity education;
    /**
     * The work experience and work start time are both free strings. Nothing computes the
     * experience from the start time.
     */
    private String workExper;
    private String workStartTime;
    private BirthAddressEntity birthAddress;
    private ResumeMarryEntity maritalStatus;
    private ResumePoliticalEntity politicalStatus;
    /**
     * Height and weight are strings, not numbers. Any unit or numeric parsing happens outside this
     * class.
     */
    private String height;
    private String weight;
    /**
     * The ID card, telephone and email are held as plain strings with no format check and no
     * masking in their getters. Whatever the setter received, including null, is returned
     * unchanged.
     */
    private String idCard;
    private String telephone;
    private String email;
    private ResumeWorkStateEntity workState;
    /**
     * workAddress is a list of wanted work locations, while address above is a single address
     * entity. The two are independent and may differ.
     */
    private List<ResumeWorkAddressEntity> workAddress;
    /**
     * The price is a string whose meaning depends on workPriceMode. The two are set separately,
     * and nothing checks that they fit together.
     */
    private String workPrice;
    private ResumeWorkPriceModeEntity workPriceMode;
    private String workBenefits;
    private ResumeWorkNowStateEntity nowState;
    private ResumeCometimeEntity workComeTime;
    private String evaluation;
    private String addMessage;
    private String shareUrl;
    /**
     * The five history lists use bean types defined outside this class. Each list is null until
     * set, which is not the same as empty, so callers iterating them must check for null first.
     */
    private List<WorkTypeDataBean> workTypeData;
    private List<WorkHistoryListBean> workHistoryList;
    private List<EduHistoryListBean> eduHistoryList;
    private List<LanguageListBean> languageList;
    private List<ProjectListBean> projectList;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    /**
     * Under JavaBean naming the pair isAnonymous/setAnonymous describes a property called
     * anonymous, while the field itself is named isAnonymous. Tools that read fields and tools
     * that read accessors will therefore see different names. The other is-prefixed booleans here
     * follow the same pattern.
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
    }

    public boolean isTelAuth() {
        return isTelAuth;
    }

    public void setTelAuth(boolean telAuth) {
        isTelAuth = telAuth;
    }

    public boolean isEmailAuth() {
        return isEmailAuth;
    }

    public void setEmailAuth(boolean emailAuth) {
        isEmailAuth = emailAuth;
    }

    public int getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(int resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public boolean isQQAuth() {
        return isQQAuth;
    }

    /**
     * The parameter QQAuth is capitalised, unlike its siblings. Assignment to isQQAuth works as
     * usual, and the property derived from the accessors is QQAuth.
     */
    public void setQQAuth(boolean QQAuth) {
        isQQAuth = QQAuth;
    }

    public boolean isWxAuth() {
        return isWxAuth;
    }

    public void setWxAuth(boolean wxAuth) {
        isWxAuth = wxAuth;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRealHeadUrl() {
        return realHeadUrl;
    }

    public void setRealHeadUrl(String realHeadUrl) {
        this.realHeadUrl = realHeadUrl;
    }

    public boolean isHideHead() {
        return isHideHead;
    }

    public void setHideHead(boolean hideHead) {
        isHideHead = hideHead;
    }

    public GenderEntity getGender() {
        return gender;
    }

    public void setGender(GenderEntity gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Returns the stored age as is. It is 0 when never set, not a value calculated from birthday.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public ResumeWorkStateEntity getWorkState() {
        return workState;
    }

    public void setWorkState(ResumeWorkStateEntity workState) {
        this.workState = workState;
    }

    /**
     * Returns the same list object that the setter stored, not a copy. Changes made through the
     * returned list or through the list passed to the setter show up in this entity, and the same
     * holds for every list getter below.
     */
    public List<ResumeWorkAddressEntity> getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(List<ResumeWorkAddressEntity> workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkPrice() {
        return workPrice;
    }

    public void setWorkPrice(String workPrice) {
        this.workPrice = workPrice;
    }

    public ResumeWorkPriceModeEntity getWorkPriceMode() {
        return workPriceMode;
    }

    public void setWorkPriceMode(ResumeWorkPriceModeEntity workPriceMode) {
        this.workPriceMode = workPriceMode;
    }

    public String getWorkBenefits() {
        return workBenefits;
    }

    public void setWorkBenefits(String workBenefits) {
        this.workBenefits = workBenefits;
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

    public List<WorkTypeDataBean> getWorkTypeData() {
        return workTypeData;
    }

    public void setWorkTypeData(List<WorkTypeDataBean> workTypeData) {
        this.workTypeData = workTypeData;
    }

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
