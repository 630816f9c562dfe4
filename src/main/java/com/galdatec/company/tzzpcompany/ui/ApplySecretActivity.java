/*
 * Lists the secret resumes the company has applied to view, 20 per request. initData builds the
 * adapter and presenter and asks for page 1. The presenter answers through successResumes or
 * failResumes from CompanyApplySecretView. The shared page field links the refresh, load-more and
 * callback paths: refresh resets it to 1, load-more increments it before the request, and a
 * failure rolls it back.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.ApplySecretAdapter;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyApplySecretPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyApplySecretView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 申请查看的保密简历及其处理状态
 */
@EActivity(R.layout.activity_recommend_resume)
public class ApplySecretActivity extends BaseActivity implements CompanyApplySecretView {
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * This is the same list object the adapter was given, so the callbacks change it in place and
     * then notify the adapter.
     */
    private List<ApplySecretResumeEntity> datas = new ArrayList<>();
    private ApplySecretAdapter applySecretAdapter;
    private CompanyApplySecretPresenter companyApplySecretPresenter;
    /**
     * The last page requested; it starts at 1.
     */
    private int page = 1;

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("申请查看的简历");
        applySecretAdapter = new ApplySecretAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(applySecretAdapter);
        companyApplySecretPresenter = new CompanyApplySecretPresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyApplySecretPresenter);
        companyApplySecretPresenter.getApplySecretResumes(page, 20, true);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                companyApplySecretPresenter.getApplySecretResumes(page, 20, true);
            }
        });
        applySecretAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the call, so successResumes sees the new page. If the
                // request fails, failResumes undoes it: page 3 failing returns page to 2.
                companyApplySecretPresenter.getApplySecretResumes(++page, 20, true);
            }
        }, recyclerView);
        applySecretAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches pass the id as the "resumeId" extra. A resumeType of true opens
                // the full-resume detail, and false opens the part-resume detail.
                int resumeId = datas.get(position).getPersonInfo().getResumeId();
                if (datas.get(position).getPersonInfo().isResumeType())
                    startActivity(ResumeAllDetailActivity_.intent(ApplySecretActivity.this).extra("resumeId", resumeId).get());
                else startActivity(ResumePartDetailActivity_.intent(ApplySecretActivity.this).extra("resumeId", resumeId).get());
            }
        });
    }

    @Override
    public void successResumes(List<ApplySecretResumeEntity> resumes) {
        // Only page 1 clears the list, so a refresh replaces the rows and later pages append to
        // them.
        if (page == 1) datas.clear();
        // A null or empty page ends load-more. For example, page 4 returning 0 rows keeps the 60
        // earlier rows and shows the end marker.
        if (resumes != null && resumes.size() > 0) {
            datas.addAll(resumes);
            applySecretAdapter.loadMoreComplete();
        } else applySecretAdapter.loadMoreEnd();
        applySecretAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        // The empty view is built only on the first response and is reused after that.
        if (applySecretAdapter.getEmptyView() == null)
            applySecretAdapter.setEmptyView(setEmptyView(R.mipmap.no_mylook_empty, "您还没有申请查看过保密简历", ""));
    }

    @Override
    public void failResumes(String msg) {
        refreshLayout.setRefreshing(false);
        showToast(msg);
        // Only pages above 1 roll back, so a failed refresh keeps page at 1.
        if (page > 1) page--;
        applySecretAdapter.loadMoreFail();
    }
}
