/*
 * Shows a paged list of companies for the category passed in as the "type" argument, asking
 * FamousCompanysPresenter for 20 rows at a time and getting answers back in successCompanys or
 * failCompanys. The page counter, the datas list and the delay handler are shared by the first
 * load, the empty-view retry, pull-to-refresh and load-more. Every path that restarts the list
 * sets page to 1 before it sends a request. Load-more sends its request 2000 ms later, and refresh
 * cancels any such waiting request so a late page++ cannot follow a reset.
 */
package com.galdatec.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.FamousCompanyAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.FamousCompanyEntity;
import com.galdatec.entity.FamousCompanyListEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.presenter.FamousCompanysPresenter;
import com.galdatec.ui.CompanyDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.FamousCompanyView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 知名企业
 */
@EFragment(R.layout.fragment_famous_companys)
public class FamousCompanysFragment extends BaseFragment implements FamousCompanyView {
    /**
     * Read from the fragment arguments before the first request; it stays 0 when the key is
     * absent.
     */
    @FragmentArg("type")
    int type;

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private FamousCompanyAdapter companyAdapter;
    /**
     * Rows for the adapter; onItemClick looks rows up by adapter position, so the rows on screen
     * and this list must change together.
     */
    private List<FamousCompanyEntity> datas = new ArrayList<>();

    private FamousCompanysPresenter companysPresenter;
    /**
     * One-based page number sent with each request; load-more raises it, refresh and retry set it
     * back to 1, and failCompanys lowers it after a failed load-more.
     */
    private int page = 1;
    /**
     * Holds the delayed load-more runnables so onRefresh can drop them all with
     * removeCallbacksAndMessages(null).
     */
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        companyAdapter = new FamousCompanyAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(companyAdapter);

        companysPresenter = new FamousCompanysPresenter(this, new CompanysModel());
        addToPresenterManager(companysPresenter);
        // First request: page 1 of 20 rows for this type.
        companysPresenter.getFamousCompanys(type, page, 20, false);
        // Posted so the spinner is switched on after layout; the null check covers a view
        // destroyed before the runnable runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void emptyBtn() {
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }

    @Override
    public void emptyLlClick() {
        // Retry from the empty view restarts at page 1, so a non-empty answer replaces the rows
        // instead of adding to them.
        page = 1;
        companysPresenter.getFamousCompanys(type, page, 20, false);
    }

    @Override
    public void initListener() {
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the company detail screen with the comId of the tapped row.
                startActivity(CompanyDetailActivity_.intent(getActivity()).extra("companyId", datas.get(position).getComId()).get());

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops a load-more that is still waiting its 2000 ms; otherwise it would raise
                // page to 2 right after this reset to 1.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companysPresenter.getFamousCompanys(type, page, 20, false);

            }
        });
        // Load-more is asked for once the list scrolls within 5 rows of its end.
        companyAdapter.setPreLoadNumber(5);
        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request waits 2000 ms, and page is raised only when the runnable runs, so a
                // cancelled run leaves page unchanged.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        companysPresenter.getFamousCompanys(type, page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);
    }


    @Override
    public void successCompanys(FamousCompanyListEntity entity) {
        if (entity.getCompanyList() != null) {
            if (entity.getCompanyList().size() > 0) {
                // Only the first page replaces the rows; later pages are added at the end, so page
                // 3 with 20 rows grows 40 rows to 60.
                if (page == 1)
                    datas.clear();
                datas.addAll(entity.getCompanyList());
                companyAdapter.notifyDataSetChanged();
                companyAdapter.loadMoreComplete();
            } else {
                // No rows means no more pages, so the footer is marked as ended and stops asking.
                companyAdapter.loadMoreEnd();
            }
        } else {
            companyAdapter.loadMoreEnd();
        }
        // Null once the view is destroyed, because the subclass clears it in onDestroyView.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty view is built once, on the first successful answer, and reused after that.
        if (companyAdapter.getEmptyView() == null)
            companyAdapter.setEmptyView(setEmptyView(R.mipmap.no_follow_empty, "暂时没有名企信息", ""));
    }

    @Override
    public void failCompanys(String message) {
        // Rows are left as they were; a failed load-more steps page back and marks the footer failed.
        showToast(message);
        // For example, a failed page 3 drops page to 2, so the next load-more asks for page 3
        // again; a failed first page keeps page at 1.
        if (page > 1) {
            page--;
            companyAdapter.loadMoreFail();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }
}
