/*
 * Lists followed companies in pages of 20 through CompanysPresenter and unfollows a row through
 * ObjectPresenter. List answers go to successGetCompanys, and failures go to the shared fail.
 * removeEntity ties a delete tap to its successPost answer. loadingMore tells fail whether the
 * failed request was a load-more, and page is stepped back only in that case. Pull-to-refresh,
 * empty-view retry and an OK result from the company detail screen all restart at page 1, and
 * refresh also cancels load-more runs still waiting their 2000 ms.
 */
package com.galdatec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.galdatec.R;
import com.galdatec.adapter.FollowCompanyAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.FollowCompanyEntity;
import com.galdatec.model.impl.CompanysModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.CompanysPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.CompanyDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.CompanysView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_follow_company)
public class FollowCompanyFragment extends BaseFragment implements CompanysView, ObjectView {
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private FollowCompanyAdapter companyAdapter;
    /**
     * Rows for the adapter; clicks read it by position, and removeCompany matches it by company
     * id.
     */
    private List<FollowCompanyEntity> datas = new ArrayList<>();
    // row whose unfollow request is pending; further taps wait until it answers
    private FollowCompanyEntity removeEntity;
    // true while a load-more request is pending
    private boolean loadingMore;
    /**
     * Holds delayed load-more runnables so onRefresh can cancel them all at once.
     */
    private Handler loadMoreHandler = new Handler();
    /**
     * One-based page of the last request; load-more raises it, restarts set it to 1, and fail
     * lowers it after a failed load-more.
     */
    private int page = 1;
    private ObjectPresenter objectPresenter;
    private CompanysPresenter companysPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        companyAdapter = new FollowCompanyAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(companyAdapter);

        // The callback is built on the adapter and attached through ItemTouchHelper, so touch
        // gestures on rows reach it.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(companyAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        companysPresenter = new CompanysPresenter(this, new CompanysModel());
        addToPresenterManager(companysPresenter);
        addToPresenterManager(objectPresenter);
        // First request: page 1 of 20.
        companysPresenter.getFollowCompanys(1, page, 20, false);

        // Posted so the spinner starts after layout; the null check covers a view destroyed before
        // the runnable runs.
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
        page = 1;
        companysPresenter.getFollowCompanys(1, page, 20, false);
    }

    @Override
    public void initListener() {
        companyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.right_del) {
                    if (removeEntity != null)
                        return;
                    // Remembered for successPost, which removes the row of this company.
                    removeEntity = datas.get(position);
                    objectPresenter.followCompany(2, datas.get(position).getCompanyInfo().getCompanyId(), false);
                } else if (view.getId() == R.id.content) {
                    // Request code 99 sends the result back to getWorkType.
                    startActivityForResult(CompanyDetailActivity_.intent(getActivity()).extra("companyId", datas.get(position).getCompanyInfo().getCompanyId()).get(), 99);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops a waiting load-more so it cannot raise page after this reset to 1.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companysPresenter.getFollowCompanys(1, page, 20, false);

            }
        });
        companyAdapter.setPreLoadNumber(5);
        companyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        // Set only when the request really goes out, so a run cancelled by refresh
                        // never leaves it true.
                        loadingMore = true;
                        companysPresenter.getFollowCompanys(1, page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);
    }


    @OnActivityResult(99)
    void getWorkType(int resultCode, Intent data) {
        // Only an OK result reloads; any other result leaves the list and page as they are.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            companysPresenter.getFollowCompanys(1, page, 20, false);
        }
    }

    @Override
    public void successGetCompanys(List<FollowCompanyEntity> companys) {
        // Any answer ends the waiting load-more, so a later fail is not counted as a load-more
        // failure.
        loadingMore = false;
        // a reload that returns nothing means no followed companies are left
        if (page == 1 && (companys == null || companys.isEmpty())) {
            datas.clear();
            companyAdapter.notifyDataSetChanged();
        }
        if (companys != null) {
            if (companys.size() > 0) {
                // The first page replaces the rows and later pages are added at the end: page 2
                // with 20 rows grows 20 rows to 40.
                if (page == 1)
                    datas.clear();
                datas.addAll(companys);
                companyAdapter.notifyDataSetChanged();
                companyAdapter.loadMoreComplete();
            } else {
                // No rows means no more pages, so the footer stops asking for more.
                companyAdapter.loadMoreEnd();
            }
        } else {
            companyAdapter.loadMoreEnd();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Built once, on the first successful answer.
        if (companyAdapter.getEmptyView() == null)
            companyAdapter.setEmptyView(setEmptyView(R.mipmap.no_follow_empty, "您还没有收藏过任何企业", "去浏览职位"));
    }

    @Override
    public void successPost(Object o) {
        // Removes the row of the company that was tapped, wherever it is now.
        if (removeEntity != null) {
            removeCompany(removeEntity);
            removeEntity = null;
        }
        companyAdapter.notifyDataSetChanged();
        companyAdapter.loadMoreEnd();
    }

    @Override
    public void fail(String message) {
        // The rows stay; a failed load-more steps page back and marks the footer failed.
        showToast(message);
        // Frees the delete button so the same row can be tried again.
        removeEntity = null;
        // Reload and unfollow failures skip this block; for example, a failed page 3 becomes 2,
        // and the next load-more asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            if (page > 1)
                page--;
            companyAdapter.loadMoreFail();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    /**
     * Removes every row whose company id matches, comparing the ids as text so the match does not
     * depend on the id's type.
     */
    private void removeCompany(FollowCompanyEntity entity) {
        String id = String.valueOf(entity.getCompanyInfo().getCompanyId());
        // Walks backwards so removing index i does not shift the indexes still to be checked; for
        // ids [7, 3, 7] with 7 removed, i=2 gives [7, 3], i=1 keeps 3, and i=0 gives [3].
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (id.equals(String.valueOf(datas.get(i).getCompanyInfo().getCompanyId())))
                datas.remove(i);
        }
    }
}
