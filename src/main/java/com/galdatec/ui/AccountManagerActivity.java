/*
 * Lists the signed-in account and one stored second account, and lets the user delete either, add
 * one, or switch between them. The signed-in account lives in the "data" preferences and in the
 * static MyData fields, and the stored one lives in "data2". initView reads both into the suffix 1
 * and suffix 2 fields, and asks SystemGet for each one's Rong user; successRongUser then fills the
 * personal or company row. A switch swaps the two preference sets and updates MyData, then calls
 * the presenter. Its successAccount or failAccount callback connects RongIM, and openMain then
 * opens the main screen for the new account type.
 */
package com.galdatec.ui;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.AccountEntity;
import com.galdatec.entity.system.RongUserEntity;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.popupwindow.BaseSurePopupWindow;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.ui.addLogin.AddCompanyPhoneLoginAcitvity_;
import com.galdatec.ui.addLogin.AddPhoneLoginActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.view.AccountView;
import com.galdatec.view.RongUserView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_account_manager)
public class AccountManagerActivity extends BaseActivity implements RongUserView,AccountView {

    /**
     * Widgets ending in 1 make up the personal row and those ending in 2 the company row,
     * whichever preference set the account came from.
     */
    @ViewById(R.id.titlebar_right_tv)
    TextView managerTv;
    @ViewById(R.id.account_head_image1)
    SimpleDraweeView headImage1;
    @ViewById(R.id.account_head_image2)
    SimpleDraweeView headImage2;
    @ViewById(R.id.account_del_image1)
    ImageView delImage1;
    @ViewById(R.id.account_del_image2)
    ImageView delImage2;
    @ViewById(R.id.account_login_icon1)
    ImageView loginImage1;
    @ViewById(R.id.account_login_icon2)
    ImageView loginImage2;
    @ViewById(R.id.account_name_tv1)
    TextView nameTv1;
    @ViewById(R.id.account_name_tv2)
    TextView nameTv2;
    @ViewById(R.id.account_user_tv1)
    TextView userTv1;
    @ViewById(R.id.account_user_tv2)
    TextView userTv2;
    @ViewById(R.id.add_ll)
    LinearLayout addLl;
    @ViewById(R.id.swipe_layout1)
    SwipeRevealLayout swipeMenuLayout1;
    @ViewById(R.id.swipe_layout2)
    SwipeRevealLayout swipeMenuLayout2;
    @ViewById(R.id.notice_ll)
    LinearLayout noticeLl;

    /**
     * Suffix 1 fields are filled from the "data" preferences (the signed-in account) and suffix 2
     * fields from "data2" (the stored account). The switch handlers write them back swapped.
     */
    String headUrl1 = "";
    String nickname1 = "";
    String username1 = "";
    String headUrl2 = "";
    String nickname2 = "";
    String username2 = "";
    /**
     * userId1 and userId2 are the Rong user ids built in initView as "Per_" or "Com_" plus the
     * stored id. They are empty while their slot holds no account.
     */
    String userId1 = "";
    String userId2 = "";
    String userKey1 = "";
    String userKey2 = "";
    String userType1 = "";
    String userType2 = "";
    String rongKey1 = "";
    String rongKey2 = "";
    String qiniuKey1 = "";
    String qiniuKey2 = "";
    /**
     * token and userKey are both read from the "UserToken" entry in initView, so within a slot
     * they hold the same value.
     */
    String token1 = "";
    String token2 = "";
    String id1 = "";
    String id2 = "";

    /**
     * Each handler replaces this with a new popup before showing it, so it only refers to the most
     * recent confirmation.
     */
    private BaseSurePopupWindow baseSurePopupWindow;
    /**
     * Created in initData. The switch confirmations call it, and its results come back through
     * successAccount or failAccount.
     */
    private AccountPresenter accountPresenter;

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("账号管理");
        // The label set here is also the mode flag: toManager compares the text with "管理", so the
        // two strings must stay identical.
        setRightTitle("管理").setTextColor(getResources().getColor(R.color.main_color));
        // Rows can't be swiped open until manage mode unlocks them.
        swipeMenuLayout1.setLockDrag(true);
        swipeMenuLayout2.setLockDrag(true);
        accountPresenter = new AccountPresenter(this,new UserInfoModel());
    }

    @Click(R.id.titlebar_right_tv)
    void toManager(){
        // The button's own text records the mode. "管理" means normal mode, so tapping it enters
        // manage mode; otherwise it leaves manage mode.
        if(managerTv.getText().toString().equals("管理")){
            managerTv.setText("完成");
            swipeMenuLayout1.setLockDrag(false);
            swipeMenuLayout2.setLockDrag(false);
            delImage1.setVisibility(View.VISIBLE);
            delImage2.setVisibility(View.VISIBLE);
            noticeLl.setVisibility(View.GONE);
        }else{
            // Open menus are closed before dragging is locked again, so no row is left showing its
            // delete action after leaving manage mode.
            swipeMenuLayout1.close(true);
            swipeMenuLayout2.close(true);
            managerTv.setText("管理");
            swipeMenuLayout1.setLockDrag(true);
            swipeMenuLayout2.setLockDrag(true);
            delImage1.setVisibility(View.GONE);
            delImage2.setVisibility(View.GONE);
            noticeLl.setVisibility(View.VISIBLE);
        }
    }
    @Click(R.id.account_del_image1)
    void delAccount111(){
        // Opening one row and closing the other keeps at most one delete action visible at a time.
        swipeMenuLayout1.open(true);
        swipeMenuLayout2.close(true);
    }
    @Click(R.id.account_del_image2)
    void delAccount112(){
        swipeMenuLayout2.open(true);
        swipeMenuLayout1.close(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The ACTION_DOWN case does nothing, so every event goes to the default handling.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Click(R.id.del_ll1)
    void delAccount1(){
        // userType1 is the type of the signed-in account. If it is "1", the personal row being
        // deleted is the active session, so this branch signs the user out completely.
        if(userType1.equals("1")){
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否确定删除个人账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    // Cookies are cleared and then saved, so the emptied cookie state is what gets
                    // stored.
                    MyUtils.clearCookies(AccountManagerActivity.this);
                    MyUtils.saveCookies(AccountManagerActivity.this);
                    // The push alias is removed, so this device no longer gets the deleted
                    // account's pushes.
                    JPushInterface.deleteAlias(AccountManagerActivity.this, 1);
                    MyData.userName = "";
                    MyData.userType = "";
                    MyData.token = "";
                    MyData.loginOk = false;
                    MyData.RONG_YUN_TOKEN = "";
                    MyData.QINIU_TOKEN = "";
                    MyData.USER_KEY = "";
                    MyData.USER_ID = "";
                    // The emptied MyData values are written to "data" so the next launch also sees
                    // no signed-in account. "data2" is left as it is.
                    SharedPreferences loginPref = getSharedPreferences("data", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", MyData.loginOk);
                    editor.putString("UserName", MyData.userName);
                    editor.putString("UserType", MyData.userType);
                    editor.putString("UserToken", MyData.token);
                    editor.putString("userkey", MyData.USER_KEY);
                    editor.putString("UserId", MyData.USER_ID);
                    editor.putString("qiniu", MyData.QINIU_TOKEN);
                    editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
                    editor.apply();
                    // CookieManager.flush exists from API 21. It pushes the cookie changes to
                    // storage now rather than later.
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (Build.VERSION.SDK_INT >= 21) {
                        cookieManager.flush();
                    }
                    // Signs out of Rong IM before sending the user to pick a new login.
                    RongIMClient.getInstance().logout();
                    startActivity(ChooseLoginActivity_.intent(AccountManagerActivity.this).get());
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }else{
            // The personal row here belongs to the stored second account. Only "data2" is emptied,
            // the active session is untouched, and the row is hidden while the add row appears in
            // its place.
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否确定删除个人账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    SharedPreferences loginPref = getSharedPreferences("data2", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", false);
                    editor.putString("UserName", "");
                    editor.putString("UserType", "");
                    editor.putString("UserToken", "");
                    editor.putString("UserId", "");
                    editor.putString("userkey", "");
                    editor.putString("qiniu", "");
                    editor.putString("rongyun", "");
                    editor.apply();
                    swipeMenuLayout1.setVisibility(View.GONE);
                    addLl.setVisibility(View.VISIBLE);
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }
    }
    @Click(R.id.del_ll2)
    void delACompany(){
        // The same split as delAccount1, for the company row. A signed-in type of "2" means the
        // company account is the active one.
        if(userType1.equals("2")){
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否确定删除企业账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    MyUtils.clearCookies(AccountManagerActivity.this);
                    MyUtils.saveCookies(AccountManagerActivity.this);
                    JPushInterface.deleteAlias(AccountManagerActivity.this, 1);
                    MyData.userName = "";
                    MyData.userType = "";
                    MyData.token = "";
                    MyData.loginOk = false;
                    MyData.RONG_YUN_TOKEN = "";
                    MyData.QINIU_TOKEN = "";
                    MyData.USER_KEY = "";
                    MyData.USER_ID = "";
                    SharedPreferences loginPref = getSharedPreferences("data", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", MyData.loginOk);
                    editor.putString("UserName", MyData.userName);
                    editor.putString("UserType", MyData.userType);
                    editor.putString("UserToken", MyData.token);
                    editor.putString("userkey", MyData.USER_KEY);
                    editor.putString("UserId", MyData.USER_ID);
                    editor.putString("qiniu", MyData.QINIU_TOKEN);
                    editor.putString("rongyun", MyData.RONG_YUN_TOKEN);
                    editor.apply();
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (Build.VERSION.SDK_INT >= 21) {
                        cookieManager.flush();
                    }
                    RongIMClient.getInstance().logout();
                    startActivity(ChooseLoginActivity_.intent(AccountManagerActivity.this).get());
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }else{
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否确定删除企业账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    // Only the stored company account is removed. Hiding its row and showing the
                    // add row lets another company account be added.
                    SharedPreferences loginPref = getSharedPreferences("data2", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", false);
                    editor.putString("UserName", "");
                    editor.putString("UserType", "");
                    editor.putString("UserToken", "");
                    editor.putString("UserId", "");
                    editor.putString("userkey", "");
                    editor.putString("qiniu", "");
                    editor.putString("rongyun", "");
                    editor.apply();
                    swipeMenuLayout2.setVisibility(View.GONE);
                    addLl.setVisibility(View.VISIBLE);
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }
    }

    @Override
    public void initView() {
        // Mode 0 is MODE_PRIVATE. An empty UserName means the slot holds no account.
        SharedPreferences loginPref = getSharedPreferences("data",0);
        username1 = loginPref.getString("UserName", "");
        userType1 = loginPref.getString("UserType", "");
        userKey1 = loginPref.getString("UserToken", "");
        id1 = loginPref.getString("UserId", "");
        rongKey1 = loginPref.getString("rongyun", "");
        qiniuKey1 = loginPref.getString("qiniu", "");
        token1 = loginPref.getString("UserToken", "");
        if(!TextUtils.isEmpty(username1)){
            // Any type other than "1", including an empty one, puts the account in the company
            // row. For example, type "1" with id "42" gives the Rong id "Per_42", and type "2"
            // gives "Com_42".
            if(userType1.equals("1")){
                userId1 = "Per_" + id1;
                swipeMenuLayout1.setVisibility(View.VISIBLE);
            }else{
                userId1 = "Com_" + id1;
                swipeMenuLayout2.setVisibility(View.VISIBLE);
            }
            SystemGet systemGet = new SystemGet();
            // The lookup reports back through successRongUser or failRongUser, since this activity
            // is passed as the RongUserView.
            systemGet.getRongUser(userId1,this);
        }
        SharedPreferences loginPref2 = getSharedPreferences("data2",0);
        username2 = loginPref2.getString("UserName", "");
        userType2 = loginPref2.getString("UserType", "");
        userKey2 = loginPref2.getString("UserToken", "");
        id2 = loginPref2.getString("UserId", "");
        rongKey2 = loginPref2.getString("rongyun", "");
        qiniuKey2 = loginPref2.getString("qiniu", "");
        token2 = loginPref2.getString("UserToken", "");
        if(!TextUtils.isEmpty(username2)){
            if(userType2.equals("1")){
                userId2 = "Per_" + id2;
                swipeMenuLayout1.setVisibility(View.VISIBLE);
            }else{
                userId2 = "Com_" + id2;
                swipeMenuLayout2.setVisibility(View.VISIBLE);
            }
            SystemGet systemGet = new SystemGet();
            systemGet.getRongUser(userId2,this);
        }
        // The add row shows whenever either slot is empty. For example, with only "data" filled it
        // is visible, and with both filled it is hidden.
        if(TextUtils.isEmpty(username1) || TextUtils.isEmpty(username2)){
            addLl.setVisibility(View.VISIBLE);
        }else{
            addLl.setVisibility(View.GONE);
        }
    }

    @Click(R.id.choose_person)
    void choosePerson(){
        // Switching to personal is only offered while the company account is signed in. Otherwise
        // the user already sees the personal version.
        if(userType1.equals("2")){
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否切换为个人账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    // The currently signed-in account is saved into "data2" first, so it becomes
                    // the stored account and the user can switch back. The incoming values were
                    // already captured from "data2" in initView, so this overwrite doesn't lose
                    // them.
                    SharedPreferences loginPref = getSharedPreferences("data2", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", MyData.loginOk);
                    editor.putString("UserName", username1);
                    editor.putString("UserType", userType1);
                    editor.putString("UserToken", token1);
                    editor.putString("UserId", id1);
                    editor.putString("userkey", userKey1);
                    editor.putString("qiniu", qiniuKey1);
                    editor.putString("rongyun", rongKey1);
                    editor.apply();

                    MyUtils.saveCookies(AccountManagerActivity.this);
                    // MyData takes the stored account's values. The type is set to "1" directly,
                    // so openMain later picks the personal main screen.
                    MyData.userName = username2;
                    MyData.userType = "1";
                    MyData.USER_ID = id2;
                    MyData.token = token2;
                    MyData.RONG_YUN_TOKEN = rongKey2;
                    MyData.QINIU_TOKEN = qiniuKey2;
                    MyData.USER_KEY = userKey2;
                    MyData.loginOk = true;
                    // The push alias is moved to the new account's token so pushes follow the
                    // switch.
                    JPushInterface.setAlias(AccountManagerActivity.this, 1,MyData.token);
                    // "data" is rewritten with the new MyData values, so the swapped account is
                    // also the signed-in one after a restart.
                    SharedPreferences loginPref6 = getSharedPreferences("data", 0);
                    SharedPreferences.Editor editor6 = loginPref6.edit();
                    editor6.putBoolean("LoginOk", MyData.loginOk);
                    editor6.putString("UserName", MyData.userName);
                    editor6.putString("UserType", MyData.userType);
                    editor6.putString("UserToken", MyData.token);
                    editor6.putString("UserId", MyData.USER_ID);
                    editor6.putString("userkey", MyData.USER_KEY);
                    editor6.putString("qiniu", MyData.QINIU_TOKEN);
                    editor6.putString("rongyun", MyData.RONG_YUN_TOKEN);
                    editor6.apply();
                    // The result arrives in successAccount or failAccount. Both connect RongIM,
                    // which then opens the main screen.
                    accountPresenter.getAccountInfo(true);
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }else{
            showToast("您现在正在浏览示例站个人版");
        }

    }

    @Click(R.id.choose_company)
    void chooseCompany(){
        // Mirrors choosePerson: this runs only while the personal account is signed in, and it
        // sets the type to "2" so the company main screen opens.
        if(userType1.equals("1")){
            baseSurePopupWindow = new BaseSurePopupWindow(AccountManagerActivity.this, "是否切换为企业账号", new BaseSurePopupWindow.BaseSureFinishListener() {
                @Override
                public void baseSureFinish() {
                    SharedPreferences loginPref = getSharedPreferences("data2", 0);
                    SharedPreferences.Editor editor = loginPref.edit();
                    editor.putBoolean("LoginOk", MyData.loginOk);
                    editor.putString("UserName", username1);
                    editor.putString("UserType", userType1);
                    editor.putString("UserToken", token1);
                    editor.putString("UserId", id1);
                    editor.putString("userkey", userKey1);
                    editor.putString("qiniu", qiniuKey1);
                    editor.putString("rongyun", rongKey1);
                    editor.apply();

                    MyUtils.saveCookies(AccountManagerActivity.this);
                    MyData.userName = username2;
                    MyData.userType = "2";
                    MyData.USER_ID = id2;
                    MyData.token = token2;
                    MyData.RONG_YUN_TOKEN = rongKey2;
                    MyData.QINIU_TOKEN = qiniuKey2;
                    MyData.USER_KEY = userKey2;
                    MyData.loginOk = true;
                    JPushInterface.setAlias(AccountManagerActivity.this, 1,MyData.token);
                    SharedPreferences loginPref6 = getSharedPreferences("data", 0);
                    SharedPreferences.Editor editor6 = loginPref6.edit();
                    editor6.putBoolean("LoginOk", MyData.loginOk);
                    editor6.putString("UserName", MyData.userName);
                    editor6.putString("UserType", MyData.userType);
                    editor6.putString("UserToken", MyData.token);
                    editor6.putString("UserId", MyData.USER_ID);
                    editor6.putString("userkey", MyData.USER_KEY);
                    editor6.putString("qiniu", MyData.QINIU_TOKEN);
                    editor6.putString("rongyun", MyData.RONG_YUN_TOKEN);
                    editor6.apply();
                    accountPresenter.getAccountInfo(true);
                }
            });
            baseSurePopupWindow.showPopupWindow();
        }else{
            showToast("您现在正在浏览示例站企业版");
        }

    }

    private void connect(String rongkey) {
        // RongIM connects only in the app's main process. In any other process nothing here runs,
        // openMain isn't reached, and this screen stays open.
        if (getApplicationInfo().packageName.equals(App.getCurProcessName(getApplicationContext()))) {

            RongIM.connect(rongkey, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    // The switch is already saved, so the matching main screen opens as on onError.
                    openMain();
                }

                @Override
                public void onSuccess(String userId) {
                    // The connected Rong id is looked up again with a null view, so the result
                    // doesn't reach this activity's successRongUser.
                    SystemGet systemGet = new SystemGet();
                    systemGet.getRongUser(userId,null);
                    openMain();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    Log.d("LoginActivity", "errorCode" + e.getMessage());
                    openMain();
                }
            });
        }
    }

    /** Closes this screen and opens the main screen of the account type now saved. */
    private void openMain() {
        // The choice rests on MyData.userType as set by the switch. "1" opens MainActivity_, and
        // any other value, including empty, opens CompanyMainActivity_. finish() only marks this
        // screen to close, so the new screen still starts.
        if(MyData.userType.equals("1")){
            finish();
            startActivity(MainActivity_.intent(AccountManagerActivity.this).get());
        }else{
            finish();
            startActivity(CompanyMainActivity_.intent(AccountManagerActivity.this).get());
        }
    }

    @Click(R.id.add_login)
    void addAccount(){
        // The new login is for the type that isn't signed in: a personal session adds a company
        // login, and otherwise a personal one is added.
        if(userType1.equals("1")){
            startActivity(AddCompanyPhoneLoginAcitvity_.intent(AccountManagerActivity.this).get());
        }else{
            startActivity(AddPhoneLoginActivity_.intent(AccountManagerActivity.this).get());
        }
    }

    @Override
    public void successRongUser(RongUserEntity rongUserEntity,String userId) {
        // The two checks are independent, so both run if userId1 equals userId2. The row is picked
        // by account type, not by slot. For example, a "data2" account of type "1" fills the
        // personal row.
        if(userId.equals(userId1)){
            headUrl1 = rongUserEntity.getHeadPic();
            nickname1 = rongUserEntity.getName();
            if(userType1.equals("1")){
                headImage1.setImageURI(Uri.parse(headUrl1));
                nameTv1.setText(nickname1);
                userTv1.setText(username1);
                // The login icon marks whichever row holds the signed-in account. Only the "data"
                // account sets it.
                loginImage1.setVisibility(View.VISIBLE);
                loginImage2.setVisibility(View.GONE);
            }else{
                headImage2.setImageURI(Uri.parse(headUrl1));
                nameTv2.setText(nickname1);
                userTv2.setText(username1);
                loginImage2.setVisibility(View.VISIBLE);
                loginImage1.setVisibility(View.GONE);
            }
        }
        if(userId.equals(userId2)){
            headUrl2 = rongUserEntity.getHeadPic();
            nickname2 = rongUserEntity.getName();
            if(userType2.equals("1")){
                headImage1.setImageURI(Uri.parse(headUrl2));
                nameTv1.setText(nickname2);
                userTv1.setText(username2);
            }else{
                headImage2.setImageURI(Uri.parse(headUrl2));
                nameTv2.setText(nickname2);
                userTv2.setText(username2);
            }
        }

    }

    /**
     * Left empty, so a failed lookup leaves the row's views as they were.
     */
    @Override
    public void failRongUser(String failString) {

    }

    /**
     * The account data is not read. The connect uses the Rong token that the switch stored in
     * MyData.
     */
    @Override
    public void successAccount(AccountEntity accountData) {
        connect(MyData.RONG_YUN_TOKEN);
    }

    @Override
    public void failAccount(String failString) {
        // After showing the error, the connect still runs, so the switch, already saved, goes on
        // to the main screen.
        showToast(failString);
        connect(MyData.RONG_YUN_TOKEN);
    }
}
