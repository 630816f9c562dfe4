/*
 * Shows a paged, pull-to-refresh list of resumes with swipeable rows. Its empty view says no
 * talents have been collected yet. Loads go through companyApplySecretPresenter.getMyResumes with
 * 1 as the first argument and 20 rows per page, and the answers are merged into datas by
 * successResumes or failResumes. The page field is set to 1 by resets, raised by delayed load-more
 * and lowered by failed loads. A delete calls companyObjectPresenter.followResume and remembers
 * the row in removeEntity. The answer arrives in fail, which removes the row on a match and clears
 * removeEntity, so only one delete is in flight at a time.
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
public class AbilityFollowPartFragment extends BaseFragment implements CompanyApplySecretView, CompanyObjectView {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    private AbilityFollowPartAdapter partFollowAdapter;
    /**
     * Passed to the adapter in initData; click positions are used directly as indices into it.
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
     * Queues delayed load-more requests. Refresh empties it so a pending request cannot move page
     * after a reset.
     */
    private Handler loadMoreHandler = new Handler();
    // 做删除操作时记住的简历，回复到达前不接受新的删除
    private ApplySecretResumeEntity removeEntity;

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
        addToPresenterManager(companyObjectPresenter);


        companyApplySecretPresenter.getMyResumes(1,page,20,true);
        // Posting sets the spinner after layout. The null check covers refreshLayout having been
        // cleared in onDestroyView before the runnable runs.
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
                // Cancels a load-more still waiting out its 2000 ms. Otherwise it could raise page
                // to 2 just after this reset to 1.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companyApplySecretPresenter.getMyResumes(1,page,20,true);
            }
        });

        partFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.right_del) {
                    // The resume is kept because the row is removed only later, when the answer
                    // comes back through fail().
                    if (removeEntity != null) {
                        return;
                    }
                    removeEntity = datas.get(position);
                    // The second argument is the inverse of isResumeType: false when it is true,
                    // true when it is false. The other arguments are the same in both calls.
                    if(datas.get(position).getPersonInfo().isResumeType()) {
                        companyObjectPresenter.followResume(datas.get(position).getPersonInfo().getResumeId(), false, 2, true);
                    }else{
                        companyObjectPresenter.followResume(datas.get(position).getPersonInfo().getResumeId(), true, 2, true);
                    }
                } else if (view.getId() == R.id.content) {
                    // Both detail screens use request code 99, so their result is delivered to
                    // getBenifit.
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
                // page is advanced when the 2000 ms delay ends; a failed load steps it back in
                // failResumes.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        companyApplySecretPresenter.getMyResumes(1,page,20,true);
                    }
                }, 2000);
            }
        }, recyclerView);
    }


    @OnActivityResult(value = 99)
    void getBenifit(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from a detail screen reloads from page 1, replacing the rows rather than
            // appending.
            page = 1;
            companyApplySecretPresenter.getMyResumes(1, page, 20, true);
        }
    }

    @Override
    public void successResumes(List<ApplySecretResumeEntity> list) {
        if (list != null) {
            if (list.size() > 0) {
                // On page 1 the old rows are cleared before the new ones are added, so a refresh
                // replaces the list; later pages are appended.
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
            // A null list ends load-more but leaves datas untouched, even on page 1.
            partFollowAdapter.loadMoreEnd();
        }

        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Built on the first answer and then reused, because later answers find the empty view
        // already set.
        if(partFollowAdapter.getEmptyView()==null)
            partFollowAdapter.setEmptyView(setEmptyView(R.mipmap.no_follow_empty,"您还没有收藏过人才","看看更多人才"));

    }

    @Override
    public void failResumes(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(msg);
        // Page 1 is never lowered, so a failed first load leaves the next request at page 1.
        if (page > 1) {
            page--;
        }
        partFollowAdapter.loadMoreFail();
    }

    /**
     * Delete answers are handled in fail, so nothing is done here.
     */
    @Override
    public void successUpdate(Object isFollowResume) {

    }

    @Override
    public void fail(String msg) {
        // A message equal to 收藏 is taken as the unfollow answer: the remembered resume is removed
        // and the list redrawn. Any other message is only shown.
        if(msg.equals("收藏")){
            showToast("已取消收藏");
            // List.remove(Object) drops the first element equal to removeEntity. If a refresh has
            // replaced the rows and none is equal, datas stays as it was.
            datas.remove(removeEntity);
            partFollowAdapter.notifyDataSetChanged();
        }else {
            showToast(msg);
        }
        // Cleared on every answer, matched or not, so the next delete tap is accepted.
        removeEntity = null;

    }
}
