/*
 * Shows one filtered list of applied-for work entries in a pull-to-refresh, paged RecyclerView.
 * The type argument picks the filter, which is sent with every request and chooses the empty-state
 * text. Requests go through DeliverPresenter, which answers through successDeliverData or
 * failDeliverData. The shared page counter decides whether a response replaces or appends rows,
 * and load-more requests are delayed on a handler that a refresh cancels. Each response entry
 * becomes a DeliverEntity holding one SendTimeEntity child, and child clicks open a detail screen,
 * a chat or a notice.
 */
package com.galdatec.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galdatec.R;
import com.galdatec.adapter.DeliverPartAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.DeliverEntity;
import com.galdatec.entity.DeliverListEntity;
import com.galdatec.entity.SendTimeEntity;
import com.galdatec.model.impl.DeliverModel;
import com.galdatec.presenter.DeliverPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.AllWorkDetailActivity_;
import com.galdatec.ui.NoticeDetailActivity_;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.view.DeliverView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_deliver)
public class DeliverFragment extends BaseFragment implements DeliverView {
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter in initView; it is changed in place and the adapter
     * notified, never replaced.
     */
    private List<MultiItemEntity> sendDatas = new ArrayList<>();
    private DeliverPartAdapter deliverPartAdapter;
    private DeliverPresenter deliverPresenter;
    /**
     * Filter type from the type argument; DeliverPartFragment passes 1 to 4, and 0 or any other
     * value gets the same empty text as 1.
     */
    private int flag = 0;
    /**
     * One-based number of the last requested page; successDeliverData clears the list only when it
     * is 1.
     */
    private int page = 1;
    private boolean isLoading;
    /**
     * Holds the delayed load-more runnables so a pull-to-refresh can cancel any still pending.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();
        flag = getArguments().getInt("type", 0);
    }

    @Override
    public void initView() {
        deliverPartAdapter = new DeliverPartAdapter(sendDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(deliverPartAdapter);
        // Posted so the spinner starts once the layout is attached; the null check covers a view
        // destroyed before the runnable runs, since the subclass clears refreshLayout in
        // onDestroyView.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initData() {
        deliverPresenter = new DeliverPresenter(this, new DeliverModel());
        addToPresenterManager(deliverPresenter);
        // The first load always requests page 1 with 20 rows, also when the pager re-creates this
        // page's view and page still holds a later page.
        page = 1;
        deliverPresenter.getDeliverData(1, flag, page, 20, false);
    }

    @Override
    public void initListener() {
        deliverPartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deliver_look_rl) {
                    // Work type 2 opens PartDetailActivity_ and any other type opens
                    // AllWorkDetailActivity_, both keyed by workId.
                    if (((SendTimeEntity) sendDatas.get(position)).getApplyWorkType() == 2) {
                        startActivity(PartDetailActivity_.intent(getActivity()).extra("workId", ((SendTimeEntity) sendDatas.get(position)).getWorkId()).get());
                    } else {
                        startActivity(AllWorkDetailActivity_.intent(getActivity()).extra("workId", ((SendTimeEntity) sendDatas.get(position)).getWorkId()).get());
                    }
                }
                if (view.getId() == R.id.deliver_chat_rl) {
                    // A chat can only start with a chat id; an empty or null one shows a toast
                    // instead.
                    if (!TextUtils.isEmpty(((SendTimeEntity) sendDatas.get(position)).getChatId())) {
                        new SystemGet().getRongUser(((SendTimeEntity) sendDatas.get(position)).getChatId(), null);
                        RongIM.getInstance().startPrivateChat(getActivity(), ((SendTimeEntity) sendDatas.get(position)).getChatId(), ((SendTimeEntity) sendDatas.get(position)).getApplyWorkCompany());
                    } else {
                        showToast("网络问题，请刷新重试");
                    }
                }
                if (view.getId() == R.id.deliver_notice_rl) {
                    startActivity(NoticeDetailActivity_.intent(getActivity()).extra("noticeId", ((SendTimeEntity) sendDatas.get(position)).getNoticeId()).get());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels a pending load-more: otherwise, with page reset to 1, the delayed
                // runnable would still raise page to 2 and fetch page 2, and that response would
                // be appended instead of replacing the list.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                deliverPresenter.getDeliverData(1, flag, page, 20, false);
            }
        });
        // Load-more fires when the list is scrolled to within 5 items of its end.
        deliverPartAdapter.setPreLoadNumber(5);
        deliverPartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request goes out 2000 ms after the trigger, and page is only raised when it
                // does.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request; failDeliverData lowers it again, so a failed
                        // page is retried with the same number.
                        page++;
                        deliverPresenter.getDeliverData(1, flag, page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @Override
    public void successDeliverData(DeliverListEntity deliverListEntity) {
        // A page-1 response always replaces the rows already shown, even when it has no rows.
        if (page == 1) {
            sendDatas.clear();
            deliverPartAdapter.notifyDataSetChanged();
        }
        // A null or empty entry list ends load-more, so the adapter stops asking for further
        // pages.
        if (deliverListEntity.getApplyWorkList() != null) {
            if (deliverListEntity.getApplyWorkList().size() > 0) {
                for (int i = 0; i < deliverListEntity.getApplyWorkList().size(); i++) {
                    // Each entry becomes a DeliverEntity with exactly one SendTimeEntity child,
                    // which carries the chat id, type and ids that the click handler reads.
                    DeliverEntity deliverEntity = new DeliverEntity();
                    deliverEntity.setNoticeId(deliverListEntity.getApplyWorkList().get(i).getNoticeId());
                    deliverEntity.setWorkId(deliverListEntity.getApplyWorkList().get(i).getWorkId());
                    deliverEntity.setApplyStatus(deliverListEntity.getApplyWorkList().get(i).getApplyStatus());
                    deliverEntity.setApplyWorkType(deliverListEntity.getApplyWorkList().get(i).getApplyWorkType());
                    deliverEntity.setCompanyHeadUrl(deliverListEntity.getApplyWorkList().get(i).getCompanyHeadUrl());
                    deliverEntity.setApplyWorkName(deliverListEntity.getApplyWorkList().get(i).getApplyWorkName());
                    deliverEntity.setApplyWorkCompany(deliverListEntity.getApplyWorkList().get(i).getApplyWorkCompany());
                    deliverEntity.setApplyWorkPrice(deliverListEntity.getApplyWorkList().get(i).getApplyWorkPrice());
                    deliverEntity.setWorkContactId(deliverListEntity.getApplyWorkList().get(i).getWorkContactId());
                    deliverEntity.setApplyTime(deliverListEntity.getApplyWorkList().get(i).getApplyTime());
                    deliverEntity.setLookTime(deliverListEntity.getApplyWorkList().get(i).getLookTime());
                    deliverEntity.setInviteTime(deliverListEntity.getApplyWorkList().get(i).getInviteTime());
                    deliverEntity.addSubItem(new SendTimeEntity(deliverListEntity.getApplyWorkList().get(i).getChatId(), deliverListEntity.getApplyWorkList().get(i).getApplyWorkType(),
                            deliverListEntity.getApplyWorkList().get(i).getLookTime(),deliverListEntity.getApplyWorkList().get(i).getNoticeId(),
                            deliverListEntity.getApplyWorkList().get(i).getWorkId(), deliverListEntity.getApplyWorkList().get(i).getWorkContactId(),
                            deliverListEntity.getApplyWorkList().get(i).getApplyTime(), deliverListEntity.getApplyWorkList().get(i).getApplyWorkCompany(),
                            deliverListEntity.getApplyWorkList().get(i).getInviteTime()));
                    sendDatas.add(deliverEntity);
                }
                deliverPartAdapter.notifyDataSetChanged();
                // Marks this load-more finished so the next one can fire.
                deliverPartAdapter.loadMoreComplete();
            } else deliverPartAdapter.loadMoreEnd();
        } else deliverPartAdapter.loadMoreEnd();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
        isLoading = false;
        // The empty view is set once, on the first response, with text chosen by flag; later
        // responses leave it in place.
        if (deliverPartAdapter.getEmptyView() == null) {
            if (flag==1){
                deliverPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_deliver_empty,
                        "您还没有投递过简历", "立即找工作"));
            }else if (flag==2){
                deliverPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_deliver_empty,
                        "暂时还没有企业查看您简历", "立即找工作"));
            }else if (flag==3){
                deliverPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_deliver_empty,
                        "暂时还没有面试邀请", "立即找工作"));
            }else if (flag==4){
                deliverPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_deliver_empty,
                        "暂时还没有企业婉拒您的简历", "立即找工作"));
            }else {
                deliverPartAdapter.setEmptyView(setEmptyView(R.mipmap.no_deliver_empty,
                        "您还没有投递过简历", "立即找工作"));
            }
        }
    }

    @Override
    public void failDeliverData(String msg) {
        showToast(msg);
        // Undoes the increment of a failed load-more: if page 3 fails, page returns to 2 and the
        // next load-more asks for 3 again, while page 1 stays at 1.
        if (page > 1) page--;
        deliverPartAdapter.loadMoreFail();
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public void emptyBtn() {
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }

    @Override
    public void emptyLlClick() {
        // Retries with the current page, so after a failed first load it requests page 1 again.
        deliverPresenter.getDeliverData(1, flag, page, 20, false);
    }

}
