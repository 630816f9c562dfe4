/*
 * Company-side message screen that hosts a CompanyConversationFragment and sets its RongIM
 * conversation-list URI from the "login" argument. initData shows the back image only when
 * "service" is true, clears messages for the current user through CompanyObjectPresenter, and
 * hands the URI to the child fragment. Tapping back copies the account stored in "data" into
 * "data2", loads the account stored in "data2" into MyData and "data", and requests account info.
 * successAccount then connects to RongIM with the new token, and the connect callbacks finish this
 * activity and start a main screen. Tapping the zxing image posts an EventBus event.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.entity.AccountEntity;
import com.galdatec.model.impl.UserInfoModel;
import com.galdatec.presenter.AccountPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.MainActivity_;
import com.galdatec.view.AccountView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.http.util.TextUtils;
import org.simple.eventbus.EventBus;

@EFragment(R.layout.fragment_company_message)
public class CompanyMessageFragment extends BaseFragment implements  CompanyObjectView,AccountView {
    private CompanyObjectPresenter companyObjectPresenter;

    @ViewById(R.id.back_image)
    ImageView backImage;
    /**
     * Filled from the "login" argument; 1 selects the URI with the conversation-type parameters,
     * and any other value selects the bare URI.
     */
    @FragmentArg("login")
    int isLogin;
    /**
     * When true, the back image is shown.
     */
    @FragmentArg("service")
    boolean isService;
    /**
     * Scratch copies of the two stored accounts: the fields ending in 1 come from "data", those
     * ending in 2 from "data2". Only the back-button handler fills them.
     */
    String nickname1 = "";// Nick name
    String username1 = "";
    String headUrl2 = "";// 头像连接
    String nickname2 = "";// Nick name
    String username2 = "";
    String userId1 = "";
    String userId2 = "";
    String userKey1 = "";
    String userKey2 ="";
    String userType1 = "";
    String userType2 ="";
    String rongKey1 = "";
    String rongKey2 ="";
    String qiniuKey1 = "";
    String qiniuKey2 ="";
    String token1 ="";
    String token2 ="";

    String id1 = "";
    String id2 ="";
    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        if(isService){
            backImage.setVisibility(View.VISIBLE);
        }else {
            backImage.setVisibility(View.GONE);
        }
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                username1 = preferences.getString("UserName", "");
                userType1 = preferences.getString("UserType", "");
                userKey1 = preferences.getString("userkey","");
                id1 = preferences.getString("UserId","");
                rongKey1 = preferences.getString("rongyun","");
                qiniuKey1 = preferences.getString("qiniu","");
                token1 = preferences.getString("UserToken","");
                // userId1 gets the prefix "Per_" for type "1" and "Com_" otherwise, so type "2"
                // with id 42 gives "Com_42"; with an empty user name it stays "". Neither userId
                // is written back anywhere.
                if (!TextUtils.isEmpty(username1)) {
                    if (userType1.equals("1")) {
                        userId1 ="Per_"+id1;
                    } else {
                        userId1 = "Com_"+id1;
                    }
                }


                SharedPreferences preferences2 = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE);
                username2 = preferences2.getString("UserName", "");
                userType2 = preferences2.getString("UserType", "");
                userKey2 = preferences2.getString("userkey","");
                id2 = preferences2.getString("UserId","");
                rongKey2 = preferences2.getString("rongyun","");
                qiniuKey2 = preferences2.getString("qiniu","");
                token2 = preferences2.getString("UserToken","");
                if (!TextUtils.isEmpty(username2)) {
                    if (userType2.equals("1")) {
                        userId2 ="Per_"+id2;
                    } else {
                        userId2 = "Com_"+id2;
                    }
                }
                // The "data" values go into "data2", replacing what was just read from it. LoginOk
                // takes MyData.loginOk as it stands before it is set to true below.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data2", 0); // 实例化SharedPreferences对象（参数1：存储节点文件名称，参数2：工作模式）
                SharedPreferences.Editor editor = sharedPreferences.edit(); // 获取编辑器
                editor.putBoolean("LoginOk", MyData.loginOk);
                editor.putString("UserName", username1); // 存入数据
                editor.putString("UserType", userType1); // 存入数据
                editor.putString("UserToken", token1);
                editor.putString("UserId", id1); // 存入数据
                editor.putString("userkey", userKey1); // 存入数据
                editor.putString("qiniu", qiniuKey1); // 存入数据
                editor.putString("rongyun", rongKey1);
                editor.apply(); // 提交修改

                // The second account becomes the active one in memory, and its user type is set to
                // "1" whatever was stored.
                MyData.userName = username2;
                MyData.userType = "1";
                MyData.USER_ID = id2;
                MyData.token = token2;
                MyData.RONG_YUN_TOKEN = rongKey2;
                MyData.QINIU_TOKEN = qiniuKey2;
                MyData.USER_KEY = userKey2;
                MyData.loginOk = true;

                // "data" now mirrors MyData, so each file holds the other's previous account,
                // except that UserType here is "1".
                SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("data", 0); // 实例化SharedPreferences对象（参数1：存储节点文件名称，参数2：工作模式）
                SharedPreferences.Editor editor2 = sharedPreferences2.edit(); // 获取编辑器
                editor2.putBoolean("LoginOk", MyData.loginOk);
                editor2.putString("UserName", MyData.userName);// 添加用户名
                editor2.putString("UserType", MyData.userType); // 添加用户类型
                editor2.putString("UserToken", MyData.token); // 添加token
                editor2.putString("UserId", MyData.USER_ID); // 添加用户id
                editor2.putString("userkey", MyData.USER_KEY); // 添加用户key
                editor2.putString("qiniu", MyData.QINIU_TOKEN); // 添加token
                editor2.putString("rongyun", MyData.RONG_YUN_TOKEN);// 添加token
                editor2.apply(); // 提交修改
                // The result comes back through successAccount, which starts the IM connect.
                accountPresenter.getAccountInfo(true);
            }
        });
        // Unlike companyObjectPresenter, accountPresenter is not added to presenterManager.
        accountPresenter = new AccountPresenter(this, new UserInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyObjectPresenter);
        // Empty ids are skipped; Integer.parseInt throws NumberFormatException for a non-numeric
        // id.
        if (!TextUtils.isEmpty(MyData.USER_ID)) {
            companyObjectPresenter.clearMessage(Integer.parseInt(MyData.USER_ID));
        }
        // With login 1 the URI sets private, discussion and system conversations to "false" and
        // groups to "true", the aggregation flags for the list. The cast requires that the child
        // in conversation_list is a CompanyConversationFragment.
        if(isLogin == 1){
            CompanyConversationFragment fragment = (CompanyConversationFragment) getChildFragmentManager().findFragmentById(R.id.conversation_list);
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") // 设置私聊会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//群组
                    .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//讨论组
                        .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//系统
                    .build();
            ((CompanyConversationFragment) fragment).setUri(uri);
        }else {
            // Here the URI carries no conversation-list path and no type parameters.
            CompanyConversationFragment fragment = (CompanyConversationFragment) getChildFragmentManager().findFragmentById(R.id.conversation_list);
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .build();
            ((CompanyConversationFragment) fragment).setUri(uri);
        }
    }

    @Click(R.id.zxing_image)
    void toZxing() {
        // Posts the value 1 under the tag "zxing2".
        EventBus.getDefault().post(1,"zxing2");
    }
    private AccountPresenter accountPresenter;
    @Override
    public void successUpdate(Object object) {

    }
    @Override
    public void failAccount(String errorMsg) {

    }

    @Override
    public void successAccount(AccountEntity entity) {
        // Uses the token that the back handler just placed in MyData.
        connect(MyData.RONG_YUN_TOKEN);
    }

    @Override
    public void fail(String errorMsg) {

    }

    private void connect(String token) {
        // Connects only when the current process name equals the package name; in any other
        // process the call does nothing.
        if (getActivity().getApplicationInfo().packageName.equals(App.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }
                @Override
                public void onSuccess(String userid) {
                    // The profile lookup gets a null callback, and the activity is finished before
                    // the main screen is started with flag 4.
                    new SystemGet().getRongUser(userid, null);
                    getActivity().finish();
                    startActivity(MainActivity_.intent(getActivity()).extra("flag",4).get());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());

                    // On error the next screen depends on MyData.userType: "1" opens
                    // MainActivity_, and any other value opens CompanyMainActivity_.
                    if (MyData.userType.equals("1")) {//个人用户为1
                        getActivity().finish();
                        startActivity(MainActivity_.intent(getActivity()).get());

                    } else {
                        getActivity().finish();
                        startActivity(CompanyMainActivity_.intent(getActivity()).get());

                    }
                }
            });
        }
    }
    @Click(R.id.message_title_tv)
    void backTest() {

    }

}
