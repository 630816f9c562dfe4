/*
 * Shows a paged, filterable list of job applications received by the company and opens a detail
 * screen for each one. Two presenters feed the screen. The work presenter loads positions into the
 * filter popup through successWorkData. The receive presenter loads resume pages of 20 rows into
 * datas through successReceiveData and failReceiveData. The fields page, workId, readType and
 * isLoading hold the current query. Every refresh path resets page to 1 before it sends a request,
 * and isLoading blocks load-more until a response callback clears it. showFlag records which
 * filter tab owns the open popup and decides which arrow animation runs.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.CompanyResumeAdapter;
import com.galdatec.company.tzzpcompany.entity.ManagerWorkEntity;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeEntity;
import com.galdatec.company.tzzpcompany.entity.ReceiveResumeListEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.popupwindow.ReceiveChoosePopupwindow;
import com.galdatec.company.tzzpcompany.presenter.CompanyReceivePresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyWorkPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyReceiveView;
import com.galdatec.company.tzzpcompany.view.CompanyWorkView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import razerdp.basepopup.BasePopupWindow;

/**
 * 应聘简历页
 */
@EActivity(R.layout.activity_receive_resume)
public class ReceiveResumeActivity extends BaseActivity implements ReceiveChoosePopupwindow.ReceiveChooseListener, CompanyWorkView, CompanyReceiveView {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.work_type_image)
    ImageView workTypeImage;
    @ViewById(R.id.work_state_tv)
    TextView workStateTv;
    @ViewById(R.id.work_state_image)
    ImageView workStateImage;
    @ViewById(R.id.empty_view)
    RelativeLayout emptyView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Position filter, where 0 means no specific position, matching the id 0 of the "不限" entry
     * built in successWorkData. It starts from the "workId" extra and chooseWork replaces it.
     */
    @Extra("workId")
    int workId;
    private CompanyResumeAdapter receiveResumeAdapter;
    /**
     * Rows shown by the adapter, which is built on this list; a page-1 response replaces its
     * contents and later pages append to it.
     */
    private List<ReceiveResumeEntity> datas = new ArrayList<>();
    private ReceiveChoosePopupwindow choosePopupWindow;
    /**
     * 0表示未选中，1表示职位选中，2表示简历状态选中
     */
    private int showFlag = 0;
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;
    /**
     * One-based page index with 20 rows per request; failReceiveData steps it back when a later
     * page fails.
     */
    private int page = 1;
    private int itemPosition;
    /**
     * Handling-state filter: 1 all, 2 unhandled, 3 agreed, 4 declined, matching the labels set in
     * chooseWorkState.
     */
    private int readType = 1;
    /**
     * Starts true so the load-more listener ignores requests until the first response callback
     * sets it false.
     */
    private boolean isLoading = true;
    private CompanyReceivePresenter companyReceivePresenter;
    private CompanyWorkPresenter companyWorkPresenter;
    private List<ManagerWorkEntity> works = new ArrayList<>();
    /**
     * Delays load-more requests by 2000 ms; pull-to-refresh clears its pending callbacks.
     */
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        // The title bar back image finishes with RESULT_OK, the same as onBackPressedSupport.
        ImageView rightTv = findViewById(R.id.titlebar_back_image);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setActivityTitle("应聘简历");
        receiveResumeAdapter = new CompanyResumeAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(receiveResumeAdapter);
        // Builds the two arrow rotations once so both tab click handlers reuse the same instances.
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void initView() {
        // The popup reports selections back through chooseWork and chooseWorkState on this
        // activity.
        choosePopupWindow = new ReceiveChoosePopupwindow(this, this);
        choosePopupWindow.setOnDismissListener(onDismissListener);
        companyReceivePresenter = new CompanyReceivePresenter(this, new CompanyInfoModel());
        companyWorkPresenter = new CompanyWorkPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyReceivePresenter);
        addToPresenterManager(companyWorkPresenter);
        // Loads the position list for the filter popup; the reply arrives in successWorkData or
        // failWorkData.
        companyWorkPresenter.getCompanyWork(0, 0, 1, 100, true);
        // First resume page, using the workId taken from the extras and the default readType of 1.
        companyReceivePresenter.getReceiveResumes(workId, readType, page, 20, true);
        // Posted so the refresh spinner is switched on after the layout has been laid out.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initListener() {
        //下拉更新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops any pending delayed load-more, so its page += 1 cannot run after page has
                // been reset to 1.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                isLoading = true;
                companyReceivePresenter.getReceiveResumes(workId, readType, page, 20, true);
            }
        });
        //查看详情
        receiveResumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isResumeType picks the full or the partial detail screen. Both receive the same
                // four extras and request code 99, which toRefresh handles.
                if (datas.get(position).getPersonInfo().isResumeType()) {
                    startActivityForResult(ReceiveAllDetailActivity_.intent(ReceiveResumeActivity.this)
                            .extra("interviewId", datas.get(position).getInterviewId())
                            .extra("resumeId", datas.get(position).getPersonInfo().getResumeId())
                            .extra("state", datas.get(position).getResumeState())
                            .extra("workId", datas.get(position).getApplyWorkId()).get(), 99);
                } else {
                    startActivityForResult(ReceivePartDetailActivity_.intent(ReceiveResumeActivity.this)
                            .extra("interviewId", datas.get(position).getInterviewId())
                            .extra("resumeId", datas.get(position).getPersonInfo().getResumeId())
                            .extra("state", datas.get(position).getResumeState())
                            .extra("workId", datas.get(position).getApplyWorkId()).get(), 99);
                }

            }
        });
        //上拉加载
        receiveResumeAdapter.setPreLoadNumber(5);
        // With a pre-load number of 5, this fires when the list scrolls to within 5 rows of its
        // end.
        receiveResumeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The isLoading guard allows only one pending page. page is incremented only when
                // the delayed task runs. For example, after page 1 the next scroll requests page 2
                // two seconds later (rows 21–40). If that request fails, failReceiveData sets page
                // back to 1.
                if (!isLoading) {
                    isLoading = true;
                    loadMoreHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page += 1;
                            companyReceivePresenter.getReceiveResumes(workId, readType, page, 20, true);
                        }
                    }, 2000);
                }
            }
        }, recyclerView);
    }

    /**
     * 修改成功后刷新列表数据
     */
    @OnActivityResult(99)
    void toRefresh(int resultCode, Intent data) {
        // Reloads page 1 with the current filters only when the detail screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            page = 1;
            isLoading = true;
            companyReceivePresenter.getReceiveResumes(workId, readType, page, 20, true);
        }
    }

    @Override
    public void emptyLlClick() {
        // Retry from the empty view: shows the spinner and reloads page 1 with the current
        // filters.
        isLoading = true;
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        page = 1;
        companyReceivePresenter.getReceiveResumes(workId, readType, page, 20, true);
    }

    @Override
    public void emptyBtn() {
        startActivity(CompanyMainActivity_.intent(this).extra("flag", 2).get());
    }

    @Click(R.id.work_type_ll)
    void showWorkTypePop() {
        // Ignores rapid repeat taps.
        if (ClickUtil.isFastClick()) {
            return;
        }
        setTextSelect(1);
        // showFlag decides the result of a tap. At 0 the popup opens on the position list. At 1 a
        // second tap dismisses it, and onDismiss resets the flag. At 2 the popup stays open,
        // switches to the position list, and the two arrows swap.
        switch (showFlag) {
            case 0:
                showFlag = 1;
                startShowArrowAnima(workTypeImage);
                choosePopupWindow.showPopupWindow(workTypeTv, 1);
                break;
            case 1:
                choosePopupWindow.dismiss();
                break;
            case 2:
                startDismissArrowAnima(workStateImage);
                startShowArrowAnima(workTypeImage);
                showFlag = 1;
                choosePopupWindow.selectType(1);
                break;
        }
    }

    @Click(R.id.work_state_ll)
    void showWorkStatePop() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        setTextSelect(2);
        switch (showFlag) {
            case 0:
                showFlag = 2;
                startShowArrowAnima(workStateImage);
                // Both tabs anchor the popup to workTypeTv; the second argument selects the state
                // list.
                choosePopupWindow.showPopupWindow(workTypeTv, 2);
                break;
            case 1:
                startDismissArrowAnima(workTypeImage);
                startShowArrowAnima(workStateImage);
                showFlag = 2;
                choosePopupWindow.selectType(showFlag);
                break;
            case 2:
                choosePopupWindow.dismiss();
                break;
        }
    }

    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Turns back the arrow of whichever tab is open, before onDismiss clears showFlag.
            if (showFlag == 1) {
                startDismissArrowAnima(workTypeImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(workStateImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            showFlag = 0;
            setTextSelect(0);
        }
    };

    private void buildShowArrowAnima() {
        if (showArrowAnima != null) {
            return;
        }
        // Rotates 0→180 degrees about the icon centre over 200 ms; setFillAfter keeps the arrow
        // flipped after the animation ends.
        showArrowAnima = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        // The reverse rotation, 180→0, which brings the arrow back from the position the show
        // animation left it in.
        dismissArrowAnima = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    private void startShowArrowAnima(View arrowView) {
        if (arrowView == null) {
            return;
        }
        // clearAnimation cancels any rotation in progress, so the new one starts from its own
        // start angle.
        arrowView.clearAnimation();
        arrowView.startAnimation(showArrowAnima);
    }

    private void startDismissArrowAnima(View arrowView) {
        if (arrowView == null) {
            return;
        }
        arrowView.clearAnimation();
        arrowView.startAnimation(dismissArrowAnima);
    }

    /**
     * 设置顶部显示状态
     */
    private void setTextSelect(int flag) {
        // Flag 1 or 2 highlights that tab in main_color with a blue arrow and greys the other;
        // flag 0 greys both.
        if (flag == 1) {
            workTypeTv.setTextColor(getResources().getColor(R.color.main_color));
            workStateTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeImage.setImageResource(R.mipmap.blue_down_icon);
            workStateImage.setImageResource(R.mipmap.black_down_icon);
        } else if (flag == 2) {
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workStateTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            workStateImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (flag == 0) {
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workStateTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            workStateImage.setImageResource(R.mipmap.black_down_icon);
        }
    }

    @Override
    public void successWorkData(List<ManagerWorkEntity> workList) {
        // Rebuilds the popup list with "不限" (id 0) first. Example: workId 7 and positions [5, 7]
        // give [不限 off, 5 off, 7 on], and workTypeTv shows the name of 7. If 7 is absent, "不限" is
        // marked on. With workId 0 the received entries are added unchanged. A null or empty list
        // leaves only "不限".
        works.clear();
        if (workList != null) {
            if (workList.size() > 0) {
                if (workId != 0) {
                    boolean found = false;
                    for (int i = 0; i < workList.size(); i++) {
                        if (workList.get(i).getWorkId() == workId) {
                            found = true;
                            works.add(new ManagerWorkEntity(workList.get(i).getWorkId(), workList.get(i).getWorkName(), true));
                            workTypeTv.setText(workList.get(i).getWorkName());
                        } else {
                            works.add(new ManagerWorkEntity(workList.get(i).getWorkId(), workList.get(i).getWorkName(), false));
                        }
                    }
                    works.add(0, new ManagerWorkEntity(0, "不限", !found));
                } else {
                    works.add(new ManagerWorkEntity(0, "不限", true));
                    works.addAll(workList);
                }
            } else {
                works.add(new ManagerWorkEntity(0, "不限", true));
            }
        } else {
            works.add(new ManagerWorkEntity(0, "不限", true));
        }
        choosePopupWindow.changeWorks(works);
        // Clears the same spinner and isLoading flag that the resume callbacks use.
        refreshLayout.setRefreshing(false);
        isLoading = false;
    }

    @Override
    public void failWorkData(String msg) {
        showToast(msg);
        refreshLayout.setRefreshing(false);
        isLoading = false;
    }

    @Override
    public void chooseWork(int workId, String workName) {
        // A new position filter restarts from page 1; the response replaces datas.
        page = 1;
        this.workId = workId;
        workTypeTv.setText(workName);
        isLoading = true;
        companyReceivePresenter.getReceiveResumes(this.workId, readType, page, 20, true);
    }

    @Override
    public void chooseWorkState(int readType) {
        page = 1;
        this.readType = readType;
        // A readType outside 1–4 leaves the label unchanged but is still sent in the request.
        if (this.readType == 1) {
            workStateTv.setText("全部简历");
        } else if (this.readType == 2) {
            workStateTv.setText("未处理");
        } else if (this.readType == 3) {
            workStateTv.setText("已同意");
        } else if (this.readType == 4) {
            workStateTv.setText("已婉拒");
        }
        isLoading = true;
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        companyReceivePresenter.getReceiveResumes(workId, this.readType, page, 20, true);
    }

    @Override
    public void successReceiveData(ReceiveResumeListEntity receiveResumeListEntity) {
        // Page 1 responses replace the list; later pages append to it.
        if (page == 1) {
            datas.clear();
        }
        if (receiveResumeListEntity.getResumeList() != null) {
            if (receiveResumeListEntity.getResumeList().size() > 0) {
                // A non-empty page re-enables load-more. An empty or null list calls loadMoreEnd,
                // which stops further loading. For example, an empty page 3 keeps the 40 rows
                // already shown.
                receiveResumeAdapter.loadMoreComplete();
                datas.addAll(receiveResumeListEntity.getResumeList());
            } else {
                receiveResumeAdapter.loadMoreEnd();
            }
        } else {
            receiveResumeAdapter.loadMoreEnd();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        receiveResumeAdapter.notifyDataSetChanged();
        // The empty view is attached once, on the first successful response.
        if (receiveResumeAdapter.getEmptyView() == null) {
            receiveResumeAdapter.setEmptyView(setEmptyView(R.mipmap.no_receive_empty, "目前还没有人才申请贵公司职位", "去寻找人才"));
        }
        isLoading = false;
    }

    @Override
    public void failReceiveData(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Shows the adapter's load-more failure state. Stepping page back means the next attempt
        // requests the same page again, and page never drops below 1.
        receiveResumeAdapter.loadMoreFail();
        if (page > 1) {
            page -= 1;
        }
        isLoading = false;
    }
}
