/*
 * Lists followed work entries in pages of 20 through FollowWorkPresenter, and lets a row be
 * unfollowed through ObjectPresenter or opened in a detail screen. Both presenters report back to
 * this fragment: list answers go to successGetFollowWork or failGetFollowWork, and unfollow
 * answers go to successPost or fail. removeEntity links a delete tap to its answer and allows only
 * one pending delete at a time. page is shared by the first load, retry, pull-to-refresh,
 * load-more and the return from a detail screen, and a result with request code 99 reloads page 1.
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
import com.galdatec.adapter.FollowPartworkAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.FollowWorkEntity;
import com.galdatec.entity.FollowWorkListEntity;
import com.galdatec.model.impl.FollowWorkModel;
import com.galdatec.model.impl.ObjectModel;
import com.galdatec.presenter.FollowWorkPresenter;
import com.galdatec.presenter.ObjectPresenter;
import com.galdatec.ui.AllWorkDetailActivity_;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.FollowWorkView;
import com.galdatec.view.ObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

/**
 * 全部职位
 */
@EFragment(R.layout.fragment_follow_all_work)
public class FollowAllWorkFragment extends BaseFragment implements FollowWorkView, ObjectView {
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private FollowPartworkAdapter workAdapter;
    /**
     * Rows shown by the adapter; child clicks read it by position, and successPost removes from it
     * by object.
     */
    private List<FollowWorkEntity> datas = new ArrayList<>();
    /**
     * Row whose unfollow request is still waiting; while it is non-null, further delete taps are
     * ignored until successPost or fail clears it.
     */
    private FollowWorkEntity removeEntity;
    /**
     * One-based page sent with every list request; only load-more raises it.
     */
    private int page = 1;
    /**
     * Holds delayed load-more runnables so a refresh can cancel them all together.
     */
    private Handler loadMoreHandler = new Handler();
    private FollowWorkPresenter followWorkPresenter;
    private ObjectPresenter objectPresenter;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        workAdapter = new FollowPartworkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(workAdapter);
        followWorkPresenter = new FollowWorkPresenter(this, new FollowWorkModel());
        objectPresenter = new ObjectPresenter(this, new ObjectModel());
        addToPresenterManager(followWorkPresenter);
        addToPresenterManager(objectPresenter);
        // First request, page 1 of 20; unlike the company lists, no refresh spinner is started
        // here.
        followWorkPresenter.getFollowWorkData(1, page, 20, false);
    }

    @Override
    public void emptyBtn() {
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }

    @Override
    public void emptyLlClick() {
        page = 1;
        followWorkPresenter.getFollowWorkData(1, page, 20, false);
    }

    @Override
    public void initListener() {
        workAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the view id is checked, so it runs on every child tap, including
                // taps on other views.
                FollowWorkEntity.JobInfoBean job = datas.get(position).getJobInfo();
                if (view.getId() == R.id.right_del) {
                    // A second delete tap is ignored until the first one is answered, so
                    // removeEntity always names the row that answer is for.
                    if (removeEntity != null) {
                        return;
                    }
                    removeEntity = datas.get(position);
                    // The tapped object is kept instead of its index, because rows may move before
                    // the answer arrives.
                    objectPresenter.followWork(2, job.getWorkId(), false);
                } else if (view.getId() == R.id.content) {
                    // Work type 2 opens PartDetailActivity_ and any other type opens
                    // AllWorkDetailActivity_; both use request code 99, so backRefresh runs on
                    // return.
                    if (datas.get(position).getWorkType() == 2) {
                        startActivityForResult(PartDetailActivity_.intent(getActivity()).extra("workId", job.getWorkId()).get(), 99);
                    } else {
                        startActivityForResult(AllWorkDetailActivity_.intent(getActivity()).extra("workId", job.getWorkId()).get(), 99);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels a waiting load-more so its page++ cannot follow this reset.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                followWorkPresenter.getFollowWorkData(1, page, 20, false);
            }
        });
        workAdapter.setPreLoadNumber(5);
        workAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Delays the request by 2000 ms; page goes up only when the runnable actually
                // runs.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        followWorkPresenter.getFollowWorkData(1, page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @OnActivityResult(99)
    void backRefresh(int resultCode, Intent data) {
        // Reloads page 1 whatever resultCode the detail screen returned.
        page = 1;
        followWorkPresenter.getFollowWorkData(1, page, 20, false);
    }

    @Override
    public void successGetFollowWork(FollowWorkListEntity entity) {
        // Cleared before the result is checked, so an empty first page leaves the list empty.
        if (page == 1) {
            datas.clear();
        }
        // For example, page 2 with 20 rows grows the list to 40 and allows another load-more; an
        // answer with no rows ends load-more.
        if (entity.getWorkList() != null && entity.getWorkList().size() > 0) {
            datas.addAll(entity.getWorkList());
            workAdapter.loadMoreComplete();
        } else {
            workAdapter.loadMoreEnd();
        }
        // Notified on every answer, so clearing page 1 shows on screen even when nothing was
        // added.
        workAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Built once, on the first successful answer.
        if (workAdapter.getEmptyView() == null)
            workAdapter.setEmptyView(setEmptyView(R.mipmap.no_follow_empty, "您还没有收藏过任何职位", "去浏览职位"));
    }

    @Override
    public void failGetFollowWork(String message) {
        // A failed load-more steps page back, for example from 3 to 2, so the next attempt asks
        // for page 3 again; a failed first page keeps page at 1.
        if (page > 1) {
            page--;
            workAdapter.loadMoreFail();
        }
        // Uses the same fail as the unfollow path, so a list failure also clears any waiting
        // removeEntity.
        fail(message);
    }

    @Override
    public void successPost(Object o) {
        if (removeEntity != null) {
            // Removed by object, so the right row goes even if positions changed after the tap.
            datas.remove(removeEntity);
            removeEntity = null;
        }
        workAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String message) {
        // Clears the waiting delete so the row can be tapped again.
        removeEntity = null;
        showToast(message);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }
}
