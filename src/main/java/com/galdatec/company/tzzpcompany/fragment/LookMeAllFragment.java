/*
 * Lists the résumés of people who called the company, loaded 20 at a time through
 * CompanyLookMePresenter, which reports back through successResumes or failResumes. page tracks
 * the last requested page: pull-to-refresh resets it to 1, and scrolling to within 5 items of the
 * end schedules the next page after 2 seconds. Page 1 results replace the list and later pages are
 * appended. A tap opens one of two résumé detail screens, depending on the entry's work state.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.LookMePartAdapter;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyLookMePresenter;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumePartDetailActivity_;
import com.galdatec.company.tzzpcompany.view.LookMeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 查看给我打过电话的人
 */

@EFragment(R.layout.fragment_look_me_part)
public class LookMeAllFragment extends BaseFragment implements LookMeView {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps the same list instance.
     */
    private List<LookMeResumeEntity> datas = new ArrayList<>();
    private LookMePartAdapter lookMePartAdapter;
    private int page = 1;
    /**
     * Holds delayed load-more requests so that a refresh can cancel them.
     */
    private Handler loadMoreHandler = new Handler();
    /*获取给我打过电话的人才*/
    private CompanyLookMePresenter companyLookMePresenter;

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        lookMePartAdapter = new LookMePartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lookMePartAdapter);
    }

    @Override
    public void emptyBtn() {
        startActivity(CompanyMainActivity_.intent(this).extra("flag", 2).get());
    }

    @Override
    public void initView() {
        companyLookMePresenter = new CompanyLookMePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyLookMePresenter);
        // Starts the first load as soon as the presenter has been registered.
        companyLookMePresenter.getCallMeResumes(page, 20, true);
        // The spinner is turned on through post, so it runs on a later pass of the UI loop. The
        // null check covers the view being destroyed first, because refreshLayout is cleared then.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels any pending delayed page request, so it cannot bump page after the reset
                // and fetch page 2 on top of a fresh page 1.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companyLookMePresenter.getCallMeResumes(page, 20, true);
            }
        });
        lookMePartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries with work state 2 open ResumePartDetailActivity_ and all others open
                // ResumeAllDetailActivity_; both screens receive the entry's resumeId.
                if (datas.get(position).getWorkState() == 2) {
                    startActivity(ResumePartDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
                } else {
                    startActivity(ResumeAllDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
                }
            }
        });
        // Load more triggers when 5 items remain before the end of the list.
        lookMePartAdapter.setPreLoadNumber(5);
        lookMePartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented inside the delayed task, so a refresh that cancels the task
                // leaves page at 1. For example, with page 1 shown, the request for page 2 goes
                // out 2 seconds after the trigger.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        companyLookMePresenter.getCallMeResumes(page, 20, true);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @Override
    public void successResumes(List<LookMeResumeEntity> data) {
        if (data != null) {
            if (data.size() > 0) {
                // A non-empty page 1 replaces the list and later pages append to it. For example,
                // 20 items on page 1 and then 12 on page 2 give 32 rows.
                if (page == 1)
                    datas.clear();
                lookMePartAdapter.loadMoreComplete();
                datas.addAll(data);
                lookMePartAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 still clears the old rows, so a refresh with no results leaves
                // the list empty. In both cases loadMoreEnd marks the list as having no more
                // pages.
                if (page == 1) {
                    datas.clear();
                    lookMePartAdapter.notifyDataSetChanged();
                }
                lookMePartAdapter.loadMoreEnd();

            }
        } else {
            // A null result is treated like the end of the list, and the list is not cleared.
            lookMePartAdapter.loadMoreEnd();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty view is created only once, on the first result.
        if (lookMePartAdapter.getEmptyView() == null) {
            lookMePartAdapter.setEmptyView(setEmptyView(R.mipmap.no_look_company_empty, "目前还没有人才打过您的电话!", "主动去寻找人才"));
        }
    }

    /**
     * Shows the message and stops the spinner. A failed later page steps page back and marks load
     * more as failed.
     */
    @Override
    public void failResumes(String message) {
        showToast(message);
        // Only a later page rolls back. For example, a failure loading page 3 sets page to 2, so
        // the retried load-more increments it back to 3.
        if (page > 1) {
            page--;
            lookMePartAdapter.loadMoreFail();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }
}
