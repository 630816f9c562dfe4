/*
 * Shows the recommended resumes as a paged list in which each day's resumes sit under a header
 * row, fetched through the presenter 20 at a time. initView sends the page 1 request and shows the
 * spinner. Pull-to-refresh resets to page 1 and cancels any pending next-page request, while
 * scrolling near the end posts a next-page request after two seconds. The presenter answers
 * through successRecommendResumes or failRecommend, which share the page counter and the datas
 * list that backs the adapter. Tapping a resume row opens the partial or full detail screen
 * according to the resume's flag.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.RecommendResumeAdapter;
import com.galdatec.company.tzzpcompany.entity.RecommendListEntity;
import com.galdatec.company.tzzpcompany.entity.RecommmendResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyRecommendResumePresenter;
import com.galdatec.company.tzzpcompany.view.CompanyRecommendResumeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 企业端-推荐简历
 */
@EActivity(R.layout.activity_recommend_resume)
public class RecommendResumeActivity extends BaseActivity implements CompanyRecommendResumeView {
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    private RecommendResumeAdapter recommendResumeAdapter;
    /**
     * The adapter is built on this same list, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<RecommmendResumeEntity> datas = new ArrayList<>();
    private CompanyRecommendResumePresenter companyRecommendResumePresenter;

    /**
     * Page of the last request, stepped back when a next-page request fails. Page 1 means a fresh
     * list, which the success handler clears before adding rows.
     */
    private int page = 1;

    /**
     * Holds the delayed next-page runnables so that a refresh can cancel them.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("推荐简历");

        // initListener attaches its listeners to this adapter, so it must exist by then.
        recommendResumeAdapter = new RecommendResumeAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recommendResumeAdapter);
    }

    @Override
    public void initView() {
        companyRecommendResumePresenter = new CompanyRecommendResumePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyRecommendResumePresenter);

        companyRecommendResumePresenter.getRecommendResumes(page, 20, true); //推荐简历
        // Posting defers the spinner until the layout is attached; a direct call at this point may
        // not show it.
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
                // Without this, a load-more posted just before the refresh would later raise page
                // to 2 and append a second page to the fresh list.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companyRecommendResumePresenter.getRecommendResumes(page, 20, true); //推荐简历
            }
        });
        recommendResumeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A day header (type 1) holds no resume and opens nothing.
                if (datas.get(position).getItemType() == 1) return;
                if (!datas.get(position).getPersonInfo().isResumeType()) {  //部分简历
                    startActivity(ResumePartDetailActivity_.intent(RecommendResumeActivity.this).extra("resumeId", datas.get(position).getPersonInfo().getResumeId()).get());
                } else {
                    startActivity(ResumeAllDetailActivity_.intent(RecommendResumeActivity.this).extra("resumeId", datas.get(position).getPersonInfo().getResumeId()).get());
                }
            }
        });

        // Load-more fires once the user is within 5 rows of the end.
        recommendResumeAdapter.setPreLoadNumber(5);
        recommendResumeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised only when the request is actually sent, so it always
                        // names the last page asked for.
                        page++;
                        companyRecommendResumePresenter.getRecommendResumes(page, 20, true); //推荐简历
                    }
                }, 2000);
            }
        }, recyclerView);

    }

    @Override
    public void successRecommendResumes(RecommendListEntity entity) {//推荐人才
        // A null or empty response ends paging. Page 1 replaces the list, also when it is empty.
        if (page == 1) {
            datas.clear();
            recommendResumeAdapter.notifyDataSetChanged();
        }
        if (entity != null) {
            if (entity.getResumeList().size() > 0) {
                for (int i = 0; i < entity.getResumeList().size(); i++) {
                    // A type 1 header carrying the day's time goes before that day's resumes; for
                    // example, two days with 3 and 2 resumes add 7 rows.
                    RecommmendResumeEntity tagEntity = new RecommmendResumeEntity(1, entity.getResumeList().get(i).getTime());
                    datas.add(tagEntity);
                    datas.addAll(entity.getResumeList().get(i).getResumeList());
                }
                recommendResumeAdapter.notifyDataSetChanged();
                // Re-arms load-more so that the next scroll to the end can request another page.
                recommendResumeAdapter.loadMoreComplete();

            } else {
                recommendResumeAdapter.loadMoreEnd();
            }
        } else {
            recommendResumeAdapter.loadMoreEnd();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The placeholder is installed on the first response, and every later response finds it
        // already set.
        if (recommendResumeAdapter.getEmptyView() == null) {
            recommendResumeAdapter.setEmptyView(setEmptyView(R.mipmap.no_recommend_resume, "暂时没有符合您要求的人才", ""));
        }
    }

    @Override
    public void failRecommend(String message) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        showToast(message);
        // Steps back so the retry asks for the same page; for example, page 3 fails, page becomes
        // 2, and the next load-more raises it to 3 again.
        if (page > 1) page--;
        recommendResumeAdapter.loadMoreFail();
    }
}
