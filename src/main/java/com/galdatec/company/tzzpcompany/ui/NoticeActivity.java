/*
 * Shows interview notices in five tabs, one per position 0–4, and each position is also sent as
 * the state filter. The pager adapter builds a RecyclerView for each tab and hands it to a new
 * NoticePage. That NoticePage owns the tab's list, adapter and presenter. It asks for page 1 of 20
 * as soon as it is built, appends later pages on load-more, and opens NoticeDetailActivity_ for a
 * tapped notice. The presenter answers through successNotices or failNotices, and both use the
 * page counter to decide whether to replace the list, append to it or step back.
 */
package com.galdatec.company.tzzpcompany.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galdatec.R;
import com.galdatec.base.BaseActivity;
import com.galdatec.company.tzzpcompany.adapter.NoticeDateAdapter;
import com.galdatec.company.tzzpcompany.entity.CompanyNoticeEntity;
import com.galdatec.company.tzzpcompany.model.impl.CompanyInfoModel;
import com.galdatec.company.tzzpcompany.presenter.CompanyNoticesPresenter;
import com.galdatec.company.tzzpcompany.view.CompanyNoticeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 面试通知：按状态分页签（全部、待确认、已同意、已婉拒、已过期），点开通知详情
 */
@EActivity(R.layout.activity_notice)
public class NoticeActivity extends BaseActivity {
    @ViewById(R.id.tablayout)
    XTabLayout tabLayout;
    @ViewById(R.id.viewpager)
    ViewPager viewPager;
    /**
     * The array length sets both the tab count and the offscreen limit, and each index is the
     * state sent to the presenter. Reordering the titles therefore changes which state each tab
     * loads.
     */
    private final String[] titles = {"全部", "待确认", "已同意", "已婉拒", "已过期"};

    @Override
    public void initData() {
        setActivityBack();
        setActivityTitle("面试通知");
    }

    @Override
    public void initView() {
        // With a limit equal to the page count, every created page stays attached. Swiping back to
        // a tab reuses its page instead of building a new NoticePage, which would start a new
        // request.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the RecyclerView itself as the page key, so identity
                // comparison is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView recycler = new RecyclerView(NoticeActivity.this);
                // The NoticePage is kept in no field. The adapter and listeners it attaches to the
                // recycler keep it reachable for as long as the page lives.
                new NoticePage(recycler, position);
                container.addView(recycler);
                return recycler;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle, so the tabs follow the titles array.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** 一个页签：状态 state（0为全部）的通知，每页20条 */
    private class NoticePage implements CompanyNoticeView {
        /**
         * The adapter renders this same list object, so every change to it must be followed by
         * notifyDataSetChanged.
         */
        private final List<CompanyNoticeEntity> datas = new ArrayList<>();
        private final NoticeDateAdapter adapter = new NoticeDateAdapter(datas);
        private final CompanyNoticesPresenter presenter = new CompanyNoticesPresenter(this, new CompanyInfoModel());
        private final int state;
        /**
         * Page numbers start at 1. A load-more raises the number before its request, and a failure
         * lowers it again.
         */
        private int page = 1;

        NoticePage(RecyclerView recycler, int state) {
            this.state = state;
            addToPresenterManager(presenter);
            recycler.setLayoutManager(new LinearLayoutManager(NoticeActivity.this));
            recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter a, View view, int position) {
                    // The notice id travels as the "noticeId" extra, the key NoticeDetailActivity_
                    // reads back when it is created.
                    startActivity(NoticeDetailActivity_.intent(NoticeActivity.this).extra("noticeId", datas.get(position).getNoticeId()).get());
                }
            });
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The pre-increment asks for the next page. For example, after page 1 has
                    // loaded, reaching the end requests page 2.
                    presenter.getNoticeData(state, ++page, 20, true);
                }
            }, recycler);
            presenter.getNoticeData(state, page, 20, true);
        }

        @Override
        public void successNotices(List<CompanyNoticeEntity> data) {
            // Clearing happens only for page 1, so the first answer replaces the list and later
            // pages append to it.
            if (page == 1) datas.clear();
            // A null or empty answer stops further load-more. For example, if page 3 returns 0
            // items, loadMoreEnd is called and nothing more is requested.
            if (data != null && data.size() > 0) {
                datas.addAll(data);
                adapter.loadMoreComplete();
            } else adapter.loadMoreEnd();
            adapter.notifyDataSetChanged();
            // The empty view is attached only once, after the first answer arrives, so no "暂无面试通知"
            // placeholder shows while the first request is still pending.
            if (adapter.getEmptyView() == null) adapter.setEmptyView(setEmptyView(R.mipmap.no_receive_empty, "暂无面试通知", ""));
        }

        @Override
        public void failNotices(String msg) {
            showToast(msg);
            // Stepping back undoes the pre-increment, so the next load-more retries the same page.
            // For example, a failed request for page 3 sets the counter back to 2. Page 1 is never
            // lowered.
            if (page > 1) page--;
            adapter.loadMoreFail();
        }
    }
}
