// Stand-in server: api/system/* lookups and the other things ApiSystemGet declares.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

class SystemApi extends Api {
    SystemApi(Server s) {
        super(s);
        String[][] lists = {
                {"getArriveTimeTypeData", "arriveTime", "arriveTimeTypeId", "arriveTimeTypeName"},
                {"getCompanyTypeData", "companyType", "companyTypeId", "companyTypeName"},
                {"getCurrenctTypeData", "capital", "companyRegCapitalTypeId", "companyRegCapitalTypeName"},
                {"getCompanySizeData", "companySize", "companySizeId", "companySizeName"},
                {"getCompanyIndustryData", "companyIndustry", "companyIndustryId", "companyIndustryName"},
                {"getEducationData", "education", "educationId", "educationName"},
                {"getWorkExperienceData", "experience", "experienceId", "experienceName"},
                {"getJobIntentionData", "jobIntention", "jobIntentionTypeId", "jobIntentionTypeName"},
                {"getParttimeJobData", "partType", "jobTypeId", "jobTypeName"},
                {"getSalaryRangeData", "salaryRange", "salaryRangeId", "salaryRangeName"},
                {"getSalaryTypeData", "salaryType", "salaryPayTypeId", "salaryPayTypeName"},
                {"getSalaryExpectShowTypeData", "salaryShow", "salaryExpectShowTypeId", "salaryExpectShowTypeName"},
                {"getJobBenefitData", "benefit", "benefitId", "benefitName"},
                {"GetSearchBenefitWillData", "searchBenefit", "benefitId", "benefitName"},
                {"getFulltimeJobData", "jobType", "jobTypeId", "jobTypeName"},
                {"getLanguageTypeData", "languageType", "languageTypeId", "languageTypeName"},
                {"getLanguageCertTypeData", "languageCert", "languageCertTypeId", "languageCertTypeName"},
                {"getSalarySettleData", "salarySettle", "salarySettleTypeId", "salarySettleTypeName"}};
        for (String[] l : lists) on("api/system/" + l[0], r -> rows(l[1], l[2], l[3]));
        on("api/system/GetMemberType", r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : db.lk("memberType")) {
                JsonArray a = e.getAsJsonArray();
                List<Object> meals = new ArrayList<>();
                for (JsonElement x : a.get(2).getAsJsonArray())
                    meals.add(m("servicePeriod", x.getAsJsonArray().get(0).getAsString(), "availablePublishCount", x.getAsJsonArray().get(1).getAsString(),
                            "price", x.getAsJsonArray().get(2).getAsInt()));
                l.add(m("memberTypeId", a.get(0).getAsInt(), "memberTypeName", a.get(1).getAsString(), "setMealType", meals));
            }
            return l;
        });
        on("api/system/getTemplate", r -> {
            List<Object> l = new ArrayList<>();
            JsonArray a = db.lookups.getAsJsonObject("template").getAsJsonArray(r.s("type"));
            if (a != null) for (JsonElement e : a)
                l.add(m("title", e.getAsJsonArray().get(0).getAsString(), "content", e.getAsJsonArray().get(1).getAsString()));
            return l;
        });
        on("api/system/jobTypeSearch", r -> {
            List<Object> l = new ArrayList<>();
            leaves(db.lk(r.i("type") == 2 ? "partType" : "jobType"), r.s("keyword"), l);
            return l;
        });
        on("api/fulltime/getHotKeyword", r -> {
            List<String> l = new ArrayList<>();
            db.all("search", x -> true).stream().sorted((a, b) -> b.i("count") - a.i("count")).forEach(x -> l.add(x.s("keyword")));
            for (JsonElement e : db.lk("hotKeyword")) if (!l.contains(e.getAsString())) l.add(e.getAsString());
            return m("keywordList", paged(l, r, k -> m("keyword", k)));
        });
        on("api/person/searchCompany", r -> {
            List<Object> l = new ArrayList<>();
            for (Rec c : db.all("company", c -> !r.s("keyword").isEmpty() && c.s("companyName").contains(r.s("keyword"))))
                l.add(m("companyId", c.i("id"), "companyName", c.s("companyName"), "isSelect", false));
            return l;
        });
        on("api/user/aboutUs", r -> Server.GSON.fromJson(db.lookups.get("aboutUs"), Map.class));
        on("api/fulltime/getJobFairLink", r -> m("jobFairLink", url(db.lookups.get("jobFairLink").getAsString())));
        on("api/user/uploadImage", r -> {
            if (r.files.isEmpty()) throw fail("请选择图片");
            byte[] b = r.files.values().iterator().next();
            String key = "image/" + Long.toHexString(System.nanoTime());
            db.add("file", new Rec().with("key", key).with("mime", r.mimes.values().iterator().next()).with("data", Base64.getEncoder().encodeToString(b)));
            return url(key);
        });
        on("api/user/getRongYunUserInfo", r -> rongUser(r.s("chatId"), null));
        on("api/user/rongYunUserVerify", r -> rongUser(r.s("chatId"), r.user()));
    }

    static void register(Server s) {
        new SystemApi(s);
    }

    private void leaves(JsonArray a, String kw, List<Object> out) {
        for (JsonElement e : a) {
            JsonArray x = e.getAsJsonArray();
            if (x.size() > 2) leaves(x.get(2).getAsJsonArray(), kw, out);
            else if (!kw.isEmpty() && x.get(1).getAsString().contains(kw))
                out.add(m("jobTypeId", x.get(0).getAsInt(), "jobTypeName", x.get(1).getAsString(), "isSelect", false));
        }
    }

    /**
     * Name and head of an IM id: "Per_12"/"Per12" is person 12, "Com_5"/"Com5" company 5. To a signed-in caller (me) also its type
     * and phone, masked as the resume answers mask it (not downloaded, no application) and while a company hides its phone.
     */
    private Map<String, Object> rongUser(String chatId, Rec me) {
        int id = num(chatId.replaceAll("\\D", ""));
        Rec u = db.get("user", id);
        if (u == null) throw fail("用户不存在");
        String head = chatId.startsWith("Com") && db.get("company", id) != null ? url(db.get("company", id).s("headUrl")) : headOf(u);
        Map<String, Object> m = m("name", nameOf(u), "headPic", head);
        boolean shown = u.i("type") == 2 ? db.get("company", id) != null && db.get("company", id).b("isShowPhone")
                : me != null && (db.one("talent", t -> t.i("companyId") == me.i("id") && t.i("uid") == id && t.b("download")) != null
                || db.one("apply", a -> a.i("companyId") == me.i("id") && a.i("uid") == id) != null);
        if (me != null) m.putAll(m("userId", id, "userType", u.i("type"), "telephone", shown ? u.s("telephone") : CompanyApi.mask(u.s("telephone")), "chatId", chatId));
        return m;
    }
}
