// Stand-in server: api/fulltime/* and api/parttime/* (job lists, details, follows, applications, notices seen by a person).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class JobApi extends Api {
    JobApi(Server s) {
        super(s);
        on("api/fulltime/getAdData", r -> {
            String now = Store.now();
            List<Object> l = new ArrayList<>();
            for (Rec a : db.all("ad", a -> a.i("type") == r.i("type") && a.s("timeBgin").compareTo(now) <= 0 && a.s("timeEnd").compareTo(now) >= 0))
                l.add(m("imageUrl", url(a.s("imageUrl")), "timeBgin", a.s("timeBgin"), "timeEnd", a.s("timeEnd"), "gotoUrl", url(a.s("gotoUrl")),
                        "workId", a.i("workId"), "workState", a.i("workState")));
            return m("adList", l);
        });
        on("api/fulltime/getRecommendWorkData", r -> {
            Rec me = r.userOrNull(), mine = me == null ? null : resume(me.i("id"));
            List<String> want = new ArrayList<>(mine == null ? new ArrayList<>() : ids(mine.s("workType")));
            if (r.i("workId") != 0 && db.get("job", r.i("workId")) != null) want = ids(db.get("job", r.i("workId")).s("types"));
            List<String> w = want;
            List<Rec> l = jobs(1, r.i("district"));
            l.removeIf(j -> j.i("id") == r.i("workId"));
            l.sort(Comparator.comparing((Rec j) -> -ids(j.s("types")).stream().filter(w::contains).count()).thenComparing(j -> j.s("updateTime"), Comparator.reverseOrder()));
            return m("workList", paged(l, r, j -> row(j, r)), "loadMore", more(l, r));
        });
        on("api/fulltime/searchWorkData", r -> {
            List<Rec> l = jobs(1, r.i("district"));
            keyword(r);
            int[] range = salaryRange(r.i("workSalary"));
            l.removeIf(j -> !match(j, r.s("keyword")) || r.i("experTime") > 0 && j.i("exper") != r.i("experTime")
                    || r.i("education") > 0 && j.i("edu") != r.i("education") || r.i("workType") > 0 && !hasType(j, r.i("workType"))
                    || range != null && !overlaps(money(j.s("basePrice"), j.s("totalSalary")), range)
                    || !ids(r.s("benefit")).stream().allMatch(b -> b.equals("0") || hasBenefit(j, b)));
            sort(l, r);
            return m("workList", paged(l, r, j -> row(j, r)), "loadMore", more(l, r));
        });
        on("api/parttime/getPartData", r -> {
            List<Rec> l = jobs(2, r.i("district"));
            keyword(r);
            List<String> types = ids(r.s("workType")), times = ids(r.s("workTime"));
            l.removeIf(j -> !match(j, r.s("keyword")) || !types.isEmpty() && !types.contains("0") && types.stream().noneMatch(t -> hasType(j, num(t)))
                    || r.i("payType") > 0 && j.i("settle") != r.i("payType") || r.i("gender") > 0 && j.i("gender") != 0 && j.i("gender") != r.i("gender")
                    || times.stream().anyMatch(t -> !free(j.s("workTime"), num(t))));
            sort(l, r);
            List<Object> rows = paged(l, r, j -> row(j, r));
            return m("partWorkList", rows, "workList", rows, "loadMore", more(l, r));
        });
        on("api/parttime/getIntentPartData", r -> {
            Rec me = r.userOrNull();
            Rec p = me != null && db.get("partResume", me.i("id")) != null ? db.get("partResume", me.i("id"))
                    : db.one("partResume", x -> !r.s("deviceId").isEmpty() && x.s("deviceId").equals(r.s("deviceId")));
            List<Rec> l = jobs(2, 0);
            if (p != null) {
                List<String> t = ids(p.s("partWorkType")), a = ids(p.s("partWorkAddress"));
                l.removeIf(j -> !t.isEmpty() && t.stream().noneMatch(x -> hasType(j, num(x))) || !a.isEmpty() && !a.contains("331000") && !a.contains(j.s("district")));
            }
            return m("intentPartWorkList", paged(l, r, j -> row(j, r)), "loadMore", more(l, r));
        });
        on("api/fulltime/getWorkDetail", r -> detail(r, r.i("workId")));
        on("api/parttime/getPartWorkDetail", r -> detail(r, r.i("partWorkId")));
        on("api/fulltime/getCompanyDetail", r -> {
            Rec c = company(r.i("companyId")), me = r.userOrNull(), owner = db.get("user", c.i("id"));
            if (me != null && me.i("type") == 1) visit(me, "company", c.i("id"), c.i("id"));
            return m("companyInfo", companyInfo(c), "lastLoginTime", owner.s("lastLoginTime"), "companyDetail", c.s("companyDetail"),
                    "companyAddress", district(c.i("companyAddress")) + c.s("companyDetailAddress"), "companyMoney", c.s("companyMoney"),
                    "companyLat", c.d("companyLat"), "companyLng", c.d("companyLng"), "companyShareUrl", s.url() + "share/company/" + c.i("id"),
                    "isFollow", me != null && followed(me, "company", c.i("id")), "companyPhotoData", photos(c));
        });
        on("api/fulltime/getCompanyJobData", r -> {
            List<Rec> l = newest(db.all("job", j -> j.i("companyId") == r.i("companyId") && j.i("kind") != 3 && open(j)));
            return m("workList", paged(l, r, j -> { Map<String, Object> m = jobBrief(j); m.put("isSelect", false); return m; }), "loadMore", more(l, r));
        });
        on("api/fulltime/followWork", r -> follow(r.user(), "work", job(r.i("workId")).i("id"), r.i("state"), "职位"));
        on("api/fulltime/followCompany", r -> follow(r.user(), "company", company(r.i("companyId")).i("id"), r.i("state"), "公司"));
        on("api/fulltime/defriendCompany", r -> {
            Rec u = r.user(), c = r.s("companyId").matches("\\d+") ? company(r.i("companyId")) : db.one("company", o -> o.s("companyName").equals(r.s("companyId")));
            if (c == null) throw fail("公司不存在");
            Rec b = db.one("block", x -> x.i("uid") == u.i("id") && x.i("companyId") == c.i("id"));
            if (r.i("state") == 1 && b == null) db.add("block", new Rec().with("uid", u.i("id")).with("companyId", c.i("id")));
            if (r.i("state") != 1) db.del("block", b);
            return done(r.i("state") == 1 ? "屏蔽成功" : "已取消屏蔽");
        });
        on("api/fulltime/reportWork", r -> {
            Rec u = r.user(), j = job(r.i("workId"));
            if (r.s("reportReason").isEmpty()) throw fail("请选择举报原因");
            db.add("report", new Rec().with("uid", u.i("id")).with("what", "work").with("target", j.i("id")).with("reportReason", r.s("reportReason"))
                    .with("reportContent", r.s("reportContent")).with("phoneNumber", r.s("phoneNumber")).with("isAnonymous", r.b("isAnonymous")));
            return done("举报成功，我们会尽快处理");
        });
        on("api/fulltime/handInResume", r -> {
            apply(r.user(), job(r.i("workId")));
            return done("投递成功");
        });
        on("api/fulltime/HandAllResume", r -> {
            Rec u = r.user();
            int n = 0;
            for (String id : ids(r.s("workIdList"))) {
                Rec j = db.get("job", num(id));
                if (j != null && open(j) && db.one("apply", a -> a.i("uid") == u.i("id") && a.i("jobId") == j.i("id")) == null) {
                    apply(u, j);
                    n++;
                }
            }
            if (n == 0) throw fail("没有可投递的职位");
            return done("成功投递" + n + "个职位");
        });
        on("api/fulltime/getNewNoticeData", r -> {
            if (r.token.isEmpty()) return m("noticeList", new ArrayList<>(), "loadMore", false);
            Rec u = r.user();
            List<Rec> l = newest(db.all("notice", n -> n.i("uid") == u.i("id") && (r.i("type") != 2 || noticeState(n) == 2)));
            return m("noticeList", paged(l, r, n -> {
                Rec j = db.get("job", n.i("jobId")), c = db.get("company", n.i("companyId"));
                return m("noticeId", n.i("id"), "noticeWorkName", j == null ? "" : j.s("name"), "noticeWorkType", n.i("kind"), "noticeState", noticeState(n),
                        "noticeComeTime", n.s("comeTime"), "noticeChangeTime", n.s("changeTime"), "noticeCompany", c.s("companyName"),
                        "companyDistrict", district(c.i("companyAddress")));
            }), "loadMore", more(l, r));
        });
    }

    static void register(Server s) {
        new JobApi(s);
    }

    /** Open jobs of a kind in a district (0 / 331000 = the whole city), newest first. */
    List<Rec> jobs(int kind, int district) {
        return newest(db.all("job", j -> j.i("kind") == kind && open(j) && (district == 0 || district == 331000 || j.i("district") == district)))
                .stream().sorted(Comparator.comparing((Rec j) -> j.s("updateTime")).reversed()).collect(Collectors.toList());
    }

    Map<String, Object> row(Rec j, Server.Req r) {
        Map<String, Object> m = jobRow(j, r);
        m.put("itemType", 0);
        m.put("isSelect", false);
        return m;
    }

    void keyword(Server.Req r) {
        String k = r.s("keyword").trim();
        if (k.isEmpty()) return;
        Rec x = db.one("search", o -> o.s("keyword").equals(k));
        if (x == null) x = db.add("search", new Rec().with("keyword", k));
        x.put("count", x.i("count") + 1);
    }

    boolean match(Rec j, String k) {
        if (k.trim().isEmpty()) return true;
        Rec c = db.get("company", j.i("companyId"));
        String types = db.names(j.i("kind") == 2 ? "partType" : "jobType", j.s("types"));
        return (j.s("name") + " " + c.s("companyName") + " " + types + " " + j.s("demand")).contains(k.trim());
    }

    boolean hasType(Rec j, int t) {
        return ids(j.s("types")).stream().anyMatch(x -> num(x) == t || num(x) / 10 == t || num(x) / 100 == t);
    }

    boolean hasBenefit(Rec j, String b) {
        List<String> have = ids(j.s("benefits"));
        String n = db.name("benefit", num(b));
        return have.contains(b) || n != null && have.contains(n);
    }

    int[] salaryRange(int id) {
        if (id <= 0) return null;
        for (com.google.gson.JsonElement e : db.lk("salaryRange")) {
            com.google.gson.JsonArray a = e.getAsJsonArray();
            if (a.get(0).getAsInt() == id) return a.get(3).getAsInt() == 0 ? new int[]{0, 0} : new int[]{a.get(2).getAsInt(), a.get(3).getAsInt()};
        }
        return null;
    }

    static boolean overlaps(int[] job, int[] want) {
        if (want[1] == 0) return job == null;
        return job != null && job[1] >= want[0] && job[0] <= want[1];
    }

    static boolean free(String workTime, int slot) {
        return freeTimes(workTime).stream().anyMatch(d -> ((Map<?, ?>) d).get(slot == 1 ? "morningIsFree" : slot == 2 ? "afterIsFree" : "nightIsFree").equals(1));
    }

    void sort(List<Rec> l, Server.Req r) {
        if (r.i("sortOrder") == 2 && (r.d("userLat") != 0 || r.d("userLng") != 0))
            l.sort(Comparator.comparing(j -> km(db.get("company", j.i("companyId")), r.d("userLat"), r.d("userLng"))));
    }

    static double km(Rec c, double lat, double lng) {
        return c.d("companyLat") == 0 ? 1e9 : Math.hypot(c.d("companyLat") - lat, (c.d("companyLng") - lng) * Math.cos(Math.toRadians(lat)));
    }

    Map<String, Object> detail(Server.Req r, int id) {
        Rec j = job(id), c = company(j.i("companyId")), me = r.userOrNull(), owner = db.get("user", c.i("id"));
        if (me != null && me.i("type") == 1) {
            j.put("look", j.i("look") + 1);
            visit(me, "work", j.i("id"), c.i("id"));
        }
        boolean f = me != null && followed(me, "work", j.i("id"));
        return m("chatId", "Com" + c.i("id"), "jobInfo", jobInfo(j), "workDistance", distance(j, r.d("myLat"), r.d("myLng")), "followStatus", f,
                "jobStatus", state(j), "partJobStatus", state(j), "lastLoginTime", owner.s("lastLoginTime"), "companyInfo", companyInfo(c),
                "contactName", j.s("contactName"), "contactNumber", j.s("contactTel"), "contactEmail", owner.s("email"),
                "followPerson", db.all("follow", x -> x.s("what").equals("work") && x.i("target") == j.i("id")).size(),
                "applied", me != null && db.one("apply", a -> a.i("uid") == me.i("id") && a.i("jobId") == j.i("id")) != null);
    }

    void visit(Rec me, String what, int target, int companyId) {
        db.add("visit", new Rec().with("uid", me.i("id")).with("what", what).with("target", target).with("companyId", companyId));
    }

    boolean followed(Rec me, String what, int target) {
        return db.one("follow", x -> x.i("uid") == me.i("id") && x.s("what").equals(what) && x.i("target") == target) != null;
    }

    Server.Out follow(Rec me, String what, int target, int state, String label) {
        Rec f = db.one("follow", x -> x.i("uid") == me.i("id") && x.s("what").equals(what) && x.i("target") == target);
        if (state == 1) {
            if (f == null) db.add("follow", new Rec().with("uid", me.i("id")).with("what", what).with("target", target));
            return done("关注成功");
        }
        db.del("follow", f);
        return done("已取消关注");
    }

    /** A person hands in a resume: the company receives it as an application (status 0). */
    void apply(Rec u, Rec j) {
        if (u.i("type") != 1) throw fail("请使用个人账号投递");
        if (!open(j)) throw fail("该职位已停止招聘");
        if (j.i("kind") == 2 && db.get("partResume", u.i("id")) == null) throw new Server.Out(-140, "请先创建兼职简历");
        Rec res = resume(u.i("id"));
        if (j.i("kind") != 2 && (res == null || res.s("realName").isEmpty())) throw new Server.Out(-140, "请先完善简历");
        if (db.one("apply", a -> a.i("uid") == u.i("id") && a.i("jobId") == j.i("id")) != null) throw fail("您已投递过该职位");
        db.add("apply", new Rec().with("uid", u.i("id")).with("jobId", j.i("id")).with("companyId", j.i("companyId")).with("kind", j.i("kind"))
                .with("status", 0).with("viewed", false));
    }
}
