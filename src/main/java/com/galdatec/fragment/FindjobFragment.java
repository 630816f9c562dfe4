/*
 * Job-search tab on top of FragmentTab1's web view. It picks the start URL from the login state
 * and userType: a logged-in userType "1" gets the company received-resume page, otherwise a
 * non-empty MyAppVar.findJobUrl, otherwise the default job list. onCreateView, loginSuccess and
 * reloadWebView each repeat this choice, and the last two also call setRefreshEnable and load the
 * page. initFragment installs a client that opens job-detail, resume-detail and wpa.qq.com links
 * in WebActivity with request code 101, sends tel: links to the dialer and passes everything else
 * to WebBridgeViewClient.
 */
package com.galdatec.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.galdatec.FragmentTab1;
import com.galdatec.MyAppVar;
import com.galdatec.WebActivity;
import com.galdatec.utils.WebBridgeViewClient;

/**
 * =====招聘求职模块=====
 */
public class FindjobFragment extends FragmentTab1 {
	/**
	 * Static field reassigned on every onCreateView, so it always points at the most recently
	 * created instance.
	 */
	public static FindjobFragment findjobFragment;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 设置页面首页地址
		if (MyAppVar.loginOk && MyAppVar.userType.equals("1")) {
			// Taken only for a logged-in userType "1"; this branch wins over any saved findJobUrl.
			urlBegin = "https://m.recruit.example/companycenter/receivedresume.html";
		} else if (MyAppVar.findJobUrl.length() > 0) {
			// An empty findJobUrl fails the length check and falls through to the default job
			// list.
			urlBegin = MyAppVar.findJobUrl;
		} else {
			urlBegin = "https://m.recruit.example/job/";
		}
		findjobFragment = this;
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initFragment() {
		super.initFragment();
		// A WebView holds only one client, so this one replaces any client set during
		// super.initFragment; URLs it does not match still reach WebBridgeViewClient through the
		// super calls.
		mWebView.setWebViewClient(new WebBridgeViewClient(mWebView, getActivity()) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("tag", "webview = " + url);
                // 下面是取URL中的域名
                String Domain = "";
                String pagePath = "";
                pagePath = "";
                Uri mUrl = null;
                // Host and path are lowercased so the lowercase patterns match any casing; getPath
                // leaves out the query string.
                mUrl = Uri.parse(url);
                if (mUrl != null) {
                    if (mUrl.getHost() != null) {
                        Domain = mUrl.getHost().toLowerCase();
                    }
                    if (mUrl.getPath() != null) {
                        pagePath = mUrl.getPath().toLowerCase();
                    }
                }
                // Job pattern: three letters, then digits, then .html; for example
                // "/Job/abc123.html" becomes "/job/abc123.html" and matches.
                if (WebActivity.GetRegResult(pagePath, "/job/([a-z]{3})(\\d{1,})\\.html")) {   // 职位详情
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
	                FindjobFragment.this.startActivityForResult(intent, 101);
                } else if (WebActivity.GetRegResult(pagePath, "/resume/(.{3})_(\\d{1,})\\.html(.*?)")) {   // 简历详情
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
	                FindjobFragment.this.startActivityForResult(intent, 101);
                } else if (url.startsWith("http://wpa.qq.com/")) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
	                FindjobFragment.this.startActivityForResult(intent, 101);
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    FindjobFragment.this.startActivity(in);
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Returning true for the handled branches stops the WebView from loading those
                // URLs itself.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("tag", "resourece url = " + url);
                WebResourceResponse response = null;
                // Web, bridge and data: URLs go to the parent. Any other scheme is handed to the
                // system as a browsable ACTION_VIEW, which may find no app, and gets a null response.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.startsWith("wvjbscheme") || url.startsWith("yy:")) {
                    return super.shouldInterceptRequest(view, url);
                } else if (url.startsWith("data:")) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    in.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        FindjobFragment.this.startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        // No app takes this scheme, so the resource stays unloaded.
                    }
                    return response;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only on API 21 and above does an error swap the web view for layNetError; on
                // older versions the view is left as it is.
                if (Build.VERSION.SDK_INT >= 21) {
	                FindjobFragment.this.mWebView.setVisibility(View.GONE);
	                FindjobFragment.this.layNetError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error, whatever its type, aborts the load; there is no path that calls
                // proceed.
                handler.cancel(); // 证书无效时不加载页面
            }
        });

	}
	
	@Override
	public void loginSuccess() {
		// Called once login has changed loginOk and userType, so the start page is chosen again
		// and loaded straight into mWebView.
		setRefreshEnable();
		// 设置页面首页地址
		if (MyAppVar.loginOk && MyAppVar.userType.equals("1")) {
			urlBegin = "https://m.recruit.example/companycenter/receivedresume.html";
		} else if (MyAppVar.findJobUrl.length() > 0) {
			urlBegin = MyAppVar.findJobUrl;
		} else {
			urlBegin = "https://m.recruit.example/job/";
		}
		mWebView.loadUrl(urlBegin);
	}
	
	@Override
	public void reloadWebView() {
		// Makes the same choice as loginSuccess and reloads from the start page rather than from
		// the current URL.
		setRefreshEnable();
		// 设置页面首页地址
		if (MyAppVar.loginOk && MyAppVar.userType.equals("1")) {
			urlBegin = "https://m.recruit.example/companycenter/receivedresume.html";
		} else if (MyAppVar.findJobUrl.length() > 0) {
			urlBegin = MyAppVar.findJobUrl;
		} else {
			urlBegin = "https://m.recruit.example/job/";
		}
		mWebView.loadUrl(urlBegin);
	}
}
