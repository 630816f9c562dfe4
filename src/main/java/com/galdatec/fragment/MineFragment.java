/*
 * Personal-center tab on FragmentTab1 that picks its start page from loginOk and userType. It sets
 * this page when the view is created and picks it again and loads it after login or on reload.
 */
package com.galdatec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdatec.FragmentTab1;
import com.galdatec.MyAppVar;

public class MineFragment extends FragmentTab1 {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 设置页面首页地址
		if (MyAppVar.loginOk) {
			// A logged-in userType other than "0" or "1" matches neither branch, so urlBegin keeps
			// its earlier value.
			if (MyAppVar.userType.equals("0")) {
				urlBegin = "https://m.recruit.example/IndividualCenter/indexnew.aspx";
			} else if (MyAppVar.userType.equals("1")) {
				urlBegin = "https://m.recruit.example/companycenter/companycenter.html";
			}
		} else {
			urlBegin = "https://m.recruit.example/IndividualCenter/indexnew_nolog.html";
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void loginSuccess() {
		// Makes the same choice as onCreateView, now using the updated login state, and loads the
		// result straight away.
		setRefreshEnable();
		// 设置页面首页地址
		if (MyAppVar.loginOk) {
			if (MyAppVar.userType.equals("0")) {
				urlBegin = "https://m.recruit.example/IndividualCenter/indexnew.aspx";
			} else if (MyAppVar.userType.equals("1")) {
				urlBegin = "https://m.recruit.example/companycenter/companycenter.html";
			}
		} else {
			urlBegin = "https://m.recruit.example/IndividualCenter/indexnew_nolog.html";
		}
		mWebView.loadUrl(urlBegin);
	}
	
	@Override
	public void reloadWebView() {
		// Repeats the selection so a reload follows the current login state.
		setRefreshEnable();
		// 设置页面首页地址
		if (MyAppVar.loginOk) {
			if (MyAppVar.userType.equals("0")) {
				urlBegin = "https://m.recruit.example/IndividualCenter/indexnew.aspx";
			} else if (MyAppVar.userType.equals("1")) {
				urlBegin = "https://m.recruit.example/companycenter/companycenter.html";
			}
		} else {
			urlBegin = "https://m.recruit.example/IndividualCenter/indexnew_nolog.html";
		}
		mWebView.loadUrl(urlBegin);
	}
}
