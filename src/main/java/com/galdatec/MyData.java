/*
 * Holds process-wide static state for the app: fixed key strings, web addresses and marker
 * strings, mutable session, company and location fields, and lists that back selection choices.
 * The list accessors come in two kinds. Some getters clear their list and refill it with fixed
 * values on every call. Others just return whatever list was last stored by the matching setter,
 * so those lists stay empty until something assigns or fills them. Lists are handed out without
 * copying, so an edit through one reference is seen by every caller. getJson reads a bundled asset
 * into a single string, after a reflective step that runs only on two specific phone models.
 */
package com.galdatec;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.renvatia.mylibrary.utils.DeviceUtil;
import com.galdatec.company.tzzpcompany.entity.DepartmentEntity;
import com.galdatec.entity.StartTimeEntity;
import com.galdatec.entity.system.AllPriceUnitEntity;
import com.galdatec.entity.system.ComeTimeEntity;
import com.galdatec.entity.system.CompanyMoneyEntity;
import com.galdatec.entity.system.CompanyNumberEntity;
import com.galdatec.entity.system.CompanyTypeEntity;
import com.galdatec.entity.system.EducationEntity;
import com.galdatec.entity.system.ExperEntity;
import com.galdatec.entity.system.LanguageLevelEntity;
import com.galdatec.entity.system.LanguageTypeEntity;
import com.galdatec.entity.system.NowStateEntity;
import com.galdatec.entity.system.PartPayTypeEntity;
import com.galdatec.entity.system.PartTypeListEntity;
import com.galdatec.entity.system.PriceRangeEntity;
import com.galdatec.entity.system.PriceUnitEntity;
import com.galdatec.entity.system.TradeEntity;
import com.galdatec.entity.system.WorkBenifitEntity;
import com.galdatec.entity.system.WorkTypeEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every member is static, so the class is used without instances as one global store shared by the
 * whole process.
 */
public class MyData {
    // ****************缓存***************************
    public static final String IMAGE_CACHE = App.getInstance().getCacheDir().getAbsolutePath() + "";

    /**
     * IMAGE_CACHE is computed once, when MyData is first loaded, from App.getInstance(), so that
     * call must already yield a usable context at that moment. This method builds a fresh File
     * from that fixed path on each call and neither creates nor checks the directory.
     */
    public static File getCacheFile() {
        return new File(IMAGE_CACHE);
    }

    // ****************自定义常量***************************
    public static final boolean SHOW_LOG = true;
    /**
     * Fixed key strings. The string values, not the field names, are what any lookup matches on,
     * so changing a value parts it from anything stored under the old text.
     */
    public static final String EDIT_USER = "UserName";
    public static final String EDIT_PWD = "UserPwd";
    public static final String EDIT_TYPE = "UserType";
    public static final String EDIT_LOGINOK = "LoginOk";
    public static final String EDIT_NAME = "dispName";
    public static final String EDIT_IMAGE = "image";
    public static final String EDIT_MOBILE = "mobile";
    public static final String EDIT_TOKEN = "UserToken";
    public static final String EDIT_USER_ID = "UserId";
    public static final String EDIT_USER_KEY = "userkey";
    public static final String PREF_FILE_NAME = "data";
    public static final String PREF_FILE_NAME2 = "data2";
    public static final String EIDT_RESUME_COUNT = "resumeCount";//简历数量
    public static final String EIDT_RONGYUN_TOKEN = "rongyun";//融云Token
    public static final String EDIT_QINIU_TOKEN = "qiniu";//七牛Token
    public static final String NETERROR = "网络问题请稍后重试";
    /**
     * Mutable company details that start as empty strings rather than null, so string calls on
     * them do not throw before they are assigned.
     */
    public static String COMPANY_NAME = "";
    public static String CONTACT_NAME = "";
    public static String CONTACT_NUMBER = "";
    public static String COMPANY_ADDRESS = "";
    public static String COMPANY_END_TIME = "";
    /**
     * No initial value is given, so both coordinates read 0.0 until assigned.
     */
    public static double COMPANYLNG;
    public static double COMPANYLAT;
    /**
     * Defaults to false until assigned.
     */
    public static boolean WORK_DETAIL_NOTICE;
    public static String QINIU_TOKEN = "";
    public static String RONG_YUN_TOKEN = "";
    public static final String FIRST_PUBLISH_WORK = "isFitstPublish";
    public static final String APP_QQ_ID = "YOUR_QQ_APP_ID";//QQ应用id
    public static final String APP_WEIXIN_ID = "YOUR_WEIXIN_APP_ID";//微信应用id
    public static final String MY_LOGO = "https://m.jobsite.example/app/download/icon_jobsite.png";//引用的icon
    public static final String MY_WEB_URL = "https://m.jobsite.example";//跳转的H5地址
    public static final String GOLD_URL = "https://m.jobsite.example/Activities/RegisterAwards/index.aspx";
    public static final String HELP_URL = "https://m.jobsite.example/bangnitou/step1.aspx";
    public static final String SERVICE_URL = "https://m.jobsite.example/Account/xieyi.html";
    public static final String MESSAGE_URL = "https://m.jobsite.example/IndividualCenter/Message/MessageList.aspx";
    /**
     * Unlike the neighbouring addresses, this one is not final and can be reassigned at runtime.
     */
    public static String JOBFAIR = "https://www.jobsite.example/Activity/zph-m-collection/index.html?tdsourcetag=s_pcqq_aiomsg";
    public static final String APP_SD_PATH = "/tzzp/";//本地缓存文件夹名称

    // ****************URL常量***************************
    public static final String BASE_URL = "https://api.jobsite.example/";
    /**
     * The two suffixes below each start with "?", so they fit only a URL that has no query string
     * yet; appending one to a URL that already has a query would add a second "?".
     */
    public static final String IMAGEURL = "https://img.jobsite.example/";
    public static final String SMALLIMAGEURL = "?imageView2/2/w/300";// 小图片后缀
    public static final String MIDIMAGEURL = "?imageView2/2/w/500";// 中图片后缀
    public final static String downAddress = "https://mtest.jobsite.example/public/appupdate/jobsiteapp";
    // 版本信息
    public final static String verConfig = "https://mtest.jobsite.example/public/appupdate/version.xml";
    /**
     * These marker strings end in either two slashes or one; keep each exact, because a
     * one-character difference makes it a different string.
     */
    public final static String MINE_GOBACK_NO_REFRESH = "tzzpbacknorefresh//";
    public final static String MINE_GOBACK_KEY = "tzzpgobackrefresh//";
    public final static String MINE_LOGIN_KEY = "tzzploginsuccess/";
    public final static String MINE_LOGOUT_KEY = "tzzplogout/";
    public final static String MINE_SHARE_KEY = "tzzpshare/";
    public final static String SEARCH_KEY = "search";
    public final static String MINE_FINDJOB_KEY = "tzzpfindjob//";

    public final static String imgAppIcon = "https://m.jobsite.example/app/download/icon_jobsite.png";// 应用图标
    public final static String serverHost = "https://m.jobsite.example/WebService/api.aspx";// 服务器地址
    public final static String cookieHost = "https://m.jobsite.example";// cookie域名地址

    public final static String urlHost = "m.jobsite.example";//主机地址
    public final static String urlHome = "https://m.jobsite.example/";// 首页
    public final static String urlFindJob = "https://m.jobsite.example/job/";// 个人端找工作
    public final static String urlSearchJob = "https://m.jobsite.example/job/ShowMode_1";// 个人端搜索职位
    public final static String urlMine = "https://m.jobsite.example/IndividualCenter/indexnew.aspx";// 个人端我的
    public final static String urlNoLoinMine = "https://m.jobsite.example/IndividualCenter/indexnew_nolog.html";// 未登录的个人端我的
    public final static String urlMessage = "https://m.jobsite.example/IndividualCenter/Message/MessageList.aspx";// 个人端消息
    public final static String urlResume = "https://m.jobsite.example/IndividualCenter/resume.aspx";// 个人端简历
    public final static String urlNoLoinMsg = "https://m.jobsite.example/Html/notlog_system_message.html";// 未登录消息
    public final static String urlNoLoinResume = "https://m.jobsite.example/IndividualCenter/resume_nolog.html";// 未登录简历
    public final static String urlPersonRegiest = "https://m.jobsite.example/account/personregister.aspx";// 个人注册
    public static final String urlPersonNewRegiest = "https://m.jobsite.example/IndividualCenter/CompleteRegister.aspx";// 个人注册2代
    public final static String urlPersonLogin = "https://m.jobsite.example/account/personloginbypassword.aspx";// 个人登录
    public final static String urlCompFindJob = "https://m.jobsite.example/companycenter/receivedresume.html";// 企业端收到的简历
    public final static String urlCompMine = "https://m.jobsite.example/companycenter/companycenter.html";// 企业端我的
    public final static String urlCompMessage = "https://m.jobsite.example/companycenter/companymessage.html";// 企业端信息
    public final static String urlCompHome = "https://m.jobsite.example/companycenter/findtalents.html";// 企业端首页
    public final static String urlCompanyLogin = "https://m.jobsite.example/companycenter/login.html";// 企业端登录
    public final static String urlCompanyRegiest = "https://m.jobsite.example/companycenter/regsiter.html";// 企业端注册
    public final static String urlComWorkManager = "https://m.jobsite.example/CompanyCenter/JobManage.aspx";// 企业端工作管理

    // ****************筛选选择***************************
    public static List<String> units = new ArrayList<>();
    /**
     * All of these list fields start as empty ArrayLists, so their getters return an empty list,
     * not null, unless a setter stores null.
     */
    public static List<String> finalTypes = new ArrayList<>();
    public static List<String> genders = new ArrayList<>();
    public static List<String> ages = new ArrayList<>();
    public static List<PriceUnitEntity> priceUnit = new ArrayList<>();
    public static List<ComeTimeEntity> comeTimes = new ArrayList<>();
    public static List<NowStateEntity> nowStates = new ArrayList<>();
    public static List<WorkBenifitEntity> benifits = new ArrayList<>();
    public static List<WorkBenifitEntity> searchBenifits = new ArrayList<>();
    public static List<EducationEntity> edus = new ArrayList<>();
    public static List<StartTimeEntity> startTimes = new ArrayList<>();
    public static List<CompanyTypeEntity> companyNatures = new ArrayList<>();//企业性质
    public static List<CompanyNumberEntity> companyPersons = new ArrayList<>();//企业人数
    public static List<CompanyMoneyEntity> companyMoneys = new ArrayList<>();//企业营业额
    public static List<TradeEntity> trades = new ArrayList<>();//企业行业
    public static List<String> eduTypes = new ArrayList<>();//全局变量学历类型
    public static List<String> unifiedStrategies = new ArrayList<>();//是否统一学历
    public static List<String> languageQualifications = new ArrayList<>();//语言资质等级
    public static List<LanguageTypeEntity> languages = new ArrayList<>();//语言种类
    public static List<LanguageLevelEntity> languageLevels = new ArrayList<>();//语言熟练度
    public static List<WorkTypeEntity> workTypes = new ArrayList<>();//工作种类
    public static List<AllPriceUnitEntity> allPriceUnits = new ArrayList<>();//所有价格单位
    public static List<PriceRangeEntity> priceRanges = new ArrayList<>();//价格范围
    public static List<PartTypeListEntity> partTypes = new ArrayList<>();//兼职种类
    public static List<PartPayTypeEntity> partPayTypes = new ArrayList<>();//兼职薪资类型
    public static List<ExperEntity> expers = new ArrayList<>();//工作经验
    public static List<String> noticeTimes = new ArrayList<>();//职位通知时间
    public static List<DepartmentEntity> departments = new ArrayList<>();//部门

    /**
     * District id and display name start at these defaults and are plain mutable statics, so any
     * code can change them for the whole process.
     */
    public static int DISTRICTID = 331000;
    public static int ADDRESS_ID = 331000;
    public static String ADDRESS = "全台州";
    public static boolean INTENT_IS_SET = false;

    public static String USER_NAME = "";
    public static String USER_ID = "";
    public static String USER_KEY = "";
    public static boolean ISTALENT = false;
    public static boolean ISVIP = false;
    public static boolean ISAUTH = false;
    /**
     * Starting coordinates, kept until something reassigns them.
     */
    public static double LNG = 121.427207;
    public static double LAT = 28.661916;
    /**
     * Accepts 6 to 20 characters drawn only from ASCII letters and digits, and the two lookaheads
     * reject all-digit and all-letter strings. For example, "abc123" matches, while "123456",
     * "abcdef" and "abc12" (too short) do not.
     */
    public static final String PWD_MATCH = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    public static String DEVICE_ID = "";//设置设备的唯一标示码
    /**
     * Starts at 1 rather than 0.
     */
    public static int RESUME_NUMBER = 1;

    /**
     * Clears the shared list and re-adds four unit labels, so repeated calls never duplicate
     * entries and index 0 is always the hourly unit. The cleared list is the one the setter last
     * stored, so any contents passed to setUnits are discarded on the next call here.
     */
    public static List<String> getUnits() {
        units.clear();
        units.add("元/时");
        units.add("元/天");
        units.add("元/周");
        units.add("元/月");
        return units;
    }

    /**
     * Replaces the shared reference. The next getUnits call clears and refills this same list,
     * which the caller passed in and may still hold.
     */
    public static void setUnits(List<String> units) {
        MyData.units = units;
    }

    /**
     * Same clear-and-refill pattern as getUnits, with four settlement labels in a fixed order.
     */
    public static List<String> getFinalTypes() {
        finalTypes.clear();
        finalTypes.add("日结");
        finalTypes.add("周结");
        finalTypes.add("月结");
        finalTypes.add("完工结");
        return finalTypes;
    }

    public static void setFinalTypes(List<String> finalTypes) {
        MyData.finalTypes = finalTypes;
    }

    /**
     * Index 0 is the "no preference" entry and the two genders follow, always in this order.
     */
    public static List<String> getGenders() {
        genders.clear();
        genders.add("不限");
        genders.add("男");
        genders.add("女");
        return genders;
    }

    public static void setGenders(List<String> genders) {
        MyData.genders = genders;
    }

    /**
     * Produces the strings "16" to "59", which is 44 entries, rebuilt from scratch on each call.
     */
    public static List<String> getAges() {
        ages.clear();
        // The upper bound is exclusive, so "60" is never added.
        for (int i = 16; i < 60; i++) {
            ages.add(i + "");
        }
        return ages;
    }

    public static void setAges(List<String> ages) {
        MyData.ages = ages;
    }

    /**
     * Login and profile fields that start empty or false and are plain mutable statics.
     */
    public static String userName = "";
    public static String userPwd = "";
    public static boolean loginOk = false;
    public static String dispName = "";
    public static String image = "";
    public static String mobile = "";
    public static String findJobUrl = "";
    public static String userType = "";
    public static String token = "";

    /**
     * Returns the stored list itself, not a copy. It stays empty until setPriceUnit supplies a
     * list or a caller adds to the returned one.
     */
    public static List<PriceUnitEntity> getPriceUnit() {
        return priceUnit;
    }

    public static void setPriceUnit(List<PriceUnitEntity> priceUnit) {
        MyData.priceUnit = priceUnit;
    }

    public static List<ComeTimeEntity> getComeTimes() {
        return comeTimes;
    }

    public static void setComeTimes(List<ComeTimeEntity> comeTimes) {
        MyData.comeTimes = comeTimes;
    }

    public static List<NowStateEntity> getNowStates() {
        return nowStates;
    }

    public static void setNowStates(List<NowStateEntity> nowStates) {
        MyData.nowStates = nowStates;
    }

    /**
     * Kept separate from searchBenifits below. The two lists are independent, so filling one
     * leaves the other empty.
     */
    public static List<WorkBenifitEntity> getBenifits() {
        return benifits;
    }

    public static void setBenifits(List<WorkBenifitEntity> benifits) {
        MyData.benifits = benifits;
    }

    public static List<WorkBenifitEntity> getSearchBenifits() {
        return searchBenifits;
    }

    public static void setSearchBenifits(List<WorkBenifitEntity> benifits) {
        MyData.searchBenifits = benifits;
    }


    public static List<EducationEntity> getEdus() {
        return edus;
    }

    public static void setEdus(List<EducationEntity> edus) {
        MyData.edus = edus;
    }

    /**
     * Rebuilds the year and month picker data on every call. The first entry is a special non-year
     * label, followed by one entry per year counting down from the current year.
     */
    public static List<StartTimeEntity> getStartTimes() {
        startTimes.clear();
        // The current year is read on every call, so the list follows the device clock rather than
        // a fixed year.
        int now = Calendar.getInstance().get(Calendar.YEAR);
        StartTimeEntity startTimeEntity = new StartTimeEntity();
        List<String> months = new ArrayList<>();
        // The special first entry gets a month list holding one empty string rather than an empty
        // list, so code that reads its months still finds one element.
        months.add("");
        startTimeEntity.setYear("应届生");
        startTimeEntity.setMonths(months);
        startTimes.add(startTimeEntity);
        // Stops before 1940, so the last year added is 1941. If the clock year were 1945, the list
        // would hold the special entry plus 1945, 1944, 1943, 1942 and 1941, which is six entries.
        for (; now > 1940; now--) {
            StartTimeEntity startTime = new StartTimeEntity();
            startTime.setYear(now + "");
            List<String> monthList = new ArrayList<>();
            // Months are "1" to "12" without leading zeros, and each year gets its own new list.
            for (int i = 1; i < 13; i++) {
                monthList.add(i + "");
            }
            startTime.setMonths(monthList);
            startTimes.add(startTime);
        }
        return startTimes;
    }

    public static void setStartTimes(List<StartTimeEntity> startTimes) {
        MyData.startTimes = startTimes;
    }

    public static List<CompanyTypeEntity> getCompanyNatures() {
        return companyNatures;
    }

    public static void setCompanyNatures(List<CompanyTypeEntity> companyNatures) {
        MyData.companyNatures = companyNatures;
    }

    public static List<CompanyNumberEntity> getCompanyPersons() {
        return companyPersons;
    }

    public static void setCompanyPersons(List<CompanyNumberEntity> companyPersons) {
        MyData.companyPersons = companyPersons;
    }

    public static List<CompanyMoneyEntity> getCompanyMoneys() {
        return companyMoneys;
    }

    public static void setCompanyMoneys(List<CompanyMoneyEntity> companyMoneys) {
        MyData.companyMoneys = companyMoneys;
    }

    public static List<TradeEntity> getTrades() {
        return trades;
    }

    public static void setTrades(List<TradeEntity> trades) {
        MyData.trades = trades;
    }

    /**
     * Two fixed education-type labels, cleared and re-added on each call.
     */
    public static List<String> getEduTypes() {
        eduTypes.clear();
        eduTypes.add("学历教育");
        eduTypes.add("职业技能培训");
        return eduTypes;
    }

    public static void setEduTypes(List<String> eduTypes) {
        MyData.eduTypes = eduTypes;
    }

    /**
     * Two fixed yes/no labels, with "yes" at index 0.
     */
    public static List<String> getUnifiedStrategies() {
        unifiedStrategies.clear();
        unifiedStrategies.add("是");
        unifiedStrategies.add("否");
        return unifiedStrategies;
    }

    public static void setUnifiedStrategies(List<String> unifiedStrategies) {
        MyData.unifiedStrategies = unifiedStrategies;
    }

    public static List<LanguageTypeEntity> getLanguages() {
        return languages;
    }

    public static void setLanguages(List<LanguageTypeEntity> languages) {
        MyData.languages = languages;
    }

    public static List<LanguageLevelEntity> getLanguageLevels() {
        return languageLevels;
    }

    public static void setLanguageLevels(List<LanguageLevelEntity> languageLevels) {
        MyData.languageLevels = languageLevels;
    }

    /**
     * Four proficiency labels in rising order, rebuilt on each call.
     */
    public static List<String> getLanguageQualifications() {
        languageQualifications.clear();
        languageQualifications.add("一般");
        languageQualifications.add("良好");
        languageQualifications.add("熟练");
        languageQualifications.add("精通");
        return languageQualifications;
    }

    public static void setLanguageQualifications(List<String> languageQualifications) {
        MyData.languageQualifications = languageQualifications;
    }

    public static List<WorkTypeEntity> getWorkTypes() {
        return workTypes;
    }

    public static void setWorkTypes(List<WorkTypeEntity> workTypes) {
        MyData.workTypes = workTypes;
    }

    public static List<AllPriceUnitEntity> getAllPriceUnits() {
        return allPriceUnits;
    }

    public static void setAllPriceUnits(List<AllPriceUnitEntity> allPriceUnits) {
        MyData.allPriceUnits = allPriceUnits;
    }

    public static List<PriceRangeEntity> getPriceRanges() {
        return priceRanges;
    }

    public static void setPriceRanges(List<PriceRangeEntity> priceRanges) {
        MyData.priceRanges = priceRanges;
    }

    public static List<PartTypeListEntity> getPartTypes() {
        return partTypes;
    }

    public static void setPartTypes(List<PartTypeListEntity> partTypes) {
        MyData.partTypes = partTypes;
    }

    public static List<PartPayTypeEntity> getPartPayTypes() {
        return partPayTypes;
    }

    public static void setPartPayTypes(List<PartPayTypeEntity> partPayTypes) {
        MyData.partPayTypes = partPayTypes;
    }

    public static List<ExperEntity> getExpers() {
        return expers;
    }

    public static void setExpers(List<ExperEntity> expers) {
        MyData.expers = expers;
    }

    /**
     * Rebuilds 24 hourly entries, "00:00" through "23:00", zero-padded so that every entry has the
     * same width.
     */
    public static List<String> getNoticeTimes() {
        noticeTimes.clear();
        noticeTimes.add("00:00");
        noticeTimes.add("01:00");
        noticeTimes.add("02:00");
        noticeTimes.add("03:00");
        noticeTimes.add("04:00");
        noticeTimes.add("05:00");
        noticeTimes.add("06:00");
        noticeTimes.add("07:00");
        noticeTimes.add("08:00");
        noticeTimes.add("09:00");
        noticeTimes.add("10:00");
        noticeTimes.add("11:00");
        noticeTimes.add("12:00");
        noticeTimes.add("13:00");
        noticeTimes.add("14:00");
        noticeTimes.add("15:00");
        noticeTimes.add("16:00");
        noticeTimes.add("17:00");
        noticeTimes.add("18:00");
        noticeTimes.add("19:00");
        noticeTimes.add("20:00");
        noticeTimes.add("21:00");
        noticeTimes.add("22:00");
        noticeTimes.add("23:00");
        return noticeTimes;
    }

    public static void setNoticeTimes(List<String> noticeTimes) {
        MyData.noticeTimes = noticeTimes;
    }

    /**
     * Plain getter like the others: empty until setDepartments is called or the list is filled
     * through this reference.
     */
    public static List<DepartmentEntity> getDepartments() {
        return departments;
    }

    public static void setDepartments(List<DepartmentEntity> departments) {
        MyData.departments = departments;
    }

    /**
     * Returns the full text of the named asset as one string. Before reading, it checks the device
     * model, and on two matching models it reflectively stops a runtime daemon. That step repeats
     * on every call, because nothing records that it has already run.
     */
    public static String getJson(String fileName, Context context) {
        String str = DeviceUtil.getPhoneModel();
        // TextUtils.isEmpty treats null as empty, so a null model string skips the reflective
        // block instead of throwing in contains.
        if (!TextUtils.isEmpty(str) && (str.contains("OPPO R9") || str.contains("OPPO A57"))) {
            try {
                // stop the finalizer watchdog daemon on these models
                Class<?> aClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                // The stop method is declared on the superclass, not on the watchdog class, so
                // getDeclaredMethod must be called on getSuperclass(). setAccessible is needed
                // because it is not public.
                Method stop = aClass.getSuperclass().getDeclaredMethod("stop");
                stop.setAccessible(true);
                Field field = aClass.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                // INSTANCE is a static field, so get(null) reads it, and stop is invoked on that
                // instance.
                stop.invoke(field.get(null));
            } catch (Throwable e) {
                // Catching Throwable means any failure, such as a missing class, method or field,
                // or an access refusal, is only printed, and the asset read below still goes
                // ahead.
                e.printStackTrace();
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // The reader is closed automatically by try-with-resources. InputStreamReader is built
            // without a charset, so it uses the platform default to decode the bytes.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips the line terminators and nothing adds them back, so a file
                    // containing "a", a newline, then "b" comes back as "ab".
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // A missing asset or a read error is only printed. The method then returns whatever
            // was appended so far, which may be an empty string, so callers cannot tell a failed
            // read from an empty file.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
