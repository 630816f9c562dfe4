/*
 * Hosts one bridge-enabled WebView that loads the address from the launching Intent, as a POST
 * when params are given. It reacts to special marker addresses that pages navigate to: dialing,
 * sharing, login, logout and closing the screen. onCreate wires every view and callback, and the
 * WebViewClient then updates the title, the share and login/register buttons, the pull-to-refresh
 * state and the network error layer on each page load. Share data comes either inside a share
 * marker address or from a ShareMessage cookie read after a page finishes. A file chooser opened
 * by a page parks its callback in a field until onActivityResult hands back the picked content.
 * Login and logout write the same keys into MyData and the "data" preferences, then leave this
 * screen for a main activity.
 */
package com.galdatec.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.galdatec.MyData;
import com.galdatec.R;
import com.galdatec.widget.MyActivity;
import com.galdatec.base.MyWebView;
import com.galdatec.company.tzzpcompany.ui.CompanyMainActivity_;
import com.galdatec.popupwindow.SharePopupWindow;
import com.galdatec.util.MyStatusBarUtil;
import com.galdatec.util.MyUtils;
import com.galdatec.utils.WebBridgeViewClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

/**
 * 显示网址的视图
 */
public class WebActivity extends MyActivity {
    //当前的Activity对象
    public static WebActivity mainActivity;

    /**
     * Assigned in onCreate after the click listeners are created; those listeners read it only
     * when clicked, so the later assignment is in place by then.
     */
    private MyWebView mWebView = null;//常规浏览器控件
    private TextView txtTitle = null;//标题控件
    /**
     * True unless the Intent passes pageTitle with a value other than 1. The default of 1 lets
     * onReceivedTitle and onPageFinished replace the title with the page's own.
     */
    private boolean bPageTitle = false;//由页面提供标题
    private ImageView btnWebClose = null;//关闭网页按钮按钮
    private ImageView btnWebShare = null;//分享按钮
    private TextView tv_regisetLogin = null;//注册或登录按钮

    /**
     * Rewritten by isLoginOrRegiest on every finished page that is one of the four account pages,
     * so it points to the counterpart of the page last matched.
     */
    private String sNavUrl = "";//注册或登录按钮要跳转的网址

    private ProgressBar pbLoad = null;//读取网址时菊花进度条对象

    /**
     * Comes from the inflated loading/error layout that is added to the pull container, so it
     * overlays the WebView rather than replacing it.
     */
    private LinearLayout layoutNetLoading = null;//加载网址时整个容器对象

    /**
     * Made visible by onReceivedError and hidden again by both refresh buttons before they reload.
     */
    private LinearLayout layNetError = null;//网络出错时要显示的图层

    private SwipeRefreshLayout swipeLayout;//内容区容器对象
    private ImageView ivLoading;//网络加载错误时容器对象

    /**
     * Used by handleFile as integer divisors to pick a decode sample size, so an image can end up
     * larger than these bounds.
     */
    private final static int MAX_IMAGE_WIDTH = 1024;//上传图片最大宽度
    private final static int MAX_IMAGE_HEIGHT = 1024;//上传图片最大高度

    /**
     * Request code of the camera Intent in showOptions; it has the same value as
     * FILECHOOSER_RESULTCODE_CAMERA.
     */
    public final static int START_WEBACT = 101;//启动指定网址代码

    /**
     * Request code shared by every page-started file chooser; onActivityResult acts on this code
     * and passes all others to the superclass.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;//文件选择

    /**
     * Completed with null and cleared when the source dialog in showOptions is cancelled.
     */
    private ValueCallback<Uri> mUploadMsg = null;//webView操作后的事件
    /**
     * Absolute path the camera app is asked to write to; showOptions sets it right before starting
     * the capture Intent.
     */
    private String mCameraFile = "";//拍照后的文件所在的路径

    public static String deviceStr = "";//手机的标识
    /**
     * Built once when the class loads, from the external storage root; handleFile creates the
     * directory when it is missing.
     */
    private static final String Pic_CACHE_Dir = Environment
            .getExternalStorageDirectory() + "/tzzp/cache";//缓存图片路径

    /**
     * Single-Uri callback stored by the openFileChooser overloads; onActivityResult prefers
     * mUploadCallbackAboveL when both are set.
     */
    private ValueCallback<Uri> mUploadMessage = null;//webView操作后的事件
    protected final static int FILECHOOSER_RESULTCODE_CAMERA = 101;
    protected final static int FILECHOOSER_RESULTCODE_IMAGE = 102;

    /**
     * Filled by getShareMessage from a cookie and emptied by clearShareMsg at each page start; the
     * share button uses an empty shareTitle to mean the data has not arrived yet.
     */
    private String shareTitle, shareContent, shareImage, shareCircleTitle;//分享数据

    /**
     * Holds the most recent popup, whether opened from the title-bar button or from a share marker
     * address.
     */
    private SharePopupWindow dialog;//分享窗口

    //添加对android>=5.0兼容
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Set from the login payload; loginSuccess reads it to choose between the company and the
     * general main screen, and an empty value leads to the general one.
     */
    public String userType = "";//当前用户类型

    //加载布局到主活动中
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before the findViewById calls below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        //设置状态栏颜色
        MyStatusBarUtil.setColorForSwipeBack(this, getResources().getColor(
                R.color.white), 1);
        //设置当前手机状态栏白色背景，状态栏字体为黑色
        MyStatusBarUtil.setLightMode(this);

        //保存当前活动对象的信息
        mainActivity = this;

        //获取用传递过来的数据
        Intent intent = getIntent();
        // The Intent carries title, url, optional params for a POST body and pageTitle; url goes
        // straight to loadUrl or postUrl at the end of onCreate.
        String title = intent.getStringExtra("title");
        String sURL = intent.getStringExtra("url");
        String params = intent.getStringExtra("params");
        bPageTitle = intent.getIntExtra("pageTitle", 1) == 1;
        if (!bPageTitle && title.length() > 0 && txtTitle != null) {
            txtTitle.setText(title);
        }

        //设置网址浏览按钮点击事件
        SetFormBackAction().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Steps back through WebView history first and closes the activity once there is
                // nothing left, the same rule onKeyDown applies to the hardware back key.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else if (mWebView.canGoBack() == false) {
                    finish();//退出
                }
            }
        });

        //下面是弹出提示的对象
        pbLoad = (ProgressBar) findViewById(R.id.progressBar1);
        pbLoad.setVisibility(View.GONE);

        // The title-bar refresh button starts hidden; its click handler matches the retry button
        // on the error layer.
        ImageView ivRefush = (ImageView) findViewById(R.id.btnTitleButton1);
        ivRefush.setVisibility(View.GONE);
        ivRefush.setImageResource(R.drawable.icon_title_web_refresh);
        ivRefush.setOnClickListener(new View.OnClickListener() {
            //刷新当前的页面
            @Override
            public void onClick(View v) {
                // Hiding the error layer and showing the WebView again undoes onReceivedError; a
                // reload alone would leave the error layer covering the page.
                layNetError.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();
            }
        });

        //获取线性布局对象
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent so it can be attached to the pull container afterwards with
        // addView.
        View view = inflater.inflate(R.layout.layout_loading_error, null);
        //获取当前的布局对象
        layoutNetLoading = (LinearLayout) view.findViewById(R.id.layNetLoading);
        //默认隐藏加载动画框
        layoutNetLoading.setVisibility(View.GONE);
        ivLoading = (ImageView) view.findViewById(R.id.imgLoading);

        //隐藏图层的图标
        layNetError = (LinearLayout) view.findViewById(R.id.layNetError);
        layNetError.setVisibility(View.GONE);
        FrameLayout flLayout = (FrameLayout) findViewById(R.id.pull_container);
        flLayout.addView(view);

        //刷新当前界面按钮
        ImageView iv_refresh = (ImageView) view.findViewById(R.id.iv_refush);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            //刷新当前的页面
            @Override
            public void onClick(View v) {
                layNetError.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();

            }
        });

        //当前的刷新容器
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Pull-to-refresh reloads the current page; onPageFinished stops the spinner again.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });


        //下面是关闭当前网页的按钮
        btnWebClose = (ImageView) findViewById(R.id.btnTitleClose);
        // Starts hidden; when shown it closes the screen at once, skipping WebView history.
        btnWebClose.setVisibility(View.GONE);
        btnWebClose.setImageResource(R.drawable.icon_title_web_close);
        btnWebClose.setOnClickListener(new View.OnClickListener() {
            //关闭当前的页面
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        //当前的页面的分享按钮
        btnWebShare = (ImageView) findViewById(R.id.btnShareButton);
        btnWebShare.setVisibility(View.GONE);
        btnWebShare.setImageResource(R.drawable.icon_title_web_share);
        btnWebShare.setOnClickListener(new View.OnClickListener() {
            // Shares only data already collected by getShareMessage. A null or empty shareTitle
            // means the cookie has not been read or had no title, so a toast asks the user to
            // wait. The link shared is the WebView's current address, not a value from the cookie.
            @Override
            public void onClick(View v) {
                //判断当前的分享数据是否正确
                if (shareTitle != null && shareTitle.length() != 0) {
                    //获取当前的页面的网址
                    String shareUrl = mWebView.getUrl();
                    //准备分享数据
                    dialog = new SharePopupWindow(WebActivity.this, shareTitle, shareContent, shareImage, shareUrl);
                    //启动分享的窗口
                    dialog.showPopupWindow();

                } else {
                    Toast.makeText(WebActivity.this, "正在获取分享数据，请稍后。", Toast.LENGTH_SHORT).show();
                }


            }
        });


        //注册或登录按钮，跳转到对应的页面
        sNavUrl = "";
        // Text and target are both set by isLoginOrRegiest on account pages, and onPageFinished
        // hides the button on every other page.
        tv_regisetLogin = (TextView) findViewById(R.id.tv_name);
        tv_regisetLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mWebView.loadUrl(sNavUrl);
            }
        });

        //获取当前活动标题属性
        txtTitle = SetFormTitle(title);
        // txtTitle was assigned just above by SetFormTitle, after the earlier title check had
        // already run.
        mWebView = (MyWebView) findViewById(R.id.webView);
        //使当前的网页支持javascript
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the jsbridge handler registered below and for pages that call
        // it.
        webSettings.setJavaScriptEnabled(true);

        //保存表单数据
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //启用缓存
        webSettings.setAppCacheEnabled(true);

        //设置webView中的用户代理
        WebSettings settings = mWebView.getSettings();
        // The fixed suffix is appended directly to the device's default user agent string, so the
        // default stays intact and the marker sits at its end.
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + "GALDATEC");

        //获取当前的WebView窗口，并实例化客户端类
        mWebView.setWebViewClient(new WebBridgeViewClient(mWebView, this) {

            //拦截网址，处理拨号、分享、登录、退出及返回等特殊网址
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //登录成功的网址中带有token，不写入日志
                if (!url.contains("tzzploginsuccess/")) {
                    // Login marker addresses carry a token in their path, so they are left out of
                    // the log.
                    Log.i("WebView", "网址：" + url);
                }
                //修改起打电话的拨号窗口
                if (url.startsWith("tel:")) {
                    // tel: addresses open the dialer with the number filled in instead of being
                    // loaded; ACTION_DIAL needs no call permission because the user still presses
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.contains("tzzpshare/")) {//分享
                    // Everything after the share marker is taken as a URL-encoded JSON object,
                    // e.g. a tail of %7B%22shareTitle%22... decodes to {"shareTitle"... A missing
                    // required key throws inside getString, and the catch shows the error toast.
                    int position = url.indexOf("tzzpshare/");
                    String jsonString = url.substring(position + "tzzpshare/".length(), url.length());
                    try {
                        JSONObject jsonObject = new JSONObject(URLDecoder.decode(jsonString, "UTF-8"));
                        // These locals shadow the share fields, so a marker share leaves what the
                        // title-bar button would send unchanged.
                        String shareTitle = jsonObject.getString("shareTitle").toString();
                        String shareContent = jsonObject.getString("shareContent").toString();
                        String shareImage = jsonObject.getString("shareImage").toString();
                        String shareUrl = jsonObject.getString("shareUrl").toString();
                        jsonObject.optString("shareCircleTitle");
                        dialog = new SharePopupWindow(WebActivity.this, shareTitle, shareContent, shareImage, shareUrl);
                        dialog.showPopupWindow();
                    } catch (Exception e) {
                        Toast.makeText(WebActivity.this, "分享数据异常", Toast.LENGTH_SHORT).show();
                    }
                    return true;

                } else if (url.contains("tzzploginsuccess/") && isSiteUrl(url)) {//当前用户登录成功
                    // The login marker is acted on when isSiteUrl confirms the site's own host;
                    // the same path on another host falls through to the remaining checks.
                    int position = url.indexOf("tzzploginsuccess/");
                    String jsonString = url.substring(position + "tzzploginsuccess/".length(), url.length());
                    loginSuccess(jsonString);
                    return true;

                } else if (url.contains("tzzplogout/")) {//当前用户退出的方法调用
                    //退出登录
                    logout();

                    // logout closes the activity itself, so returning true only stops the WebView
                    // from loading the marker address.
                    return true;
                } else if (isFindJobUrl(url)) {//职位列表类网址
                    //关闭当前页面
                    finish();

                    return true;
                } else if (url.contains("tzzpbacknorefresh//")) {//当前的页面是需要返回前一个页面，并且前一个页面不需要更新的
                    //关闭当前活动，并且不刷新前一个页面
                    finish();
                    // Both back markers only close this activity; nothing in this class tells the
                    // previous screen whether to refresh.
                    return true;

                }
                else if (url.contains("tzzpgobackrefresh//")) {//当前的页面是需要返回前一个页面，并且前一个页面需要更新的
                    //关闭当前活动
                    finish();
                    return true;

                }
                else {
                    // Any address not matched above goes to WebBridgeViewClient's own handling.
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Runs on a WebView background thread for every resource request, not on the UI
                // thread.
                Log.i("tag", "resourece url = " + url);
                // The scheme checks run in this order and the first match returns; web, bridge,
                // blob, tencent and data requests all go to the superclass unchanged.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);

                } else if (url.startsWith("wvjbscheme") || url.startsWith("yy://")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.startsWith("blob:")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.startsWith("tencent://")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.startsWith("data:")) {
                    return super.shouldInterceptRequest(view, url);

                } else {
                    // Any other scheme is handed to an outside app through a browsable VIEW
                    // Intent; if no app accepts it the exception is swallowed, and null lets the
                    // WebView continue with the request itself.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app takes this scheme, so the resource stays unloaded.
                    }
                    return null;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load shows the spinner and re-enables pull-to-refresh, overriding an
                // earlier canRefresh or scroll decision until the next one.
                super.onPageStarted(view, url, favicon);

                //显示当前容器正在刷新的动作
                if (!swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(true);
                }

                if (!swipeLayout.isEnabled()) {
                    swipeLayout.setEnabled(true);
                }

                //清除当前的分享数据
                clearShareMsg();
            }


            @Override
            public void onPageFinished(WebView view,
                                       String url) {
                super.onPageFinished(view, url);
                // The title container's side margins are reset to 42 on every finished page and
                // widened to 84 below when the login/register button is visible, leaving room for
                // it.
                RelativeLayout relaLayout = (RelativeLayout) findViewById(R.id.btnTitleAction);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relaLayout.getLayoutParams();
                params.leftMargin = 42;
                params.rightMargin = 42;

                //判断当前的网址是否可以分享
                if (canShare(url)) {
                    // Shown on shareable site pages, after which getShareMessage fills the fields
                    // that clearShareMsg emptied when the page started.
                    btnWebShare.setVisibility(View.VISIBLE);
                    //收到当前网址的分享数据
                    getShareMessage(url);

                } else {
                    btnWebShare.setVisibility(View.GONE);
                }

                // A null or empty page title keeps the previous text.
                if (bPageTitle && view.getTitle() != null && view.getTitle().length() > 0) {
                    txtTitle.setText(view.getTitle());
                }
                // isLoginOrRegiest also sets the button text and sNavUrl, so the button is correct
                // when it becomes visible here.
                if (isLoginOrRegiest(url)) {
                    //显示注册或登录按钮
                    tv_regisetLogin.setVisibility(View.VISIBLE);
                    params.leftMargin = 84;
                    params.rightMargin = 84;
                } else {
                    tv_regisetLogin.setVisibility(View.GONE);
                }

                if (layoutNetLoading.getVisibility() == View.VISIBLE) {
                    layoutNetLoading.setVisibility(View.GONE);
                }

                //加载完界面后，设置当前的刷新动画不再刷新
                swipeLayout.setRefreshing(false);
                // The edited margins take effect here, after both margin branches have run.
                relaLayout.setLayoutParams(params);
                //保存当前的cookies信息
                MyUtils.saveCookies(WebActivity.this);
                // Cookies are saved through MyUtils and then flushed to persistent storage by
                // sncCookie.
                sncCookie();

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 21 and above a load error hides the WebView and shows the retry layer;
                // below that only the superclass handling runs.
                if (Build.VERSION.SDK_INT >= 21) {
                    mWebView.setVisibility(View.GONE);
                    layoutNetLoading.setVisibility(View.GONE);
                    layNetError.setVisibility(View.VISIBLE);

                }


            }


        });

        //是否可以刷新
        mWebView.registerHandler("canRefresh", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page sends {"type": n}: 0 disables pull-to-refresh and any other number
                // enables it. Bad JSON, a missing key or a non-integer value throws, and the catch
                // ignores it, keeping the current state.
                try {
                    JSONObject jObject = new JSONObject(data);
                    int type = (int) jObject.get("type");
                    if (type != 0) {
                        swipeLayout.setEnabled(true);

                    } else {
                        swipeLayout.setEnabled(false);
                    }

                } catch (Exception e) {

                }
            }
        });


        // Flushes cookies once before the first page load.
        sncCookie();

        //网页定位必须设置
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation needs both the flag and a database path, here the app-private "database"
        // directory. DOM storage was already enabled above, so that repeat changes nothing.
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setGeolocationDatabasePath(dir);//设置定位的数据库路径
        webSettings.setDomStorageEnabled(true);//开启DOM storage API功能


        mWebView.setWebChromeClient(new WebChromeClient() {

            //获得网页的加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is only passed to the superclass; loading is shown by the swipe
                // spinner.
                super.onProgressChanged(view, newProgress);


            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // When the reported title is the address or part of it, as with a page that sets
                // no title of its own, the previous text is kept.
                if (bPageTitle && title.length() > 0) {
                    //特殊处理，标题包含在网址中时不显示该标题
                    if (!view.getUrl().contains(title)) {
                        txtTitle.setText(title);
                    }
                }
            }

            // 该回调在 android 5.0+ 版本时使用
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult returns a result. Returning true
                // tells the WebView the chooser is handled, so the callback has to be completed
                // once, with null on cancel, before the page can open another chooser.
                mUploadCallbackAboveL = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);

                return true;
            }

            // For Android < 3.0
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // Each openFileChooser overload stores the single-Uri callback and opens the same
                // chooser for any type, ignoring acceptType and capture.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);

            }

            // For 3.0+ Android (Honeycomb)
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);

            }

            // For Android 4.1 (Jelly Bean)
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);

            }

            //地理标记，处理JS中的geolocation事件
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Every origin gets location access without a prompt; the false argument means the
                // grant is not kept, so this runs again for the next request.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }


        });

        //判断是否用POST方式发送数据
        if (params != null) {
            // With params present the address is loaded as a POST whose body is params turned into
            // bytes by EncodingUtils with the charset name "BASE64"; without params it is a plain
            // GET.
            mWebView.postUrl(sURL, EncodingUtils.getBytes(params, "BASE64"));
            Log.d("WebView", "网址：" + sURL + "；参数：" + params);
        } else {
            mWebView.loadUrl(sURL);
            Log.d("WebView", "网址：" + sURL);
        }

        mWebView.setOnScrollListener(new MyWebView.IScrollListener() {
            @Override
            public void onScrollChanged(int top) {
                // Pull-to-refresh is allowed while the page sits at its very top, so a downward
                // swipe inside scrolled content scrolls instead of reloading. The next scroll
                // event can undo a canRefresh decision.
                if (top == 0) {
                    swipeLayout.setEnabled(true);

                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });

    }


    /**
     * 我们自己社区首页，登录成功后执行的方法
     *
     * @param loginData
     */
    public void loginSuccess(String loginData) {
        //保存当前的cookies信息
        MyUtils.saveCookies(mainActivity);

        // 保存用户登录信息到沙河
        try {
            //用户ID/类型/token
            JSONObject jsonObject = new JSONObject(URLDecoder.decode(loginData, "UTF-8"));
            // loginData is the URL-encoded JSON after the login marker, with userId, userType and
            // token. A missing key throws and the stack trace is printed, and MyData may already
            // be partly updated. userType then keeps its old value, which decides the screen
            // opened below.
            MyData.userName = jsonObject.getString("userId").toString();
            MyData.userType = jsonObject.getString("userType").toString();
            userType = jsonObject.getString("userType").toString();
            MyData.token = jsonObject.getString("token").toString();
            //登录成功后，重置别名
            JPushInterface.setAlias(mainActivity, 1, MyData.token);
            MyData.loginOk = true;
            // Writes the same four keys that logout blanks; apply saves in the background, while
            // the MyData values are already set in memory.
            SharedPreferences settings = mainActivity.getSharedPreferences(
                    "data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("LoginOk", MyData.loginOk);
            editor.putString("UserName", MyData.userName);
            editor.putString("UserType", MyData.userType);
            editor.putString("UserToken", MyData.token);
            editor.apply();

            //特殊处理,同步cookies到本地中
            CookieManager cookieManager = CookieManager.getInstance();
            // flush exists from API 21 on; earlier versions are left to CookieManager's own
            // syncing.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //当前登录信息成功后，启动主界面
        if (userType.equals("1")) {//企业会员
            // userType "1" opens the company main screen, and any other value, including an empty
            // one after a parse failure, opens the general one. finish then removes this screen so
            // back does not return to the login page.
            startActivity(CompanyMainActivity_.intent(this).get());
        } else {
            startActivity(MainActivity_.intent(this).get());
        }
        finish();

    }


    /**
     * 我们自己的社区，退出成功后，执行的方法
     */
    public void logout() {
        //退出前，把当前的别名删除
        JPushInterface.deleteAlias(mainActivity, 1);
        //清除当前的cookies
        MyUtils.clearCookies(mainActivity);
        //保存当前的cookies信息
        MyUtils.saveCookies(mainActivity);
        // Alias removal and cookie clearing come first; then the in-memory user fields are blanked
        // and the same preference keys overwritten, with "rongyun" also emptied.
        MyData.userName = "";
        MyData.userType = "";
        MyData.token = "";
        MyData.loginOk = false;
        SharedPreferences settings = mainActivity.getSharedPreferences(
                "data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("LoginOk", MyData.loginOk);
        editor.putString("UserName", MyData.userName);
        editor.putString("UserType", MyData.userType);
        editor.putString("UserToken", MyData.token);
        editor.putString("rongyun", "");
        editor.apply();

        //特殊处理,同步cookies到本地中
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        }

        // finish only marks the activity to close once control returns to the framework, so the
        // startActivity after it still runs and opens the main screen.
        finish();
        //启动主活动
        startActivity(new Intent(this, MainActivity_.class));
    }

    /**
     * 类似于 CookieSyncManager.getInstance().sync(); 同步cookie
     */
    private void sncCookie() {
        // Below API 21 nothing is done here; from 21 on, flush writes the in-memory cookies to
        // storage.
        CookieManager cookieManager = CookieManager.getInstance();
        // 5.0之前为同步，5.0之后使用异步方式保存
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        }
    }

    //返回键：网页可后退则后退，否则关闭当前活动
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through WebView history first and then closes the activity; any other key
        // returns false so the framework handles it.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            return true;
        } else if ((mWebView.canGoBack() == false)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {

            finish();

            return true;
        }
        return false;
    }

    /**
     * Offers a camera or gallery source for an upload: item 0 starts the camera writing to
     * mCameraFile, item 1 a picker for images. Their request codes, START_WEBACT and
     * FILECHOOSER_RESULTCODE_IMAGE, reach onActivityResult, which passes them to the superclass
     * without handling them. Cancelling completes mUploadMsg with null and clears it, so it is
     * completed once.
     */
    public void showOptions() {
        new AlertDialog.Builder(this).setTitle("选择文件来源").setOnCancelListener(new
                                                                                    DialogInterface.OnCancelListener() {
                                                                                        public
                                                                                        void
                                                                                        onCancel(
                                                                                                DialogInterface
                                                                                                        dialog) {
                                                                                            if
                                                                                            (mUploadMsg
                                                                                                    != null) {
                                                                                                mUploadMsg
                                                                                                        .onReceiveValue
                                                                                                                (null);
                                                                                                mUploadMsg
                                                                                                        = null;
                                                                                            }
                                                                                        }
                                                                                    }).setItems
                (R.array.strUploadImage, new
        DialogInterface.OnClickListener() {
            public
            void
            onClick(
                    DialogInterface
                            dialog,
                    int
                            which) {
                if (which
                        == 0) {
                    Time
                            t=new
                            Time();
                    // The format gives year, month and day, an underscore, then hour, minute and
                    // second, so two photos taken in the same second get the same name.
                    t.setToNow(); // 取得系统时间。
                    String
                            timeStamp
                            = t.format("%Y%m%d_%H%M%S");
                    Intent
                            intent
                            = new
                            Intent(MediaStore
                            .ACTION_IMAGE_CAPTURE);
                    mCameraFile
                            =
                            Environment
                                    .getExternalStorageDirectory()
                                    +
                                    "/DCIM/Camera"
                                    +
                                    timeStamp
                                    +
                                    ".jpg";
                    File
                            photo
                            = new
                            File(mCameraFile);
                    // EXTRA_OUTPUT tells the camera app to write the full-size image to that file
                    // instead of returning it in the result Intent.
                    intent
                            .putExtra
                                    (MediaStore
                                            .EXTRA_OUTPUT, Uri.fromFile
                                            (photo));

                    startActivityForResult(Intent.createChooser(intent,
                            "拍照"), START_WEBACT);
                } else if (which == 1) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);

                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i,
                            "选择图片"), FILECHOOSER_RESULTCODE_IMAGE);
                }
            }
        }).show();
    }


    /**
     * 定义启动活动的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        //识别当前的返回调用的活动，是否是对于文件上传是的返回的identification
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no callback pending, for example when the chooser was already answered, nothing
            // is delivered and only the superclass runs.
            if (null == this.mUploadMessage && null == this.mUploadCallbackAboveL) {
                return;
            }

            // result feeds the single-Uri callback; a cancelled pick or missing data sends null,
            // which still releases that callback.
            Uri result = null;

            if (data == null || resultCode != RESULT_OK) {
                result = null;
            } else {
                result = data.getData();

            }
            // The 5.0+ callback takes precedence and is answered by onActivityResultAboveL, which
            // reads the Intent itself.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);

            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
        // The superclass is called for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the Uri array for the 5.0+ callback, sending null when the pick was cancelled or
     * returned no Intent.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent
            data) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL ==
                null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == RESULT_OK) {
            if (data == null) {

            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                if (clipData != null) {
                    // One entry per selected item, e.g. three images picked together give three
                    // Uris.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A single data string replaces any array built from clip data with a one-element
                // array.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // Clearing the field after delivery keeps a later result from reaching a callback that has
        // already been answered.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
        return;
    }


    /**
     * Queries the content resolver with uri and selection and returns the DATA column of the first
     * row. It returns null when there is no cursor or no row, and closes any cursor it gets.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null,
                null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore
                        .Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    /**
     * 获取去掉扩展名后的文件名
     *
     * @param filePath
     * @return
     */
    public static String getFileNameNoEx(String filePath) {
        // Cuts at the last dot: "photo.v2.jpg" gives "photo.v2", a name without a dot comes back
        // unchanged, ".nomedia" gives an empty string, and null or empty input is returned as is.
        // Once a dot is found, the dot < length test always holds.
        if ((filePath != null) && (filePath.length() > 0)) {
            int dot = filePath.lastIndexOf('.');
            if ((dot > -1) && (dot < (filePath.length()))) {
                return filePath.substring(0, dot);
            }
        }
        return filePath;
    }


    /**
     * Compares the lower-cased address exactly with four account pages: each login page maps to
     * its register page with the text 注册, and each register page to its login page with 登录. A
     * query string or trailing slash makes every comparison fail, leaving text and sNavUrl from
     * the last match. It changes views, so it belongs on the UI thread.
     */
    private boolean isLoginOrRegiest(String sURL) {
        boolean bLoginReg = false;
        sURL = sURL.toLowerCase();

        if (sURL.equals("https://m.recruit.example/account/personloginbypassword.aspx")) {
            bLoginReg = true;
            tv_regisetLogin.setText("注册");
            sNavUrl = "https://m.recruit.example/account/personregister.aspx";
        } else if (sURL.equals("https://m.recruit.example/account/personregister.aspx")) {
            bLoginReg = true;
            tv_regisetLogin.setText("登录");
            sNavUrl = "https://m.recruit.example/account/personloginbypassword.aspx";

        } else if (sURL.equals("https://m.recruit.example/companycenter/login.html")) {
            bLoginReg = true;
            tv_regisetLogin.setText("注册");
            sNavUrl = "https://m.recruit.example/companycenter/regsiter.html";

        } else if (sURL.equals("https://m.recruit.example/companycenter/regsiter.html")) {
            bLoginReg = true;
            tv_regisetLogin.setText("登录");
            sNavUrl = "https://m.recruit.example/companycenter/login.html";

        }
        return bLoginReg;
    }


    /**
     * 判断当前的链接是否可以分享
     *
     * @param URL
     * @return
     */
    public static boolean canShare(String URL) {
        // Accepts the site's own host and four path forms, lower-cased before matching, and
        // rejects any address without host or path. E.g. /job/abc123.html passes the job pattern,
        // which needs exactly three letters then digits, while /job/ab123.html fails. The resume
        // form allows any three characters, an underscore, digits and any tail.
        Uri oURL = Uri.parse(URL);
        if (oURL.getHost() == null || oURL.getPath() == null) {
            return false;
        }
        String sHost = oURL.getHost().toLowerCase();
        String sPath = oURL.getPath().toLowerCase();
        String sQuery = URL.toLowerCase();

        boolean bShare = false;
        if (sHost.equals("m.recruit.example")) {
            if (GetRegResult(sPath, "/job/([a-z]{3})(\\d{1,})\\.html"))//职位详细
            {
                bShare = true;
            } else if (GetRegResult(sPath, "/company/([a-z]{3})(\\d{1,})\\.html"))  //公司详细
            {
                bShare = true;
            } else if (GetRegResult(sPath, "/resume/(.{3})_(\\d{1,})\\.html(.*?)"))  //简历
            {
                bShare = true;
            } else if (sPath.equals("/cooperation/jzpx.html"))
            {
                bShare = true;
            }

        }
        return bShare;
    }

    /**
     * 判断网址是否属于本站
     *
     * @param url
     * @return
     */
    private static boolean isSiteUrl(String url) {
        // Compares only the host, ignoring case; addresses with no host, such as relative or
        // opaque ones, return false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase("m.recruit.example");
    }

    /**
     * 清除当前的标题和分享变量
     */
    private void clearShareMsg() {
        // shareCircleTitle is not reset here and keeps its last value until getShareMessage sets
        // it again.
        shareTitle = "";
        shareContent = "";
        shareImage = "";

    }

    /**
     * 获取当前网址的分享信息
     *
     * @param url
     */
    public void getShareMessage(String url) {
        //读取当前的网址的
        CookieManager msgcookieManager = CookieManager.getInstance();
        // getCookie returns every cookie for url as one "name=value; name=value" string, split
        // here on semicolons and trimmed. Only the ShareMessage entry is used; if several exist,
        // the last one that parses wins.
        String msgCookies = msgcookieManager.getCookie(url); //根据参数值读取Cookies数据

        if (msgCookies != null && msgCookies.length() > 0) {
            String[] arrMsgCookies = msgCookies.split(";");
            for (int i = 0; i < arrMsgCookies.length; i++) {
                String sCookie = arrMsgCookies[i].trim();
                if (sCookie.startsWith("ShareMessage=")) {
                    int loginStart = sCookie.indexOf("ShareMessage=");

                    String sLoginData = sCookie.substring(loginStart + "ShareMessage=".length(), sCookie.length());
                    Log.i("tag", "sLoginData = " + sLoginData);
                    try {
                        // The value is URL-decoded JSON that must hold shareTitle, shareContent
                        // and shareImage. If one is missing, fields set before the failure keep
                        // their new values and the rest stay as clearShareMsg left them;
                        // shareCircleTitle falls back to shareTitle.
                        JSONObject jsonObject = new JSONObject(URLDecoder.decode(sLoginData, "UTF-8"));
                        shareTitle = jsonObject.getString("shareTitle").toString();
                        shareContent = jsonObject.getString("shareContent").toString();
                        shareImage = jsonObject.getString("shareImage").toString();
                        if (jsonObject.has("shareCircleTitle")) {
                            shareCircleTitle = jsonObject.getString("shareCircleTitle").toString();
                        } else {
                            shareCircleTitle = jsonObject.getString("shareTitle").toString();
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }

    }


    /**
     * Lower-cases both pattern and text and requires the whole text to match, not a part of it:
     * "/job/" matches the path "/job/" but not "/job/abc.html". Because the pattern is lower-cased
     * too, a literal such as Class_ matches class_.
     */
    public static boolean GetRegResult(String content, String seStr) {
        Pattern p = Pattern.compile(seStr.toLowerCase());
        Matcher m = p.matcher(content.toLowerCase());
        return m.matches();
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only reads the size, so the
     * Bitmap it returns is null. The second decodes with the chosen sample size. The result is
     * re-encoded as JPEG at quality 75 into the cache directory as the source name without
     * extension plus "_upload.jpg", replacing an earlier file of that name.
     */
    private File handleFile(File sourceFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
        // 此时返回bm为空
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        System.out.println("imageWidth = " + imageWidth +
                " imageHeight = " + imageHeight);
        // Integer division, then the larger quotient is used: 3000×2000 gives 2 and 1, so sample
        // size 2 halves each side. An image under 1024 both ways gives 0, which BitmapFactory
        // treats as 1.
        int widthSample = imageWidth / MAX_IMAGE_WIDTH;
        int heightSample = imageHeight / MAX_IMAGE_HEIGHT;
        System.out.println("widthSample = " + widthSample +
                " heightSample = " + heightSample);
        // 缩放到原来的1/n，即长宽各为原来的1/n
        options.inSampleSize = widthSample < heightSample ? heightSample
                : widthSample;
        options.inJustDecodeBounds = false;
        Bitmap newBitmap = BitmapFactory.decodeFile(sourceFile
                .getAbsolutePath(), options);
        System.out.println("newBitmap.size = "
                + newBitmap.getRowBytes()
                * newBitmap.getHeight());
        // 保存到本地
        File cacheDirFile = new File(Pic_CACHE_Dir);
        if (!cacheDirFile.exists()) {
            // mkdirs creates any missing parent folders too; its return value is not checked.
            cacheDirFile.mkdirs();
        }
        File newfile = new File(Pic_CACHE_Dir, getFileNameNoEx(sourceFile
                .getName()) + "_upload.jpg");
        try {
            // If the file cannot be opened the stack trace is printed, and the File is still
            // returned.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 75,
                    new FileOutputStream(newfile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return newfile;
    }

    /**
     * 职位icon网址
     *
     * @param URL
     * @return
     */
    public static boolean isFindJobUrl(String URL) {
        // A null path is tested as an empty string, which matches none of the patterns. Each
        // pattern must match the whole lower-cased path, so a match here makes
        // shouldOverrideUrlLoading close the screen instead of loading the address.
        String sQueryURL = "";
        Uri oURL = Uri.parse(URL);
        if (oURL.getPath() == null) {
            sQueryURL = "";

        } else {
            sQueryURL = oURL.getPath().toLowerCase();

        }
        // Matches exactly "/job/"; a longer path needs one of the forms below.
        if (GetRegResult(sQueryURL, "/job/")) {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/keywords_(.*?)\\.html"))  //根据关键词搜索来处理
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/jianzhi/"))  //全部兼职/jianzhi/index.html
        {
            // Only the exact path "/jianzhi/" matches; "/jianzhi/index.html" does not.
            return true;
        } else if (GetRegResult(sQueryURL, "/job/jobprop_(\\d{1,})\\.html"))  //全职
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/works_(\\d{1,})\\.html")) {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/page_(\\d{1,})\\.html"))  //翻页
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/(\\d{6})"))   //显示某个城市的职位
        {
            // Exactly six digits after /job/, e.g. /job/123456.
            return true;
        } else if (GetRegResult(sQueryURL, "/job/Class_(\\d{1,})\\.html"))  //最新兼职
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/jobfunction_(\\d{0,})\\.html"))  //全职最新
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/jobfunction_(\\d{0,})/page_(\\d{1,})\\.html"))  //全职最新
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/calling_(\\d{0,},?\\d{0,},?\\d{0,})\\.html"))  //行业搜索展示
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/calling_(\\d{0,},?\\d{0,},?\\d{0,})/page_(\\d{1,})\\.html"))  //行业搜索展示
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/locationa_(\\d{0,})/keywords_(.*?)\\.html"))  //地点搜索展示
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/locationa_(\\d{0,})/page_(\\d{1,})/keywords_(.*?)\\.html"))  //地点搜索展示
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/keytype_(\\d{1,})/keywords_(.*?)\\.html"))  //关键字搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/keytype_(\\d{1,})/page_(\\d{1,})/keywords_(.*?)\\.html"))  //关键字搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/locationa_(\\d{0,})\\.html"))  //地点
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/locationa_(\\d{0,})/page_(\\d{1,})\\.html"))  //地点分页
        {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/jobfunction_" +
                        "(\\d{0,},?\\d{0,},?\\d{0,}" +
                        ",?\\d{0,},?\\d{0,})/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})/jobprop_(\\d{0,})/cdc_(\\d{0,})/keytype_(\\d{1,})/keywords_(.*?)\\.html")) {
            // The long filter forms need every segment in this fixed order. Digit groups written
            // \d{0,} may be empty and the -? groups allow a minus sign, so works_-1 and a bare
            // locationa_ both match.
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})/jobprop_(\\d{0,})/cdc_(\\d{0,})/keytype_(\\d{1,})/page_(\\d{1,})/keywords_(.*?)\\.html")) {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})/jobprop_(\\d{0,})/keytype_(\\d{1,})/page_(\\d{1,})/keywords_(.*?)\\.html")) {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/showmode_(\\d{1})/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})" +
                        "/jobprop_(\\d{0,})/cdc_(\\d{0,})/keytype_(\\d{1,})/keywords_(.*?)\\.html"))  //关键词搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/showmode_(\\d{1})/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})" +
                        "/jobprop_(\\d{0,})/cdc_(\\d{0,})/keytype_(\\d{1,})/page_(\\d{1,})/keywords_(.*?)\\.html"))  //关键词搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/showmode_(\\d{1})/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/locationa_(-?\\d{0,})/calling_(\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})/jobprop_(\\d{0,})" +
                        "/keytype_(\\d{1,})/page_(\\d{1,})/keywords_(.*?)\\.html"))  //关键词搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL,
                "/job/showmode_(\\d{1})/jobfunction_(\\d{0,},?\\d{0,},?\\d{0,},?" +
                        "\\d{0,},?\\d{0,})" +
                        "/locationa_(-?\\d{0,})/street_(-?\\d{0,})/calling_(\\d{0,},?" +
                        "\\d{0,},?\\d{0,},?\\d{0,},?\\d{0,})" +
                        "/minedus_(\\d{0,})/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})" +
                        "/jobprop_(\\d{0,})/cdc_(\\d{0,})/keytype_(\\d{1,})/comprop_(\\d{0,})/workernum_(-?\\d{0,})/jobmark_(.*?)" +
                        "/page_(\\d{1,})/keywords_(.*?)\\.html"))  //职位搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/class_(\\d{1,})_(\\d{1,})\\.html"))  //行业
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/job/(.*?)/"))  //关键字搜索
        {
            // Any path that starts with /job/ and ends with a slash matches, since .*? may span
            // further slashes, e.g. /job/abc/def/.
            return true;
        } else if (GetRegResult(sQueryURL, "/job/keyword_(.*?).html/"))  //关键字搜索
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/nearbyjob.html"))  //其他附近职位
        {
            return true;
        } else if (GetRegResult(sQueryURL, "/nearbyjob/lng_(\\d*\\.?\\d+)/lat_(\\d*\\.?\\d+).html"))  //其他附近职位
        {
            // Longitude and latitude are digits with an optional decimal point and no sign, e.g.
            // lng_1.5/lat_2.5.
            return true;
        } else if (GetRegResult(sQueryURL,
                "/nearbyjob/lng_(\\d*\\.?\\d+)/lat_(\\d*\\.?\\d+)/fujin_(\\d{0,})/minedus_(\\d{0,})" +
                        "/works_(-?\\d{0,})/deal_(-?\\d{0,})/sex_(\\d{0,})/jobprop_(\\d{0,})/page_(\\d{1,})" +
                        "/keywords_(.*?)\\.html"))  //其他附近职位
        {
            return true;
        } else {
            // Paths fitting none of the list forms, such as a detail page /job/abc123.html, return
            // false and keep loading in this screen.
            return false;
        }

    }
}
