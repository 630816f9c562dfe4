package com.galdatec.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.ApplyOpenAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.LookMeCompanyEntity;
import com.galdatec.entity.LookMeListEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.LookMePresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.CompanyDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.LookMeView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The layout and the two fields are bound by ApplyOpenFragment_, so instances must come from
 * ApplyOpenFragment_.builder().
 */
@EFragment(R.layout.fragment_apply_open)
public class ApplyOpenFragment extends BaseFragment implements LookMeView, ObjectView {

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private ApplyOpenAdapter applyOpenAdapter;
    private LookMePresenter lookMePresenter;
    private ObjectPresenter objectPresenter;
    private List<LookMeCompanyEntity> datas = new ArrayList<>();
    private int flag = 0;
    /**
     * Page numbers start at 1. Page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    private boolean isLoading;
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();
    }


    @Override
    public void initData() {
        lookMePresenter = new LookMePresenter(this, new CompanysModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(lookMePresenter);
        addToPresenterManager(objectPresenter);


        // Loads the first page of 20 entries.
        lookMePresenter.getApplyOpenCompanys(page, 20, false);


    }

    @Override
    public void initView() {
        applyOpenAdapter = new ApplyOpenAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(applyOpenAdapter);
        // Posted so the spinner starts after the view is laid out. The null check covers a view
        // destroyed before the runnable runs.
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
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }


    @Override
    public void emptyLlClick() {
        // Resetting to page 1 makes the next success clear the list before adding.
        page = 1;
        lookMePresenter.getApplyOpenCompanys(page, 20, false);
    }

    @Override
    public void initListener() {
        applyOpenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The refuse button sends 2 and the state button sends 1, each with the row's
                // company id. A success reloads page 1 through successPost.
                if (view.getId() == R.id.apply_refuse_tv) {
                    objectPresenter.reduceApplyOpen(datas.get(position).getCompanyInfo().getCompanyId(), 2, true);
                }
                if (view.getId() == R.id.apply_state_tv) {
                    objectPresenter.reduceApplyOpen(datas.get(position).getCompanyInfo().getCompanyId(), 1, true);
                }
                if (view.getId() == R.id.content) {
                    startActivity(CompanyDetailActivity_.intent(getActivity()).extra("companyId", datas.get(position).getCompanyInfo().getCompanyId()).get());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                lookMePresenter.getApplyOpenCompanys(page, 20, false);
            }
        });
        // Asks for the next page when 3 items remain below the visible ones.
        applyOpenAdapter.setPreLoadNumber(3);
        applyOpenAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented only when the runnable runs, 2000 ms after the request. For
                // example, page 1 becomes 2 and rows 21 to 40 are requested.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ApplyOpenFragment.this.page++;
                        lookMePresenter.getApplyOpenCompanys(page, 20, false);
                    }
                }, 2000);

            }
        }, recyclerView);
    }

    @Override
    public void successLookMeCompany(LookMeListEntity entity) {
        if (entity != null) {
            if (entity.getCompanyList().size() > 0) {
                // Only a first-page result clears existing rows. Later pages are appended.
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(entity.getCompanyList());
                applyOpenAdapter.notifyDataSetChanged();
                applyOpenAdapter.loadMoreComplete();
            } else {
                // An empty or null result ends load-more, so no further pages are requested.
                applyOpenAdapter.loadMoreEnd();
            }

        } else {
            applyOpenAdapter.loadMoreEnd();
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        isLoading = false;
        // The empty view is attached once, after the first response, so the empty hint does not
        // show before any data has loaded.
        if (applyOpenAdapter.getEmptyView() == null) {
            applyOpenAdapter.setEmptyView(setEmptyView(R.mipmap.no_applyopen_empty, "暂时还没有企业请求查看您的简历~", ""));
        }
    }

    @Override
    public void failLookMe(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Marks load-more as failed so the adapter can offer a retry of the same page.
        if (page > 1) {
            page--;
        }
        applyOpenAdapter.loadMoreFail();
    }

    @Override
    public void successPost(Object obj) {
        showToast((String) obj);
        // Reloads from page 1 so the list shows the new state of the row just handled.
        page = 1;
        lookMePresenter.getApplyOpenCompanys(page, 20, false);
    }


    @Override
    public void fail(String msg) {
        showToast(msg);
    }
}
