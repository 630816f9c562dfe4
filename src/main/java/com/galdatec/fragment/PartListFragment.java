/*
 * Shows a paged, filterable list of part-time jobs in a RecyclerView inside a swipe-to-refresh
 * layout, with a bar of four filter tabs (address, work type, pay type, other) that all open one
 * shared popup window. The current filters live in fields, and every reload passes the whole set
 * plus the page number to the presenter, which answers through successGetPartList or
 * failGetPartList. The field showFlag records which tab's panel is open, and changeFlag records
 * whether opening it slid the app bar away. The dismiss listener reads both to rotate the right
 * arrow back and to decide whether to restore the bar. initListener needs the adapter that
 * initData creates, and the views are bound by AndroidAnnotations through @ViewById before they
 * are used.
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
import android.view.animation.Animation;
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
import com.galdatec.adapter.PartWorkAdapter;
import com.galdatec.base.BaseFragment;
import com.galdatec.entity.PartJobEntity;
import com.galdatec.entity.PartJobListEntity;
import com.galdatec.model.impl.WorkModel;
import com.galdatec.popupwindow.PartAddressPopupWindow;
import com.galdatec.presenter.PartWorkPresenter;
import com.galdatec.ui.partwork.PartDetailActivity_;
import com.galdatec.view.PartWorkView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * 机会-兼职
 */
@EFragment(R.layout.fragment_part_list)
public class PartListFragment extends BaseFragment implements PartAddressPopupWindow.PartChooseListener,PartWorkView {

    /**
     * Slid up by animationHide when a panel opens while the bar is fully shown (getY() == 0), and
     * slid back by animationShow when the popup closes.
     */
    @ViewById(R.id.appbarlayout)
    AppBarLayout appBarLayout;

    @ViewById(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.address_tv)
    TextView addressTv;
    @ViewById(R.id.address_image)
    ImageView addressImage;

    @ViewById(R.id.work_type_tv)
    TextView workTypeTv;
    @ViewById(R.id.work_type_image)
    ImageView workTypeImage;

    @ViewById(R.id.pay_type_tv)
    TextView payTypeTv;
    @ViewById(R.id.pay_type_image)
    ImageView payTypeImage;

    @ViewById(R.id.choose_tv)
    TextView chooseTv;
    @ViewById(R.id.choose_image)
    ImageView chooseImage;

    @ViewById(R.id.to_which_tv)
    TextView whichTv;
    @ViewById(R.id.to_which_image)
    ImageView whichImage;

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Built in initData over datas, so clearing or adding to datas and then calling
     * notifyDataSetChanged is how the rows on screen change.
     */
    private PartWorkAdapter partWorkAdapter;
    /**
     * Backing list shared with the adapter; item clicks read workId from it by position, so it
     * must hold exactly the rows the adapter shows.
     */
    private List<PartJobEntity> datas = new ArrayList<>();

    /**
     * One popup serves all four tabs: showPopupWindow opens it on a tab's panel, and selectType
     * switches panels while it stays open.
     */
    private PartAddressPopupWindow addressPopupWindow;
    @ViewById(R.id.part_search_edit)
    EditText searchEdit;
    /**
     * Two shared rotations for the tab arrows, 0°→180° and 180°→0°, built once and reused on
     * whichever arrow image needs them.
     */
    private RotateAnimation showArrowAnima, dismissArrowAnima;
    /**
     * changeFlag is 1 when opening a panel slid the app bar up and 2 when the bar had already
     * moved, so onDismiss slides it back only in the first case; showFlag is 0 with no panel open,
     * else 1 address, 2 work type, 3 pay type, 4 other.
     */
    private int changeFlag = 1, showFlag = 0;

    /**
     * Filter values sent with every list request; addressId starts at a fixed default, while
     * payType and gender start at 0 until the popup reports a choice.
     */
    private int addressId = 331000, payType, gender;
    /**
     * An empty keywork means no keyword filter, which is what whitespace-only search input
     * becomes.
     */
    private String keywork = "", workType = "", worktime = "";
    /**
     * page is the 1-based page of the latest request: every refresh or filter change resets it to
     * 1, load-more raises it, and a failed load-more lowers it again.
     */
    private int sortOrder = 1, page = 1;
    /**
     * Delays load-more requests; refresh removes its pending callbacks so a queued page++ cannot
     * run after page has been reset to 1.
     */
    private Handler loadMoreHandler = new Handler();
    private double lat, lng;
    /**
     * Registered with addToPresenterManager in initView; every list request in this fragment goes
     * through it.
     */
    private PartWorkPresenter workPresenter;


    @Override
    public void before() {
        super.before();
    }

    /**
     * Creates the adapter over datas, attaches it with a vertical linear layout and builds both
     * arrow animations; the builders return early if their animation already exists, so repeat
     * calls reuse the same objects.
     */
    @Override
    public void initData() {
        partWorkAdapter = new PartWorkAdapter(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(partWorkAdapter);
        buildShowArrowAnima();
        buildDismissArrowAnima();
    }

    /**
     * Creates the popup with this fragment as its choice listener, attaches the shared dismiss
     * listener, and starts the first page-1 request with the default filters.
     */
    @Override
    public void initView() {
        addressPopupWindow = new PartAddressPopupWindow(getContext(), this);
        addressPopupWindow.setOnDismissListener(onDismissListener);

        workPresenter = new PartWorkPresenter(this, new WorkModel());
        addToPresenterManager(workPresenter);

        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);

        // Posted to the layout's message queue so the spinner is switched on after the current
        // pass; the null check covers the view having been unbound by the time the runnable runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Retries with the current filters and the current page, without resetting page to 1.
     */
    @Override
    public void emptyLlClick() {
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    @Override
    public void initListener() {
        // position indexes datas directly, which matches the adapter rows because the adapter was
        // built over that same list.
        partWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PartDetailActivity_.intent(getActivity()).extra("workId", datas.get(position).getWorkId()).get());
            }
        });

        // Tapping the work-type arrow acts like tapping its label, so both go through the same
        // toggle logic.
        workTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workTypeTv.performClick();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this, a load-more posted before the refresh could run afterwards, raise
                // page to 2 and append a second page to the fresh list.
                loadMoreHandler.removeCallbacksAndMessages(null);
                page = 1;
                workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
            }
        });
        // Load-more is requested once the user scrolls within 5 items of the end.
        partWorkAdapter.setPreLoadNumber(5);
        partWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request waits 2000 ms and page is only raised when the runnable runs.
                // Example: with page 1 loaded, reaching the end posts a runnable that after 2 s
                // sets page to 2 and asks for the next 20 rows.
                loadMoreHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
                    }
                }, 2000);
            }
        }, recyclerView);

        // Each tab handler runs the same state machine on showFlag. From 0 it opens the popup on
        // its own panel. From its own number it dismisses. From another tab's number it rotates
        // that tab's arrow back, rotates its own arrow forward and switches panels with
        // selectType, keeping the popup open. ClickUtil.isFastClick drops rapid repeat taps.
        chooseTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    // The tab is highlighted before the state check, so its label turns to the
                    // main colour even when this tap closes the panel.
                    setTextSelect(4);
                    switch (showFlag) {
                        case 0:
                            showFlag = 4;
                            // When the bar is fully shown it is slid up first and the popup opens
                            // 250 ms later, after the 200 ms slide, with changeFlag 1 so dismiss
                            // slides it back. Otherwise the popup opens at once, and changeFlag 2
                            // leaves the bar where it is on dismiss.
                            if (appBarLayout.getY() == 0) {
                                animationHide(appBarLayout);
                                changeFlag = 1;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startShowArrowAnima(chooseImage);
                                        addressPopupWindow.showPopupWindow(addressTv, 4);
                                    }
                                }, 250);
                            } else {
                                changeFlag = 2;
                                startShowArrowAnima(chooseImage);
                                addressPopupWindow.showPopupWindow(addressTv, showFlag);
                            }
                            break;
                        case 1:
                            startDismissArrowAnima(addressImage);
                            startShowArrowAnima(chooseImage);
                            showFlag = 4;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 2:
                            startDismissArrowAnima(workTypeImage);
                            startShowArrowAnima(chooseImage);
                            showFlag = 4;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 3:
                            startDismissArrowAnima(payTypeImage);
                            startShowArrowAnima(chooseImage);
                            showFlag = 4;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        // A second tap on the open tab dismisses; the dismiss listener then
                        // rotates the arrow back, resets showFlag to 0 and may restore the app
                        // bar.
                        case 4:
                            addressPopupWindow.dismiss();
                            break;
                    }
                }
            }
        });

        // Same state machine as the other-tab handler, with number 3 and payTypeImage.
        payTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    setTextSelect(3);
                    switch (showFlag) {
                        case 0:
                            showFlag = 3;
                            if (appBarLayout.getY() == 0) {
                                changeFlag = 1;
                                animationHide(appBarLayout);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startShowArrowAnima(payTypeImage);
                                        addressPopupWindow.showPopupWindow(addressTv, 3);
                                    }
                                }, 250);
                            } else {
                                changeFlag = 2;
                                startShowArrowAnima(payTypeImage);
                                addressPopupWindow.showPopupWindow(addressTv, showFlag);
                            }
                            break;
                        case 1:
                            startDismissArrowAnima(addressImage);
                            startShowArrowAnima(payTypeImage);
                            showFlag = 3;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 2:
                            startDismissArrowAnima(workTypeImage);
                            startShowArrowAnima(payTypeImage);
                            showFlag = 3;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 3:
                            addressPopupWindow.dismiss();
                            break;
                        case 4:
                            startDismissArrowAnima(chooseImage);
                            startShowArrowAnima(payTypeImage);
                            showFlag = 3;
                            addressPopupWindow.selectType(showFlag);
                            break;
                    }
                }
            }
        });

        // Same state machine with number 2 and workTypeImage.
        workTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                        startShowArrowAnima(workTypeImage);
                                        addressPopupWindow.showPopupWindow(addressTv, showFlag);
                                    }
                                }, 250);
                            } else {
                                changeFlag = 2;
                                startShowArrowAnima(workTypeImage);
                                addressPopupWindow.showPopupWindow(addressTv, showFlag);
                            }
                            break;
                        case 1:
                            startDismissArrowAnima(addressImage);
                            startShowArrowAnima(workTypeImage);
                            showFlag = 2;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 2:
                            addressPopupWindow.dismiss();
                            break;
                        case 3:
                            startDismissArrowAnima(payTypeImage);
                            startShowArrowAnima(workTypeImage);
                            showFlag = 2;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 4:
                            startDismissArrowAnima(chooseImage);
                            startShowArrowAnima(workTypeImage);
                            showFlag = 2;
                            addressPopupWindow.selectType(showFlag);
                            break;
                    }
                }
            }
        });

        // Same state machine with number 1 and addressImage; every showPopupWindow call in this
        // class anchors the popup on addressTv, whichever tab opened it.
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                        startShowArrowAnima(addressImage);
                                        addressPopupWindow.showPopupWindow(addressTv, 1);
                                    }
                                }, 250);
                            } else {
                                changeFlag = 2;
                                startShowArrowAnima(addressImage);
                                addressPopupWindow.showPopupWindow(addressTv, showFlag);
                            }
                            break;
                        case 1:
                            addressPopupWindow.dismiss();
                            break;
                        case 2:
                            startDismissArrowAnima(workTypeImage);
                            startShowArrowAnima(addressImage);
                            showFlag = 1;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 3:
                            startDismissArrowAnima(payTypeImage);
                            startShowArrowAnima(addressImage);
                            showFlag = 1;
                            addressPopupWindow.selectType(showFlag);
                            break;
                        case 4:
                            startDismissArrowAnima(chooseImage);
                            startShowArrowAnima(addressImage);
                            showFlag = 1;
                            addressPopupWindow.selectType(showFlag);
                            break;
                    }
                }
            }
        });

        // Focus moving into or out of the search box closes the filter popup either way.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    addressPopupWindow.dismiss();
                } else {
                    addressPopupWindow.dismiss();
                }
            }
        });


        // On an Enter key-down the handler hides the keyboard, decides the keyword, restarts from
        // page 1 and broadcasts a non-empty keyword. Returning false lets the key event continue
        // to the view's normal handling.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input becomes an empty keyword, while other input is kept
                    // untrimmed; for example, " cook " is sent with its spaces.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keywork = "";
                    } else {
                        keywork = searchEdit.getText().toString();
                    }
                    page = 1;
                    workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
                    if (!TextUtils.isEmpty(keywork)) {
                        // Posted only for a non-empty keyword, so clearing the box reloads this
                        // list without notifying subscribers of the searchPartWork tag.
                        EventBus.getDefault().post(keywork, "searchPartWork");
                    }
                }
                return false;
            }
        });
    }


    /**
     * Applies a keyword searched elsewhere, reloads from page 1 and writes the keyword into the
     * search box so both places show the same text. setText sends no key event, so this does not
     * re-enter the Enter handler or post searchPartWork back.
     */
    @Subscriber(tag = "searchAllWork")
    public void getSearch(String keywork) {
        this.keywork = keywork;
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, this.keywork, page, 20, true);
        searchEdit.setText(this.keywork);
    }


    /**
     * Reloads page 1 with the current addressId; the int payload is not read.
     */
    @Subscriber(tag = "chooseAddress")
    public void addressRefresh(int type) {
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    /**
     * Closes the filter popup only when the posted value is 1; any other value is ignored.
     */
    @Subscriber(tag = "part")
    public void choosePart(int type) {
        if (type == 1) {
            addressPopupWindow.dismiss();
        }
    }

    /**
     * The pivot at the view's centre (0.5, 0.5 relative to itself) flips the arrow in place.
     * fillAfter keeps it at 180° after the 200 ms run until the dismiss rotation replaces it.
     */
    private void buildShowArrowAnima() {
        if (showArrowAnima != null) {
            return;
        }
        showArrowAnima = new RotateAnimation(0, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        showArrowAnima.setDuration(200);
        showArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        showArrowAnima.setFillAfter(true);
    }

    /**
     * Mirror of the show rotation, 180° back to 0°, so a flipped arrow ends pointing down again.
     */
    private void buildDismissArrowAnima() {
        if (dismissArrowAnima != null) {
            return;
        }
        dismissArrowAnima = new RotateAnimation(180f, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        dismissArrowAnima.setDuration(200);
        dismissArrowAnima.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissArrowAnima.setFillAfter(true);
    }

    /**
     * clearAnimation first drops any rotation still running on this view before the new one
     * starts; a null view is ignored.
     */
    private void startShowArrowAnima(View mIv) {
        if (mIv == null) {
            return;
        }
        mIv.clearAnimation();
        mIv.startAnimation(showArrowAnima);
    }

    /**
     * Same as startShowArrowAnima but with the reverse rotation.
     */
    private void startDismissArrowAnima(View mIv) {
        if (mIv == null) {
            return;
        }
        mIv.clearAnimation();
        mIv.startAnimation(dismissArrowAnima);
    }

    /**
     * onBeforeDismiss rotates back the arrow of the tab recorded in showFlag. It then returns the
     * library's default value, which decides whether the dismiss goes ahead.
     */
    private BasePopupWindow.OnDismissListener onDismissListener = new BasePopupWindow.OnDismissListener() {

        @Override
        public boolean onBeforeDismiss() {
            if (showFlag == 1) {
                startDismissArrowAnima(addressImage);
            } else if (showFlag == 2) {
                startDismissArrowAnima(workTypeImage);
            } else if (showFlag == 3) {
                startDismissArrowAnima(payTypeImage);
            } else if (showFlag == 4) {
                startDismissArrowAnima(chooseImage);
            }
            return super.onBeforeDismiss();
        }

        // onDismiss resets showFlag to 0 so the next tab tap opens the popup afresh, and slides
        // the app bar back unless changeFlag is 2, meaning it was not hidden for this panel.
        @Override
        public void onDismiss() {
            showFlag = 0;
            if (changeFlag != 2) {
                animationShow(appBarLayout);
            }

        }

    };

    /**
     * Returns the view to translationY 0 over 200 ms with an accelerating curve.
     */
    private void animationShow(View view) {
        view.animate().setInterpolator(new AccelerateInterpolator(1.0f)).setDuration(200).translationY(0);
    }

    /**
     * Moves the view up by 40 dp converted to pixels for the screen density, for example 120 px at
     * density 3, over 200 ms.
     */
    private void animationHide(View view) {
        view.animate().translationY(DimensUtils.dipToPx(getActivity(), -40)).setInterpolator(new LinearInterpolator()).setDuration(200);
    }

    /**
     * For types 1 to 4, gives that tab's label the main colour and a blue arrow and sets the other
     * three to the normal colour and a black arrow. Type 0 resets all four, and any other value
     * changes nothing.
     */
    private void setTextSelect(int type) {
        if (type == 1) {
            addressTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            payTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            chooseTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.blue_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            payTypeImage.setImageResource(R.mipmap.black_down_icon);
            chooseImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 2) {
            workTypeTv.setTextColor(getResources().getColor(R.color.main_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            payTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            chooseTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.blue_down_icon);
            payTypeImage.setImageResource(R.mipmap.black_down_icon);
            chooseImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 3) {
            payTypeTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            chooseTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            payTypeImage.setImageResource(R.mipmap.blue_down_icon);
            chooseImage.setImageResource(R.mipmap.black_down_icon);
        } else if (type == 4) {
            chooseTv.setTextColor(getResources().getColor(R.color.main_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            payTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            payTypeImage.setImageResource(R.mipmap.black_down_icon);
            chooseImage.setImageResource(R.mipmap.blue_down_icon);
        } else if (type == 0) {
            chooseTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            workTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            payTypeTv.setTextColor(getResources().getColor(R.color.text_normal_color));
            addressTv.setTextColor(getResources().getColor(R.color.text_normal_color));

            addressImage.setImageResource(R.mipmap.black_down_icon);
            workTypeImage.setImageResource(R.mipmap.black_down_icon);
            payTypeImage.setImageResource(R.mipmap.black_down_icon);
            chooseImage.setImageResource(R.mipmap.black_down_icon);
        }
    }

    /**
     * Each popup callback stores its value, resets page to 1 and reloads with the full filter set,
     * so earlier choices stay applied.
     */
    @Override
    public void chooseWorkAddress(int code) {
        addressId = code;
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    @Override
    public void chooseWorkType(String code) {
        workType = code;
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    @Override
    public void choosePayType(int code) {
        payType = code;
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    /**
     * The other panel reports gender, work time and sort order together, and all three are
     * replaced at once.
     */
    @Override
    public void chooseOther(int g, String time, int order) {
        gender = g;
        worktime = time;
        sortOrder = order;
        page = 1;
        workPresenter.getPartWorkList(MyData.LAT, MyData.LNG, addressId, workType, payType, gender, worktime, sortOrder, keywork, page, 20, true);
    }

    /**
     * refreshType 1 replaces datas with the result, and any other value appends to it. A null or
     * empty result ends load-more, and in replace mode it also clears datas so the empty view
     * appears. Example: page 1 with 20 rows replaces the list, while page 3 with none keeps the
     * rows and shows the end footer.
     */
    @Override
    public void successGetPartList(PartJobListEntity entity, int refreshType) {
        if (refreshType == 1) {
            if (entity.getPartWorkList() != null) {
                if (entity.getPartWorkList().size() > 0) {
                    datas.clear();
                    datas.addAll(entity.getPartWorkList());
                    partWorkAdapter.loadMoreComplete();
                } else {//没获取到数据
                    datas.clear();
                    partWorkAdapter.loadMoreEnd();
                }
            } else {
                datas.clear();
                partWorkAdapter.loadMoreEnd();
            }
        } else {
            if (entity.getPartWorkList() != null) {
                if (entity.getPartWorkList().size() > 0) {
                    datas.addAll(entity.getPartWorkList());
                    partWorkAdapter.loadMoreComplete();
                } else {
                    partWorkAdapter.loadMoreEnd();
                }
            } else {
                partWorkAdapter.loadMoreEnd();
            }
        }
        // Scrolls to the top only for a first page that has rows, so appended pages leave the
        // user's position alone.
        if (page == 1 && datas.size() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
        partWorkAdapter.notifyDataSetChanged();
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // The empty view is attached on the first successful reply and then kept, so no
        // placeholder appears before any data has arrived.
        if (partWorkAdapter.getEmptyView() == null) {
            partWorkAdapter.setEmptyView(setEmptyView(R.mipmap.no_work_empty, "暂时没有符合心仪的兼职工作哦~", ""));
        }
    }

    /**
     * Shows the error and stops the spinner. A failed load-more steps page back so the next
     * attempt asks for the same page: if page 3 fails, page returns to 2 and the next load-more
     * raises it to 3 again.
     */
    @Override
    public void failGetPartList(String e) {
        showToast(e);
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (page > 1) {
            page--;
        }
        // Puts the load-more footer into its failed state.
        partWorkAdapter.loadMoreFail();
    }
}
