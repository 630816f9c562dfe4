/*
 * Shows a paged list of resumes from people who viewed the company, with pull-to-refresh and
 * load-more. The presenter created in initView fetches pages of 20 and reports back through
 * successResumes or failResumes. The page counter is shared by the refresh, load-more and callback
 * paths, so each callback reads the page that was last requested. The row list is the same
 * instance the adapter holds, so it is changed in place and then followed by a notify call.
 */
package com.galdatec.company.tzzpcompany.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseFragment;
import com.galdatec.company.tzzpcompany.adapter.LookMePartAdapter;
import com.galdatec.company.tzzpcompany.entity.LookMeResumeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyLookMePresenter;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumeAllDetailActivity_;
import com.galdatec.company.tzzpcompany.ui.ResumePartDetailActivity_;
import com.galdatec.company.tzzpcompany.view.LookMeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;

@EFragment(R.layout.fragment_look_me_part)
public class LookMePartFragment extends BaseFragment implements LookMeView {

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;

    private CompanyLookMePresenter companyLookMePresenter;
    private LookMePartAdapter lookMePartAdapter;
    /**
     * The adapter is built on this exact list, so rows change only through clear/addAll here and
     * never by reassigning the field.
     */
    private List<LookMeResumeEntity> datas = new ArrayList<>();
    /**
     * The page number is 1-based. Load-more raises it before the request, failResumes lowers it
     * again, and successResumes uses it to tell a first page from a later one.
     */
    private int page = 1;
    /**
     * Load-more requests go through this handler so that onRefresh can cancel one that is still
     * waiting before it resets the page to 1.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    public void before() {
        super.before();
    }

    @Override
    public void initData() {
        lookMePartAdapter = new LookMePartAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(lookMePartAdapter);
    }

    @Override
    public void emptyBtn() {
        // Opens the main company screen with extra "flag" set to 2 from the empty-view button.
        startActivity(CompanyMainActivity_.intent(this).extra("flag", 2).get());
    }

    @Override
    public void initView() {
        companyLookMePresenter = new CompanyLookMePresenter(this, new CompanyInfoModel());
        addToPresenterManager(companyLookMePresenter);
        // The first page is requested here, before initListener has attached any refresh or
        // load-more listeners.
        companyLookMePresenter.getLookMeResumes(page, 20, true);
        // setRefreshing is posted instead of called directly so it runs once the layout is
        // attached, and the null check covers the view being released by onDestroyView before the
        // post runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this, a load-more that is 2 seconds from firing could raise the page to
                // 2 right after a refresh, so page 2 would load twice.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                companyLookMePresenter.getLookMeResumes(page, 20, true);
            }
        });
        lookMePartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A work state of 2 opens the part-time detail screen, and any other value opens
                // the full detail screen. Both screens receive the row's resumeId.
                if (datas.get(position).getWorkState() == 2) {
                    startActivity(ResumePartDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
                } else {
                    startActivity(ResumeAllDetailActivity_.intent(getActivity()).extra("resumeId", datas.get(position).getResumeId()).get());
                }
            }
        });
        // Load-more fires when the user scrolls within 5 rows of the end, so with 20 rows it fires
        // at about row 15.
        lookMePartAdapter.setPreLoadNumber(5);
        lookMePartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request waits 2000 ms and then asks for the next page, for example page 1
                // becomes page 2.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;
                        companyLookMePresenter.getLookMeResumes(page, 20, true);
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    @Override
    public void successResumes(List<LookMeResumeEntity> datas) {
        if (datas != null) {
            if (datas.size() > 0) {
                // A first page replaces the rows. An empty first page clears them and ends
                // load-more; a null one keeps them.
                if (page == 1)
                    this.datas.clear();
                // Ends the current load-more state before the new rows are appended and the
                // adapter is notified.
                lookMePartAdapter.loadMoreComplete();
                this.datas.addAll(datas);
                lookMePartAdapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    this.datas.clear();
                    lookMePartAdapter.notifyDataSetChanged();
                }
                // Marks the list as having no more pages, so an empty page stops further load-more
                // requests.
                lookMePartAdapter.loadMoreEnd();
            }
        } else {
            lookMePartAdapter.loadMoreEnd();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty view is created once, on the first successful response, and reused after that.
        if (lookMePartAdapter.getEmptyView() == null)
            lookMePartAdapter.setEmptyView(setEmptyView(R.mipmap.no_look_company_empty, "目前还没有人才浏览您!", "主动去寻找人才"));
        // Posts 0 with the tag "lookMe" after every successful response, including empty and null
        // ones.
        EventBus.getDefault().post(0, "lookMe");
    }

    @Override
    public void failResumes(String msg) {
        // The spinner stops and a failed load-more is marked failed with its page rolled back.
        showToast(msg);
        if (page > 1) {
            // For example, if page 3 fails the counter goes back to 2, so the next load-more asks
            // for page 3 again. A failed first page leaves it at 1.
            page -= 1;
            lookMePartAdapter.loadMoreFail();
        }
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }
}
