/*
 * Gives every screen shared lifecycle and title-bar plumbing. Each instance registers with
 * EventBus in onCreate and unregisters in onDestroy, where it also releases every presenter added
 * through addToPresenterManager. The title, icon, work-type and back helpers look views up by id,
 * so they only work after setContentView. It also builds the home's tab pager, empty views, a
 * permission rationale dialog, a logout that clears MyData and the saved preferences, and a
 * full-screen image viewer.
 */
package com.galdatec.base;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.popupwindow.SurePopupWindow;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.util.PermissUtil;
import com.renvatia.mylibrary.mvp.presenter.BasePresenter;
import com.renvatia.mylibrary.permission.PermissionChecker;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. The X_ subclass calls before() ahead of super.onCreate, sets the layout
 * and then init(), which runs initData, initView and initListener in that order.
 */
public class BaseActivity extends AppCompatActivity implements SurePopupWindow.SureFinishListener {
    public final String TAG = getClass().getSimpleName();
    /** Set by editing screens when a shown value changes. */
    protected boolean isChange;
    public PermissionChecker permissionChecker = new PermissionChecker();
    public final ImageWatcher iwHelper = new ImageWatcher();
    /**
     * Presenters released in onDestroy; filled only through addToPresenterManager.
     */
    private List<BasePresenter> presenterManager = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the subscription spans
        // exactly this screen's lifetime.
        EventBus.getDefault().register(this);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Presenters are released before super.onDestroy, in the order they were added; one added
        // twice is released twice.
        for (BasePresenter presenter : presenterManager) presenter.release();
        super.onDestroy();
    }

    /** The title bar's back image finishes the screen unless the screen or a helper below binds it otherwise. */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.titlebar_back_image);
        // Layouts without the back image get no listener; the null check keeps setContentView from
        // failing there.
        if (back != null) back.setOnClickListener(v -> finish());
    }

    public void before() {
    }

    public void init() {
        // Fixed order of data, views, then listeners; subclasses may rely on initData having run
        // before initView.
        initData();
        initView();
        initListener();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    @Override
    public void onBackPressed() {
        // System back and setBackRefresh both end in onBackPressedSupport, so a subclass overrides
        // that one method to change both.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        finish();
    }

    /** The title bar is white with dark text and icons; full-screen screens override this. */
    protected void setStatusBar() {
        MyStatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        MyStatusBarUtil.setLightMode(this);
    }

    /** Lets the layout run under a transparent status bar. */
    public void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public final void addToPresenterManager(@NonNull BasePresenter presenter) {
        presenterManager.add(presenter);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The cast needs titlebar_tv to be a TextView; a layout without it makes this throw.
     */
    public void setActivityTitle(String title) {
        ((TextView) findViewById(R.id.titlebar_tv)).setText(title);
    }

    public void setTitleBg(int colorRes) {
        // colorRes goes to setBackgroundResource, so it may be a color or a drawable resource id.
        findViewById(R.id.titlebar_rl).setBackgroundResource(colorRes);
    }

    private void back(View.OnClickListener listener) {
        // Makes the back image visible and replaces the finish listener set in setContentView.
        show(R.id.titlebar_back_image).setOnClickListener(listener);
    }

    public void setActivityBack() {
        back(v -> finish());
    }

    /** Back goes through onBackPressedSupport, where screens hand back their result. */
    public void setBackRefresh() {
        back(v -> onBackPressedSupport());
    }

    /** Editing screens: back asks before leaving; sureFinish closes the screen. */
    public void setBack() {
        // this is passed twice: as the context and as the SureFinishListener that receives
        // sureFinish.
        back(v -> new SurePopupWindow(this, this).showPopupWindow());
    }

    @Override
    public void sureFinish() {
        finish();
    }

    /** The home's tabs: a menu item per title, whose tap shows its page; a page shown checks its item. */
    protected void bindTabs(ViewPager pager, BottomNavigationView nav, List<Fragment> pages, String[] titles) {
        // Keeps every page alive: with 4 pages the limit is 4, so no page is destroyed when
        // switching tabs.
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // Each title becomes an item whose id and order equal its index i, which lets the listener
        // pass the id straight to setCurrentItem. Titles must line up with pages, and
        // BottomNavigationView accepts at most five items.
        for (int i = 0; i < titles.length; i++) {
            nav.getMenu().add(0, i, i, titles[i]).setIcon(R.drawable.ic_launcher);
        }
        nav.setOnNavigationItemSelectedListener(item -> {
            // false jumps to the page without scroll animation; returning true marks the tapped
            // item selected.
            pager.setCurrentItem(item.getItemId(), false);
            return true;
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Indexes the menu by position, which holds because items were added in page
                // order.
                nav.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    /** Forgets the logged-in account, in memory and in the saved preferences. */
    protected void clearLogin() {
        // userName and QINIU_TOKEN are cleared in memory only; the other fields are also cleared
        // in the preferences below.
        MyData.userName = "";
        MyData.userType = "";
        MyData.token = "";
        MyData.loginOk = false;
        MyData.RONG_YUN_TOKEN = "";
        MyData.QINIU_TOKEN = "";
        MyData.USER_KEY = "";
        MyData.USER_ID = "";
        // apply writes asynchronously; the static fields above are already cleared, so code in
        // this process sees the logout immediately.
        getSharedPreferences(MyData.PREF_FILE_NAME, MODE_PRIVATE).edit().putBoolean(MyData.EDIT_LOGINOK, false)
                .putString(MyData.EDIT_TYPE, "").putString(MyData.EDIT_TOKEN, "").putString(MyData.EDIT_USER_KEY, "")
                .putString(MyData.EDIT_USER_ID, "").putString(MyData.EIDT_RONGYUN_TOKEN, "").apply();
    }

    public TextView setRightTitle(String text) {
        // Returns the shown text view so the caller can attach its own click listener.
        TextView right = (TextView) show(R.id.titlebar_right_tv);
        right.setText(text);
        return right;
    }

    private View show(int id) {
        // No null check: an id missing from the layout makes the next line throw.
        View view = findViewById(id);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Each icon helper only makes the view visible and returns it; the caller binds the click.
     */
    public View setReportIcon() {
        return show(R.id.titlebar_report_image);
    }

    public View setShareIcon() {
        return show(R.id.titlebar_share_image);
    }

    public View setMoreIcon() {
        return show(R.id.titlebar_more_image);
    }

    /** Shows the 全职/兼职 switch of the title bar; each tap flips it and calls toWhichType. */
    public void setWorkType() {
        final LinearLayout which = (LinearLayout) show(R.id.to_which_ll);
        which.setOnClickListener(v -> {
            TextView tv = (TextView) which.getChildAt(0);
            // Trace: label 全职 gives toPart true, so the label becomes 兼职 with to_part_icon. Any
            // other label becomes 全职 with to_all_icon. Child 0 must be the TextView and child 1
            // the ImageView.
            boolean toPart = "全职".contentEquals(tv.getText());
            tv.setText(toPart ? "兼职" : "全职");
            ((ImageView) which.getChildAt(1)).setImageResource(toPart ? R.mipmap.to_part_icon : R.mipmap.to_all_icon);
            // Called with the label after the flip, so toWhichType receives the new type.
            toWhichType(tv.getText().toString());
        });
    }

    protected void toWhichType(String type) {
    }

    /** An image, a text and, when btnText is not empty, a button (emptyBtn); a tap elsewhere calls emptyLlClick. */
    public View setEmptyView(int imageRes, String text, String btnText) {
        return emptyView(LayoutInflater.from(this), imageRes, text, btnText, v -> {
            // One listener serves the button and the whole view; the view id tells them apart.
            if (v.getId() == R.id.empty_btn) emptyBtn();
            else emptyLlClick();
        });
    }

    static View emptyView(LayoutInflater inflater, int imageRes, String text, String btnText, View.OnClickListener listener) {
        // Inflated with no parent, so the caller adds it to a container. The root must be a
        // LinearLayout whose child 0 is an ImageView and child 1 a TextView.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.widget_empty_view, null);
        ((ImageView) view.getChildAt(0)).setImageResource(imageRes);
        ((TextView) view.getChildAt(1)).setText(text);
        TextView btn = (TextView) view.findViewById(R.id.empty_btn);
        btn.setText(btnText);
        // Worked cases: null or an empty string gives GONE; any non-empty text gives VISIBLE.
        btn.setVisibility(btnText == null || btnText.isEmpty() ? View.GONE : View.VISIBLE);
        btn.setOnClickListener(listener);
        view.setOnClickListener(listener);
        return view;
    }

    public void emptyBtn() {
    }

    public void emptyLlClick() {
    }

    public void showPermissionRationaleDialog(String title, String message, String strPositive, String strNegative) {
        // The positive button opens this app's settings through PermissUtil; a null negative
        // listener just closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(strPositive, (dialog, which) -> PermissUtil.getAppDetailSettingIntent(this))
                .setNegativeButton(strNegative, null).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super so checks started with permissionChecker receive their grant
        // results.
        permissionChecker.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /** True when the touch falls outside the focused edit text, so the keyboard should hide. */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only edit texts count; any other focused view never hides the keyboard.
        if (!(v instanceof EditText)) return false;
        int[] l = new int[2];
        v.getLocationInWindow(l);
        // Edges count as inside. Example: an edit text at (100, 200), 300 wide and 80 high. A
        // touch at x 50 is outside and gives true; a touch at (250, 240) is inside and gives
        // false.
        return event.getX() < l[0] || event.getX() > l[0] + v.getWidth() || event.getY() < l[1] || event.getY() > l[1] + v.getHeight();
    }

    /** Full-screen viewer of a list of images, opened at one of them; a tap closes it. */
    public class ImageWatcher {
        /**
         * Each call builds a new dialog and pager; nothing is kept between calls.
         */
        public void show(final List<Uri> uris, int position) {
            final Dialog dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ViewPager pager = new ViewPager(BaseActivity.this);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return uris.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // instantiateItem returns the view itself, so the key and the page view are
                    // the same object.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int i) {
                    // A fresh image view per page, loaded from its uri; destroyItem removes it
                    // when the pager drops the page.
                    SimpleDraweeView image = new SimpleDraweeView(BaseActivity.this, null);
                    image.setImageURI(uris.get(i));
                    image.setOnClickListener(v -> dialog.dismiss());
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(position);
            dialog.setContentView(pager);
            dialog.show();
        }
    }
}
