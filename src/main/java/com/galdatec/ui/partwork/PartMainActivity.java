/*
 * Shows the part-time work home screen: a header with an ad banner and two links to the full list,
 * followed by a paged list of recommended jobs with pull-to-refresh and load-more. initData starts
 * both requests through AdPresenter and PartRecommendPresenter, which answer through the AdView
 * and PartRecommendView callbacks in this class. The fields page and isLoading are shared by
 * refresh, load-more, retry and the result callbacks. A refresh resets page to 1, load-more
 * increments it, and a failed later page decrements it again. Index 0 of datas always holds a
 * PartJobEntity(1) entry ahead of the fetched jobs.
 */
package com.galdatec.ui.partwork;

import android.Manifest;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.renvatia.mylibrary.permission.PermissionChecker;
import com.renvatia.mylibrary.utils.DeviceUtil;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.PartMainAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.AdListEntity;
import com.galdatec.entity.PartJobEntity;
import com.galdatec.entity.PartRecommendListEntity;
import com.galdatec.model.impl.AdModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.presenter.AdPresenter;
import com.galdatec.presenter.PartRecommendPresenter;
import com.galdatec.ui.account.ChooseLoginActivity_;
import com.galdatec.view.AdView;
import com.galdatec.view.PartRecommendView;
import com.galdatec.widget.LocalImageHolderView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 兼职工作--首页
 */
@EActivity(R.layout.activity_part_main)
public class PartMainActivity extends BaseActivity implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AdView, PartRecommendView {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ArrayList<String> localImages = new ArrayList<>();
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    /**
     * Backing list of the adapter; position 0 holds the PartJobEntity(1) entry and fetched jobs
     * follow it, so item clicks read the same indexes the adapter shows.
     */
    private List<PartJobEntity> datas = new ArrayList<>();
    private List<String> adDatas = new ArrayList<>();
    private PartMainAdapter partWorkAdapter;
    LinearLayout toListLinear, allPartLinear;
    ConvenientBanner banner;

    private AdPresenter adPresenter;
    private PartRecommendPresenter partRecommendPresenter;

    /**
     * Page last requested; while it is 1 the next result replaces the list instead of appending to
     * it.
     */
    private int page = 1;
    /**
     * Starts true, so load-more stays off until the first result or failure arrives; a refresh
     * sets it back to true and both result callbacks clear it.
     */
    private boolean isLoading = true;
    /**
     * Filled from DeviceUtil once the permission check succeeds, and sent with every list request.
     */
    private String deviceId = "";
    private View emptyView;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initView() {
        setActivityTitle("兼职工作");
        setActivityBack();
        setRightTitle("编辑简历");
        setTitleBg(R.color.white);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The header is inflated without a parent and handed to the adapter, so its views are
        // looked up on headView rather than on the activity.
        View headView = getLayoutInflater().inflate(R.layout.partwork_head_layout, null);
        toListLinear = (LinearLayout) headView.findViewById(R.id.part_list_look_linear);
        banner = (ConvenientBanner) headView.findViewById(R.id.partwork_banner);
        allPartLinear = (LinearLayout) headView.findViewById(R.id.part_all_ll);
        // Attached to the adapter only after the first list result, see successRecommendData;
        // tapping it reloads from page 1.
        emptyView = getLayoutInflater().inflate(R.layout.widget_empty_view, null);
        partWorkAdapter = new PartMainAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(partWorkAdapter);
        // Sticky-header decoration with dividers turned off.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(0).enableDivider(false).create();
        recyclerView.addItemDecoration(mHeaderItemDecoration);
        partWorkAdapter.addHeaderView(headView);
        emptyView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        partRecommendPresenter.getPartWorkList(deviceId, page, 10, true);
                    }
                }
        );
        partWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Position 0 is the placeholder entry, not a job, so it opens nothing; other
                // positions index datas directly to get the workId.
                if (position > 0) {
                    startActivity(PartDetailActivity_.intent(PartMainActivity.this)
                            .extra("workId", datas.get(position).getWorkId())
                            .get());
                }
            }
        });
        partWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.small_intent_set_tv:
                    case R.id.intent_set_linear:
                        //启动意向设置
                        if (MyData.loginOk) {
                            if (MyData.RESUME_NUMBER == 1) {
                                startActivity(CreatePartActivity_.intent(PartMainActivity.this).get());
                            } else {
                                startActivity(PartIntentSetActivity_.intent(PartMainActivity.this).get());
                            }
                        } else {
                            showToast("请先登录");
                            startActivity(ChooseLoginActivity_.intent(PartMainActivity.this).get());
                        }
                        break;
                }
            }
        });
        //进行界面刷新
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Bound to the title bar's right text by the subclass; same login gate as the intent-setting
     * click, but when RESUME_NUMBER is not 1 it opens PartResumeActivity.
     */
    @Click(R.id.titlebar_right_tv)
    void rightTvClick() {
        if (MyData.loginOk) {
            if (MyData.RESUME_NUMBER == 1) {
                startActivity(CreatePartActivity_.intent(PartMainActivity.this).get());
            } else {
                startActivity(PartResumeActivity_.intent(PartMainActivity.this).get());
            }
        } else {
            showToast("请先登录");
            startActivity(ChooseLoginActivity_.intent(PartMainActivity.this).get());
        }
    }

    @Override
    public void initData() {
        // Seeds the placeholder entry before any result, so position 0 is occupied from the start.
        datas.add(new PartJobEntity(1));
        permissionChecker.checkPermissions(this, new PermissionChecker.OnPermissionCheckListener() {
            @Override
            public void onResult(int requestCode, boolean result, @NonNull List<String> denyList, @Nullable List<String> rational, @Nullable List<String> deniedForever) {
                if (result) {
                    //取回设备码
                    deviceId = DeviceUtil.getDeviceId(PartMainActivity.this);
                } else {
                    // On denial a dialog lists descriptions of the permissions in rational, and
                    // when some were denied permanently a second dialog lists those as well.
                    String str = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), rational);
                    showPermissionRationaleDialog("温馨提示", str, "去设置", "暂不");
                    if (deniedForever != null && deniedForever.size() > 0) {
                        str = "当前应用需要以下权限:\n\n" + PermissionChecker.getAllPermissionDes(getBaseContext(), deniedForever);
                        showPermissionRationaleDialog("温馨提示", str, "去设置", "暂不");
                    }
                }
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        adPresenter = new AdPresenter(this, new AdModel());
        partRecommendPresenter = new PartRecommendPresenter(this, new WorkModel());
        addToPresenterManager(adPresenter);
        addToPresenterManager(partRecommendPresenter);
        adPresenter.getAdData(2);//兼职
        // First list request for page 1; its result arrives in successRecommendData or
        // failRecemmend.
        partRecommendPresenter.getPartWorkList(deviceId, page, 10, true);
    }

    @Override
    public void initListener() {
        //去到兼职列表
        toListLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PartWorkListActivity_.intent(PartMainActivity.this).extra("workType", 2).get());
            }
        });
        allPartLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PartWorkListActivity_.intent(PartMainActivity.this).extra("workType", 2).get());
            }
        });
        // Asks for the next page once scrolling comes within three items of the list's end.
        partWorkAdapter.setPreLoadNumber(3);
        partWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while a first load or refresh is pending; otherwise the next page is
                // requested after a 2000 ms delay.
                if (!isLoading) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A refresh started after this was posted owns the page counter.
                            if (isLoading) {
                                return;
                            }
                            page++;
                            partRecommendPresenter.getPartWorkList(deviceId, page, 10, true);
                        }
                    }, 2000);
                }
            }
        }, recyclerView);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Setting isLoading makes any delayed load-more runnable return without touching page, so
        // page stays 1 for this request.
        isLoading = true;
        page = 1;
        partRecommendPresenter.getPartWorkList(deviceId, page, 10, true);
    }

    @Override
    public void getAdData(AdListEntity entity) {
        // Replaces the banner URLs; an empty ad list leaves the banner as it was. Each page uses
        // LocalImageHolderView with the home_head_banner layout, banner taps go to
        // onItemClick(int), and pages turn every 2000 ms.
        adDatas.clear();
        if (entity.getAdList().size() > 0) {//广告数据
            for (int i = 0; i < entity.getAdList().size(); i++) {
                adDatas.add(entity.getAdList().get(i).getImageUrl());
            }
            banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public LocalImageHolderView createHolder(View itemView) {
                            return new LocalImageHolderView(itemView);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.home_head_banner;
                        }
                    }, adDatas)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setOnItemClickListener(this)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(2000);
        }
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void successRecommendData(PartRecommendListEntity intentListEntity) {
        // Only a page-1 result replaces the list, also when it is empty; later pages append.
        if (page == 1) {
            // The placeholder is put back right after clearing, so index 0 stays reserved.
            datas.clear();
            datas.add(new PartJobEntity(1));
            partWorkAdapter.notifyDataSetChanged();
        }
        // A null or empty list ends load-more; a non-empty one ends it too unless isLoadMore()
        // reports more pages. Example: page 3 returns 10 jobs with isLoadMore false, so they are
        // appended and the footer shows the end state.
        if (intentListEntity.getIntentPartWorkList() != null) {
            if (intentListEntity.getIntentPartWorkList().size() > 0) {
                datas.addAll(intentListEntity.getIntentPartWorkList());
                partWorkAdapter.notifyDataSetChanged();
                if (intentListEntity.isLoadMore()) {
                    partWorkAdapter.loadMoreComplete();
                } else {
                    partWorkAdapter.loadMoreEnd();
                }
            } else {
                partWorkAdapter.loadMoreEnd();
            }
        } else {
            partWorkAdapter.loadMoreEnd();
        }
        // Clearing isLoading re-enables load-more requests.
        isLoading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Set only once, after the first result, so the empty view cannot appear before any data
        // has been fetched.
        if (partWorkAdapter.getEmptyView() == null) {
            partWorkAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void failRecemmend(String msg) {
        showToast(msg);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Shows the adapter's retry state; a failed later page is stepped back so retry fetches it again.
        if (page > 1) {
            // Example: page 4 fails, page drops to 3, and the next load-more increments it back to
            // 4.
            page--;
        }
        partWorkAdapter.loadMoreFail();
        isLoading = false;
    }
}
