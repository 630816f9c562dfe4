// Stand-in server: api/person/* (resumes, applications, follows, notices, visits, secrecy).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class PersonApi extends Api {
    static final String[] RESUME_FIELDS = {"realName", "isAnonymous", "gender", "birthday", "StartWorkTime", "education", "address", "birthAddress",
            "maritalStatus", "politicalStatus", "height", "weight", "idCard", "nowState", "workState", "workType", "workTypeName", "workAddress",
            "workPrice", "workPriceMode", "workBenefits", "workComeTime", "realHeadUrl", "evaluation", "addMessage"};

    PersonApi(Server s) {
        super(s);
        on("api/person/getUserinfo", r -> {
            Rec u = person(r), res = resume(u.i("id"));
            return m("customer", u.b("customer"), "maintainCompanyCount", db.all("company", c -> c.i("managerId") == u.i("id")).size(),
                    "isaMonthUnlogin", false, "headUrl", headOf(u), "nickname", nameOf(u), "telephone", u.s("telephone"),
                    "registerTime", u.s("registerTime"), "talent", res.b("talent"),
                    "interestMeCount", db.all("visit", v -> v.s("what").equals("resume") && v.i("target") == u.i("id")).stream().map(v -> v.i("uid")).distinct().count(),
                    "resumeStatus", db.get("partResume", u.i("id")) != null ? 2 : 1, "gender", res.i("gender"), "age", age(res.s("birthday")),
                    "nowCity", city(res.i("address")), "nowDistrict", district(res.i("address")), "updateTime", res.s("updateTime"),
                    "resumeIntegrity", integrity(u.i("id")), "fulltimeResumeName", res.s("workResumeName"), "isSecret", res.b("workSecret") ? 1 : 0,
                    "nowState", nm("jobIntention", res.i("nowState")));
        });
        on("api/person/updateResume", r -> {
            Rec res = resume(person(r).i("id"));
            for (String f : RESUME_FIELDS) if (r.has(f)) res.put(f, r.s(f));
            touch(res);
            return done("保存成功");
        });
        on("api/person/getResumeDetail", r -> resumeDetail(person(r).i("id")));
        on("api/person/getResumeData", r -> {
            Rec u = person(r), res = resume(u.i("id")), p = db.get("partResume", u.i("id"));
            List<Object> l = new ArrayList<>();
            l.add(m("resumeType", 1, "resumeName", res.s("workResumeName"), "resumeAddTime", res.s("addTime"), "resumeUpdateTime", res.s("updateTime"),
                    "resumeCompleteLevel", integrity(u.i("id")), "resumeStatus", res.b("workSecret")));
            l.add(p == null ? m("resumeType", 0, "resumeName", "", "resumeAddTime", "", "resumeUpdateTime", "", "resumeCompleteLevel", "", "resumeStatus", false)
                    : m("resumeType", 2, "resumeName", res.s("partResumeName"), "resumeAddTime", p.s("addTime"), "resumeUpdateTime", p.s("updateTime"),
                    "resumeCompleteLevel", partIntegrity(p), "resumeStatus", res.b("partSecret")));
            return m("nickname", nameOf(u), "headUrl", headOf(u), "resumeList", l);
        });
        on("api/person/updateResumeStatus", r -> {
            Rec res = resume(person(r).i("id"));
            if (!r.s("workResumeName").isEmpty()) res.put("workResumeName", r.s("workResumeName"));
            if (r.has("workResumeStatus")) res.put("workSecret", r.b("workResumeStatus"));
            if (!r.s("partResumeName").isEmpty()) res.put("partResumeName", r.s("partResumeName"));
            if (!r.s("partResumeName").isEmpty() && r.has("partResumeStatus")) res.put("partSecret", r.b("partResumeStatus"));
            return done("设置成功");
        });
        on("api/person/setPersonSecret", r -> {
            Rec res = resume(person(r).i("id"));
            res.put("isAnonymous", r.b("isAnonymous"));
            res.put("isHideHead", r.b("isHideHead"));
            return done("设置成功");
        });
        on("api/person/updateMyResume", r -> {
            Rec u = person(r), p = db.get("partResume", u.i("id"));
            touch(resume(u.i("id")));
            if (p != null) touch(p);
            return done("刷新成功");
        });
        on("api/person/ResumeAutoRefresh", r -> {
            Rec res = resume(person(r).i("id"));
            res.put("autoRefresh", true);
            touch(res);
            return done("已开启简历自动刷新");
        });
        on("api/person/becomeSeniorTalent", r -> {
            Rec u = person(r), res = resume(u.i("id"));
            if (res.s("realName").isEmpty() || mine("workHistory", u.i("id")).isEmpty()) throw fail("请先完善简历基本信息和工作经历");
            res.put("talent", true);
            return done("申请成功");
        });
        part("workHistory", "workHistoryId", "companyName", "historyName", "historyAddress", "historyStartTime", "historyEndTime", "historyContent",
                "historyTrade", "historyNature", "historyNumber", "historyDepartment", "historyReport", "historyPrice");
        part("eduHistory", "eduHistoryId", "eduType", "eduSchool", "eduSpecial", "eduStartTime", "eduEndTime", "eduBackground", "eduState");
        part("project", "projectId", "projectName", "companyName", "positionName", "projectStartTime", "projectEndTime", "projectDescribe");
        part("language", "languageId", "languageType", "languageDegree", "languageRank");
        on("api/person/getWorkHistory", r -> workHistory(own(r, "workHistory", "workHistoryId")));
        on("api/person/getEduHistory", r -> eduHistory(own(r, "eduHistory", "eduHistoryId")));
        on("api/person/getProject", r -> project(own(r, "project", "projectId")));
        on("api/person/getLanguage", r -> language(own(r, "language", "languageId")));
        on("api/person/updatePartResume", r -> {
            Rec u = person(r), p = db.get("partResume", u.i("id"));
            if (p == null) {
                if (r.s("realName").isEmpty()) throw fail("请填写姓名");
                p = db.add("partResume", new Rec().with("id", u.i("id")).with("addTime", Store.now()));
            }
            for (String f : new String[]{"deviceId", "realName", "gender", "birthday", "address", "partWorkType", "partWorkAddress", "WorkFreeTime"})
                if (r.has(f)) p.put(f, r.s(f));
            touch(p);
            return done("保存成功");
        });
        on("api/person/getPartResumeDetail", r -> partDetail(person(r).i("id")));
        on("api/person/getMyApplyData", r -> {
            Rec u = person(r);
            int tab = r.i("status");
            List<Rec> l = newest(db.all("apply", a -> a.i("uid") == u.i("id") && (tab == 2 ? a.b("viewed") : tab == 3 ? a.i("status") == 1 || a.i("status") == 4
                    : tab == 4 ? a.i("status") == 3 : true)));
            return list("applyWorkList", l, r, a -> {
                Rec j = db.get("job", a.i("jobId")), c = db.get("company", a.i("companyId"));
                Rec n = db.one("notice", x -> x.i("applyId") == a.i("id"));
                return m("noticeId", n == null ? 0 : n.i("id"), "chatId", "Com" + c.i("id"), "workId", j.i("id"),
                        "applyStatus", a.i("status") == 3 ? 4 : a.i("status") == 1 || a.i("status") == 4 ? 3 : a.b("viewed") ? 2 : 1,
                        "applyWorkType", j.i("kind"), "companyHeadUrl", url(c.s("headUrl")), "applyWorkName", j.s("name"), "applyWorkCompany", c.s("companyName"),
                        "applyWorkPrice", price(j), "applyTime", a.s("time"), "lookTime", a.s("lookTime"), "inviteTime", a.s("inviteTime"), "workContactId", c.i("id"));
            });
        });
        on("api/person/getNoticeData", r -> {
            Rec u = person(r), n = db.get("notice", r.i("noticeId"));
            if (n == null || n.i("uid") != u.i("id")) throw fail("通知不存在");
            n.put("read", true);
            Rec j = db.get("job", n.i("jobId")), c = db.get("company", n.i("companyId"));
            return m("chatId", "Com" + c.i("id"), "noticeDetail", m("noticeWorkName", j == null ? "" : j.s("name"), "noticeWorkType", n.i("kind"),
                    "noticeWorkPrice", j == null ? "" : price(j), "noticeState", noticeState(n), "noticeCompany", c.s("companyName"),
                    "noticeComeTime", n.s("comeTime"), "noticeTime", n.s("time"), "noticeChangeTime", n.s("changeTime"), "noticeDetailAddress", n.s("address"),
                    "noticeTelphone", n.s("tel"), "noticeCompanyLat", c.d("companyLat"), "noticeCompanyLng", c.d("companyLng"), "noticeRemark", n.s("remark"),
                    "workId", n.i("jobId")));
        });
        on("api/person/reduceNotice", r -> {
            Rec u = person(r), n = db.get("notice", r.i("noticeId"));
            if (n == null || n.i("uid") != u.i("id")) throw fail("通知不存在");
            if (noticeState(n) == 4) throw fail("该面试已过期");
            int t = r.i("reduceType");
            if (t == 3 && r.s("changeTime").isEmpty()) throw fail("请选择调整的时间");
            n.put("state", t == 1 ? 2 : t == 2 ? 3 : 5);
            if (t == 3) n.put("changeTime", r.s("changeTime"));
            Rec a = db.get("apply", n.i("applyId"));
            if (a != null) a.put("status", t == 3 ? 4 : 1);
            return done(t == 1 ? "已接受面试邀请" : t == 2 ? "已婉拒面试邀请" : "已申请调整面试时间");
        });
        on("api/person/getMyCompanyData", r -> {
            Rec u = person(r);
            List<Rec> l = newest(r.i("state") == 2 ? db.all("block", b -> b.i("uid") == u.i("id"))
                    : db.all("follow", f -> f.i("uid") == u.i("id") && f.s("what").equals("company")));
            return list("companyList", l, r, f -> {
                Rec c = db.get("company", f.i(r.i("state") == 2 ? "companyId" : "target"));
                List<Rec> jobs = newest(db.all("job", j -> j.i("companyId") == c.i("id") && open(j) && j.i("kind") != 3));
                return m("companyName", c.s("companyName"), "companyId", c.i("id"), "companyInfo", companyInfo(c), "workNumber", jobs.size(),
                        "jobName", jobs.isEmpty() ? "" : jobs.get(0).s("name"));
            });
        });
        on("api/person/getVisitMeList", r -> {
            Rec u = person(r);
            Map<Integer, Rec> last = new LinkedHashMap<>();
            for (Rec v : newest(db.all("visit", v -> v.s("what").equals("resume") && v.i("target") == u.i("id")))) last.putIfAbsent(v.i("uid"), v);
            return list("companyList", new ArrayList<>(last.values()), r, v -> m("resumeType", v.b("part") ? 2 : 1,
                    "companyInfo", companyInfo(db.get("company", v.i("uid"))), "browseTime", v.s("time"), "status", 0));
        });
        on("api/person/getResumePublicRequestData", r -> {
            Rec u = person(r);
            List<Rec> l = newest(db.all("request", q -> q.i("uid") == u.i("id")));
            return list("companyList", l, r, q -> m("resumeType", q.i("resumeType"), "companyInfo", companyInfo(db.get("company", q.i("companyId"))),
                    "browseTime", q.s("time"), "status", q.i("status") + 1));
        });
        on("api/person/handleResumeRequest", r -> {
            Rec u = person(r), q = db.one("request", x -> x.i("uid") == u.i("id") && x.i("companyId") == r.i("comId") && x.i("status") == 0);
            if (q == null) throw fail("该申请不存在或已处理");
            q.put("status", r.i("type") == 1 ? 1 : 2);
            return done(r.i("type") == 1 ? "已同意公开简历" : "已拒绝");
        });
        on("api/person/GetFamousCompanyList", r -> {
            List<Rec> l = db.all("company", c -> auth(c) && (r.i("type") != 2 || c.i("companyAddress") / 100 == 3310));
            l.sort((a, b) -> (int) (jobCount(b) - jobCount(a)));
            return list("companyList", l, r, c -> m("comId", c.i("id"), "headUrl", url(c.s("headUrl")), "companyName", c.s("companyName"),
                    "companyTrade", nm("companyIndustry", c.i("companyTrade")), "companyAddress", district(c.i("companyAddress")), "companyYear", 0));
        });
        on("api/person/getFollowWorkData", r -> {
            Rec u = person(r);
            List<Rec> l = newest(db.all("follow", f -> f.i("uid") == u.i("id") && f.s("what").equals("work")
                    && (r.i("type") != 2 || db.get("job", f.i("target")).i("kind") == 2)));
            return list("workList", l, r, f -> {
                Rec j = db.get("job", f.i("target")), c = db.get("company", j.i("companyId"));
                return m("workType", j.i("kind"), "jobInfo", jobBrief(j), "companyInfo", companyInfo(c), "isInRecruit", open(j));
            });
        });
        on("api/person/getJobRecommendList", r -> {
            Rec u = person(r), res = resume(u.i("id"));
            List<String> want = ids(res.s("workType"));
            List<Rec> l = newest(db.all("job", j -> open(j) && j.i("kind") == 1 && (want.isEmpty() || ids(j.s("types")).stream().anyMatch(want::contains))));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Rec j : page(l, r)) days.computeIfAbsent(j.s("updateTime").split(" ")[0], k -> new ArrayList<>()).add(
                    m("itemType", 0, "time", j.s("updateTime").split(" ")[0], "jobInfo", jobBrief(j), "companyInfo", companyInfo(db.get("company", j.i("companyId"))),
                            "addTime", j.s("updateTime")));
            return m("workList", days.entrySet().stream().map(e -> m("time", e.getKey(), "jobList", e.getValue())).collect(Collectors.toList()), "loadMore", more(l, r));
        });
        on("api/person/addIncomingCallsRecord", r -> {
            Rec u = person(r), j = job(r.i("workId"));
            db.add("call", new Rec().with("uid", u.i("id")).with("jobId", j.i("id")).with("companyId", j.i("companyId")));
            return null;
        });
        on("api/person/sendJobMessage", r -> {
            Rec u = person(r), j = job(r.i("workId"));
            db.add("message", new Rec().with("uid", u.i("id")).with("sender", "Per" + u.i("id")).with("receiver", r.s("RongYunId")).with("workId", j.i("id"))
                    .with("content", j.s("name")));
            return null;
        });
        on("api/person/GetManageCompanyList", r -> {
            Rec u = person(r);
            List<Rec> l = db.all("company", c -> c.i("managerId") == u.i("id") && (r.i("type") != 2 || db.get("user", c.i("id")).s("lastLoginTime").compareTo(daysAgo(30)) < 0));
            return list("manageCompanyList", l, r, c -> {
                Rec o = db.get("user", c.i("id"));
                return m("lastMsgTime", o.s("lastLoginTime"), "companyInfo", companyInfo(c), "chatClicks", db.all("message", x -> x.s("receiver").replace("_", "").equals("Com" + c.i("id"))).size(),
                        "username", o.s("userName"), "password", o.s("password"));
            });
        });
    }

    static void register(Server s) {
        new PersonApi(s);
    }

    Rec person(Server.Req r) {
        Rec u = r.user();
        if (u.i("type") != 1 || resume(u.i("id")) == null) throw fail("请登录个人账号");
        return u;
    }

    static void touch(Rec r) {
        r.put("updateTime", Store.now());
    }

    static String daysAgo(int d) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - d * 86400000L));
    }

    long jobCount(Rec c) {
        return db.all("job", j -> j.i("companyId") == c.i("id") && open(j)).size();
    }

    String partIntegrity(Rec p) {
        String[] keys = {"realName", "gender", "birthday", "address", "partWorkType", "partWorkAddress", "WorkFreeTime"};
        int n = 0;
        for (String k : keys) if (!p.s(k).isEmpty() && !p.s(k).equals("0")) n++;
        return Math.round(n * 100f / keys.length) + "%";
    }

    Rec own(Server.Req r, String table, String idField) {
        Rec u = person(r), x = db.get(table, r.i(idField));
        if (x == null || x.i("uid") != u.i("id")) throw fail("记录不存在");
        return x;
    }

    /** updateWorkHistory / updateEduHistory / updateProject / updateLanguage: state 2 deletes, id 0 adds, else edits. */
    void part(String table, String idField, String... fields) {
        String name = table.substring(0, 1).toUpperCase() + table.substring(1);
        on("api/person/update" + (table.equals("workHistory") ? "WorkHistory" : table.equals("eduHistory") ? "EduHistory" : name), r -> {
            Rec u = person(r);
            Rec x = r.i(idField) == 0 ? null : own(r, table, idField);
            if (r.i("state") == 2) {
                if (x == null) throw fail("记录不存在");
                db.del(table, x);
                touch(resume(u.i("id")));
                return done("删除成功");
            }
            if (x == null) x = db.add(table, new Rec().with("uid", u.i("id")));
            for (String f : fields) if (r.has(f)) x.put(f, r.s(f));
            touch(resume(u.i("id")));
            return done("保存成功");
        });
    }
}
