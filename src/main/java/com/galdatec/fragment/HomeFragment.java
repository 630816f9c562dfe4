/*
 * Runs the home screen: an ad banner, a notice ticker and a paged list of recommended jobs for the
 * chosen region. Three presenters fetch the data and call back into the AdView, WorkRecommendView
 * and NoticeView methods here, which fill shared lists and swap between the list and the empty
 * layout. The page field is shared by the work and notice requests. Pull-to-refresh, the retry
 * button, the "homeClick" event and a new address each reset it to 1 and cancel any pending
 * load-more. initListener uses the adapter and notice presenter made in initView, so initView must
 * run first.
 */
package com.galdatec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickAdapter;
import com.renvatia.mylibrary.retrofit.retrofit.CustomRetrofit;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.MainRecommendAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.AdEntity;
import com.galdatec.entity.AdListEntity;
import com.galdatec.entity.AddressEntity;
import com.galdatec.entity.MainCommentWorkEntity;
import com.galdatec.entity.NoticeEntity;
import com.galdatec.entity.NoticeListEntity;
import com.galdatec.model.impl.AdModel;
import com.galdatec.model.impl.NoticeModel;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.presenter.AdPresenter;
import com.galdatec.presenter.NoticePresenter;
import com.galdatec.presenter.WorkRecommendPresenter;
import com.galdatec.service.SystemGet;
import com.galdatec.ui.AddressChooseActivity_;
import com.galdatec.ui.AllResumeActivity_;
import com.galdatec.ui.AllWorkDetailActivity_;
import com.galdatec.ui.FamousCompanyActivity_;
import com.galdatec.ui.NoticeDetailActivity_;
import com.galdatec.ui.SearchActivity_;
import com.galdatec.ui.WebActivity;
import com.galdatec.ui.account.PersonLoginActivity_;
import com.galdatec.ui.partwork.PartMainActivity_;
import com.galdatec.ui.partwork.PartWorkListActivity_;
import com.galdatec.ui.resume.WorkIntentActivity_;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.view.AdView;
import com.galdatec.view.NoticeView;
import com.galdatec.view.WorkRecommendView;
import com.galdatec.widget.LocalImageHolderView;
import com.galdatec.widget.MainNoticeHolderView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页Fragment
 */

@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements AdView, WorkRecommendView, NoticeView {
    @ViewById(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @ViewById(R.id.zxing_image)
    ImageView zxingImage;
    @ViewById(R.id.part_rl)
    RelativeLayout partRl;
    @ViewById(R.id.home_banner)
    ConvenientBanner banner;
    @ViewById(R.id.home_address_tv2)
    TextView addressTv2;
    @ViewById(R.id.down_icon_image)
    ImageView downIconImage;
    //全职工作
    @ViewById(R.id.main_all_work_rl)
    RelativeLayout allWorkRl;
    @ViewById(R.id.home_work_recycyler)
    RecyclerView recyclerView;
    @ViewById(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.empty_rl)
    RelativeLayout emptyRl;
    @ViewById(R.id.empty_refresh_btn)
    TextView refreshBtn;
    //通知
    @ViewById(R.id.notice_shadow_ll)
    ShadowLayout noticeSl;
    //通知
    @ViewById(R.id.home_notice_banner)
    ConvenientBanner noticeBanner;
    //标签
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    /**
     * Wraps the datas list itself, so the callbacks change datas in place and then notify;
     * assigning a new list to datas would leave the adapter showing the old one.
     */
    private MainRecommendAdapter recommendAdapter;
    /**
     * Backs the recommendation list. After a first-page success, index 0 holds an entry built with
     * 1, and the server items follow it.
     */
    private List<MainCommentWorkEntity> datas = new ArrayList<>();
    /**
     * Image URLs for the ad banner, kept in the same order as adEntities so that a banner position
     * finds its ad.
     */
    private List<String> adDatas = new ArrayList<>();
    private List<AdEntity> adEntities = new ArrayList<>();
    /**
     * Page of recommended work to request next. It starts at 1, is raised only by the delayed
     * load-more task and is lowered by failWorkData when a later page fails.
     */
    private int page = 1;
    private boolean isLoading = false;
    /**
     * Holds the delayed load-more task, so every reset path can cancel it with
     * removeCallbacksAndMessages(null) before it raises page.
     */
    private Handler loadMoreHandler = new Handler();
    private AdPresenter adPresenter;
    private WorkRecommendPresenter workPresenter;
    private NoticePresenter noticePresenter;
    private List<NoticeEntity> notices = new ArrayList<>();

    private String address = "";
    private double latitude;//纬度
    private double longitude;//经度
    public static final int CHOOSE_ADDRESS = 0xa2;//选择地址
    /**
     * Region sent with every work request and search. It keeps this default until MyData.ADDRESS
     * is non-empty in initData or the address screen returns a result.
     */
    private int addressId = 331000;

    @Override
    public void before() {
        super.before();
        // Tells subscribers on the "statusbar" tag to use dark mode, matching the expanded app bar
        // that the offset listener also marks as "dark".
        EventBus.getDefault().post("dark","statusbar");
    }

    @Override
    public void initData() {
        // The saved region is used only when its name is non-empty; otherwise the default
        // addressId and the layout's label remain.
        if (!TextUtils.isEmpty(MyData.ADDRESS)) {
            addressId = MyData.ADDRESS_ID;
            addressTv2.setText(MyData.ADDRESS);
        }
        adPresenter = new AdPresenter(this, new AdModel());
        workPresenter = new WorkRecommendPresenter(this, new WorkModel());
        // Registers both presenters with the base fragment's manager. The ad request and the first
        // work page are sent right away with page still 1.
        addToPresenterManager(workPresenter);
        addToPresenterManager(adPresenter);
        //banner广告
        adPresenter.getAdData(1);
        //推荐工作
        workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);

        SystemGet systemGet = new SystemGet();
        systemGet.getJobFair();
        systemGet.getSearchBenifits();
        systemGet.getPriceRanges();

    }


    @Override
    public void initView() {

        recommendAdapter = new MainRecommendAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(recommendAdapter);

        // The notice presenter is made here rather than in initData, yet the refresh paths in
        // initListener call it, so this must already have run.
        noticePresenter = new NoticePresenter(this, new NoticeModel());
        addToPresenterManager(noticePresenter);
        noticePresenter.getNoticeData(2, 1, page, 20, false);

        // Clicking the marked control in the pinned header opens job-intent settings for a
        // logged-in user; otherwise it shows a toast and opens login.
        OnHeaderClickAdapter headerClickAdapter = new OnHeaderClickAdapter() {
            @Override
            public void onHeaderClick(View headerView, int headerPosition, int decorPosition) {
                if (MyData.loginOk) {
                    startActivity(WorkIntentActivity_.intent(getActivity()).get());
                } else {
                    showToast("请先登录");
                    startActivity(PersonLoginActivity_.intent(getActivity()).get());
                }
            }
        };
        //创建 sectionItemDecoration

        mHeaderItemDecoration = new PinnedHeaderItemDecoration
                .Builder(1)
                .enableDivider(false)
                .setClickIds(R.id.home_intent_image)//点击控件
                .disableHeaderClick(false)
                .setHeaderClickListener(headerClickAdapter)//点击事件
                .create();
        //设置
        recyclerView.addItemDecoration(mHeaderItemDecoration);

        // Posted so that the spinner is turned on after the layout has been laid out; the null
        // check covers the view being gone before the task runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }

            }
        });

    }

    @Override
    public void emptyLlClick() {
        startActivity(AllResumeActivity_.intent(getActivity()).get());
    }

    @Override
    public void initListener() {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses. The
        // header shows white icons on the expanded bar and black ones once it moves.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    //状态栏
                    MyStatusBarUtil.setDarkMode(getActivity());
                    addressTv2.setTextColor(getResources().getColor(R.color.white));
                    downIconImage.setImageResource(R.mipmap.white_down_icon);
                    zxingImage.setImageResource(R.mipmap.white_zxing_icon);
                    EventBus.getDefault().post("dark","statusbar");
                } else {
                    //状态栏
                    MyStatusBarUtil.setLightMode(getActivity());
                    addressTv2.setTextColor(getResources().getColor(R.color.black));
                    downIconImage.setImageResource(R.mipmap.black_down_icon);
                    zxingImage.setImageResource(R.mipmap.black_zxing_icon);
                    EventBus.getDefault().post("light","statusbar");
                }

                // Pull-to-refresh is allowed only while the bar is fully expanded, so a downward
                // drag on a collapsed bar scrolls the content instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into datas, the same list the adapter shows.
                startActivity(AllWorkDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get());
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels a pending load-more first. Otherwise it could run after the reset and
                // request page 2 before page 1 has come back.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                //请求数据
                noticePresenter.getNoticeData(2, 1, page, 20, false);
                workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);
                adPresenter.getAdData(1);
            }
        });

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-layout retry does the same full reload as pull-to-refresh, only in a
                // different call order.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                //请求数据
                workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);
                noticePresenter.getNoticeData(2, 1, page, 20, false);
                adPresenter.getAdData(1);
            }
        });


        recommendAdapter.setPreLoadNumber(5);//到数第五个触发加载更多
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised inside the delayed task, not when load-more is asked
                // for, so a cancelled task leaves page untouched. Example: page is 1, the task
                // runs after 2000 ms, and page 2 is requested.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);
                    }
                }, 2000);
            }
        }, recyclerView);

    }

    /**
     * Handles "homeClick" events: 1 scrolls the list to the top, and 2 does a full reload of ads,
     * work and notices with the spinner shown. Any other value is ignored.
     */
    @Subscriber(tag = "homeClick")
    public void homeClick(int index) {
        if (index == 1) {
            recyclerView.smoothScrollToPosition(0);
        } else if (index == 2) {
            loadMoreHandler.removeCallbacksAndMessages(null);
            page = 1;
            // The spinner is turned on through post, as in initView, so that it shows even when
            // the layout has not yet been laid out.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });

            adPresenter.getAdData(1);

            workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);

            noticePresenter.getNoticeData(2, 1, page, 20, false);
        }
    }

    @Click(R.id.home_tzzp_linear)
    void toTzzp() {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // Opens the job-fair page in WebActivity with the user key added as the loginToken query
        // parameter.
        intent.putExtra("url", MyData.JOBFAIR + "?loginToken=" + MyData.USER_KEY);
        startActivity(intent);
    }

    @Click(R.id.zxing_image)
    void toZxing() {
        // Posts the value 1 on the "zxing" tag. This fragment does no other work for the click.
        EventBus.getDefault().post(1, "zxing");
    }

    @Click(R.id.home_search_linear)
    void toSearch() {
        startActivity(SearchActivity_.intent(getActivity()).extra("addressId", addressId).get());
    }

    @Click(R.id.home_address_linear)
    void toChooseAddress() {
        // The current region is passed to the chooser, and the result comes back to getAddress
        // under CHOOSE_ADDRESS.
        startActivityForResult(AddressChooseActivity_.intent(getActivity()).extra("addressId", addressId).get(), CHOOSE_ADDRESS);
    }

    @OnActivityResult(CHOOSE_ADDRESS)
    void getAddress(int result, Intent i) {
        // Only RESULT_OK is handled, so a cancelled chooser keeps the old region. A result that
        // lacks "addressId" sets the region to 0, because 0 is the default for getIntExtra.
        if (result == Activity.RESULT_OK) {
            address = i.getStringExtra("address");
            latitude = i.getDoubleExtra("latitude", 0);
            longitude = i.getDoubleExtra("longitude", 0);
            addressId = i.getIntExtra("addressId", 0);
            // The choice is written to the MyData globals as well, so the next initData and any
            // other reader of MyData see it.
            MyData.ADDRESS_ID = MyData.DISTRICTID = addressId;
            MyData.ADDRESS = address;
            addressTv2.setText(MyData.ADDRESS);

            // Only the work list is reloaded for the new region. Ads and notices are not requested
            // again.
            loadMoreHandler.removeCallbacksAndMessages(null);
            page = 1;
            //拿到了数据重新获取专栏
            workPresenter.getRecommendAllWork(1, 0, addressId, page, 20, false);
        }
    }

    /**
     * Updates the globals and the label from an "address" event. The addressId field is left
     * unchanged and nothing is reloaded, so requests keep the old region until the next initData.
     */
    @Subscriber(tag = "address")
    public void getAddress(AddressEntity entity) {
        MyData.ADDRESS = entity.getAddressName();
        MyData.ADDRESS_ID = entity.getAddressId();
        MyData.DISTRICTID = entity.getAddressId();
        addressTv2.setText(MyData.ADDRESS);
    }

    @Click(R.id.men_pin_image)
    void toFamousCompany() {
        startActivity(FamousCompanyActivity_.intent(getActivity()).get());
    }

    @Click(R.id.part_image)
    void partImageClick() {
        startActivity(PartMainActivity_.intent(getActivity()).get());
    }

    @Click(R.id.main_all_work_rl)
    void toAllWork() {
        startActivity(PartWorkListActivity_.intent(getActivity()).extra("workType", 1).get());
    }

    @Override
    public void emptyBtn() {
        startActivity(PartWorkListActivity_.intent(getActivity()).get());
    }

    /**
     * 广告列表
     *
     * @param adListData
     */
    @Override
    public void getAdData(AdListEntity adListData) {
        // An empty ad list leaves the banner as it was. Both lists are cleared and refilled
        // together so their indexes stay aligned.
        if (adListData.getAdList().size() > 0) {
            adDatas.clear();
            for (int i = 0; i < adListData.getAdList().size(); i++) {
                adDatas.add(adListData.getAdList().get(i).getImageUrl());
            }
            adEntities.clear();
            adEntities.addAll(adListData.getAdList());

            // The pages are rebuilt from adDatas and the banner turns every 2000 ms.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public LocalImageHolderView createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.home_head_banner;
                }
            }, adDatas)//设置两个点作为指示器
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The login token goes only to the app's own site (the server under the setting
                    // jobsite.api), never to another site that an ad links to.
                    String site = Uri.parse(CustomRetrofit.url(MyData.MY_WEB_URL)).getHost();
                    // A goto URL with no host gives null from getHost, and equalsIgnoreCase(null)
                    // is false, so such links open without the token, as do all links when
                    // USER_KEY is empty.
                    if (!TextUtils.isEmpty(MyData.USER_KEY) && site.equalsIgnoreCase(Uri.parse(adEntities.get(position).getGotoUrl()).getHost())) {
                        intent.putExtra("url", adEntities.get(position).getGotoUrl() + "?loginToken=" + MyData.USER_KEY);
                    } else {
                        intent.putExtra("url", adEntities.get(position).getGotoUrl());
                    }
                    startActivity(intent);
                }
            }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(2000);
        }

    }

    @Override
    public void fail(String message) {
        // Whatever failed, the screen shows the empty layout only when no work items have been
        // loaded; earlier results stay visible.
        if (datas.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
        }
        //结束下拉刷新
        swipeRefreshLayout.setRefreshing(false);

    }


    /**
     * 推荐的工作列表
     *
     * @param recommendEntities
     */
    @Override
    public void successWorkData(List<MainCommentWorkEntity> recommendEntities) {
        if (recommendEntities != null) {
            if (recommendEntities.size() > 0) {
                // A first page starts a new list: example, 20 items give datas one leading entry
                // plus 20, which is 21. Page 2 with 20 more makes 41.
                if (page == 1) {
                    datas.clear();
                    datas.add(new MainCommentWorkEntity(1));
                }

                datas.addAll(recommendEntities);
                recommendAdapter.notifyDataSetChanged();
                if (datas.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                }

                // Tells the adapter this page is done so that load-more can fire again near the
                // end.
                recommendAdapter.loadMoreComplete();
            } else {
                // An empty first page clears the old list, so the empty layout shows. An empty
                // later page keeps what is loaded and only ends paging.
                if (page == 1) {
                    datas.clear();
                    recommendAdapter.notifyDataSetChanged();
                }
                if (datas.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyRl.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyRl.setVisibility(View.GONE);
                }
                //完成
                recommendAdapter.loadMoreEnd();
            }

        } else {
            // A null response is handled like an empty later page: the data is kept and paging
            // stops.
            if (datas.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyRl.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyRl.setVisibility(View.GONE);
            }
            //完成
            recommendAdapter.loadMoreEnd();
        }

        //结束下拉刷新
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The adapter's empty view is made once, on the first response, and reused from then on.
        if (recommendAdapter.getEmptyView() == null) {
            recommendAdapter.setEmptyView(setEmptyView(R.mipmap.no_work_empty, "暂时没有推荐职位", "去设置求职意向"));
        }

        // Every first page, whether from refresh, retry or a new region, scrolls the list back to
        // the top.
        if(page==1){
            recyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    public void failWorkData(String message) {
        //结束下拉刷新
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Undoes the increment made by the load-more task, so the next attempt asks for the same
        // page. Example: page 3 fails, page goes back to 2, and the retry raises it to 3 again.
        if (page > 1) {
            page--;
        }
        // loadMoreFail lets the user retry from the adapter's load-more footer.
        recommendAdapter.loadMoreFail();

    }

    /**
     * 通知列表
     *
     * @param noticeListEntity
     */
    @Override
    public void successNoticeList(NoticeListEntity noticeListEntity) {
        // Notices are cleared only while page is 1. They are refetched only in the paths that have
        // just reset page to 1.
        if (page == 1) {
            notices.clear();
        }
        if (noticeListEntity.getNoticeList() != null && noticeListEntity.getNoticeList().size() > 0) {
            for (int i = 0; i < noticeListEntity.getNoticeList().size(); i++) {
                // Only notices whose state equals 2 are kept for the ticker; all others are
                // dropped.
                if (noticeListEntity.getNoticeList().get(i).getNoticeState() == 2) {
                    notices.add(noticeListEntity.getNoticeList().get(i));
                }
            }
        }

        if (notices.size() > 0) {
            noticeSl.setVisibility(View.VISIBLE);

            // A single notice is shown without looping or auto-turning; with two or more, the
            // ticker loops and turns every 5000 ms.
            if (notices.size() == 1) {
                noticeBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public MainNoticeHolderView createHolder(View itemView) {
                        return new MainNoticeHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.main_notice_banner;
                    }
                }, notices).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes notices, the list passed to setPages.
                        startActivity(NoticeDetailActivity_.intent(getActivity()).extra("noticeId", notices.get(position).getNoticeId()).get());
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setCanLoop(false);
            } else {
                noticeBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public MainNoticeHolderView createHolder(View itemView) {
                        return new MainNoticeHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.main_notice_banner;
                    }
                }, notices).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        startActivity(NoticeDetailActivity_.intent(getActivity()).extra("noticeId", notices.get(position).getNoticeId()).get());
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
            }
        } else {
            // With nothing to show, turning stops before the ticker is hidden.
            noticeBanner.stopTurning();
            noticeSl.setVisibility(View.GONE);
        }

    }

    @Override
    public void failNotice(String message) {
        // A failed request hides the ticker only when no notices are held, so notices loaded
        // earlier stay on screen.
        if (notices.size() <= 0) {
            noticeSl.setVisibility(View.GONE);
        }
    }
}
