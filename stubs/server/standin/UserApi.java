// Stand-in server: api/user/* (accounts, codes, binds, tokens, feedback, notification times, messages).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class UserApi extends Api {
    UserApi(Server s) {
        super(s);
        on("api/user/SendMessageCode", r -> {
            if (r.s("userName").isEmpty()) throw fail("请输入手机号");
            if (r.i("type") == 1 && byPhone(r.s("userName"), r.i("state") == 2 ? 2 : 1) != null) throw new Server.Out(-105, "该手机号已注册");
            db.code(r.s("userName"));
            return null;
        });
        on("api/user/sendEmailCode", r -> {
            if (!r.s("userEmail").contains("@")) throw fail("邮箱格式不正确");
            db.code(r.s("userEmail"));
            return null;
        });
        on("api/user/loginUser", r -> {
            int type = r.i("state") == 2 ? 2 : 1;
            Rec u;
            if (r.i("type") == 1) {
                u = db.one("user", o -> o.i("type") == type && (o.s("userName").equals(r.s("userName")) || o.s("telephone").equals(r.s("userName"))
                        || !o.s("email").isEmpty() && o.s("email").equals(r.s("userName"))));
                if (u == null) throw fail("账号不存在");
                if (!u.s("password").equals(r.s("password"))) throw fail("用户名或密码错误");
            } else if (r.i("type") == 2) {
                if (!db.checkCode(r.s("userName"), r.s("verificationCode"))) throw fail("验证码错误");
                u = byPhone(r.s("userName"), type);
                if (u == null && type == 2) throw fail("该手机号未注册企业账号");
                if (u == null) u = newPerson(r.s("userName"), "");
                db.codes.remove(r.s("userName"));
            } else {
                String key = r.i("type") == 3 ? "qqOpenId" : "wxOpenId";
                u = r.s("openId").isEmpty() ? null : db.one("user", o -> o.i("type") == type && o.s(key).equals(r.s("openId")));
                if (u == null) throw new Server.Out(-104, "该账号未绑定，请先绑定手机号");
            }
            u.put("deviceId", r.s("deviceId"));
            return login(u);
        });
        on("api/user/personRegister", r -> {
            if (!db.checkCode(r.s("telephone"), r.s("verificationCode"))) throw fail("验证码错误");
            if (byPhone(r.s("telephone"), 1) != null) throw new Server.Out(-105, "该手机号已注册");
            if (r.s("password").length() < 6) throw fail("密码至少6位");
            db.codes.remove(r.s("telephone"));
            return login(newPerson(r.s("telephone"), r.s("password")));
        });
        on("api/user/companyRegister", r -> {
            if (!db.checkCode(r.s("telephone"), r.s("verificationCode"))) throw fail("验证码错误");
            if (byPhone(r.s("telephone"), 2) != null) throw new Server.Out(-107, "该手机号已注册");
            if (db.one("user", o -> o.s("userName").equals(r.s("username"))) != null) throw new Server.Out(-105, "该用户名已被使用");
            if (r.s("companyName").isEmpty()) throw fail("请填写公司名称");
            if (db.one("company", o -> o.s("companyName").equals(r.s("companyName"))) != null) throw new Server.Out(-106, "该公司名称已注册");
            db.codes.remove(r.s("telephone"));
            Rec u = db.add("user", new Rec().with("type", 2).with("userName", r.s("username")).with("password", r.s("password"))
                    .with("telephone", r.s("telephone")).with("registerTime", Store.now()));
            db.add("company", new Rec().with("id", u.i("id")).with("companyName", r.s("companyName")).with("contactName", r.s("contactPerson"))
                    .with("contactPhone", r.s("telephone")).with("isShowPhone", true).with("licenceCertifyStatus", 0));
            return login(u);
        });
        on("api/user/resetPassword", r -> {
            boolean mail = r.s("telephone").isEmpty();
            String to = mail ? r.s("email") : r.s("telephone");
            if (!db.checkCode(to, r.s("verificationCode"))) throw fail("验证码错误");
            int type = r.i("state") == 2 ? 2 : 1;
            Rec u = db.one("user", o -> o.i("type") == type && !to.isEmpty() && o.s(mail ? "email" : "telephone").equals(to));
            if (u == null) throw new Server.Out(-104, "该账号不存在");
            if (r.s("password").length() < 6) throw fail("密码至少6位");
            u.put("password", r.s("password"));
            db.codes.remove(to);
            return login(u);
        });
        on("api/user/changeTelephone", r -> {
            Rec u = r.user();
            if (!db.checkCode(r.s("newTelephone"), r.s("verificationCode"))) throw fail("验证码错误");
            if (byPhone(r.s("newTelephone"), u.i("type")) != null) throw fail("该手机号已被使用");
            if (u.s("userName").equals(u.s("telephone"))) u.put("userName", r.s("newTelephone"));
            u.put("telephone", r.s("newTelephone"));
            db.codes.remove(r.s("newTelephone"));
            return loginEntity(u);
        });
        on("api/user/changePassword", r -> {
            Rec u = r.user();
            if (!u.s("password").equals(r.s("oldPwd"))) throw fail("原密码错误");
            if (r.s("newPwd").length() < 6) throw fail("密码至少6位");
            u.put("password", r.s("newPwd"));
            return m("userKey", u.s("userKey"));
        });
        on("api/user/changeEmail", r -> {
            Rec u = r.user();
            if (!db.checkCode(r.s("newEmail"), r.s("emailCode"))) throw fail("验证码错误");
            u.put("email", r.s("newEmail"));
            db.codes.remove(r.s("newEmail"));
            return m("userEmail", u.s("email"));
        });
        on("api/user/bindUser", r -> {
            Rec u = r.user();
            String key = r.i("bindType") == 2 ? "qq" : "wx";
            if (r.s("openId").isEmpty()) throw fail("绑定失败");
            if (db.one("user", o -> o != u && o.i("type") == u.i("type") && o.s(key + "OpenId").equals(r.s("openId"))) != null)
                throw fail("该账号已绑定其他用户");
            u.put(key + "OpenId", r.s("openId"));
            u.put(key + "Name", r.s("nickname"));
            if (u.s("headUrl").isEmpty()) u.put("headUrl", r.s("headUrl"));
            if (u.s("nickname").isEmpty()) u.put("nickname", r.s("nickname"));
            return done("绑定成功");
        });
        on("api/user/cancelBindUser", r -> {
            Rec u = r.user();
            String key = r.i("cancelType") == 2 ? "qq" : "wx";
            if (u.s(key + "OpenId").isEmpty()) throw fail("未绑定");
            u.remove(key + "OpenId");
            u.remove(key + "Name");
            return done("解绑成功");
        });
        on("api/user/authAccountInfo", r -> {
            Rec u = r.user();
            if (r.s("idCard").isEmpty() || r.s("realName").isEmpty()) throw fail("请填写完整的身份信息");
            u.put("idCard", r.s("idCard"));
            u.put("authName", r.s("realName"));
            u.put("cardImageUrl1", r.s("cardImageUrl1"));
            u.put("cardImageUrl2", r.s("cardImageUrl2"));
            u.put("certified", true);
            return done("认证成功");
        });
        on("api/user/GetQiniuToken", r -> m("qiniuKey", qiniu(r.user())));
        on("api/user/getUserBaseInfo", r -> {
            Rec u = r.user();
            return m("username", u.s("userName"), "userName", u.s("userName"), "telephone", u.s("telephone"), "email", u.s("email"),
                    "isWxAuth", !u.s("wxOpenId").isEmpty(), "isQQBind", !u.s("qqOpenId").isEmpty(), "wxName", u.s("wxName"), "qqName", u.s("qqName"),
                    "isEmailAuth", !u.s("email").isEmpty(), "isTelAuth", !u.s("telephone").isEmpty(), "isCertification", u.b("certified"), "userType", u.i("type"));
        });
        on("api/user/zxingLogin", r -> {
            Rec u = r.user();
            if (r.s("key").isEmpty()) throw fail("二维码无效");
            db.add("zxing", new Rec().with("key", r.s("key")).with("uid", u.i("id")));
            return null;
        });
        on("api/user/sendFeedback", r -> {
            Rec u = r.userOrNull();
            if (r.s("feedbackContent").isEmpty()) throw fail("请填写反馈内容");
            db.add("feedback", new Rec().with("uid", u == null ? 0 : u.i("id")).with("feedbackType", r.s("feedbackType"))
                    .with("feedbackContent", r.s("feedbackContent")).with("feedbackTel", r.s("feedbackTel")).with("isSecret", r.b("isSecret")));
            return done("提交成功，感谢您的反馈");
        });
        on("api/user/getNotifyTimeSlot", r -> m("timeSlot", r.user().s("notifyTimeSlot")));
        on("api/user/setMessageNotification", r -> {
            r.user().put("notifyTimeSlot", r.s("notifyTimeSlot"));
            return done("设置成功");
        });
        on("api/user/SendMessage", r -> {
            Rec u = r.user();
            db.add("message", new Rec().with("uid", u.i("id")).with("sender", r.s("sender")).with("receiver", r.s("receiver")).with("content", r.s("content")));
            return null;
        });
        on("index.php?s=/service/common/ad", r -> {
            List<Object> l = new ArrayList<>();
            for (Rec a : db.all("ad", a -> a.s("type").equals(r.s("pid")) || r.s("pid").isEmpty()))
                l.add(m("imageUrl", url(a.s("imageUrl")), "gotoUrl", url(a.s("gotoUrl"))));
            return m("adList", l);
        });
    }

    static void register(Server s) {
        new UserApi(s);
    }

    Rec byPhone(String phone, int type) {
        return phone.isEmpty() ? null : db.one("user", o -> o.i("type") == type && o.s("telephone").equals(phone));
    }

    Rec newPerson(String phone, String password) {
        Rec u = db.add("user", new Rec().with("type", 1).with("userName", phone).with("telephone", phone).with("password", password)
                .with("registerTime", Store.now()));
        db.add("resume", new Rec().with("id", u.i("id")).with("addTime", Store.now()).with("updateTime", Store.now())
                .with("workResumeName", "我的简历").with("partResumeName", "兼职简历"));
        return u;
    }

    String qiniu(Rec u) {
        // Shaped as Qiniu's upload token (access key, sign, URL-safe base64 policy), which its SDK reads before sending.
        String policy = "{\"scope\":\"jobsite\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 86400) + "}";
        // The middle part is a random UUID, not the HMAC-SHA1 signature of the encoded policy that
        // a real Qiniu upload token carries, so the token has the right shape but Qiniu itself
        // would not accept it for an upload.
        String t = "standin:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        db.add("qiniuToken", new Rec().with("token", t).with("uid", u.i("id")));
        return t;
    }

    Map<String, Object> login(Rec u) {
        u.put("lastLoginTime", Store.now());
        if (u.s("userKey").isEmpty()) u.put("userKey", UUID.randomUUID().toString().replace("-", ""));
        return loginEntity(u);
    }

    Map<String, Object> loginEntity(Rec u) {
        return m("userKey", u.s("userKey"), "id", u.i("id"), "userName", u.s("userName"), "userType", u.i("type"),
                "rongYunKey", (u.i("type") == 2 ? "Com" : "Per") + u.i("id"), "qiniuKey", qiniu(u));
    }
}
