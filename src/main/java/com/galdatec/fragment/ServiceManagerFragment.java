/*
 * Lists the service account's managed companies page by page and lets the user switch into one of
 * them. initData creates the adapter over the shared datas list and the two presenters, then
 * requests page 1. The refresh and load-more listeners set up in initListener request further
 * pages, sharing page and isLoading with the success and fail callbacks. Tapping a row logs in
 * with that company's stored credentials. The login callback then rewrites the saved session in
 * SharedPreferences and the MyData fields and connects to RongIM, whose success opens the company
 * main screen.
 */
package com.galdatec.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.NetWorkUtils;
import com.galdatec.App;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.ServiceManagerAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.popupwindow.LoadingPopupWindow;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.entity.LoginEntity;
import com.galdatec.entity.service.ServiceCompanyrEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.model.impl.LoginModel;
import com.galdatec.presenter.LoginPresenter;
import com.galdatec.presenter.ServiceCompanysPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.util.MyUtils;
import com.galdatec.view.LoginView;
import com.galdatec.view.ServiceCompanysView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_service_manager)
public class ServiceManagerFragment extends BaseFragment implements ServiceCompanysView, LoginView {

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Sent with every list request; read from the fragment argument "type", and 0 when that
     * argument is absent.
     */
    @FragmentArg("type")
    int type;

    private ServiceManagerAdapter companyAdapter;
    /**
     * Backing list shared with the adapter. Callbacks change it in place and then notify the
     * adapter, so the list object itself must not be replaced.
     */
    private List<ServiceCompanyrEntity> datas = new ArrayList<>();
    private ServiceCompanysPresenter companysPresenter;
    private LoginPresenter loginPresenter;
    /**
     * Page most recently requested, starting at 1; failCompanys rolls it back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Set by refresh and load-more before they request and cleared by both response callbacks, so
     * a second trigger while a request is pending is dropped.
     */
    private boolean isLoading;
    public LoadingPopupWindow dialogCustomProgress;
    String token2 = "YOUR_TOKEN_HERE";

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        companyAdapter = new ServiceManagerAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(companyAdapter);
        companysPresenter = new ServiceCompanysPresenter(this, new CompanysModel());
        addToPresenterManager(companysPresenter);
        // First request: page 1 with 20 rows, the same page size every later request uses.
        companysPresenter.getManagerCompanyList(type, page, 20, false);
        // Posted so setRefreshing runs after the layout is ready. The null check covers the view
        // being destroyed before the runnable executes.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
        loginPresenter = new LoginPresenter(this, new LoginModel());
        addToPresenterManager(loginPresenter);
        // Loading popup shown while a company login runs; fail or either connect outcome dismisses
        // it.
        dialogCustomProgress = new LoadingPopupWindow(getActivity(), "登录中");
    }

    @Override
    public void emptyBtn() {
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }

    @Override
    public void emptyLlClick() {
        // Retrying from the empty view restarts at page 1, so a success replaces the list rather
        // than appending to it.
        page = 1;
        companysPresenter.getManagerCompanyList(type, page, 20, false);
    }

    @Override
    public void initListener() {
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs in with the tapped row's username and password plus the local IP address
                // from NetWorkUtils. The popup stays up until fail or a connect callback dismisses
                // it.
                loginPresenter.login(datas.get(position).getUsername(), 1, datas.get(position).getPassword(), NetWorkUtils.getLocalIpAddress(getActivity()), "", "", "123", 2, true);
                dialogCustomProgress.showPopupWindow();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading) {
                    isLoading = true;
                    // Pull-to-refresh resets to page 1, so successGetManagerCompanys clears the
                    // list before adding the response.
                    page = 1;
                    companysPresenter.getManagerCompanyList(type, page, 20, false);
                }
            }
        });
        // Load-more is requested once the user scrolls within 5 items of the end.
        companyAdapter.setPreLoadNumber(5);
        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isLoading) {
                    // isLoading is set before the 2000 ms delay, so load-more triggers during the
                    // wait are ignored. page is incremented only when the delayed request is
                    // actually sent.
                    isLoading = true;
                    //数据加载操作在这里
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            page++;
                            companysPresenter.getManagerCompanyList(type, page, 20, false);
                        }
                    }, 2000);
                }
            }
        }, recyclerView);
    }

    @Override
    public void successGetManagerCompanys(List<ServiceCompanyrEntity> entities) {
        // A null or empty page ends load-more without touching the list. For example, if page 3
        // returns no rows, the rows from pages 1 and 2 stay and no further load-more fires.
        if (entities != null) {
            if (entities.size() > 0) {
                // Page 1 replaces the list, whether from the first load or a refresh; any later
                // page appends.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(entities);
                companyAdapter.notifyDataSetChanged();
                companyAdapter.loadMoreComplete();
            } else {
                companyAdapter.loadMoreEnd();
            }
        } else {
            companyAdapter.loadMoreEnd();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The empty view is created on the first response only and reused afterwards; the adapter
        // shows it whenever datas is empty.
        if (companyAdapter.getEmptyView() == null) {
            companyAdapter.setEmptyView(setEmptyView(R.mipmap.no_follow_empty, "还没有企业有新消息", ""));
        }
        // Cleared last, so a new refresh or load-more can start only after the adapter has been
        // updated.
        isLoading = false;
    }

    @Override
    public void failCompanys(String s) {
        showToast(s);
        // Rolls back the failed page so the next load-more asks for it again. If page 3 fails,
        // page becomes 2 and the next load-more sends 3. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
            companyAdapter.loadMoreFail();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;
    }

    @Override
    public void login(LoginEntity loginEntity) {
        // The current session values are read from the "data" file before they are overwritten
        // below.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String userNameKey = sharedPreferences.getString("UserName", "");
        String usertypeKey = sharedPreferences.getString("UserType", "");
        String tokenKey = sharedPreferences.getString("UserToken", "");
        String userIdKey = sharedPreferences.getString("UserId", "");

        String rongyunKey = sharedPreferences.getString("rongyun", "");

        String qiniuKey = sharedPreferences.getString("qiniu", "");

        SharedPreferences share = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String tokenKey2 = share.getString("UserToken", "");
        boolean loginOk = share.getBoolean("LoginOk", false);
        // Values read from "data" are written into the separate "data2" file with LoginOk false,
        // keeping the previous session beside the new one.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("data2", Context.MODE_PRIVATE).edit();
        editor.putBoolean("LoginOk", false);
        editor.putString("UserName", userNameKey);
        editor.putString("UserType", usertypeKey);
        editor.putString("UserToken", tokenKey2);
        editor.putString("UserId", userIdKey);
        editor.putString("userkey", tokenKey);
        editor.putString("qiniu", qiniuKey);
        editor.putString("rongyun", rongyunKey);
        editor.apply();
        MyUtils.saveCookies(getActivity());
        MyData.userName = loginEntity.getUserName();
        // userType is fixed to "2" rather than taken from loginEntity, and token and USER_KEY both
        // take the entity's user key.
        MyData.userType = "2";
        MyData.USER_ID = loginEntity.getId() + "";
        MyData.token = loginEntity.getUserKey();
        MyData.RONG_YUN_TOKEN = loginEntity.getRongYunKey();
        MyData.QINIU_TOKEN = loginEntity.getQiniuKey();
        MyData.USER_KEY = loginEntity.getUserKey();
        MyData.loginOk = true;
        // Sets the push alias to the new token, so push messages follow the company account.
        JPushInterface.setAlias(getActivity(), 1, MyData.token);
        // The new session, with LoginOk true, replaces the values in "data" before the RongIM
        // connection is attempted.
        SharedPreferences shareSha = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        // 提交数据
        SharedPreferences.Editor editorD = shareSha.edit();
        editorD.putBoolean("LoginOk", MyData.loginOk);
        editorD.putString("UserName", MyData.userName);
        editorD.putString("UserType", MyData.userType);
        editorD.putString("UserToken", MyData.token);
        editorD.putString("UserId", MyData.USER_ID);
        editorD.putString("userkey", MyData.USER_KEY);
        editorD.putString("qiniu", MyData.QINIU_TOKEN);
        editorD.putString("rongyun", MyData.RONG_YUN_TOKEN);
        editorD.apply();
        connect(MyData.RONG_YUN_TOKEN);
    }

    @Override
    public void fail(String s) {
        showToast(s);
        // Dismisses the popup that was shown at item click.
        dialogCustomProgress.dismiss();
    }

    @Override
    public void getCode(Object o) {

    }

    /**
     * 仅在主进程中连接融云，成功后进入企业主页
     */
    private void connect(String token) {
        // Compares the package name with the current process name; in any other process this
        // method does nothing.
        if (getActivity().getApplicationInfo().packageName.equals(App.getCurProcessName(getActivity().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    // On success it fetches the connected user's details, dismisses the popup and
                    // opens the company main screen with the "service" extra set to true.
                    new SystemGet().getRongUser(userId, null);
                    Log.d("LoginActivity", "--onSuccess" + userId);
                    showToast("登录成功");
                    dialogCustomProgress.dismiss();
                    startActivity(CompanyMainActivity_.intent(getActivity()).extra("service", true).get());
                }

                @Override
                public void onTokenIncorrect() {
                    // A rejected token and any other error both end in the same failure toast and
                    // dismissal.
                    showToast("登录失败");
                    dialogCustomProgress.dismiss();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "errorCode" + errorCode.getMessage());
                    showToast("登录失败");
                    dialogCustomProgress.dismiss();
                }
            });
        }
    }
}
