// Stand-in server: api/company/* (what ApiCompany declares).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class CompanyApi extends Api {
    /** What a company that is not a member may do (membership is a purchase; no endpoint grants it). */
    static final int FREE_JOBS = 5, FREE_DOWNLOADS = 5;

    CompanyApi(Server s) {
        super(s);
        on("api/company/getCompanyInfo", r -> {
            Rec c = r.company(), u = db.get("user", c.i("id"));
            Map<String, Object> m = companyInfo(c);
            m.putAll(m("authOverTime", "", "userName", u.s("userName"),
                    "companyAddress", m("companyAddressId", c.i("companyAddress"), "companyAddressStr", district(c.i("companyAddress"))),
                    "isShowPhone", c.b("isShowPhone"), "isShowEmail", c.b("isShowEmail"), "isUsePhone", c.b("isUsePhone"),
                    "isPerfect", c.i("companyType") > 0 && c.i("companyTrade") > 0 && c.i("companyNumberOfPeople") > 0 && c.i("companyAddress") > 0 && !c.s("companyDetail").isEmpty(),
                    "workNumber", jobs(c, x -> open(x)).size(), "lastLoginTime", u.s("lastLoginTime"), "deadlineTime", "",
                    "companyDetail", c.s("companyDetail"), "companyDetailAddress", c.s("companyDetailAddress"), "companyCreateTime", c.s("companyCreateTime"),
                    "contactName", c.s("contactName"), "contactTelPhone", u.s("telephone"), "contactPhone", c.s("contactPhone"), "companyEmail", u.s("email"),
                    "companyFax", c.s("companyFax"), "postalcode", c.s("postalCode"), "companyWeb", c.s("companyWeb"), "workBenefits", c.s("workBenefits"),
                    "businessCode", c.s("businessCode"), "businessImageUrl", url(c.s("businessImageUrl")), "companyRepresentative", c.s("companyRepresentative"),
                    "authTime", c.s("authTime"), "companyPhotoData", photos(c), "companyAuth", false,
                    "hasUnreadReceivedResume", db.one("apply", a -> a.i("companyId") == c.i("id") && !a.b("viewed")) != null,
                    "companyShareUrl", s.url() + "share/company/" + c.i("id"),
                    "interestMeCount", db.all("visit", v -> v.i("companyId") == c.i("id") && !v.s("what").equals("resume")).stream().map(v -> v.i("uid")).distinct().count(),
                    "licenceCertifyStatus", c.i("licenceCertifyStatus")));
            return m;
        });
        on("api/company/updateCompanyInfo", r -> {
            Rec c = r.company();
            if (r.has("companyName") && !r.s("companyName").equals(c.s("companyName"))
                    && db.one("company", o -> o != c && o.s("companyName").equals(r.s("companyName"))) != null) throw new Server.Out(-107, "该公司名称已注册");
            for (String f : new String[]{"companyType", "companyTrade", "companyNumberOfPeople", "companyAddress", "companyMoney", "companyCreateTime",
                    "companyDetail", "workBenefits", "companyName", "businessCode", "businessImageUrl", "contactName", "contactPhone", "isShowPhone",
                    "isShowEmail", "companyLat", "companyLng", "companyDetailAddress", "isUsePhone", "companyFax", "postalCode", "companyWeb", "headUrl"})
                if (r.has(f)) c.put(f, r.s(f));
            if (r.has("companyRepressentative")) c.put("companyRepresentative", r.s("companyRepressentative"));
            if (r.has("businessImageUrl")) {
                if (r.s("companyName").isEmpty() || r.s("businessCode").isEmpty() || r.s("companyRepressentative").isEmpty() || r.s("businessImageUrl").isEmpty())
                    throw fail("请填写完整的营业执照信息");
                c.put("licenceCertifyStatus", 2);
                c.put("authTime", Store.now());
            }
            return done("保存成功");
        });
        on("api/company/updateCompanyAlbum", r -> {
            Rec c = r.company();
            for (int i = 1; i <= 12; i++) c.put("photoUrl" + i, r.s("photoUrl" + i));
            return done("保存成功");
        });
        on("api/company/getCustomerInfo", r -> {
            Rec c = r.company(), staff = db.get("user", c.i("managerId"));
            Map<?, ?> d = Server.GSON.fromJson(db.lookups.get("customService"), Map.class);
            return staff == null ? m("headUrl", "", "nickname", d.get("name"), "telephone", d.get("telephone"))
                    : m("headUrl", headOf(staff), "nickname", nameOf(staff), "telephone", staff.s("telephone"));
        });
        on("api/company/getCompanyMember", r -> {
            Rec c = r.company();
            int published = jobs(c, x -> open(x) && x.i("kind") != 3).size(), downloads = db.all("talent", t -> t.i("companyId") == c.i("id") && t.b("download")).size();
            int pub = auth(c) ? FREE_JOBS : 0, dl = auth(c) ? FREE_DOWNLOADS : 0;
            return m("headPic", url(c.s("headUrl")), "companyName", c.s("companyName"), "endValidDate", "", "status", "非会员", "companyYear", 0,
                    "totalPublishCount", pub, "publishedCount", published, "restPublishCount", Math.max(0, pub - published),
                    "totalResumeDownloadCount", dl, "downloadedResumeCount", downloads, "restResumeDownloadCount", Math.max(0, dl - downloads));
        });
        on("api/company/getPublishedDepartment", r -> {
            Rec c = r.company();
            return db.all("department", d -> d.i("companyId") == c.i("id")).stream()
                    .map(d -> m("departmentId", d.i("id"), "departmentName", d.s("name"), "updateDate", d.s("time"))).collect(Collectors.toList());
        });
        on("api/company/publishDepartment", r -> {
            Rec c = r.company();
            if (r.s("departmentName").trim().isEmpty()) throw fail("请填写部门名称");
            if (db.one("department", d -> d.i("companyId") == c.i("id") && d.s("name").equals(r.s("departmentName").trim())) != null) throw fail("该部门已存在");
            db.add("department", new Rec().with("companyId", c.i("id")).with("name", r.s("departmentName").trim()));
            return done("添加成功");
        });
        on("api/company/publishWork", r -> {
            Rec c = r.company(), j = editable(r, c, r.i("WorkId"), 1);
            if (r.s("WorkName").isEmpty() || r.s("WorkType").isEmpty()) throw fail("请填写职位名称和类型");
            j.putAll(new Rec().with("name", r.s("WorkName")).with("types", r.s("WorkType")).with("district", r.i("WorkAddress"))
                    .with("detailAddress", r.s("WorkDetailAddress")).with("basePrice", r.s("BaseWorkPrice")).with("totalSalary", r.s("TotalSalary"))
                    .with("need", r.i("WorkNeedNum")).with("gender", r.i("WorkGender")).with("edu", r.i("WorkEdu")).with("exper", r.i("WorkExper"))
                    .with("departmentId", r.i("DepartmentId")).with("benefits", r.s("WorkBenefits")).with("demand", r.s("WorkDemand"))
                    .with("contactName", r.s("ContactName")).with("contactTel", r.s("ContactTel")));
            return done(r.i("WorkId") == 0 ? "发布成功" : "修改成功");
        });
        on("api/company/publishPartWork", r -> {
            Rec c = r.company(), j = editable(r, c, r.i("workId"), 2);
            if (r.s("partWorkName").isEmpty() || r.s("partWorkType").isEmpty()) throw fail("请填写职位名称和类型");
            j.putAll(new Rec().with("name", r.s("partWorkName")).with("types", r.s("partWorkType")).with("price", r.i("partWorkPrice"))
                    .with("unit", r.i("partWorkUnit")).with("workTime", r.s("partWorkTime")).with("endTime", r.s("workEndTime"))
                    .with("settle", r.i("partWorkSettleType")).with("gender", r.i("partWorkGender")).with("ageMin", r.i("partWorkAgeMin"))
                    .with("ageMax", r.i("partWorkAgeMax")).with("need", r.i("partWorkNeedNum")).with("departmentId", r.i("partWorkDepartment"))
                    .with("demand", r.s("partWorkDemand")).with("district", r.i("partWorkAddress")).with("detailAddress", r.s("partWorkDetailAddress"))
                    .with("contactName", r.s("contactPerson")).with("contactTel", r.s("contactTel")));
            return done(r.i("workId") == 0 ? "发布成功" : "修改成功");
        });
        on("api/company/PublishHeadhuntWork", r -> {
            Rec c = r.company(), j = editable(r, c, r.i("WorkId"), 3);
            if (r.s("WorkName").isEmpty()) throw fail("请填写职位名称");
            j.putAll(new Rec().with("name", r.s("WorkName")).with("price", r.s("WorkPrice")).with("demand", r.s("WorkDemand"))
                    .with("district", r.i("WorkAddress")).with("detailAddress", r.s("WorkDetailAddress")).with("contactName", r.s("ContactName"))
                    .with("contactTel", r.s("ContactTel")));
            return done("发布成功");
        });
        on("api/company/getpublishedData", r -> {
            Rec c = r.company();
            List<Rec> l = newest(jobs(c, j -> j.i("kind") != 3 && (r.i("departmentId") == 0 || j.i("departmentId") == r.i("departmentId"))
                    && (r.i("workState") == 0 || state(j) == r.i("workState"))));
            return paged(l, r, j -> m("workId", j.i("id"), "workName", j.s("name"), "workType", j.i("kind"), "workStatus", state(j),
                    "resumeToalNum", db.all("apply", a -> a.i("jobId") == j.i("id")).size(),
                    "resumeUnreadNum", db.all("apply", a -> a.i("jobId") == j.i("id") && !a.b("viewed")).size(),
                    "workEndTime", j.s("endTime").length() == 10 ? j.s("endTime") + " 23:59:59" : j.s("endTime"), "workShareUrl", s.url() + "share/work/" + j.i("id")));
        });
        on("api/company/changeWorkState", r -> {
            Rec c = r.company(), j = ownJob(c, r.i("workId"));
            int st = r.i("workShowState") == 3 ? 1 : r.i("workShowState");
            if (st == 1 && state(j) != 1) {
                quota(c);
                if (state(j) == 3) j.put("endTime", j.i("kind") == 1 ? PersonApi.daysAgo(-30) : "");
            }
            if (st == 1 || st == 2) j.put("state", st);
            touch(j);
            return done(st == 1 ? "职位已启用" : "职位已停招");
        });
        on("api/company/deleteRecruit", r -> delete(r));
        on("api/company/DeleteHeadhuntRecruit", r -> delete(r));
        on("api/company/JobOneClickRefresh", r -> {
            Rec c = r.company();
            List<Rec> l = jobs(c, x -> open(x));
            if (l.isEmpty()) throw fail("没有正在招聘的职位");
            l.forEach(CompanyApi::touch);
            return done("刷新成功");
        });
        on("api/company/getWorkDetail", r -> {
            Rec c = r.company(), j = ownJob(c, r.i("workId"));
            return m("jobInfo", jobInfo(j), "companyInfo", companyInfo(c), "followPerson", followers(j), "contactName", j.s("contactName"),
                    "contactNumber", j.s("contactTel"), "companyLat", c.d("companyLat"), "companyLng", c.d("companyLng"),
                    "baseSalary", j.s("basePrice").isEmpty() ? "0" : j.s("basePrice"), "totalSalary", j.s("totalSalary"));
        });
        on("api/company/GetHeadhuntWorkDetail", r -> {
            Rec j = ownJob(r.company(), r.i("workId"));
            return m("workName", j.s("name"), "contactName", j.s("contactName"), "contactTel", j.s("contactTel"), "workDemand", j.s("demand"),
                    "workAddress", m("addressId", j.s("district"), "addressStr", district(j.i("district"))), "woworkDetailAddress", j.s("detailAddress"),
                    "workPrice", j.s("price"));
        });
        on("api/company/GetPublishedHeadhuntData", r -> paged(newest(jobs(r.company(), j -> j.i("kind") == 3)), r,
                j -> m("workId", j.i("id"), "workName", j.s("name"), "addTime", j.s("time"), "workPrice", j.s("price"), "status", open(j) ? 2 : 3,
                        "failureReason", open(j) ? "" : "已停止")));
        on("api/company/getReceivedData", r -> {
            Rec c = r.company();
            int st = r.i("interviewStatus");
            List<Rec> l = newest(db.all("apply", a -> a.i("companyId") == c.i("id") && (r.i("workId") == 0 || a.i("jobId") == r.i("workId"))
                    && (st == 2 ? a.i("status") == 0 : st == 3 ? a.i("status") == 1 || a.i("status") == 4 : st == 4 ? a.i("status") == 3 : true)));
            return m("resumeList", paged(l, r, a -> {
                Rec j = db.get("job", a.i("jobId")), n = db.one("notice", x -> x.i("applyId") == a.i("id")), rm = remark(c, a.i("uid"), a.i("kind") == 2);
                return m("interviewId", a.i("id"), "hasRead", a.b("viewed"), "personInfo", personInfo(a.i("uid"), a.i("kind") == 2), "resumeState", a.i("status"),
                        "noticeComeTime", n == null ? "" : n.s("comeTime"), "sendTime", a.s("time"), "remarkContent", rm == null ? "" : rm.s("content"),
                        "applyWork", j.s("name"), "applyWorkId", j.i("id"));
            }), "loadMore", more(l, r));
        });
        on("api/company/getResumeDetail", r -> {
            Rec c = r.company();
            int uid = r.i("resumeId");
            Rec a = seen(c, uid, false, r.i("interviewId")), t = talent(c, uid, false, "download"), rm = remark(c, uid, false), res = resume(uid);
            Map<String, Object> m = resumeDetail(uid);
            boolean secret = secret(c, uid, false), contact = t != null || a != null;
            m.putAll(m("receivedResumeStatus", a == null ? -1 : a.i("status"), "hasDownload", t != null, "isCollect", talent(c, uid, false, "follow") != null,
                    "isSecret", secret ? 1 : 0, "resumeRemark", rm == null ? "" : rm.s("content"), "resumeRemarkTime", rm == null ? "" : rm.s("time"),
                    "telephone", contact ? m.get("telephone") : mask((String) m.get("telephone")), "email", contact ? m.get("email") : ""));
            if (secret) m.putAll(m("nickname", res.s("realName").isEmpty() ? "" : res.s("realName").substring(0, 1) + "**", "realName", "", "idCard", ""));
            return m;
        });
        on("api/company/lookPartResumeDetail", r -> {
            Rec c = r.company();
            int uid = r.i("resumeId");
            Rec a = seen(c, uid, true, r.i("interviewId")), t = talent(c, uid, true, "download");
            Map<String, Object> p = partDetail(uid);
            if (t == null && a == null) p.put("telephone", mask((String) p.get("telephone")));
            return m("ifCouldSwitch", resume(uid) != null && !resume(uid).s("realName").isEmpty(), "followStatus", talent(c, uid, true, "follow") != null,
                    "hasDownload", t != null, "chatId", "Per" + uid, "personInfo", p);
        });
        on("api/company/getResumeData", r -> {
            Rec c = r.company();
            List<Rec> l = db.all("resume", x -> !x.s("realName").isEmpty() && visibleTo(c, x.i("id")) && match(x, r.s("keyword"))
                    && (r.i("address") == 0 || r.i("address") == 331000 || x.i("address") == r.i("address") || ids(x.s("workAddress")).contains(r.s("address")))
                    && (r.i("gender") == 0 || x.i("gender") == r.i("gender")) && ages(x.s("birthday"), r)
                    && (r.i("education") == 0 || x.i("education") == r.i("education"))
                    && (r.i("experience") == 0 || experience(x.s("StartWorkTime")) == r.i("experience"))
                    && (r.i("workType") == 0 || ids(x.s("workType")).stream().anyMatch(t -> num(t) == r.i("workType") || num(t) / 10 == r.i("workType") || num(t) / 100 == r.i("workType"))));
            newest(l, "updateTime");
            return m("resumeList", paged(l, r, x -> resumeRow(x.i("id"), false)), "loadMore", more(l, r));
        });
        on("api/company/getPartResumeData", r -> {
            Rec c = r.company();
            List<String> types = ids(r.s("partJobType"));
            List<Rec> l = db.all("partResume", x -> visibleTo(c, x.i("id")) && (r.s("keyword").trim().isEmpty()
                    || (x.s("realName") + db.names("partType", x.s("partWorkType"))).contains(r.s("keyword").trim()))
                    && (r.i("address") == 0 || r.i("address") == 331000 || x.i("address") == r.i("address") || ids(x.s("partWorkAddress")).contains(r.s("address")))
                    && (r.i("gender") == 0 || x.i("gender") == r.i("gender")) && ages(x.s("birthday"), r)
                    && (types.isEmpty() || types.contains("0") || ids(x.s("partWorkType")).stream().anyMatch(t -> types.contains(t) || types.contains(String.valueOf(num(t) / 100)))));
            newest(l, "updateTime");
            return m("resumeList", paged(l, r, x -> resumeRow(x.i("id"), true)), "loadMore", more(l, r));
        });
        on("api/company/getRecommendResumeData", r -> {
            Rec c = r.company();
            List<String> want = jobs(c, x -> open(x) && x.i("kind") == 1).stream().flatMap(j -> ids(j.s("types")).stream()).distinct().collect(Collectors.toList());
            List<Rec> l = db.all("resume", x -> !x.s("realName").isEmpty() && visibleTo(c, x.i("id")) && ids(x.s("workType")).stream().anyMatch(want::contains));
            newest(l, "updateTime");
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (Rec x : page(l, r)) days.computeIfAbsent(x.s("updateTime").split(" ")[0], k -> new ArrayList<>()).add(m("itemType", 0, "time", x.s("updateTime").split(" ")[0],
                    "personInfo", personInfo(x.i("id"), false), "recommendTime", x.s("updateTime"), "workTypeName", db.names("jobType", x.s("workType"))));
            return m("resumeList", days.entrySet().stream().map(e -> m("time", e.getKey(), "resumeList", e.getValue())).collect(Collectors.toList()));
        });
        on("api/company/addInTalent", r -> {
            Rec c = r.company();
            int uid = r.i("resumeId");
            boolean part = r.b("IsPartResume");
            if (db.get(part ? "partResume" : "resume", uid) == null) throw fail("简历不存在");
            Rec t = talent(c, uid, part, "download");
            if (t == null) {
                if (!auth(c)) throw fail("请先上传营业执照完成企业认证");
                if (db.all("talent", x -> x.i("companyId") == c.i("id") && x.b("download")).size() >= FREE_DOWNLOADS) throw fail("简历下载次数已用完，请开通会员");
                db.add("talent", new Rec().with("companyId", c.i("id")).with("uid", uid).with("part", part).with("download", true));
            }
            return m("telephone", db.get("user", uid).s("telephone"));
        });
        on("api/company/followResume", r -> {
            Rec c = r.company();
            int uid = r.i("resumeId");
            boolean part = r.b("isParttimeResume");
            Rec f = talent(c, uid, part, "follow");
            if (r.i("status") == 1) {
                if (talent(c, uid, part, "download") == null) throw new Server.Out(-151, "请下载简历，才能收藏哦");
                if (f == null) db.add("talent", new Rec().with("companyId", c.i("id")).with("uid", uid).with("part", part).with("follow", true));
            } else db.del("talent", f);
            return done(r.i("status") == 1 ? "收藏成功" : "已取消收藏");
        });
        on("api/company/getTalentData", r -> {
            Rec c = r.company();
            List<Rec> l = newest(db.all("talent", t -> t.i("companyId") == c.i("id") && t.b(r.i("type") == 1 ? "follow" : "download")));
            return paged(l, r, t -> secretRow(t, t.i("uid"), t.b("part"), 0));
        });
        on("api/company/deleteFromTalent", r -> {
            Rec c = r.company(), t = db.get("talent", r.i("id"));
            if (t == null || t.i("companyId") != c.i("id")) throw fail("记录不存在");
            db.del("talent", t);
            return done("删除成功");
        });
        on("api/company/reportResume", r -> {
            Rec c = r.company();
            if (r.s("reportReason").isEmpty()) throw fail("请选择举报原因");
            db.add("report", new Rec().with("uid", c.i("id")).with("what", r.b("isParttimeResume") ? "partResume" : "resume").with("target", r.i("resumeId"))
                    .with("reportReason", r.s("reportReason")).with("reportContent", r.s("reportContent")).with("phoneNumber", r.s("phoneNumber"))
                    .with("isAnonymous", r.b("isAnonymous")));
            return done("举报成功，我们会尽快处理");
        });
        on("api/company/remarkResume", r -> {
            Rec c = r.company(), rm = remark(c, r.i("resumeId"), r.b("isParttimeResume"));
            if (rm == null) rm = db.add("remark", new Rec().with("companyId", c.i("id")).with("uid", r.i("resumeId")).with("part", r.b("isParttimeResume")));
            rm.put("content", r.s("RemarkContent"));
            rm.put("time", Store.now());
            return done("备注成功");
        });
        on("api/company/inviteResume", r -> {
            Rec c = r.company(), j = ownJob(c, r.i("workId"));
            int uid = r.i("resumeId");
            if (db.get("user", uid) == null) throw fail("简历不存在");
            Rec a = db.one("apply", x -> x.i("uid") == uid && x.i("jobId") == j.i("id"));
            notice(c, j, uid, a, r);
            if (a != null) a.put("status", 1);
            return done("邀请已发送");
        });
        on("api/company/handleResume", r -> {
            Rec c = r.company(), j = ownJob(c, r.i("workId"));
            int uid = r.i("resumeId");
            Rec a = db.one("apply", x -> x.i("uid") == uid && x.i("jobId") == j.i("id"));
            // Without an application, only a re-invitation of a resume that holds this company's notice for the job.
            if (a == null && (r.i("status") != 1 || db.one("notice", x -> x.i("companyId") == c.i("id") && x.i("uid") == uid && x.i("jobId") == j.i("id")) == null))
                throw fail("该简历未投递此职位");
            if (a != null) {
                a.put("viewed", true);
                if (a.s("lookTime").isEmpty()) a.put("lookTime", Store.now());
            }
            if (r.i("status") == 1) {
                notice(c, j, uid, a, r);
                if (a != null) a.put("status", 1);
                return done("已同意并发送面试邀请");
            }
            a.put("status", 3);
            return done("已婉拒");
        });
        on("api/company/getNoticeData", r -> {
            Rec c = r.company(), n = db.get("notice", r.i("noticeId"));
            if (n == null || n.i("companyId") != c.i("id")) throw fail("通知不存在");
            Rec j = db.get("job", n.i("jobId")), u = db.get("user", n.i("uid"));
            return m("noticeResumeId", n.i("uid"), "chatId", "Per" + n.i("uid"), "noticeResumeType", n.i("kind") == 2, "headUrl", headOf(u), "nickname", nameOf(u),
                    "telephone", u.s("telephone"), "notice", m("workId", n.i("jobId"), "noticeWorkName", j.s("name"), "noticeRemark", n.s("remark"),
                            "noticeWorkType", n.i("kind"), "noticeWorkPrice", price(j), "noticeState", noticeState(n), "noticeCompany", c.s("companyName"),
                            "noticeComeTime", n.s("comeTime"), "noticeTime", n.s("time"), "noticeChangeTime", n.s("changeTime"),
                            "noticeDetailAddress", n.s("address"), "noticeTelphone", n.s("tel"), "noticeCompanyLat", c.d("companyLat"), "noticeCompanyLng", c.d("companyLng")));
        });
        on("api/company/manageNoticeData", r -> {
            Rec c = r.company();
            List<Rec> l = newest(db.all("notice", n -> n.i("companyId") == c.i("id") && (r.i("state") == 0 || Math.min(noticeState(n), 4) == r.i("state"))));
            return paged(l, r, n -> {
                Rec u = db.get("user", n.i("uid")), j = db.get("job", n.i("jobId"));
                return m("noticeId", n.i("id"), "interviewStatus", noticeState(n) == 5 ? 1 : noticeState(n), "jobName", j.s("name"), "headPic", headOf(u),
                        "jobType", n.i("kind"), "nickname", nameOf(u), "interviewDate", n.s("comeTime"));
            });
        });
        on("api/company/getIncomingCallsRecord", r -> {
            Rec c = r.company();
            return paged(newest(db.all("call", x -> x.i("companyId") == c.i("id"))), r, x -> lookRow(c, x));
        });
        on("api/company/getSeeMeData", r -> {
            Rec c = r.company();
            return paged(newest(db.all("visit", v -> v.i("companyId") == c.i("id") && !v.s("what").equals("resume"))), r, v -> lookRow(c, v));
        });
        on("api/company/getResumeBrowseHistory", r -> {
            Rec c = r.company();
            Map<String, Rec> last = new LinkedHashMap<>();
            for (Rec v : newest(db.all("visit", v -> v.i("uid") == c.i("id") && v.s("what").equals("resume")))) last.putIfAbsent(v.i("target") + "/" + v.b("part"), v);
            return paged(new ArrayList<>(last.values()), r, v -> secretRow(v, v.i("target"), v.b("part"), 0));
        });
        on("api/company/resumePublicRequest", r -> {
            Rec c = r.company();
            int uid = r.i("resumeId");
            if (resume(uid) == null) throw fail("简历不存在");
            if (db.one("request", q -> q.i("companyId") == c.i("id") && q.i("uid") == uid && q.i("status") == 0) != null) throw fail("已申请，请等待对方处理");
            db.add("request", new Rec().with("companyId", c.i("id")).with("uid", uid).with("resumeType", r.i("resumeType")).with("status", 0));
            return done("申请已发送");
        });
        on("api/company/getSecretResumeApplyRecord", r -> {
            Rec c = r.company();
            return paged(newest(db.all("request", q -> q.i("companyId") == c.i("id"))), r, q -> secretRow(q, q.i("uid"), q.i("resumeType") == 2, q.i("status") + 1));
        });
        on("api/company/sendResumeMessage", r -> {
            Rec c = r.company();
            db.add("message", new Rec().with("uid", c.i("id")).with("sender", "Com" + c.i("id")).with("receiver", r.s("RongYunId")).with("part", r.b("IsPartTime"))
                    .with("content", "简历消息"));
            return null;
        });
        on("api/company/ClearMessage", r -> {
            Rec c = r.company();
            db.all("message", x -> x.s("receiver").replace("_", "").equals("Com" + c.i("id"))).forEach(x -> db.del("message", x));
            return done("已清空");
        });
    }

    static void register(Server s) {
        new CompanyApi(s);
    }

    static void touch(Rec j) {
        j.put("updateTime", Store.now());
    }

    List<Rec> jobs(Rec c, java.util.function.Predicate<Rec> p) {
        return db.all("job", j -> j.i("companyId") == c.i("id") && !j.b("deleted") && p.test(j));
    }

    Rec ownJob(Rec c, int id) {
        Rec j = db.get("job", id);
        if (j == null || j.i("companyId") != c.i("id") || j.b("deleted")) throw fail("职位不存在");
        return j;
    }

    /** A new job (id 0: certified companies only, within the free quota) or the company's own job to edit. */
    Rec editable(Server.Req r, Rec c, int id, int kind) {
        if (id != 0) {
            Rec j = ownJob(c, id);
            touch(j);
            return j;
        }
        if (!auth(c)) throw fail("请先上传营业执照完成企业认证");
        if (kind != 3) quota(c);
        Rec j = db.add("job", new Rec().with("companyId", c.i("id")).with("kind", kind).with("state", 1).with("look", 0)
                .with("endTime", kind == 1 ? PersonApi.daysAgo(-30) : ""));
        touch(j);
        return j;
    }

    void quota(Rec c) {
        if (jobs(c, j -> open(j) && j.i("kind") != 3).size() >= FREE_JOBS) throw fail("非会员最多同时招聘" + FREE_JOBS + "个职位，请开通会员");
    }

    Object delete(Server.Req r) {
        Rec j = ownJob(r.company(), r.i("workId"));
        j.put("deleted", true);
        db.all("follow", f -> f.s("what").equals("work") && f.i("target") == j.i("id")).forEach(f -> db.del("follow", f));
        return done("删除成功");
    }

    int followers(Rec j) {
        return db.all("follow", x -> x.s("what").equals("work") && x.i("target") == j.i("id")).size();
    }

    Rec talent(Rec c, int uid, boolean part, String kind) {
        return db.one("talent", t -> t.i("companyId") == c.i("id") && t.i("uid") == uid && t.b("part") == part && t.b(kind));
    }

    Rec remark(Rec c, int uid, boolean part) {
        return db.one("remark", t -> t.i("companyId") == c.i("id") && t.i("uid") == uid && t.b("part") == part);
    }

    /** The company opens a resume: a visit is kept and the application (if any) is marked viewed. */
    Rec seen(Rec c, int uid, boolean part, int interviewId) {
        if (db.get("user", uid) == null || db.get(part ? "partResume" : "resume", uid) == null) throw fail("简历不存在");
        db.add("visit", new Rec().with("uid", c.i("id")).with("what", "resume").with("target", uid).with("part", part).with("companyId", c.i("id")));
        Rec a = interviewId != 0 ? db.get("apply", interviewId) : db.one("apply", x -> x.i("uid") == uid && x.i("companyId") == c.i("id"));
        if (a != null && a.i("companyId") == c.i("id") && !a.b("viewed")) {
            a.put("viewed", true);
            a.put("lookTime", Store.now());
        }
        return a != null && a.i("companyId") == c.i("id") ? a : null;
    }

    /** A resume the person keeps secret stays secret to a company until it accepts the company's request or applies to it. */
    boolean secret(Rec c, int uid, boolean part) {
        Rec res = resume(uid);
        return res != null && res.b(part ? "partSecret" : "workSecret")
                && db.one("request", q -> q.i("companyId") == c.i("id") && q.i("uid") == uid && q.i("status") == 1) == null
                && db.one("apply", a -> a.i("companyId") == c.i("id") && a.i("uid") == uid) == null;
    }

    boolean visibleTo(Rec c, int uid) {
        return db.get("user", uid) != null && db.one("block", b -> b.i("uid") == uid && b.i("companyId") == c.i("id")) == null;
    }

    boolean match(Rec x, String k) {
        return k.trim().isEmpty() || (x.s("realName") + x.s("workTypeName") + db.names("jobType", x.s("workType")) + x.s("evaluation")).contains(k.trim());
    }

    static boolean ages(String birthday, Server.Req r) {
        int a = age(birthday);
        return (r.i("ageMin") == 0 || a >= r.i("ageMin")) && (r.i("ageMax") == 0 || a <= r.i("ageMax"));
    }

    /** Years since the first job, as the experience lookup's id. */
    static int experience(String start) {
        if (!start.matches("\\D*\\d{4}.*")) return 1;
        int y = age(start);
        return y < 1 ? 3 : y < 3 ? 4 : y < 5 ? 5 : y < 10 ? 6 : 7;
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 7 ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    Map<String, Object> resumeRow(int uid, boolean part) {
        Rec u = db.get("user", uid), res = resume(uid), p = db.get("partResume", uid), x = part ? p : res;
        int addr = x.i("address");
        return m("resumeId", uid, "resumeState", nm("jobIntention", res.i("nowState")), "headUrl", headOf(u),
                "nickname", part && !p.s("realName").isEmpty() ? p.s("realName") : nameOf(u), "gender", x.i("gender"), "age", age(x.s("birthday")),
                "address", district(addr), "workExper", experOf(res), "education", nm("education", res.i("education")), "updateTime", x.s("updateTime"),
                "resumeType", part ? 2 : 1, "workType", part ? db.names("partType", p.s("partWorkType")) : res.s("workTypeName").isEmpty() ? db.names("jobType", res.s("workType")) : res.s("workTypeName"),
                "distance", "");
    }

    Map<String, Object> secretRow(Rec rec, int uid, boolean part, int status) {
        Rec a = db.one("apply", x -> x.i("uid") == uid && x.i("companyId") == rec.i("companyId"));
        Rec res = resume(uid);
        return m("id", rec.i("id"), "browseTime", rec.s("time"), "personInfo", personInfo(uid, part), "applyTime", a == null ? rec.s("time") : a.s("time"),
                "workTypeName", part ? db.names("partType", db.get("partResume", uid) == null ? "" : db.get("partResume", uid).s("partWorkType"))
                        : res == null ? "" : res.s("workTypeName"), "applyStatus", status);
    }

    Map<String, Object> lookRow(Rec c, Rec v) {
        Rec u = db.get("user", v.i("uid")), res = resume(v.i("uid"));
        Rec j = v.s("what").equals("company") ? null : db.get("job", v.i(v.containsKey("jobId") ? "jobId" : "target"));
        boolean part = j != null && j.i("kind") == 2;
        return m("resumeId", u.i("id"), "isSecret", res != null && res.b("isHideHead") ? 1 : 0, "headUrl", headOf(u), "nickname", nameOf(u), "lookTime", v.s("time"),
                "workState", part ? 2 : 1, "lookWorkName", j == null ? "公司主页" : j.s("name"), "workTypeName", res == null ? "" : res.s("workTypeName"));
    }

    /** An interview notice to a person (reinviting updates the pending one for the same job). */
    void notice(Rec c, Rec j, int uid, Rec a, Server.Req r) {
        if (r.s("interviewTime").isEmpty()) throw fail("请选择面试时间");
        Rec n = db.one("notice", x -> x.i("companyId") == c.i("id") && x.i("uid") == uid && x.i("jobId") == j.i("id") && noticeState(x) != 3 && noticeState(x) != 4);
        if (n == null) n = db.add("notice", new Rec().with("uid", uid).with("companyId", c.i("id")).with("jobId", j.i("id")).with("kind", j.i("kind")));
        n.putAll(new Rec().with("applyId", a == null ? 0 : a.i("id")).with("state", 1).with("comeTime", r.s("interviewTime").length() == 16 ? r.s("interviewTime") + ":00" : r.s("interviewTime")).with("changeTime", "")
                .with("address", r.s("interviewAddress")).with("remark", r.s("remark")).with("tel", j.s("contactTel").isEmpty() ? c.s("contactPhone") : j.s("contactTel"))
                .with("time", Store.now()).with("read", false));
        if (a != null) a.put("inviteTime", Store.now());
    }
}
