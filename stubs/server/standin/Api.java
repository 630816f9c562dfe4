// Stand-in server: what the handler groups share (paging, lookups, the shapes of companies, jobs and resumes).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Gathers what the server's handler groups share. Subclasses register handlers through on, read
 * paging fields from a Server.Req, and build replies with m, whose keys keep the order they are
 * given in. page and more slice a list by pageIndex, which counts from 1, and pageSize, which
 * falls back to 20 when not above 0; more says whether a later page exists, and list puts both
 * under a key together with loadMore. Lookup lists from Store turn ids into labels, giving an
 * empty label for an id with no name. The shape builders assemble the nested company, job and
 * resume maps from Rec records, and they throw the Out made by fail when a required record is
 * missing. Times are compared as text against Store.now(). As a result, an open job past its end
 * reads as state 3, and a pending notice past its time reads as state 4.
 */
abstract class Api {
    final Server s;
    final Store db;

    Api(Server s) {
        this.s = s;
        this.db = s.db;
    }

    void on(String path, Function<Server.Req, Object> h) {
        s.on(path, h);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Server.Out fail(String msg) {
        return new Server.Out(0, msg);
    }

    static Server.Out done(String msg) {
        return new Server.Out(1, msg);
    }

    static <T> List<T> page(List<T> l, Server.Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 20, from = (Math.max(r.i("pageIndex"), 1) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static boolean more(List<?> l, Server.Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 20;
        return Math.max(r.i("pageIndex"), 1) * size < l.size();
    }

    static <T> List<Object> paged(List<T> l, Server.Req r, Function<T, Object> f) {
        return page(l, r).stream().map(f).collect(Collectors.toList());
    }

    static Map<String, Object> list(String key, List<Rec> l, Server.Req r, Function<Rec, Object> f) {
        return m(key, paged(l, r, f), "loadMore", more(l, r));
    }

    static List<Rec> newest(List<Rec> l) {
        return newest(l, "time");
    }

    /** Newest first by the given time field; records of the same second, the later one first. */
    static List<Rec> newest(List<Rec> l, String field) {
        l.sort(Comparator.comparing((Rec o) -> o.s(field)).thenComparing(o -> o.i("id")).reversed());
        return l;
    }

    static List<String> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    /** {idKey: id, strKey: label} from a lookup list. */
    Map<String, Object> pair(String lk, int id, String idKey, String strKey) {
        String n = db.name(lk, id);
        return m(idKey, id, strKey, n == null ? "" : n);
    }

    List<Object> rows(String lk, String idKey, String nameKey) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : db.lk(lk)) {
            JsonArray a = e.getAsJsonArray();
            Map<String, Object> o = m(idKey, a.get(0).getAsInt(), nameKey, a.get(1).getAsString());
            if (a.size() > 2 && a.get(2).isJsonArray()) o.put("children", children(a.get(2).getAsJsonArray(), idKey, nameKey));
            l.add(o);
        }
        return l;
    }

    private List<Object> children(JsonArray c, String idKey, String nameKey) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : c) {
            JsonArray a = e.getAsJsonArray();
            Map<String, Object> o = m(idKey, a.get(0).getAsInt(), nameKey, a.get(1).getAsString());
            if (a.size() > 2) o.put("children", children(a.get(2).getAsJsonArray(), idKey, nameKey));
            l.add(o);
        }
        return l;
    }

    String nm(String lk, int id) {
        String n = db.name(lk, id);
        return n == null ? "" : n;
    }

    /** {province, city, name} of a place id, as the app's own province data names it. */
    String[] place(int id) {
        return db.places.getOrDefault(id, new String[]{"", "", id == 0 ? "" : String.valueOf(id)});
    }

    String district(int id) {
        return place(id)[2];
    }

    String url(String key) {
        return key.isEmpty() || key.contains("://") ? key : s.url() + key;
    }

    /** Whole years since a date written as "1995-5-12", "2015-07", "2015年7月" (0 when it holds no year). */
    static int age(String date) {
        Matcher x = Pattern.compile("(\\d{4})(?:\\D+(\\d{1,2}))?").matcher(date == null ? "" : date);
        if (!x.find()) return 0;
        Calendar n = Calendar.getInstance();
        int a = n.get(Calendar.YEAR) - Integer.parseInt(x.group(1));
        if (x.group(2) != null && n.get(Calendar.MONTH) + 1 < Integer.parseInt(x.group(2))) a--;
        return Math.max(a, 0);
    }

    static String years(String start) {
        if (!start.matches("\\D*\\d{4}.*")) return start;
        int y = age(start);
        return y < 1 ? "1年以内" : y + "年";
    }

    /** Salary text to [min, max] in yuan ("5k-8k", "3000", "8k"); null when it holds no number. */
    static int[] money(String... texts) {
        int lo = Integer.MAX_VALUE, hi = -1;
        for (String t : texts) {
            Matcher x = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([kK千wW万]?)").matcher(t == null ? "" : t);
            while (x.find()) {
                String u = x.group(2).toLowerCase();
                int v = (int) (Double.parseDouble(x.group(1)) * (u.equals("k") || u.equals("千") ? 1000 : u.equals("w") || u.equals("万") ? 10000 : 1));
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
        }
        return hi < 0 ? null : new int[]{lo, hi};
    }

    static String collapse(String p) {
        String[] a = p.split("-");
        return a.length == 2 && a[0].trim().equals(a[1].trim()) ? a[0].trim() : p;
    }

    // ---- companies ----

    Rec company(int id) {
        Rec c = db.get("company", id);
        if (c == null) throw fail("公司不存在");
        return c;
    }

    /** Certified: the licence was submitted (licenceCertifyStatus 2). Lists show it as companyAuth; membership is never granted. */
    boolean auth(Rec c) {
        return c.i("licenceCertifyStatus") == 2;
    }

    Map<String, Object> companyInfo(Rec c) {
        return m("companyId", c.i("id"), "comId", c.i("id"), "headUrl", url(c.s("headUrl")), "companyName", c.s("companyName"),
                "companyLat", c.d("companyLat"), "companyLng", c.d("companyLng"),
                "companyTrade", pair("companyIndustry", c.i("companyTrade"), "companyTradeId", "companyTradeStr"),
                "companyNumberOfpeople", pair("companySize", c.i("companyNumberOfPeople"), "companyNumberOfpeopleId", "companyNumberOfpeopleStr"),
                "companyType", pair("companyType", c.i("companyType"), "companyTypeId", "companyTypeStr"),
                "companyMoney", c.s("companyMoney"), "companyAuth", auth(c), "companyYear", 0,
                "companyAddress", district(c.i("companyAddress")), "companyDistrict", district(c.i("companyAddress")));
    }

    List<Object> photos(Rec c) {
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= 12; i++)
            if (!c.s("photoUrl" + i).isEmpty()) l.add(m("photoId", i, "photoUrl", url(c.s("photoUrl" + i))));
        return l;
    }

    // ---- jobs (kind 1 full-time, 2 part-time, 3 headhunting) ----

    Rec job(int id) {
        Rec j = db.get("job", id);
        if (j == null) throw fail("职位不存在");
        return j;
    }

    /** 1 recruiting, 2 paused, 3 expired (past its end time), 0 deleted. */
    static int state(Rec j) {
        if (j.b("deleted")) return 0;
        String end = j.s("endTime").length() == 10 ? j.s("endTime") + " 23:59:59" : j.s("endTime");
        return j.i("state") == 1 && !end.isEmpty() && end.compareTo(Store.now()) < 0 ? 3 : j.i("state");
    }

    static boolean open(Rec j) {
        return state(j) == 1;
    }

    String price(Rec j) {
        if (j.i("kind") == 2) return j.i("price") + nm("salaryType", j.i("unit"));
        if (j.i("kind") == 3) return j.s("price");
        String t = collapse(j.s("totalSalary"));
        return t.isEmpty() ? collapse(j.s("basePrice")).isEmpty() ? "面议" : collapse(j.s("basePrice")) : t;
    }

    /** The price as the job lists and short shapes send it: a part-time job's bare number, since the app adds its unit. */
    Object listPrice(Rec j) {
        return j.i("kind") == 2 ? (Object) j.i("price") : price(j);
    }

    String distance(Rec j, double lat, double lng) {
        Rec c = db.get("company", j.i("companyId"));
        if (c == null || lat == 0 && lng == 0 || c.d("companyLat") == 0) return "";
        double dLat = Math.toRadians(c.d("companyLat") - lat), dLng = Math.toRadians(c.d("companyLng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.d("companyLat"))) * Math.pow(Math.sin(dLng / 2), 2);
        double km = 12742 * Math.asin(Math.sqrt(a));
        return km < 1 ? (int) (km * 1000) + "m" : String.format("%.1fkm", km);
    }

    List<Object> types(Rec j) {
        List<Object> l = new ArrayList<>();
        for (String id : ids(j.s("types")))
            l.add(m("workTypeId", Integer.parseInt(id), "workTypeStr", nm(j.i("kind") == 2 ? "partType" : "jobType", Integer.parseInt(id)),
                    "partWorkTypeId", id, "partWorkTypeStr", nm(j.i("kind") == 2 ? "partType" : "jobType", Integer.parseInt(id))));
        return l;
    }

    /** A job row as the lists show it (AllWorkEntity, MainCommentWorkEntity, PartJobEntity, FullWorkEntity). */
    Map<String, Object> jobRow(Rec j, Server.Req r) {
        Rec c = db.get("company", j.i("companyId"));
        Map<String, Object> m = m("workId", j.i("id"), "workState", j.i("kind"), "workType", j.i("kind"), "workName", j.s("name"), "workPrice", listPrice(j),
                "workAddress", district(j.i("district")), "workExper", nm("experience", j.i("exper")), "workEducation", nm("education", j.i("edu")),
                "workUpdateTime", j.s("updateTime"), "companyName", c.s("companyName"), "companyYear", 0, "companyAuth", auth(c),
                "distance", distance(j, r.d("userLat"), r.d("userLng")), "workBenefits", j.s("benefits"), "headUrl", url(c.s("headUrl")),
                "isTop", false, "partWorkUnit", nm("salaryType", j.i("unit")), "partWorkSettleType", nm("salarySettle", j.i("settle")),
                "partWorkUpdateTime", j.s("updateTime"), "partWorkEndTime", j.s("endTime"), "companyInfo", companyInfo(c));
        return m;
    }

    /** The short job shape nested as jobInfo in follow / recommend / company job lists. */
    Map<String, Object> jobBrief(Rec j) {
        return m("workId", j.i("id"), "workType", j.i("kind"), "workName", j.s("name"), "workPrice", listPrice(j), "workAddress", district(j.i("district")),
                "workEducation", pair("education", j.i("edu"), "workEducationId", "workEducationStr"),
                "workExper", pair("experience", j.i("exper"), "workExperId", "workExperStr"), "workUpdateTime", j.s("updateTime"),
                "partWorkSettleType", pair("salarySettle", j.i("settle"), "partWorkSettleTypeId", "partWorkSettleTypeStr"),
                "partWorkEndTime", j.s("endTime"), "partWorkUnit", pair("salaryType", j.i("unit"), "partWorkUnitId", "partWorkUnitStr"));
    }

    /** The full job shape (JobInfoBean of both packages, PartJobInfoBean). */
    Map<String, Object> jobInfo(Rec j) {
        Rec dep = db.get("department", j.i("departmentId")), c = db.get("company", j.i("companyId"));
        List<Object> addr = new ArrayList<>();
        addr.add(m("workAddressId", j.i("district"), "province", place(j.i("district"))[0] + city(j.i("district")), "district", district(j.i("district"))));
        String ageText = j.i("ageMin") == 0 && j.i("ageMax") == 0 ? "不限" : j.i("ageMin") + "-" + j.i("ageMax") + "岁";
        Map<String, Object> m = jobBrief(j);
        m.putAll(m("workState", state(j), "applyPerson", db.all("apply", a -> a.i("jobId") == j.i("id")).size(), "lookPerson", j.i("look"),
                "reduceRate", reduceRate(j), "reduceTime", "1天", "workFinalTime", j.s("endTime"), "workNeed", j.i("need"),
                "workDetailAddress", j.s("detailAddress"), "workBenefits", j.s("benefits"),
                "workGender", pair("gender", j.i("gender"), "workGenderId", "workGenderStr"),
                "workDepartment", m("workDepartmentId", j.i("departmentId"), "workDepartmentStr", dep == null ? "" : dep.s("name")),
                "workAge", ageText, "minAge", j.i("ageMin"), "maxAge", j.i("ageMax"), "workContent", j.s("demand"),
                "workShareUrl", s.url() + "share/work/" + j.i("id"), "workType", j.i("kind") == 2 ? (Object) 2 : types(j), "workAddress", addr,
                "workLat", c.s("companyLat"), "workLng", c.s("companyLng"),
                "partWorkUpdateTime", j.s("updateTime"), "partWorkLat", c.s("companyLat"), "partWorkLng", c.s("companyLng"), "partWorkNeed", j.i("need"),
                "partWorkDetailAddress", j.s("detailAddress"), "partWorkTimeStr", freeText(j.s("workTime")), "partWorkGender", j.i("gender"),
                "partWorkAge", ageText, "partWorkContent", j.s("demand"), "partWorkShareUrl", s.url() + "share/work/" + j.i("id"),
                "partWorkAddress", addr, "partWorkType", types(j), "partWorkTime", freeTimes(j.s("workTime"))));
        return m;
    }

    String reduceRate(Rec j) {
        List<Rec> a = db.all("apply", x -> x.i("jobId") == j.i("id"));
        return a.isEmpty() ? "0%" : 100 * a.stream().filter(x -> x.i("status") > 1).count() / a.size() + "%";
    }

    /** The app's JSON time table [{morningIsFree, afterIsFree, nightIsFree}, ...] (Monday first) as PartTimeEntity rows. */
    static List<Object> freeTimes(String t) {
        List<Object> l = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                l.add(m("morningIsFree", o.get("morningIsFree").getAsInt(), "afterIsFree", o.get("afterIsFree").getAsInt(), "nightIsFree", o.get("nightIsFree").getAsInt()));
            }
        } catch (RuntimeException ignored) {
        }
        return l;
    }

    static String freeText(String t) {
        List<String> days = new ArrayList<>();
        List<Object> l = freeTimes(t);
        for (int i = 0; i < l.size(); i++) {
            Map<?, ?> d = (Map<?, ?>) l.get(i);
            String x = (d.get("morningIsFree").equals(1) ? "上午" : "") + (d.get("afterIsFree").equals(1) ? "下午" : "") + (d.get("nightIsFree").equals(1) ? "晚上" : "");
            if (!x.isEmpty()) days.add("周" + "一二三四五六日".charAt(i % 7) + x);
        }
        return String.join("，", days);
    }

    /** A notice's state: 1 pending, 2 agreed, 3 refused, 4 past (still pending at its time), 5 change asked. */
    static int noticeState(Rec n) {
        return n.i("state") == 1 && !n.s("comeTime").isEmpty() && n.s("comeTime").compareTo(Store.now()) < 0 ? 4 : n.i("state");
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- people and resumes (a resume's id is its owner's user id) ----

    Rec resume(int uid) {
        return db.get("resume", uid);
    }

    String headOf(Rec u) {
        Rec r = resume(u.i("id"));
        return url(r != null && !r.s("realHeadUrl").isEmpty() ? r.s("realHeadUrl") : u.s("headUrl"));
    }

    String nameOf(Rec u) {
        Rec r = resume(u.i("id"));
        if (u.i("type") == 2) return db.get("company", u.i("id")) == null ? u.s("userName") : db.get("company", u.i("id")).s("companyName");
        if (r != null && !r.s("realName").isEmpty()) return r.b("isAnonymous") ? r.s("realName").substring(0, 1) + "**" : r.s("realName");
        return u.s("nickname").isEmpty() ? u.s("userName") : u.s("nickname");
    }

    List<Object> workAddresses(Rec r) {
        List<Object> l = new ArrayList<>();
        for (String id : ids(r.s("workAddress")))
            l.add(m("cityId", num(id), "cityName", district(num(id)), "workAddressId", num(id), "workAddressStr", district(num(id)),
                    "addressId", num(id), "addressStr", district(num(id))));
        return l;
    }

    String experOf(Rec r) {
        return years(r.s("StartWorkTime"));
    }

    /** Person shape nested in company-side lists (PersonInfoBean). */
    Map<String, Object> personInfo(int uid, boolean part) {
        Rec u = db.get("user", uid), r = part ? db.get("partResume", uid) : resume(uid), full = resume(uid);
        if (r == null) r = new Rec();
        return m("resumeId", uid, "nickname", nameOf(u), "resumeType", !part, "headUrl", headOf(u), "gender", r.i("gender"),
                "age", age(r.s("birthday")), "workExper", full == null ? "" : experOf(full),
                "education", pair("education", full == null ? 0 : full.i("education"), "educationId", "educationStr"),
                "isSecret", full != null && full.b(part ? "partSecret" : "workSecret"),
                "workAddress", workAddresses(part ? new Rec().with("workAddress", r.s("partWorkAddress")) : r));
    }

    List<Rec> mine(String table, int uid) {
        return db.all(table, x -> x.i("uid") == uid);
    }

    Map<String, Object> workHistory(Rec h) {
        return m("workHistoryId", h.i("id"), "companyName", h.s("companyName"), "historyName", h.s("historyName"), "historyAddress", h.s("historyAddress"),
                "historyStartTime", h.s("historyStartTime"), "historyEndTime", h.s("historyEndTime"), "historyContent", h.s("historyContent"),
                "historyTrade", pair("companyIndustry", h.i("historyTrade"), "historyTradeId", "historyTradeStr"),
                "historyNature", pair("companyType", h.i("historyNature"), "historyNatureId", "historyNatureStr"),
                "historyNumber", pair("companySize", h.i("historyNumber"), "historyNumberId", "historyNumberStr"),
                "historyDepartment", h.s("historyDepartment"), "historyReport", h.s("historyReport"), "historyPrice", h.i("historyPrice"));
    }

    Map<String, Object> eduHistory(Rec h) {
        return m("eduHistoryId", h.i("id"), "eduState", h.b("eduState"), "eduSchool", h.s("eduSchool"), "eduSpecial", h.s("eduSpecial"),
                "eduStartTime", ym(h.s("eduStartTime")), "eduEndTime", ym(h.s("eduEndTime")),
                "eduBackground", pair("education", h.i("eduBackground"), "eduBackgroundId", "eduBackgroundStr"),
                "eduType", pair("eduType", h.i("eduType"), "eduTypeId", "eduTypeStr"));
    }

    /** Education times are kept as sent ("2015-9-1") and given back as year-month; the app adds the day. */
    static String ym(String t) {
        String[] p = t.split("-");
        return p.length < 2 ? t : p[0] + "-" + p[1];
    }

    Map<String, Object> language(Rec h) {
        return m("languageId", h.i("id"), "languageType", pair("languageType", h.i("languageType"), "languageTypeId", "languageTypeStr"),
                "languageDegree", h.s("languageDegree"), "languageRank", pair("languageCert", h.i("languageRank"), "languageRankId", "languageRankStr"));
    }

    Map<String, Object> project(Rec h) {
        return m("projectId", h.i("id"), "projectName", h.s("projectName"), "companyName", h.s("companyName"), "positionName", h.s("positionName"),
                "projectStartTime", h.s("projectStartTime"), "projectEndTime", h.s("projectEndTime"), "projectDescribe", h.s("projectDescribe"));
    }

    List<Object> jobTypes(String ids, String names, String lk) {
        List<Object> l = new ArrayList<>();
        List<String> n = ids(names);
        List<String> i = ids(ids);
        for (int k = 0; k < i.size(); k++) {
            String name = db.name(lk, num(i.get(k)));
            l.add(m("jobTypeId", num(i.get(k)), "jobTypeName", name != null ? name : k < n.size() ? n.get(k) : ""));
        }
        return l;
    }

    String city(int district) {
        return place(district)[1];
    }

    /** Share of the resume's parts that are filled, as "80%". */
    String integrity(int uid) {
        Rec r = resume(uid);
        if (r == null) return "0%";
        String[] keys = {"realName", "gender", "birthday", "education", "address", "workType", "workPrice", "evaluation", "realHeadUrl", "nowState"};
        int n = 0;
        for (String k : keys) if (!r.s(k).isEmpty() && !r.s(k).equals("0")) n++;
        for (String t : new String[]{"workHistory", "eduHistory", "language", "project"}) if (!mine(t, uid).isEmpty()) n++;
        return Math.round(n * 100f / (keys.length + 4)) + "%";
    }

    /** The full-time resume (AllResumeEntity; the company's ResumeAllDetailEntity adds its own fields). */
    Map<String, Object> resumeDetail(int uid) {
        Rec u = db.get("user", uid), r = resume(uid);
        if (r == null) throw fail("简历不存在");
        List<Object> wh = mine("workHistory", uid).stream().map(this::workHistory).collect(Collectors.toList());
        List<Object> eh = mine("eduHistory", uid).stream().map(this::eduHistory).collect(Collectors.toList());
        List<Object> pl = mine("project", uid).stream().map(this::project).collect(Collectors.toList());
        return m("nickname", nameOf(u), "realName", r.s("realName"), "authName", u.s("authName"), "isAnonymous", r.b("isAnonymous"),
                "isCertification", u.b("certified"), "isTelAuth", !u.s("telephone").isEmpty(), "isEmailAuth", !u.s("email").isEmpty(),
                "resumeStatus", db.get("partResume", uid) != null ? 2 : 1, "isQQAuth", !u.s("qqOpenId").isEmpty(), "isWxAuth", !u.s("wxOpenId").isEmpty(),
                "headUrl", headOf(u), "realHeadUrl", url(r.s("realHeadUrl")), "isHideHead", r.b("isHideHead"),
                "gender", m("genderId", r.i("gender"), "genderStr", r.i("gender") == 0 ? "" : nm("gender", r.i("gender"))),
                "birthday", r.s("birthday"), "age", age(r.s("birthday")), "address", m("addressId", r.i("address"), "addressStr", district(r.i("address"))),
                "education", pair("education", r.i("education"), "educationId", "educationStr"), "workExper", experOf(r), "workStartTime", r.s("StartWorkTime"),
                "birthAddress", m("birthAddressId", r.i("birthAddress"), "birthAddressStr", district(r.i("birthAddress"))),
                "maritalStatus", pair("marital", r.i("maritalStatus"), "maritalId", "maritalStr"),
                "politicalStatus", pair("political", r.i("politicalStatus"), "politicalStatusId", "politicalStatusStr"),
                "height", r.i("height") == 0 ? "" : r.s("height"), "weight", r.i("weight") == 0 ? "" : r.s("weight"), "idCard", r.s("idCard"),
                "telephone", u.s("telephone"), "email", u.s("email"), "workState", pair("workState", r.i("workState"), "workTypeId", "workTypeStr"),
                "workAddress", workAddresses(r), "workPrice", r.s("workPrice"),
                "workPriceMode", pair("salaryShow", r.i("workPriceMode"), "dealShowTypeId", "dealShowTypeStr"), "workBenefits", r.s("workBenefits"),
                "nowState", pair("jobIntention", r.i("nowState"), "nowStateId", "nowStateStr"),
                "workComeTime", pair("arriveTime", r.i("workComeTime"), "workComeTimeId", "workComeTimeStr"),
                "evaluation", r.s("evaluation"), "addMessage", r.s("addMessage"), "shareUrl", s.url() + "share/resume/" + uid,
                "updateTime", r.s("updateTime"), "workTypeData", jobTypes(r.s("workType"), r.s("workTypeName"), "jobType"),
                "workHistoryList", wh, "eduHistoryList", eh, "languageList", mine("language", uid).stream().map(this::language).collect(Collectors.toList()),
                "projectList", pl, "hasWorkHistory", !wh.isEmpty(), "hasEduHistory", !eh.isEmpty(), "hasProject", !pl.isEmpty(),
                "hasPartResume", db.get("partResume", uid) != null, "chatId", "Per" + uid, "chatUserName", nameOf(u));
    }

    /** The part-time resume's person shape (PartDetailEntity, ResumePartDetailEntity.personInfo). */
    Map<String, Object> partDetail(int uid) {
        Rec u = db.get("user", uid), p = db.get("partResume", uid);
        if (p == null) throw fail("兼职简历不存在");
        return m("realHeadUrl", headOf(u), "headUrl", headOf(u), "nickname", p.s("realName").isEmpty() ? nameOf(u) : p.s("realName"),
                "isCertification", u.b("certified"), "gender", p.i("gender"), "birthday", p.s("birthday"), "age", age(p.s("birthday")),
                "nowProvince", place(p.i("address"))[0], "nowCity", city(p.i("address")), "nowDistrict", district(p.i("address")),
                "telephone", u.s("telephone"), "isTelAuth", !u.s("telephone").isEmpty(), "isEmailAuth", !u.s("email").isEmpty(), "email", u.s("email"),
                "shareUrl", s.url() + "share/partresume/" + uid, "workAddress", workAddresses(new Rec().with("workAddress", p.s("partWorkAddress"))),
                "workType", jobTypes(p.s("partWorkType"), "", "partType"), "workTimeList", freeTimes(p.s("WorkFreeTime")));
    }
}
