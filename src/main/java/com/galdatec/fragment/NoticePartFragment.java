/*
 * Shows a paged list of interview notices in a RecyclerView, with pull-to-refresh and load-more.
 * The page field is shared by every request path. Refresh, the empty-state click and a returning
 * detail screen all reset it to 1; load-more increments it after a delay. successNoticeList clears
 * the list only when page is 1 and appends otherwise, while failNotice steps page back. Tapping a
 * notice opens its detail with request code 99, and an OK result reloads the first page.
 */
package com.galdatec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.PartNoticeAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.NoticeEntity;
import com.galdatec.entity.NoticeListEntity;
import com.galdatec.model.impl.NoticeModel;
import com.galdatec.presenter.NoticePresenter;
import com.galdatec.ui.NoticeDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_notice_part)
public class NoticePartFragment extends BaseFragment implements NoticeView {

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private NoticePresenter noticePresenter;
    /**
     * This is the adapter's backing list. It is changed in place and then notifyDataSetChanged is
     * called, so the list object must never be replaced.
     */
    private List<NoticeEntity> datas = new ArrayList<>();
    private PartNoticeAdapter noticeAdapter;
    /**
     * The 1-based page of the most recent request; it decides in successNoticeList whether results
     * replace or extend datas.
     */
    private int page = 1;
    /**
     * Holds the pending delayed load-more, so a refresh can cancel it.
     */
    private Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();

    }

    @Override
    public void initData() {
        noticeAdapter = new PartNoticeAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(noticeAdapter);

        noticePresenter = new NoticePresenter(this, new NoticeModel());
        addToPresenterManager(noticePresenter);
        // The first request goes out before the listeners exist; initListener is expected to run
        // before the answer arrives.
        noticePresenter.getNoticeData(1, 1, page, 20, false);

        // Posted so that the spinner is switched on after layout. The null check covers a view
        // destroyed in the meantime, because NoticePartFragment_ nulls refreshLayout in
        // onDestroyView.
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
        // Resetting to 1 makes successNoticeList clear the old rows instead of appending.
        page = 1;
        noticePresenter.getNoticeData(1, 1, page, 20, false);
    }

    /**
     * 99 matches the request code used when opening NoticeDetailActivity_;
     * NoticePartFragment_.onActivityResult forwards it here.
     */
    @OnActivityResult(99)
    void backRefresh(int result, Intent intent) {
        if (result == Activity.RESULT_OK) {
            page = 1;
            noticePresenter.getNoticeData(1, 1, page, 20, false);
        }
    }

    @Override
    public void initListener() {
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas directly, since the adapter has no header rows.
                startActivityForResult(NoticeDetailActivity_.intent(getActivity())
                        .extra("noticeId", datas.get(position).getNoticeId()).get(), 99);
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels a queued load-more so it cannot run after the reset. Without this, a
                // refresh from page 3 could set page to 1 and the delayed task would then bump it
                // to 2, so the next answer would append instead of replacing.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                noticePresenter.getNoticeData(1, 1, page, 20, false);

            }
        });

        // Load-more is requested once the user scrolls within five items of the end.
        noticeAdapter.setPreLoadNumber(5);
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented only when the 2-second delay fires, not at the moment of
                // the request.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        noticePresenter.getNoticeData(1, 1, page, 20, false);

                    }
                }, 2000);

            }
        }, recyclerView);

    }


    @Override
    public void successNoticeList(NoticeListEntity data) {

        // With page 1, the answer replaces everything shown. For example, after a refresh from
        // page 3, the 20 new notices replace the old ones instead of being added to them.
        if (page == 1) {
            datas.clear();
        }
        if (data.getNoticeList() != null) {
            // A non-empty page lets loading continue. An empty or null list marks the end, so the
            // adapter stops asking for more pages.
            if (data.getNoticeList().size() > 0) {
                datas.addAll(data.getNoticeList());
                noticeAdapter.loadMoreComplete();
            } else {
                noticeAdapter.loadMoreEnd();
            }
        } else {
            noticeAdapter.loadMoreEnd();
        }
        noticeAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // The empty view is set only once, after the first successful answer, and is reused after
        // that.
        if (noticeAdapter.getEmptyView() == null) {
            noticeAdapter.setEmptyView(setEmptyView(R.mipmap.no_notice_empty, "您暂未收到面试通知", "立即投递简历"));
        }


    }

    @Override
    public void failNotice(String msg) {
        // The message is shown as is; the spinner is stopped whether or not the view still exists.
        showToast(msg);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);

        }
        // Marks the load-more as failed. page is moved back so that a retry requests the same page.
        if (page > 1) {
            page--;
        }
        noticeAdapter.loadMoreFail();
    }
}
