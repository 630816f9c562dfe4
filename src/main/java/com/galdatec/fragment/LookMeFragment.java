/*
 * Shows a pull-to-refresh, paged list of companies fetched through LookMePresenter, 20 per page.
 * page holds the 1-based page last requested: a swipe refresh or the empty-view handler resets it
 * to 1, load-more raises it after a two-second delay, and a failed request steps it back.
 * successLookMeCompany replaces the list on page 1 and appends otherwise, then stops the refresh
 * spinner and posts an EventBus event.
 */
package com.galdatec.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.LookMeAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.LookMeCompanyEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.presenter.LookMePresenter;
import com.galdatec.ui.CompanyDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.LookMeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;

/**
 * des:看过我的
 */
@EFragment(R.layout.fragment_look_me)
public class LookMeFragment extends BaseFragment implements LookMeView {

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private LookMeAdapter lookMeAdapter;
    private List<LookMeCompanyEntity> datas = new ArrayList<>();
    private LookMePresenter lookMePresenter;
    private int flag = 0;
    /**
     * Incremented only inside the delayed load-more runnable, so it changes just when a request is
     * actually sent.
     */
    private int page = 1;
    private boolean isLoading;
    /**
     * Holds pending load-more runnables; a refresh clears them so a queued page++ cannot fire
     * after the reset to page 1.
     */
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        lookMePresenter = new LookMePresenter(this, new CompanysModel());
        // Registered with the base fragment's presenter manager before the first request for page
        // 1 with 20 rows.
        addToPresenterManager(lookMePresenter);
        lookMePresenter.getLookMeCompanys(page, 20, false);
    }

    @Override
    public void initView() {
        lookMeAdapter = new LookMeAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lookMeAdapter);
        // Posted so the spinner is shown once the layout has been processed; the null check covers
        // the view being released by onDestroyView before the runnable runs.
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
    public void emptyBtn() {
        Intent intent = PartWorkListActivity_.intent(getActivity()).get();
        startActivity(intent);
    }

    @Override
    public void emptyLlClick() {
        page = 1;
        lookMePresenter.getLookMeCompanys(page, 20, false);
    }

    @Override
    public void initListener() {
        lookMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The company id comes from the entry at the clicked position in datas, the list
                // the adapter was created with.
                Intent intent = CompanyDetailActivity_.intent(getActivity()).extra("companyId", datas.get(position).getCompanyInfo().getCompanyId()).get();
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                lookMePresenter.getLookMeCompanys(page, 20, false);
            }
        });
        // Load-more is requested once the list is within 5 items of its end.
        lookMeAdapter.setPreLoadNumber(5);
        lookMeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 1 shown, reaching the end waits 2000 ms, then sets page to 2
                // and requests it; if that fails, failLookMe sets page back to 1.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        lookMePresenter.getLookMeCompanys(page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @Override
    public void successLookMeCompany(LookMeListEntity lookMeListEntity) {
        if (lookMeListEntity != null) {
            // A null or empty result marks the end of loading more; a non-empty result on page 1
            // first clears datas so a refresh replaces rows instead of duplicating them.
            if (lookMeListEntity.getCompanyList().size() > 0) {
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(lookMeListEntity.getCompanyList());
                lookMeAdapter.notifyDataSetChanged();
                lookMeAdapter.loadMoreComplete();
            } else {
                lookMeAdapter.loadMoreEnd();
            }
        } else {
            lookMeAdapter.loadMoreEnd();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The empty view is created only once, on the first response.
        if (lookMeAdapter.getEmptyView() == null) {
            lookMeAdapter.setEmptyView(setEmptyView(R.mipmap.no_lookme_company_empty, "暂时还没有企业看过您的简历去主动寻找吧~", "立即投递"));
        }
        // Posted after every successful response, including empty ones, with value 0 and tag
        // lookMe.
        EventBus.getDefault().post(0, "lookMe");
    }

    @Override
    public void failLookMe(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Rolls back so the next load-more asks for the same page again; page 1 is never lowered
        // below 1.
        if (page > 1) {
            page--;
        }
        lookMeAdapter.loadMoreFail();
    }


}
