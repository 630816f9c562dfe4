/*
 * Runs the account flows through the real screens and checks both the stored preferences and what
 * the server reports through the API. The flows covered are password, SMS, WeChat and company
 * login, registration, password reset by phone or email, account settings, ID-card verification,
 * switching between a person and a company account, web login by QR code, service-staff login and
 * head-photo upload. Most tests follow one pattern. They prepare an account on the server, sign
 * out locally with logout, act on the screens, and use started to read the next started activity's
 * class without opening it. Codes sent by SMS or email are read back with server.lastCode.
 */
package com.galdatec.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdatec.JobTest;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.ui.AccountManagerActivity_;
import com.galdatec.ui.AccountSettingActivity_;
import com.galdatec.ui.CardAuthActivity_;
import com.galdatec.ui.MainActivity_;
import com.galdatec.ui.MyZxingActivity_;
import com.galdatec.ui.QQBindActivity_;
import com.galdatec.ui.addLogin.AddPhoneLoginActivity_;
import com.galdatec.ui.manager.ServiceManagerActivity_;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;

/** Person and company accounts. */
public class AccountJobsTest extends JobTest {
    /**
     * The counter is static and never reset, so every fresh phone number in a run is different
     * from the others.
     */
    private static int fresh;

    private static String freshPhone() {
        // The pre-increment makes the first number 13600000001, the second 13600000002, and so on.
        return String.valueOf(13600000000L + ++fresh);
    }

    private static SharedPreferences prefs(String name) {
        // Mode 0 is private mode. The tests use "data" for the signed-in account and "data2" for
        // the second account that the account manager keeps.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /** A person the server knows (password 123456), not signed in on this device. */
    private static String person() throws Exception {
        // Creates and signs in a person, then forgets the session on the device while the account
        // stays on the server. Callers use the returned user name as the phone number to log in
        // with.
        personSession();
        logout();
        return MyData.userName;
    }

    private static void logout() {
        // Both the in-memory flag and every value stored in "data" are cleared, so screens act as
        // if nobody had signed in.
        MyData.loginOk = false;
        prefs("data").edit().clear().commit();
    }

    /** Waits for the screen the given one starts and gives its class name (without opening it). */
    private static String started(Activity a) throws Exception {
        Intent[] i = new Intent[1];
        // The array lets the lambda keep the intent it found. getNextStartedActivity removes the
        // intent from the queue, so keeping it is the only way to read it after the wait.
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0].getComponent().getClassName();
    }

    /**
     * Sets text straight on a view found under a fragment's root, for forms that live in fragments
     * rather than the activity.
     */
    private static void set(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    private static void confirm() {
        // Confirms the most recently shown popup by clicking its sure_tv button.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv).performClick();
    }

    private static Intent picked() throws Exception {
        // Writes a small temporary .png file so the fake picker result points at a real path. It
        // is handed over as a single LocalMedia under the extra_result_media key.
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ArrayList<LocalMedia> l = new ArrayList<>();
        l.add(new LocalMedia(f.getPath(), 0, 1, "image/png"));
        return new Intent().putExtra("extra_result_media", l);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the
        // field must be declared on the concrete view class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static JsonObject account(String key) throws Exception {
        // Returns the returnData object of the user's base info. Tests read flags such as
        // isWxAuth, isQQBind and isCertification from it.
        return api("api/user/getUserBaseInfo", key).getAsJsonObject("returnData");
    }

    @Test
    public void personLogsInByPasswordOrSmsCode() throws Exception {
        String phone = person();
        Activity choose = open(ChooseLoginActivity_.class);
        click(choose, R.id.person_login_tv);
        Activity login = next(choose);
        // An empty account is refused at once with the enter-account toast.
        click(login, R.id.login_tv);
        assertEquals("请输入账号", toast());
        type(login, R.id.phone_edit, phone);
        // A wrong password is refused by the server, so this toast has to be waited for, unlike
        // the empty-field check.
        type(login, R.id.pwd_edit, "654321");
        click(login, R.id.login_tv);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        type(login, R.id.pwd_edit, "123456");
        click(login, R.id.login_tv);
        assertEquals(MainActivity_.class.getName(), started(login));
        // A successful login stores the same user key in preferences that MyData holds.
        assertEquals(MyData.USER_KEY, prefs("data").getString("userkey", ""));

        // Signing out locally leaves the login screen open, so the SMS path is reached from it.
        logout();
        click(login, R.id.code_login_tv);
        Activity sms = next(login);
        type(sms, R.id.phone_edit, phone);
        click(sms, R.id.sms_code_tv);
        waitFor(() -> "获取成功".equals(toast()));
        // The SMS code is read back from the server for this phone.
        type(sms, R.id.code_edit, server.lastCode(phone));
        click(sms, R.id.login_tv);
        assertEquals(MainActivity_.class.getName(), started(sms));
        // UserType 1 marks a person session. The company tests expect 2.
        assertEquals("1", prefs("data").getString("UserType", ""));
    }

    @Test
    public void weChatSignInBindsToPhoneThenSignsInDirectly() throws Exception {
        String phone = person();
        Activity login = open(PersonLoginActivity_.class);
        // A WeChat sign-in with no bound account opens the bind screen with a notice.
        click(login, R.id.wx_login_image);
        Activity bind = waitNext(login);
        assertEquals("未绑定账号，请先去绑定账号", toast());
        click(bind, R.id.login_tv);
        assertEquals("请填写正确的手机号码", toast());
        type(bind, R.id.phone_edit, phone);
        click(bind, R.id.sms_code_tv);
        waitFor(() -> "获取成功".equals(toast()));
        type(bind, R.id.code_edit, server.lastCode(phone));
        click(bind, R.id.login_tv);
        assertEquals(MainActivity_.class.getName(), started(bind));
        // Binding by SMS code marks the account as WeChat-authorised on the server. The second
        // WeChat tap then signs straight into home as the same phone.
        assertTrue(account(MyData.USER_KEY).get("isWxAuth").getAsBoolean());

        logout();
        click(login, R.id.wx_login_image);
        assertEquals(MainActivity_.class.getName(), started(login));
        assertEquals(phone, MyData.userName);
    }

    @Test
    public void personRegistersThenOpensBasicResume() throws Exception {
        // A fresh number gives an account the server has not seen, so registration can succeed.
        String phone = freshPhone();
        Activity login = open(PersonLoginActivity_.class);
        click(login, R.id.register_tv);
        Activity reg = next(login);
        type(reg, R.id.phone_edit, phone);
        click(reg, R.id.send_code_tv);
        waitFor(() -> "验证码发送成功".equals(toast()));
        type(reg, R.id.code_edit, server.lastCode(phone));
        type(reg, R.id.pwd_edit, "abc123");
        // The agreement radio is clicked twice. After the first click registration fails with the
        // agreement toast; after the second it goes through to the basic-resume screen.
        click(reg, R.id.agree_radio_btn);
        click(reg, R.id.register_tv);
        assertEquals("请同意示例人才网用户服务协议", toast());
        click(reg, R.id.agree_radio_btn);
        click(reg, R.id.register_tv);
        assertEquals(RegisterBaseActivity_.class, waitNext(reg).getClass());
        assertEquals(phone, prefs("data").getString("UserName", ""));
    }

    @Test
    public void resetPasswordByPhoneOrEmailCode() throws Exception {
        String phone = person();
        Activity login = open(PersonLoginActivity_.class);
        click(login, R.id.forget_pwd_tv);
        FragmentActivity find = (FragmentActivity) next(login);
        // The find-password screen holds two fragments: index 0 is the phone form and index 1 the
        // email form. Their fields are edited directly through set.
        View byPhone = find.getSupportFragmentManager().getFragments().get(0).getView();
        set(byPhone, R.id.phone_edit, phone);
        byPhone.findViewById(R.id.send_code_tv).performClick();
        waitFor(() -> "验证码发送成功".equals(toast()));
        set(byPhone, R.id.pwd_edit, "abc456");
        set(byPhone, R.id.code_edit, "1" + server.lastCode(phone));
        byPhone.findViewById(R.id.login_tv).performClick();
        waitFor(() -> "验证码错误".equals(toast()));
        set(byPhone, R.id.code_edit, server.lastCode(phone));
        byPhone.findViewById(R.id.login_tv).performClick();
        assertEquals(MainActivity_.class.getName(), started(find));
        // A direct loginUser call with the new password must return statusCode 1, proving the
        // password changed on the server.
        assertEquals(1, api("api/user/loginUser", null, "userName", phone, "type", "1", "password", "abc456", "state", "1")
                .get("statusCode").getAsInt());

        String mail = "u" + phone + "@example.com";
        // The email reset needs an email on the account first, so one is attached through the API
        // before signing out.
        api("api/user/sendEmailCode", MyData.USER_KEY, "userEmail", mail);
        api("api/user/changeEmail", MyData.USER_KEY, "newEmail", mail, "emailCode", server.lastCode(mail));
        logout();
        View byMail = find.getSupportFragmentManager().getFragments().get(1).getView();
        set(byMail, R.id.phone_edit, mail);
        byMail.findViewById(R.id.send_code_tv).performClick();
        // On the email path no toast is checked; the wait is for the server to have issued a code
        // for this address.
        waitFor(() -> server.lastCode(mail) != null);
        set(byMail, R.id.code_edit, server.lastCode(mail));
        set(byMail, R.id.pwd_edit, "abc789");
        byMail.findViewById(R.id.login_tv).performClick();
        assertEquals(MainActivity_.class.getName(), started(find));
        assertEquals(1, api("api/user/loginUser", null, "userName", mail, "type", "1", "password", "abc789", "state", "1")
                .get("statusCode").getAsInt());
    }

    @Test
    public void companyRegistersAndLogsInByPasswordOrSmsCode() throws Exception {
        String phone = freshPhone();
        Activity login = open(CompanyLoginActivity_.class);
        click(login, R.id.register_tv);
        Activity reg = next(login);
        // "co1" has three characters, below the 6 to 18 the form requires, so the first attempt
        // fails with that toast. "co" plus the 11-digit phone gives 13 characters and passes.
        type(reg, R.id.username_edit, "co1");
        type(reg, R.id.password_edit, "abc123");
        type(reg, R.id.company_name_edit, "公司" + phone);
        type(reg, R.id.contact_name_edit, "李四");
        type(reg, R.id.phone_edit, phone);
        click(reg, R.id.send_code_tv);
        waitFor(() -> "验证码发送成功".equals(toast()));
        type(reg, R.id.code_edit, server.lastCode(phone));
        click(reg, R.id.register_tv);
        assertEquals("请输入6-18位注册用户名", toast());
        type(reg, R.id.username_edit, "co" + phone);
        click(reg, R.id.register_tv);
        assertEquals(CompanyMainActivity_.class.getName(), started(reg));
        // UserType 2 marks a company session.
        assertEquals("2", prefs("data").getString("UserType", ""));

        logout();
        // The company then signs in by user name and password on the same login screen. After
        // another local logout it signs in by SMS code sent to its contact phone.
        type(login, R.id.phone_edit, "co" + phone);
        type(login, R.id.pwd_edit, "abc123");
        click(login, R.id.login_tv);
        assertEquals(CompanyMainActivity_.class.getName(), started(login));
        logout();
        click(login, R.id.code_login_tv);
        Activity sms = next(login);
        type(sms, R.id.phone_edit, phone);
        click(sms, R.id.sms_code_tv);
        waitFor(() -> server.lastCode(phone) != null);
        type(sms, R.id.code_edit, server.lastCode(phone));
        click(sms, R.id.login_tv);
        assertEquals(CompanyMainActivity_.class.getName(), started(sms));
    }

    @Test
    public void accountSettingsChangePhoneEmailPasswordAndBindQQ() throws Exception {
        String key = personSession();
        // newPhone and mail are derived from a fresh number, so these changes cannot clash with
        // other accounts.
        String phone = MyData.userName, newPhone = freshPhone(), mail = "m" + newPhone + "@example.com";
        Activity set = open(AccountSettingActivity_.class);
        // Waiting for the current phone confirms the settings screen has loaded the account.
        waitFor(() -> phone.equals(text(set, R.id.phone_tv)));

        click(set, R.id.change_phone_ll);
        Activity cp = next(set);
        type(cp, R.id.new_phone_edit, newPhone);
        click(cp, R.id.get_code_btn);
        waitFor(() -> "获取成功".equals(toast()));
        // A two-digit code is refused at once with the right-code toast before the real code is
        // entered.
        type(cp, R.id.code_edit, "12");
        click(cp, R.id.save_btn);
        assertEquals("请填写正确的验证码", toast());
        type(cp, R.id.code_edit, server.lastCode(newPhone));
        click(cp, R.id.save_btn);
        waitFor(cp::isFinishing);

        click(set, R.id.change_email_ll);
        Activity ce = next(set);
        // The email screen reuses the phone screen's field ids, so new_phone_edit takes the
        // address.
        type(ce, R.id.new_phone_edit, mail);
        click(ce, R.id.get_code_btn);
        waitFor(() -> "获取成功".equals(toast()));
        type(ce, R.id.code_edit, server.lastCode(mail));
        click(ce, R.id.save_btn);
        waitFor(ce::isFinishing);
        assertEquals("添加成功", toast());

        click(set, R.id.change_pwd_ll);
        Activity pw = next(set);
        // The old password is the one that session accounts are created with.
        type(pw, R.id.old_pwd_edit, "123456");
        type(pw, R.id.new_pwd_edit, "abc789");
        type(pw, R.id.new_sure_edit, "abc789");
        click(pw, R.id.save_btn);
        waitFor(pw::isFinishing);

        click(set, R.id.qq_bind_ll);
        Activity qq = next(set);
        // The button text reflects the bind state: 立即绑定 before binding, 解绑 once bound.
        waitFor(() -> "立即绑定".equals(text(qq, R.id.save_btn)));
        click(qq, R.id.save_btn);
        waitFor(qq::isFinishing);
        assertEquals("绑定成功", toast());
        // All changes are checked on the server together: phone, email, the QQ flag, and a login
        // with the new phone and password.
        JsonObject a = account(key);
        assertEquals(newPhone, a.get("telephone").getAsString());
        assertEquals(mail, a.get("email").getAsString());
        assertTrue(a.get("isQQBind").getAsBoolean());
        assertEquals(1, api("api/user/loginUser", null, "userName", newPhone, "type", "1", "password", "abc789", "state", "1")
                .get("statusCode").getAsInt());

        // A new QQ screen now offers unbinding, and unbinding succeeds.
        Activity unbind = open(QQBindActivity_.class);
        waitFor(() -> "解绑".equals(text(unbind, R.id.save_btn)));
        click(unbind, R.id.save_btn);
        waitFor(() -> "解绑成功".equals(toast()));
    }

    @Test
    public void idCardVerificationWithTwoPhotos() throws Exception {
        String key = personSession();
        CardAuthActivity_ a = open(CardAuthActivity_.class);
        type(a, R.id.card_name_edit, "张三");
        // Saving before any photo is added reports the missing front photo.
        type(a, R.id.card_id_edit, "11010519491231002X");
        click(a, R.id.save_btn);
        assertEquals("请上传身份证正面", toast());
        for (int id : new int[]{R.id.card_image1, R.id.card_image2}) {
            click(a, id);
            // The picker result is fed straight into onActivityResult with request code 5. The
            // wait reads the image view's private uri field to know the picked image was applied.
            a.onActivityResult(5, Activity.RESULT_OK, picked());
            waitFor(() -> field(a.findViewById(id), "uri") != null);
        }
        click(a, R.id.save_btn);
        waitFor(a::isFinishing);
        // The screen returns the ID number to its caller under the card extra, and the server
        // marks the account certified.
        assertEquals("11010519491231002X", shadowOf(a).getResultIntent().getStringExtra("card"));
        assertTrue(account(key).get("isCertification").getAsBoolean());
    }

    @Test
    public void accountManagerSwitchesDeletesAndAdds() throws Exception {
        companySession();
        SharedPreferences.Editor e = prefs("data2").edit();
        // Copies every String entry of the company's "data" into "data2", making the company the
        // second account on the device before the person signs in. Entries that are not strings
        // are skipped.
        for (Map.Entry<String, ?> x : prefs("data").getAll().entrySet()) {
            if (x.getValue() instanceof String) e.putString(x.getKey(), (String) x.getValue());
        }
        e.commit();
        String company = MyData.userName;
        personSession();
        String person = MyData.userName;
        Activity m = open(AccountManagerActivity_.class);
        waitFor(() -> company.equals(text(m, R.id.account_user_tv2)) && person.equals(text(m, R.id.account_user_tv1)));
        // Tapping the current person entry only reports that this account is already in use.
        click(m, R.id.content);
        assertEquals("您现在正在浏览示例站个人版", toast());
        // Tapping the company entry and confirming swaps the two accounts. "data" then holds the
        // company with UserType 2, and "data2" holds the person.
        click(m, R.id.content2);
        confirm();
        assertEquals(CompanyMainActivity_.class.getName(), started(m));
        assertEquals("2", prefs("data").getString("UserType", ""));
        assertEquals(person, prefs("data2").getString("UserName", ""));

        Activity m2 = open(AccountManagerActivity_.class);
        // Edit mode, then deleting the second account and confirming, empties "data2" and shows
        // the add entry.
        click(m2, R.id.titlebar_right_tv);
        click(m2, R.id.right);
        confirm();
        assertEquals("", prefs("data2").getString("UserName", ""));
        assertEquals(View.VISIBLE, m2.findViewById(R.id.add_ll).getVisibility());
        click(m2, R.id.add_ll);
        Activity add = next(m2);
        assertEquals(AddPhoneLoginActivity_.class, add.getClass());
        // Adding the person back by SMS signs in as the person and moves the company, which was in
        // "data", into "data2".
        type(add, R.id.phone_edit, person);
        click(add, R.id.sms_code_tv);
        waitFor(() -> server.lastCode(person) != null);
        type(add, R.id.code_edit, server.lastCode(person));
        click(add, R.id.login_tv);
        assertEquals(MainActivity_.class.getName(), started(add));
        assertEquals(company, prefs("data2").getString("UserName", ""));
    }

    @Test
    public void scanWebsiteQrCodeAndConfirmWebLogin() throws Exception {
        personSession();
        try {
            // The scanned text is supplied through the jobsite.scan system property. The finally
            // block clears it so later tests are not affected.
            System.setProperty("jobsite.scan", "hello");
            Activity scan = open(MyZxingActivity_.class);
            // Text that is not a site login code makes the scanner show a notice and finish.
            assertEquals("请扫描示例网站网页登录二维码", toast());
            assertTrue(scan.isFinishing());
            System.setProperty("jobsite.scan", "https://www.jobsite.example/qrlogin?key=k" + MyData.USER_ID);
            Activity main = open(MainActivity_.class);
            // Posting 1 under the zxing tag makes home go on to the scanner and then the confirm
            // screen, which the two nested waitNext calls follow.
            EventBus.getDefault().post(1, "zxing");
            Activity confirm = waitNext(waitNext(main));
            click(confirm, R.id.save_btn);
            waitFor(() -> "登录成功".equals(toast()));
        } finally {
            System.clearProperty("jobsite.scan");
        }
    }

    @Test
    public void serviceStaffLogsInAsAManagedCompany() throws Exception {
        companySession();
        String company = MyData.userName;
        personSession();
        // The server links this person as service staff of the company, so the service manager
        // lists it.
        server.makeCustomer(MyData.userName, company);
        FragmentActivity s = (FragmentActivity) open(ServiceManagerActivity_.class);
        // The customer list sits in the second fragment, index 1. The wait needs both items and a
        // laid-out first row before it can click.
        RecyclerView list = s.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(CompanyMainActivity_.class.getName(), started(s));
        assertEquals(company, prefs("data").getString("UserName", ""));
        // After the switch, "data" holds the company and "data2" keeps the staff person with
        // UserType 1.
        assertEquals("1", prefs("data2").getString("UserType", ""));
    }

    @Test
    public void headPhotoIsUploaded() throws Exception {
        String key = personSession();
        HeadActivity_ h = open(HeadActivity_.class);
        // The picked image is fed in as the picker result, and the screen finishes once the photo
        // is saved.
        h.onActivityResult(5, Activity.RESULT_OK, picked());
        waitFor(h::isFinishing);
        assertEquals("头像修改成功", toast());
        String head = api("api/person/getUserinfo", key).getAsJsonObject("returnData").get("headUrl").getAsString();
        // The head URL the server stores must equal the uri the image view ended up with.
        assertEquals(String.valueOf(field(h.findViewById(R.id.person_head_image), "uri")), head);
    }
}
