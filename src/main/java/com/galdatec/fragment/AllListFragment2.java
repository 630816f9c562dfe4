/*
 * Shows a paged list of jobs in a RecyclerView, with a search box, pull-to-refresh, load-more and
 * a bar of four filter menus. The search box, the EventBus subscribers and the popup callbacks all
 * work the same way: they update filter fields, set page back to 1 and call
 * workPresenter.getAllWorkList1 with every current filter. The presenter answers through
 * successWorkData or failWorkData, which fill or extend the list and clear isLoading. A single
 * AllWorkPopupwindow2 serves the sort, benefit and price menus, and showFlag and changeFlag tie
 * together which menu is open, the arrow rotations and sliding the app bar. initListener relies on
 * the adapter and presenter that initData creates.
 */
package com.galdatec.fragment;

import android.content.Context;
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
import com.galdatec.popupwindow.AllWorkPopupwindow2;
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
 * 工作列表页面
 */
@EFragment(R.layout.fragment_all_list_fragment2)
public class AllListFragment2 extends BaseFragment implements WorkListView, AllWorkPopupwindow.PriceRangeChooseListener, AllWorkPopupwindow2.PriceRangeChooseListener {

    @ViewById(R.id.recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @ViewById(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.appbarlayout)
    AppBarLayout appBarLayout;

    @ViewById(R.id.part_search_edit)
    EditText searchEdit;

    //筛选栏 4个菜单
    //排序
    @ViewById(R.id.sortorder_tv)
    TextView sortorderTv;
    @ViewById(R.id.sortorder_image)
    ImageView sortorderImage;
    //地址
    @ViewById(R.id.address_tv)
    TextView addressTv;
    @ViewById(R.id.address_image)
    ImageView addressImage;
    //其他
    @ViewById(R.id.to_which_tv)
    TextView whichTv;
    @ViewById(R.id.to_which_image)
    ImageView whichImage;
    //工资
    @ViewById(R.id.price_tv)
    TextView priceTv;

    @ViewById(R.id.price_image)
    ImageView priceImage;
    //筛选
    @ViewById(R.id.choose_image)
    ImageView otherImage;
    @ViewById(R.id.other_tv)
    TextView otherTv;

    //筛选栏弹出窗
    private AllWorkPopupwindow2 workPopupwindow;

    /**
     * Backs the adapter: it is handed to AllWorkAdapter in initData, successWorkData replaces or
     * extends it and then calls notifyDataSetChanged, and item clicks read the work id from it by
     * position.
     */
    private List<AllWorkEntity> datas = new ArrayList<>();
    private AllWorkAdapter allWorkAdapter;
    private WorkPresenter workPresenter;

    //1为弹出前先收起了顶栏，2为顶栏已收起
    private int changeFlag = 1;
    //当前弹出的菜单：0无，1排序，2地址，3工资
    private int showFlag = 0;
    /**
     * One-based page index sent with a page size of 20; every new query resets it to 1, load-more
     * increments it, and failWorkData steps it back after a failed later page.
     */
    private int page = 1;

    //排序
    private int sortOrder = 1;
    //keyword搜索关键字
    private String keyword = "";
    private String address = "";
    private int districtId = 331000;
    private double userLat = 0.0;
    private double userLng = 0.0;
    private int workSalary = 0;
    private int experTime = 0;
    private int education = 0;
    private int workType = 0;
    /**
     * Set to true just before each request and cleared only in successWorkData or failWorkData;
     * while it is true, load-more and most filter menus ignore input, so only one request is
     * normally in flight.
     */
    private boolean isLoading;
    /**
     * Benefit id chosen in the second menu (chooseBenifit); it stays empty until one is picked and
     * is sent with every request.
     */
    private String benifitId = "";
    //旋转动画
    private RotateAnimation showArrowAnima;
    private RotateAnimation dismissArrowAnima;

    @Override
    public void before() {
        super.before();
        // Reads the "search" fragment argument before the views exist; initData later copies it
        // into the search box and uses it in the first request.
        if (!TextUtils.isEmpty(getArguments().getString("search"))) {
            keyword = getArguments().getString("search");
        }
    }

    @Override
    public void initData() {
        // The adapter and presenter must exist before initListener runs, because that method
        // registers listeners on allWorkAdapter and calls workPresenter.
        allWorkAdapter = new AllWorkAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(allWorkAdapter);

        buildShowArrowAnima();
        buildDismissArrowAnima();
        workPresenter = new WorkPresenter(this, new WorkModel());
        // Registers the presenter with the inherited presenter manager, which lifecycle handling
        // in BaseFragment relies on.
        addToPresenterManager(workPresenter);

        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
        }
        // First request: page 1, 20 items, with the district and coordinates read from the static
        // MyData fields rather than from this fragment's own fields.
        workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
        // Posting to the refresh layout starts the spinner only after the view is laid out; the
        // null check covers views that are gone by the time the runnable runs.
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
    public void initView() {
        // The fragment itself is passed as the listener, so the popup's choices come back through
        // priceRangeChoose, chooseSort and chooseBenifit.
        workPopupwindow = new AllWorkPopupwindow2(getContext(), this);
        workPopupwindow.setOnDismissListener(onDismissListener);
    }

    //更换地址后刷新界面
    @Subscriber(tag = "chooseAddress")
    public void addressRefresh(int i) {
        // The int sent with the "chooseAddress" event is ignored. Because MyData.DISTRICTID, LAT
        // and LNG are read on each call, a new request picks up whatever values the address picker
        // stored there. This handler does not check isLoading first.
        isLoading = true;
        this.page = 1;
        workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
    }


    @Override
    public void initListener() {

        allWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen with the workId of the tapped row, looked up in datas by
                // the adapter position.
                startActivity(AllWorkDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get());
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {//按回车键后搜索
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the ACTION_DOWN of the Enter key, so one key press starts exactly
                // one search and not one on down and another on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),

                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Input that is blank after trimming clears the keyword. Other input is kept
                    // untrimmed: typing "  java " searches for "  java " with its spaces.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keyword = "";
                    } else {
                        keyword = searchEdit.getText().toString();
                    }
                    isLoading = true;
                    page = 1;
                    workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {

                            refreshLayout.setRefreshing(true);
                        }
                    });

                    // Only a non-empty keyword is broadcast as "searchAllWork", so clearing the
                    // box does not notify subscribers.
                    if (!TextUtils.isEmpty(keyword)) {
                        EventBus.getDefault().post(keyword, "searchAllWork");
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }

        });
        // A pull-to-refresh reloads page 1 with the current filters; the layout shows its own
        // spinner, so no setRefreshing call is needed here.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = true;
                page = 1;
                workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);

            }
        });
        //剩余三条时提前触发加载更多
        allWorkAdapter.setPreLoadNumber(3);
        allWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 2000 ms and then requests the next page only if no other request is
                // running. Example: with page 2 loaded and isLoading false, page becomes 3 and 20
                // more rows are asked for; if a filter request started during the wait, this
                // request is skipped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            isLoading = true;
                            page++;
                            workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
                        }
                    }
                }, 2000);

            }
        }, recyclerView);


    }

    /**
     * Handles a search sent by EventBus under "searchPartWork": it starts a new page-1 query and
     * then shows the text in the search box. Unlike the Enter key path, it does not start the
     * spinner or rebroadcast.
     */
    @Subscriber(tag = "searchPartWork")
    public void getSearch(String str) {
        isLoading = true;
        keyword = str;
        page = 1;
        workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
        searchEdit.setText(keyword);
    }


    @Click(R.id.other_layout)
    void selectOther() {
        // Highlights the filter label before the fast-click check, so the label changes even for a
        // click that is then ignored. This menu does not check isLoading.
        setTextSelect(4);
        if (!ClickUtil.isFastClick()) {
            setTextSelect(4);
            // If another menu's popup is open, its arrow rotates back and the filter arrow rotates
            // up. showFlag is set to 0 before dismiss() so that onBeforeDismiss finds no open menu
            // and does not animate the same arrow a second time.
            switch (showFlag) {
                case 1:
                    startDismissArrowAnima(sortorderImage);
                    startShowArrowAnima(otherImage);
                    showFlag = 0;
                    workPopupwindow.dismiss();
                    break;

                case 2:
                    startDismissArrowAnima(addressImage);
                    startShowArrowAnima(otherImage);
                    showFlag = 0;
                    workPopupwindow.dismiss();
                    break;

                case 3:
                    startDismissArrowAnima(priceImage);
                    startShowArrowAnima(otherImage);
                    showFlag = 0;
                    workPopupwindow.dismiss();
                    break;

                default:
                    break;
            }
            // Asks any "openRight" subscriber to open the filter panel, whose choices return
            // through the "other" subscriber.
            EventBus.getDefault().post(1, "openRight");
        }

    }

    @Click(R.id.price_layout)
    void selectPrice() {
        // Unlike the sort and address menus, the price menu checks only isLoading and has no
        // fast-click guard.
        if (!isLoading) {
            setTextSelect(3);
            switch (showFlag) {
                case 0:
                    showFlag = 3;
                    // A Y of 0 means the app bar is fully shown. It is slid up first and
                    // changeFlag is set to 1, so onDismiss will slide it back. The 250 ms delay
                    // outlasts the 200 ms hide animation, so the popup is anchored to the price
                    // label after the bar has moved.
                    if (appBarLayout.getY() == 0) {
                        changeFlag = 1;
                        animationHide(appBarLayout);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startShowArrowAnima(priceImage);
                                workPopupwindow.showPopupWindow(priceTv, showFlag);
                            }
                        }, 250);
                    } else {
                        // The bar is already off its rest position, so the popup opens at once,
                        // and changeFlag 2 tells onDismiss to leave the bar where it is.
                        changeFlag = 2;
                        startShowArrowAnima(priceImage);
                        workPopupwindow.showPopupWindow(priceTv, showFlag);
                    }
                    break;

                // Another menu is open: the popup stays on screen and selectType switches its
                // content to prices, while the arrows swap. No dismiss happens, so changeFlag
                // keeps the value set when the popup first opened.
                case 1:
                    startDismissArrowAnima(sortorderImage);
                    startShowArrowAnima(priceImage);
                    showFlag = 3;
                    workPopupwindow.selectType(showFlag);
                    break;

                case 2:
                    startDismissArrowAnima(addressImage);
                    startShowArrowAnima(priceImage);
                    showFlag = 3;
                    workPopupwindow.selectType(showFlag);
                    break;

                // Tapping the open menu's own label closes it; the dismiss listener rotates its
                // arrow back and resets showFlag.
                case 3:
                    workPopupwindow.dismiss();
                    break;

                default:
                    break;
            }

        }

    }


    /**
     * Toggles the sort menu with the same open, switch or close steps as selectPrice, adding a
     * fast-click guard.
     */
    @Click(R.id.sortorder_layout)
    void showSortPop() {
        if (!isLoading) {
            if (!ClickUtil.isFastClick()) {
                setTextSelect(1);
                switch (showFlag) {
                    case 0:
                        showFlag = 1;
                        if (appBarLayout.getY() == 0) {
                            changeFlag = 1;
                            animationHide(appBarLayout);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startShowArrowAnima(sortorderImage);
                                    // Passes the literal 1 rather than showFlag; both hold 1 here,
                                    // because showFlag was set before the delay.
                                    workPopupwindow.showPopupWindow(sortorderTv, 1);
                                }
                            }, 250);
                        } else {
                            changeFlag = 2;
                            startShowArrowAnima(sortorderImage);
                            workPopupwindow.showPopupWindow(sortorderTv, showFlag);
                        }
                        break;

                    case 1:
                        workPopupwindow.dismiss();

                        break;

                    case 2:
                        startDismissArrowAnima(addressImage);
                        startShowArrowAnima(sortorderImage);
                        showFlag = 1;
                        workPopupwindow.selectType(showFlag);
                        break;

                    case 3:
                        startDismissArrowAnima(priceImage);
                        startShowArrowAnima(sortorderImage);
                        showFlag = 1;
                        workPopupwindow.selectType(showFlag);
                        break;

                    default:
                        break;
                }

            }
        }
    }

    /**
     * Toggles the second menu, whose choice arrives in chooseBenifit and whose label then shows
     * the chosen name.
     */
    @Click(R.id.address_layout)
    void showAddressPop() {
        if (!isLoading) {
            if (!ClickUtil.isFastClick()) {
                setTextSelect(2);
                switch (showFlag) {
                    case 0:

                        showFlag = 2;
                        if (appBarLayout.getY() == 0) {
                            changeFlag = 1;
                            animationHide(appBarLayout);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startShowArrowAnima(addressImage);
                                    workPopupwindow.showPopupWindow(addressTv, showFlag);
                                }
                            }, 250);
                        } else {
                            changeFlag = 2;
                            startShowArrowAnima(addressImage);
                            workPopupwindow.showPopupWindow(addressTv, showFlag);
                        }

                        break;

                    case 1:
                        startDismissArrowAnima(sortorderImage);
                        startShowArrowAnima(addressImage);
                        showFlag = 2;
                        workPopupwindow.selectType(showFlag);
                        break;

                    case 2:
                        workPopupwindow.dismiss();
                        break;

                    case 3:
                        startDismissArrowAnima(priceImage);
                        startShowArrowAnima(addressImage);
                        showFlag = 2;
                        workPopupwindow.selectType(showFlag);
                        break;

                    default:
                        break;
                }

            }
        }
    }


    //筛选页面选后发来的，学历，工作经验，工作类型
    @Subscriber(tag = "other")
    public void otherChoose(String str) {
        // Expects a comma-separated string of three integers in the order education, experience
        // time, work type. Example: "2,1,3" gives education 2, experTime 1 and workType 3. A
        // non-numeric part throws NumberFormatException and fewer than three parts throws
        // ArrayIndexOutOfBoundsException. While a request is running, the event is dropped.
        if (!isLoading) {
            isLoading = true;
            education = Integer.parseInt(str.split(",")[0]);
            experTime = Integer.parseInt(str.split(",")[1]);
            workType = Integer.parseInt(str.split(",")[2]);
            page = 1;
            workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {

                    refreshLayout.setRefreshing(true);
                }
            });
        }

    }


    @Subscriber(tag = "part")
    public void chooseAll(int type) {
        // A "part" event with type 1 closes the popup; the dismiss listener then restores the
        // arrow and the app bar. Any other type is ignored.
        if (type == 1) {
            workPopupwindow.dismiss();
        }
    }


    /**
     * Built once, thanks to the null guard: a 200 ms rotation from 0 to 180 degrees around the
     * view's centre. setFillAfter keeps the arrow pointing up after the animation ends.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima != null) return;
        int duration = 200;
        float rotateFrom = 0f;
        float rotateTo = 180.0f;
        showArrowAnima = new RotateAnimation(rotateFrom, rotateTo,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(duration);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * Mirror of the show animation: it turns the arrow from 180 back to 0 degrees, and fill-after
     * leaves it at rest.
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) return;
        int duration = 200;
        float rotateFrom = 180.0f;
        float rotateTo = 0f;
        dismissArrowAnima = new RotateAnimation(rotateFrom, rotateTo,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(duration);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    private void startShowArrowAnima(View view) {
        if (view == null) {
            return;
        }
        // One animation instance is shared by all four arrows. Clearing the view first lets the
        // same instance restart on this view even if it is still running.
        view.clearAnimation();
        view.startAnimation(showArrowAnima);
    }

    private void startDismissArrowAnima(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.startAnimation(dismissArrowAnima);
    }


    /**
     * Shared by every popup close, including dismiss() calls from the menus, chooseSort,
     * chooseBenifit and the "part" event.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {

        @Override
        public boolean onBeforeDismiss() {
            // Runs before showFlag is reset, so it still knows which menu's arrow to rotate back.
            // The filter menu (4) has no case, and neither has 0.
            if (showFlag == 1) {
                startDismissArrowAnima(sortorderImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(addressImage);

            } else if (showFlag == 3) {
                startDismissArrowAnima(priceImage);
            }
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
            // Marks no menu as open, so the next click on any label takes the open path of its
            // switch.
            showFlag = 0;
            // Slides the app bar back only if it was hidden for this popup (changeFlag 1); if it
            // was already collapsed, it stays put.
            if (changeFlag != 2) {
                animationShow(appBarLayout);
            }

        }
    };


    private void animationShow(View view) {
        // Animates translationY back to 0, its rest position.
        view.animate().setInterpolator(new AccelerateInterpolator(1))
                .setDuration(200)
                .translationY(0f);
    }

    private void animationHide(View view) {
        // Slides the view by DimensUtils.dipToPx(getActivity(), -40), a negative offset that moves
        // it upward, over 200 ms; selectPrice, showSortPop and showAddressPop rely on this
        // duration in their 250 ms delays.
        view.animate().translationY(DimensUtils.dipToPx(getActivity(), -40))
                .setInterpolator(new LinearInterpolator())
                .setDuration(200);
    }


    /**
     * Colours the chosen label (1 sort, 2 second menu, 3 price, 4 filter) with main_color and the
     * blue arrow, and resets the other three; 0 resets all four. Any other value changes nothing.
     */
    private void setTextSelect(int num) {
        //1,2,3,4,0
        if (num == 1) {
            sortorderTv.setTextColor(getResources().getColor(R.color.main_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));


            sortorderImage.setImageResource(R.mipmap.blue_down_icon);
            addressImage.setImageResource(R.mipmap.black_down_icon);

            priceImage.setImageResource(R.mipmap.black_down_icon);

            otherImage.setImageResource(R.mipmap.black_down_icon);

        } else if (num == 2) {
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.main_color));

            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));


            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            addressImage.setImageResource(R.mipmap.blue_down_icon);
            //换图片

            priceImage.setImageResource(R.mipmap.black_down_icon);

            otherImage.setImageResource(R.mipmap.black_down_icon);


        } else if (num == 3) {
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            priceTv.setTextColor(getResources().getColor(R.color.main_color));

            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));


            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            addressImage.setImageResource(R.mipmap.black_down_icon);
            //换图片

            priceImage.setImageResource(R.mipmap.blue_down_icon);

            otherImage.setImageResource(R.mipmap.black_down_icon);


        } else if (num == 4) {
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            otherTv.setTextColor(getResources().getColor(R.color.main_color));


            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            addressImage.setImageResource(R.mipmap.black_down_icon);

            priceImage.setImageResource(R.mipmap.black_down_icon);

            otherImage.setImageResource(R.mipmap.blue_down_icon);

        } else if (num == 0) {
            sortorderTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            priceTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            otherTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            sortorderImage.setImageResource(R.mipmap.black_down_icon);
            addressImage.setImageResource(R.mipmap.black_down_icon);

            priceImage.setImageResource(R.mipmap.black_down_icon);

            otherImage.setImageResource(R.mipmap.black_down_icon);

        }
    }



    @Override
    public void successWorkData(WorkBaseEntity workBaseEntity) {
        // Page 1 replaces the list: a non-empty result fills it and re-enables load-more, while a
        // null or empty result clears it and marks the end. Example: a new search that returns 0
        // rows leaves datas empty, so the empty view shows.
        if (page == 1) {
            if (workBaseEntity.getWorkList() != null) {

                if (workBaseEntity.getWorkList().size() > 0) {
                    datas.clear();
                    datas.addAll(workBaseEntity.getWorkList());
                    allWorkAdapter.loadMoreComplete();
                } else {//没有数据或者加载结束
                    datas.clear();
                    allWorkAdapter.loadMoreEnd();
                }


            } else {//没有数据或者加载结束
                datas.clear();
                allWorkAdapter.loadMoreEnd();
            }
        }
        else {
            // Later pages append. Example: 40 rows shown and page 3 returns 20 more, so datas
            // grows to 60; a null or empty page only marks the end of loading.
            if (workBaseEntity.getWorkList() != null) {
                if (workBaseEntity.getWorkList().size() > 0) {
                    datas.addAll(workBaseEntity.getWorkList());
                    allWorkAdapter.loadMoreComplete();
                } else {//没有数据或者加载结束
                    allWorkAdapter.loadMoreEnd();
                }
            } else {//没有数据或者加载结束
                allWorkAdapter.loadMoreEnd();
            }
        }
        // A fresh query scrolls back to the top so the new first rows are visible; an empty list
        // has no position 0 to scroll to.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        allWorkAdapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Cleared here so that load-more and the filter menus accept input again.
        isLoading = false;
        //        如果数据为空，显示空数据页面
        if (allWorkAdapter.getEmptyView()==null){
            // The empty view is created once, on the first response, with the inherited
            // setEmptyView helper; the adapter shows it whenever datas is empty.
            allWorkAdapter.setEmptyView(setEmptyView(R.mipmap.no_work_empty,"暂时没有符合心仪的全职工作哦~",""));
        }
    }

    @Override
    public void failWorkData(String values) {
        // Shows the presenter's message and stops the spinner. isLoading is cleared at the end so
        // the user can retry.
        showToast(values);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Marks the load-more footer as failed. page steps back so a retry requests the same page.
        if (page > 1) {
            page--;
        }
        allWorkAdapter.loadMoreFail();
        isLoading = false;
    }

    @Override
    public void priceRangeChoose(int max, String range) {
        // Stores the chosen maximum as workSalary, shows the range text on the price label and
        // reloads page 1. This path neither closes the popup nor starts the spinner.
        if (!isLoading) {
            isLoading = true;
            priceTv.setText(range);
            workSalary = max;
            page = 1;
            workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
        }
    }

    @Override
    public void chooseSort(int state) {
        if (!isLoading) {
            // If the sort popup is still open, it is closed and its arrow is rotated back before
            // the list is reloaded.
            if (showFlag == 1) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(sortorderImage);
            }
            // State 1 shows one fixed sort label and every other value shows the second; the same
            // value goes to the adapter and becomes sortOrder for the request.
            if (state == 1) {
                sortorderTv.setText("最新工作");
            } else {
                sortorderTv.setText("距离最近");
            }
            allWorkAdapter.setState(state);
            isLoading = true;
            setTextSelect(1);
            sortOrder = state;
            page = 1;
            workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {

                    refreshLayout.setRefreshing(true);
                }
            });
        }

    }

    @Override
    public void chooseBenifit(String id, String name) {
        if (!isLoading) {
            // Closes the second menu's popup if it is open. The chosen id then filters requests
            // and the chosen name replaces that menu's label.
            if (showFlag == 2) {
                workPopupwindow.dismiss();
                startDismissArrowAnima(addressImage);
            }
            benifitId=id;
            isLoading = true;
            setTextSelect(2);
            addressTv.setText(name);
            page = 1;
            workPresenter.getAllWorkList1(keyword, sortOrder,benifitId,MyData.DISTRICTID, MyData.LAT, MyData.LNG, workSalary, experTime, education, workType,page, 20,false);
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {

                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }
}
