/*
 * Shows a paged, pull-to-refresh list of resumes with swipeable rows. Its empty view says no
 * resumes have been downloaded yet. Each load goes through
 * companyApplySecretPresenter.getMyResumes with 2 as the first argument and 20 rows per page.
 * Answers come back to successResumes or failResumes, which merge them into datas, the list the
 * adapter is built on. The page field is shared by refresh, load-more, detail-screen results and
 * the failure paths: resets set it to 1, a delayed load-more raises it, and a failed load lowers
 * it. Deletes go through companyObjectPresenter, and its answers arrive in successUpdate or fail.
 */
package com.galdatec.company.tzzpcompany.fragment;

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
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.AbilityFollowPartAdapter;
import com.galdatec.company.tzzpcompany.entity.ApplySecretResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyApplySecretPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumePartDetailActivity_;
import com.galdatec.company.tzzpcompany.view.CompanyApplySecretView;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ability_follow_part)
public class AbilityDownloadPartFragment extends BaseFragment implements CompanyApplySecretView,CompanyObjectView{
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    private AbilityFollowPartAdapter partFollowAdapter;
    /**
     * Passed to the adapter in initData; the positions that click callbacks receive are used
     * directly as indices into this list.
     */
    private List<ApplySecretResumeEntity> datas = new ArrayList<>();
    private CompanyApplySecretPresenter companyApplySecretPresenter;
    private CompanyObjectPresenter companyObjectPresenter;
    /**
     * Next page to request, never below 1. Page 1 answers replace the rows in datas, and later
     * pages are appended.
     */
    private int page = 1;
    /**
     * Queues the delayed load-more requests. Refresh empties this queue so a pending request
     * cannot move page after a reset.
     */
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        // initListener registers listeners on this adapter, so it needs this method to have run
        // first.
        partFollowAdapter = new AbilityFollowPartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(partFollowAdapter);
        //拖拽侧滑
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(partFollowAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void emptyBtn() {
       startActivity(CompanyMainActivity_.intent(this).extra("flag", 2).get());
    }

    @Override
    public void initView() {
        companyApplySecretPresenter = new CompanyApplySecretPresenter(this, new CompanyInfoModel());
        companyObjectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyApplySecretPresenter);
        companyApplySecretPresenter.getMyResumes(2,page,20,true);
        // The spinner is switched on through post, so it is set once the layout has been laid out.
        // The null check covers the subclass having cleared refreshLayout in onDestroyView before
        // the runnable runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            }
        });
    }

    @OnActivityResult(value = 99)
    void getBenifit(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from a detail screen starts over at page 1, so the rows are replaced
            // rather than appended.
            page = 1;
            companyApplySecretPresenter.getMyResumes(2,page,20,true);
        }
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops any load-more still waiting out its 2000 ms. Otherwise it could run after
                // this reset and raise page to 2 while page 1 is still loading.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companyApplySecretPresenter.getMyResumes(2,page,20,true);
            }
        });

        partFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.right_del) {
                    // The row is removed and redrawn at once, before the delete answer comes back.
                    // If fail is then called, it reloads page 1 and rebuilds the list.
                    companyObjectPresenter.deleteResume(datas.get(position).getId(),true);
                    datas.remove(position);
                    partFollowAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.content) {
                    // Both detail screens are started with request code 99, so their result is
                    // delivered to getBenifit.
                    if (!datas.get(position).getPersonInfo().isResumeType()) {
                        startActivityForResult(ResumePartDetailActivity_.intent(getActivity()).extra("resumeId",datas.get(position).getPersonInfo().getResumeId()).get(), 99);
                    } else {
                        startActivityForResult(ResumeAllDetailActivity_.intent(getActivity()).extra("resumeId",datas.get(position).getPersonInfo().getResumeId()).get(), 99);
                    }

                }
            }
        });

        partFollowAdapter.setPreLoadNumber(5);//即将到达倒数第5条时调用onLoadMoreRequested方法
        // Example: a request for page 3 fails, failResumes sets page back to 2, and the next
        // load-more raises it to 3 again.
        partFollowAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced when the 2000 ms delay ends, not when the response arrives. A
                // failed load steps it back in failResumes.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        companyApplySecretPresenter.getMyResumes(2,page,20,true);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @Override
    public void successResumes(List<ApplySecretResumeEntity> list) {
        if (list != null) {
            if (list.size() > 0) {
                // On page 1 the old rows are cleared before the new ones are added, so a refresh
                // replaces the list. On later pages the rows are only appended.
                if (page == 1) {
                    datas.clear();
                }

                partFollowAdapter.loadMoreComplete();
                datas.addAll(list);
                partFollowAdapter.notifyDataSetChanged();
            } else {
                // An empty answer ends load-more. On page 1 it also empties datas and redraws.
                if (page == 1) {
                    datas.clear();
                    partFollowAdapter.notifyDataSetChanged();
                }
                partFollowAdapter.loadMoreEnd();
            }
        } else {
            // A null list ends load-more too, but leaves datas untouched, even on page 1.
            partFollowAdapter.loadMoreEnd();
        }

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty view is built on the first answer and then reused, because later answers find
        // it already set.
        if(partFollowAdapter.getEmptyView()==null)
            partFollowAdapter.setEmptyView(setEmptyView(R.mipmap.no_download_empty,"您还没有下载过简历","去寻找人才"));

    }

    @Override
    public void failResumes(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Page 1 is never lowered, so a failed first load still leaves the next request at page 1.
        if (page > 1) {
            page--;
        }
        partFollowAdapter.loadMoreFail();
    }

    @Override
    public void successUpdate(Object isFollowResume) {
        // The row was already taken out in the click listener, so this only confirms the delete
        // and redraws.
        showToast("已删除简历");
        partFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String msg) {
        showToast(msg);
        // A failed delete rebuilds the list from page 1, since the row had been removed from datas
        // before the answer came.
        page = 1;
        companyApplySecretPresenter.getMyResumes(2,page,20,true);
    }
}
