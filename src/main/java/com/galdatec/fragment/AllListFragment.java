/*
 * Shows a paged, filterable list of job postings: the fragment collects the current query state
 * (keyword, sort order, salary, education, experience, work type, page) in fields and sends it to
 * a WorkPresenter, which answers through successWorkData or failWorkData. Every trigger (first
 * load, Enter in the search box, pull to refresh, sort tabs, the price popup, event bus filter
 * events, load more) edits those fields and then requests again, resetting page to 1 except load
 * more. The isLoading flag is shared by these paths to keep most of them from overlapping a
 * running request. The price tab also drives a popup, an arrow rotation and a slide of the app
 * bar, coordinated through showFlag and changeFlag.
 */
package com.galdatec.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvatia.mylibrary.utils.ClickUtil;
import com.renvatia.mylibrary.utils.DimensUtils;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.adapter.AllWorkAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.AllWorkEntity;
import com.galdatec.entity.WorkBaseEntity;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.popupwindow.AllWorkPopupwindow;
import com.galdatec.presenter.WorkPresenter;
import com.galdatec.ui.AllWorkDetailActivity_;
import com.galdatec.view.WorkListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * 全部职位列表页面
 */
@EFragment(R.layout.fragment_all_list)
public class AllListFragment extends BaseFragment implements WorkListView, AllWorkPopupwindow.PriceRangeChooseListener {

    @ViewById(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @ViewById(R.id.part_search_edit)
    EditText searchEdit;
    @ViewById(R.id.to_which_tv)
    TextView whichTv;
    @ViewById(R.id.to_which_image)
    ImageView whichImage;
    @ViewById(R.id.last_update_tv)
    TextView lastUpdateTv;
    @ViewById(R.id.nearest_tv)
    TextView nearestTv;
    @ViewById(R.id.price_tv)
    TextView priceTv;
    @ViewById(R.id.other_tv)
    TextView otherTv;

    //报价图标
    @ViewById(R.id.price_image)
    ImageView priceImage;
    @ViewById(R.id.choose_image)
    ImageView otherImage;


    /**
     * Backing rows for the list; a page-1 response replaces the contents and later pages are
     * appended, then the adapter is notified in successWorkData.
     */
    private List<AllWorkEntity> datas = new ArrayList<>();
    private AllWorkAdapter allWorkAdapter;
    /**
     * Price range popup; its dismiss listener resets showFlag, the arrow, the app bar position and
     * the tab colours.
     */
    private AllWorkPopupwindow workPopupwindow;

    //箭头向下动画
    private RotateAnimation showArrowAnima;
    //箭头向上动画
    private RotateAnimation dismissArrowAnima;

    //滑动动画和弹出popupwindow的配合标志
    private int changeFlag = 1;
    //弹出popupwindow的标志
    private int showFlag = 0;

    /**
     * Created in initData and registered with the presenter manager; every list request in this
     * fragment goes through it.
     */
    private WorkPresenter workPresenter;
    //页数
    private int page = 1;

    //排序顺序
    private int sortOrder = 1;
    //搜索关键字
    private String keyword = "";
    //详细地址（备用）
    private String address = "";
    //区域id
    private int districtId = 331000;
    private double userLat = 0, userLng = 0;
    //薪资要求
    private int workSalary = 0;
    //经验时长
    private int experTime = 0;
    //学历要求
    private int education = 0;
    //全职还是实习
    private int workType = 0;
    //福利要求
    private String benifitId = "";

    //加载标志
    private boolean isLoading;

    @Override
    public void before() {
        super.before();
        // An incoming "search" argument becomes the initial keyword so the first request is
        // already filtered; getArguments() must not be null here.
        if(!TextUtils.isEmpty(getArguments().getString("search"))){
            keyword = getArguments().getString("search");
        }
    }

    @Override
    public void initData() {
        allWorkAdapter = new AllWorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(allWorkAdapter);

        buildShowArrowAnima();
        buildDismissArrowAnima();

        workPresenter = new WorkPresenter(this, new WorkModel());
        addToPresenterManager(workPresenter);

        // Mirrors the argument keyword into the search box so the visible text matches the query
        // that is sent.
        if(!TextUtils.isEmpty(keyword)){
            searchEdit.setText(keyword);
        }
        // First request: page 1, page size 20, using the location held in MyData rather than the
        // local district and coordinate fields.
        workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
        lastUpdateTv.setTextColor(getResources().getColor(R.color.main_color));
        // Posting defers setRefreshing until the layout has been attached and measured, so the
        // spinner appears during the first load.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void initView() {
        // The popup reports the chosen range back through priceRangeChoose, since the fragment
        // passes itself as the listener.
        workPopupwindow = new AllWorkPopupwindow(getContext(), this);
        workPopupwindow.setOnDismissListener(onDismissListener);

        //EditText drawableLeft图标大小
        Drawable drawable = getResources().getDrawable(R.mipmap.search_icon);
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws the drawable at exactly these bounds (17 by 16 dp).
        drawable.setBounds(0, 0, DimensUtils.dipToPx(getActivity(), 17), DimensUtils.dipToPx(getActivity(), 16));
        searchEdit.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The int payload is ignored; any address change restarts from page 1 with the location now
     * held in MyData.
     */
    @Subscriber(tag = "chooseAddress")
    public void addressRefresh(int code) {
        page = 1;
        workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
    }

    @Override
    public void initListener() {
        allWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used directly as an index into datas to read the work id
                // passed to the detail screen.
                startActivity(AllWorkDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get());
            }
        });

        //搜索
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only Enter triggers a search; returning false below still lets the EditText
                // handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Requires a focused view in the activity, because its window token is needed
                    // to hide the keyboard.
                    imm.hideSoftInputFromWindow(
                            getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input clears the keyword; otherwise the untrimmed text is
                    // sent, so " java" keeps its leading space.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keyword = "";
                    } else {
                        keyword = searchEdit.getText().toString();
                    }
                    // Marking a load in progress stops the delayed load more and the sort tabs
                    // from firing until the response arrives.
                    isLoading = true;
                    page = 1;
                    workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {

                            refreshLayout.setRefreshing(true);
                        }
                    });
                }
                return false;
            }
        });


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh keeps every filter and only rewinds to page 1, so the response
                // replaces the list.
                isLoading = true;
                page = 1;
                workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
            }
        });

        //加载更多
        allWorkAdapter.setPreLoadNumber(3);
        allWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 2000 ms, then checks isLoading, so a load more never starts while a
                // refresh or filter request is still pending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            isLoading = true;
                            // Page is advanced before the request; failWorkData steps it back, so
                            // after a failure on page 3 the next attempt asks for page 3 again.
                            page++;
                            workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
                        }
                    }
                }, 2000);
            }
        }, recyclerView);
    }

    /**
     * 更多筛选，打开右侧筛选栏
     */
    @Click(R.id.other_tv)
    void selectOther() {
        // The highlight changes even on a rapid repeat tap; only the popup closing and the event
        // below are guarded by the fast-click check.
        setTextSelect(4);
        if (!ClickUtil.isFastClick()) {
            setTextSelect(4);
            // If the price popup is open it is closed first so the popup and the right-side panel
            // are not shown together.
            if (showFlag == 3) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(priceImage);
            }
            // Posts value 1 under the "openRight" tag; whatever subscribes to that tag opens the
            // side filter.
            EventBus.getDefault().post(1, "openRight");
        }
    }

    /**
     * 选择报价
     */
    @Click(R.id.price_tv)
    void selectPrice() {
        // Ignored while a request is pending; otherwise a tap toggles the popup: open (showFlag 3)
        // closes it, closed opens it.
        if (!isLoading) {
            setTextSelect(3);
            if (showFlag == 3) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(priceImage);
            } else {
                if (!ClickUtil.isFastClick()) {
                    showFlag = 3;
                    // A y of 0 means the app bar is fully shown, so it is slid up first and
                    // changeFlag 1 tells the dismiss listener to slide it back later.
                    if (appBarLayout.getY() == 0) {
                        changeFlag = 1;
                        animationHide(appBarLayout);
                        // 250 ms is longer than the 200 ms hide animation, so the popup anchors to
                        // the price tab after the bar has finished moving.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startShowArrowAnima(priceImage);
                                workPopupwindow.showPopupWindow(priceTv);
                            }
                        }, 250);
                    } else {
                        // The bar is already moved, so the popup opens at once and changeFlag 2
                        // tells onDismiss to leave the bar where it is.
                        changeFlag = 2;
                        startShowArrowAnima(priceImage);
                        workPopupwindow.showPopupWindow(priceTv);
                    }
                }
            }
        }
    }

    /**
     * 选择最近发布
     */
    @Click(R.id.last_update_tv)
    void selectLastUpdate() {
        if (!isLoading) {
            if (showFlag == 3) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(priceImage);
            }
            // Hands the adapter the same value that becomes sortOrder below, 1 for latest.
            allWorkAdapter.setState(1);
            isLoading = true;
            setTextSelect(1);
            sortOrder = 1;
            page = 1;
            // Changing the sort restarts at page 1 with all other filters kept.
            workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 选择离我最近
     */
    @Click(R.id.nearest_tv)
    void selectNearest() {
        if (!isLoading) {
            if (showFlag == 3) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(priceImage);
            }
            // Same flow as the latest tab, with sort value 2 for nearest.
            allWorkAdapter.setState(2);
            isLoading = true;
            setTextSelect(2);
            sortOrder = 2;
            page = 1;
            workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * 更多筛选条件
     */
    @Subscriber(tag = "other")
    public void otherChoose(String s) {
        // A filter choice arriving while a request is pending is dropped, not queued.
        if (!isLoading) {
            isLoading = true;
            // The payload must hold at least three comma-separated integers in the order
            // education, experience, work type; "2,3,1" gives education 2, experTime 3, workType
            // 1. Fewer parts throw ArrayIndexOutOfBoundsException and non-numbers throw
            // NumberFormatException.
            education = Integer.parseInt(s.split(",")[0]);
            experTime = Integer.parseInt(s.split(",")[1]);
            workType = Integer.parseInt(s.split(",")[2]);
            page = 1;
            workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Subscriber(tag = "part")
    public void chooseAll(int flag) {
        // Only flag 1 closes the price popup; any other value is ignored.
        if (flag == 1) {
            workPopupwindow.dismiss();
        }
    }

    //三栏筛选事件处理====================================

    //箭头向下动画
    private void buildShowArrowAnima() {
        // Built once and reused; initData calls this, and the guard makes further calls harmless.
        if (showArrowAnima != null)
            return;

        showArrowAnima = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        // fillAfter keeps the arrow at 180 degrees after the animation ends instead of snapping
        // back.
        showArrowAnima.setFillAfter(true);
    }

    //箭头向上动画
    private void buildDismissArrowAnima() {

        if (dismissArrowAnima != null)
            return;

        // Reverse of the show rotation, from 180 back to 0 degrees around the icon centre.
        dismissArrowAnima = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    //箭头向下旋转
    private void startShowArrowAnima(View view) {
        if (view == null)
            return;

        // Clearing first lets a rotation start cleanly even if the previous one is still running.
        view.clearAnimation();
        view.startAnimation(showArrowAnima);
    }

    //箭头向上旋转
    private void startDismissArrowAnima(View view) {

        if (view == null)
            return;

        view.clearAnimation();
        view.startAnimation(dismissArrowAnima);
    }

    //显示三栏
    private void animationShow(View view) {
        // Returns the app bar to its laid-out position, undoing animationHide.
        view.animate()
                .setInterpolator(new AccelerateInterpolator(1))
                .setDuration(200)
                .translationY(0);
    }

    //隐藏三栏
    private void animationHide(View view) {
        // Moves the bar up by 40 dp over 200 ms; selectPrice's 250 ms delay depends on this
        // duration.
        view.animate()
                .translationY(DimensUtils.dipToPx(getActivity(), -40))
                .setInterpolator(new LinearInterpolator())
                .setDuration(200);
    }

    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {

        @Override
        public boolean onBeforeDismiss() {

            // Runs for every dismissal path, including touches outside the popup, so the arrow
            // always turns back; the base listener's result decides whether dismissal proceeds.
            startDismissArrowAnima(priceImage);
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            // Resetting showFlag makes the next price tap open the popup rather than close it.
            showFlag = 0;
            //彻底弹回再显示三栏
            if (changeFlag != 2)
                animationShow(appBarLayout);
            // Flag 0 resets only the price and other tabs, leaving the chosen sort tab
            // highlighted.
            setTextSelect(0);
        }
    };

    /**
     * Flags 1 and 2 repaint all four tabs; 3, 4 and 0 repaint only price and other, so choosing
     * the price tab after nearest keeps nearest in the main colour. Any other flag does nothing.
     */
    private void setTextSelect(int flag) {
        if (flag == 1) {
            lastUpdateTv.setTextColor(getResources().getColor(R.color.main_color));
            nearestTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            priceImage.setImageResource(R.mipmap.black_down_icon);
            otherImage.setImageResource(R.mipmap.black_down_icon);
        } else if (flag == 2) {
            lastUpdateTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            nearestTv.setTextColor(getResources().getColor(R.color.main_color));
            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            priceImage.setImageResource(R.mipmap.black_down_icon);
            otherImage.setImageResource(R.mipmap.black_down_icon);
        } else if (flag == 3) {
            priceTv.setTextColor(getResources().getColor(R.color.main_color));
            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            priceImage.setImageResource(R.mipmap.blue_down_icon);
            otherImage.setImageResource(R.mipmap.black_down_icon);
        } else if (flag == 4) {
            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            otherTv.setTextColor(getResources().getColor(R.color.main_color));
            priceImage.setImageResource(R.mipmap.black_down_icon);
            otherImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (flag == 0) {
            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            priceImage.setImageResource(R.mipmap.black_down_icon);
            otherImage.setImageResource(R.mipmap.black_down_icon);
        }

    }

    //三栏筛选事件处理 end ===============================

    //网络接口处理======================================
    @Override
    public void successWorkData(WorkBaseEntity data) {
        // Page 1 replaces the list and later pages append; a null or empty list clears rows on
        // page 1 and, in both cases, tells the adapter there is nothing more to load.
        if (page == 1) {
            if (data.getWorkList() != null) {
                if (data.getWorkList().size() > 0) {
                    datas.clear();
                    datas.addAll(data.getWorkList());
                    allWorkAdapter.loadMoreComplete();
                } else {
                    datas.clear();
                    allWorkAdapter.loadMoreEnd();
                }
            } else {
                datas.clear();
                allWorkAdapter.loadMoreEnd();
            }
        } else {
            if (data.getWorkList() != null) {
                if (data.getWorkList().size() > 0) {
                    datas.addAll(data.getWorkList());
                    allWorkAdapter.loadMoreComplete();
                } else {
                    allWorkAdapter.loadMoreEnd();
                }
            } else {
                allWorkAdapter.loadMoreEnd();
            }
        }
        // Scrolls to the top only for a fresh first page that has rows, so appending a page keeps
        // the user's position.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        allWorkAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // Cleared after the UI update, which re-enables load more, the sort tabs and the side
        // filter.
        isLoading = false;

        // The empty view is attached once, after the first response, so it is not shown before any
        // data has arrived.
        if (allWorkAdapter.getEmptyView() == null) {
            allWorkAdapter.setEmptyView(setEmptyView(R.mipmap.no_work_empty, "暂时没有符合心仪的全职工作哦~", ""));
        }
    }

    @Override
    public void failWorkData(String message) {
        showToast(message);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        allWorkAdapter.loadMoreFail();
        // Rolls back the increment made by load more; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        isLoading = false;
    }

    /**
     * 报价筛选结果
     */
    @Override
    public void priceRangeChoose(int way, String range) {
        // The popup's way value becomes the salary filter and its range text replaces the price
        // tab label before the list restarts at page 1.
        isLoading = true;
        priceTv.setText(range);
        workSalary = way;
        page = 1;
        workPresenter.getAllWorkList(keyword, sortOrder, MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType, page, 20, false);
    }

    //网络接口处理 end ==================================

}
