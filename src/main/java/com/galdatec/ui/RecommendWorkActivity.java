/*
 * Shows recommended jobs as a paged list in which each time group starts with a header entry, with
 * pull-to-refresh and load-more. initData builds the adapter over datas; initView creates the
 * presenter and asks for page 1 with the spinner showing; initListener, which needs that adapter,
 * wires refresh, item taps and load-more. Results come back through successWorkData or failData,
 * which edit datas and tell the adapter. page is shared by all of these: refresh sets it to 1, a
 * delayed load-more raises it, and a failure lowers it again.
 */
package com.galdatec.ui;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.adapter.PersonRecommendWorkAdapter;
import com.galdatec.base.BaseActivity;
import com.galdatec.entity.RecommendWorkEntity;
import com.galdatec.entity.RecommendWorkJobEntity;
import com.galdatec.entity.RecommendWorkListEntity;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.presenter.PersonRecommendWorkPresenter;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.view.PersonRecommendWorkView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_recommend_work)
public class RecommendWorkActivity extends BaseActivity implements PersonRecommendWorkView {
  @ViewById(R.id.recycler) RecyclerView recyclerView;
  @ViewById(R.id.swipe_layout) SwipeRefreshLayout refreshLayout;

  /**
   * One flat list of header entries (type 1) and job entries. The adapter works on this same list,
   * so edits show once notifyDataSetChanged is called.
   */
  private List<RecommendWorkEntity> datas = new ArrayList<>();
  private PersonRecommendWorkAdapter recommendWorkAdapter;
  private PersonRecommendWorkPresenter personRecommendWorkPresenter;
  /**
   * Page last requested, counted from 1; each request passes 20 as the page size.
   */
  private int page = 1;
  private Handler handler = new Handler();

  @Override public void before() {
    super.before();
  }

  @Override public void initData() {
    setActivityBack();
    setActivityTitle("推荐职位");
    recommendWorkAdapter = new PersonRecommendWorkAdapter(datas);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(recommendWorkAdapter);
  }

  @Override public void initView() {
    personRecommendWorkPresenter = new PersonRecommendWorkPresenter(this, new WorkModel());
    addToPresenterManager(personRecommendWorkPresenter);
    personRecommendWorkPresenter.getRecommendWorks(page, 20, true);
    refreshLayout.post(new Runnable() {
      @Override public void run() {
        refreshLayout.setRefreshing(true);
      }
    });
  }

  @Override public void initListener() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Drops any load-more still waiting out its 2-second delay, so that request cannot raise
        // page after this reset and fetch page 2 into a refreshed list.
        handler.removeCallbacksAndMessages(null);
        page = 1;
        personRecommendWorkPresenter.getRecommendWorks(page, 20, true);
      }
    });
    recommendWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A day header (type 1) holds no job and opens nothing.
        if (datas.get(position).getItemType() == 1) return;
        // workType 2 opens PartDetailActivity_ and any other value opens AllWorkDetailActivity_;
        // both get the job's workId.
        if (datas.get(position).getJobInfo().getWorkType() != 2) {
          startActivity(
              AllWorkDetailActivity_.intent(RecommendWorkActivity.this).extra("workId", datas.get(position).getJobInfo().getWorkId())
                  .get());
        } else {
          startActivity(
              PartDetailActivity_.intent(RecommendWorkActivity.this).extra("workId", datas.get(position).getJobInfo().getWorkId()).get());
        }
      }
    });

    // The adapter asks for more once the list is within 5 items of its end.
    recommendWorkAdapter.setPreLoadNumber(5);
    recommendWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            // page rises only when the delayed request fires, so it matches the page being
            // requested.
            page++;
            personRecommendWorkPresenter.getRecommendWorks(page, 20, true);
          }
        }, 2000);
      }
    }, recyclerView); //这里的recyclerView 就是你上面的RecyclerView
  }

  @Override public void successWorkData(RecommendWorkListEntity recommendWorkListEntity) {
    if (recommendWorkListEntity != null) {
      if (recommendWorkListEntity.getWorkList().size() > 0) {
        // Page 1 replaces the list and later pages append to it. For example, a response with 2
        // groups of 3 jobs adds 8 entries: a header before each group's 3 jobs.
        if (page == 1) datas.clear();
        for (int i = 0; i < recommendWorkListEntity.getWorkList().size(); i++) {
          datas.add(new RecommendWorkEntity(1, recommendWorkListEntity.getWorkList().get(i).getTime()));
          datas.addAll(recommendWorkListEntity.getWorkList().get(i).getJobList());
        }
        recommendWorkAdapter.notifyDataSetChanged();
        recommendWorkAdapter.loadMoreComplete();
      } else {
        // An empty or null result ends load-more, and datas and page are left as they are.
        recommendWorkAdapter.loadMoreEnd();
      }
    } else {
      recommendWorkAdapter.loadMoreEnd();
    }
    if (refreshLayout != null) refreshLayout.setRefreshing(false);
    // Set once, on the first response; the adapter shows it while datas is empty.
    if (recommendWorkAdapter.getEmptyView() == null) {
      recommendWorkAdapter.setEmptyView(setEmptyView(R.mipmap.no_work_empty, "暂时没有推荐职位", ""));
    }
  }

  @Override public void failData(String message) {
    // Stops the spinner and marks load-more failed so the adapter can offer a retry. page is
    // rolled back so the retry requests the failed page again.
    if (page > 1) page--;
    if (refreshLayout != null) refreshLayout.setRefreshing(false);
    showToast(message);
    recommendWorkAdapter.loadMoreFail();
  }
}
