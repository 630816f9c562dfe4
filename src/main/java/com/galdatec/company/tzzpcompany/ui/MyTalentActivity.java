/*
 * Shows the company's headhunting job list in a pull-to-refresh RecyclerView and lets the user
 * open or delete an entry. initView creates the two presenters, requests page 1 of 20 rows and
 * turns on the refresh spinner; initData binds a TalentAdapter to the datas list, and initListener
 * hooks refresh, tap and long-press. CompanyTalentPresenter answers through successTalent or
 * failTalent, which rewrite datas and update the load-more state. Deleting runs long-press,
 * confirmation popup, baseSureFinish, CompanyObjectPresenter.deleteHeadWork, then successUpdate,
 * which reloads the list; the chosen workId is held in a field between those steps.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.TalentAdapter;
import com.galdatec.company.tzzpcompany.entity.TalentEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyObjectPresenter;
import com.galdatec.company.tzzpcompany.presenter.CompanyTalentPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyObjectView;
import com.galdatec.company.tzzpcompany.view.TalentView;
import com.galdatec.popupwindow.BaseSurePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的猎头职位
 */
@EActivity(R.layout.activity_my_talent)
public class MyTalentActivity extends BaseActivity implements TalentView, BaseSurePopupWindow.BaseSureFinishListener,CompanyObjectView {

    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private List<TalentEntity> datas = new ArrayList<>();
    private TalentAdapter talentAdapter;
    private CompanyTalentPresenter companyTalentPresenter;
    /**
     * Stays 1 in this class; successTalent uses page == 1 to decide that a response replaces the
     * rows rather than appending to them.
     */
    private int page = 1;
    private BaseSurePopupWindow delPopupWindow;
    private CompanyObjectPresenter objectPresenter;
    /**
     * Set by the latest long-press and read by baseSureFinish on confirmation, so a second
     * long-press before confirming replaces it.
     */
    private int workId;

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("寻猎职位");
        // The adapter is built on datas itself, and successTalent edits that list in place before
        // calling notifyDataSetChanged.
        talentAdapter = new TalentAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(talentAdapter);
    }

    @Override
    public void emptyBtn() {
        // Empty-view button: opens CompanyMainActivity_ with the extra flag set to 2.
        startActivity(CompanyMainActivity_.intent(this).extra("flag",2).get());
    }

    @Override
    public void initView() {
        delPopupWindow = new BaseSurePopupWindow(this,"是否确定删除",this);
        objectPresenter = new CompanyObjectPresenter(this,new CompanyInfoModel());
        companyTalentPresenter = new CompanyTalentPresenter(this,new CompanyInfoModel());
        addToPresenterManager(companyTalentPresenter);
        // Requests page 1 with 20 rows, the same size used by pull-to-refresh and by the reload
        // after a delete.
        companyTalentPresenter.getHeadWorkData(page,20,true);
        // Posting defers setRefreshing to the view's message queue, so it runs after the current
        // setup pass instead of during it.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to the first page makes successTalent clear the old rows before adding
                // the fresh ones.
                page = 1;
                companyTalentPresenter.getHeadWorkData(page,20,true);
            }
        });

        talentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas directly, so a tap passes that row's workId to the detail
                // screen.
                startActivity(TalentDetailActivity_.intent(MyTalentActivity.this).extra("workId",datas.get(position).getWorkId()).get());
            }
        });

        talentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                workId = datas.get(position).getWorkId();
                delPopupWindow.showPopupWindow();
                // Returning true marks the long-press as handled.
                return true;
            }
        });

    }

    @Override
    public void successTalent(List<TalentEntity> entities) {
        // A null or empty result ends load-more; a first page, empty or not, replaces the rows.
        if (entities != null) {
            // Example: page 1 returning 20 rows clears the list and shows those 20; page 1
            // returning 0 rows clears the list, refreshes it and ends load-more, leaving the empty
            // view visible.
            if (entities.size() > 0) {
                if (page == 1){
                    datas.clear();
                }
                talentAdapter.loadMoreComplete();
                datas.addAll(entities);
                talentAdapter.notifyDataSetChanged();
            }else {
                if (page == 1) {
                    datas.clear();
                    talentAdapter.notifyDataSetChanged();
                }
                talentAdapter.loadMoreEnd();
            }
        }else{
            talentAdapter.loadMoreEnd();
        }
        // The spinner is stopped on every successful response, whether or not it carried rows.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The empty view is built on the first response only; later responses keep the same one.
        if (talentAdapter.getEmptyView() == null){
            talentAdapter.setEmptyView(setEmptyView(R.mipmap.no_mylook_empty,"您还没有浏览过简历","去寻找人才"));
        }
    }

    @Override
    public void failTalent(String failMessage) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        showToast(failMessage);
        // Marks load-more as failed rather than ended, unlike the null or empty success cases.
        talentAdapter.loadMoreFail();
    }

    @Override
    public void baseSureFinish() {
        // Deletes the workId saved by the last long-press.
        objectPresenter.deleteHeadWork(workId,false);
    }

    @Override
    public void successUpdate(Object object) {
        showToast("已删除猎头职位");
        // Reloads with the current page, which is 1, so the rows are replaced and the deleted
        // entry drops out.
        companyTalentPresenter.getHeadWorkData(page,20,true);
    }

    @Override
    public void fail(String failMessage) {
        // Delete failures only show a toast; the list is left unchanged.
        showToast(failMessage);
    }
}
