/*
 * Base activity that ties each screen into the application's activity tracking: creation pushes it
 * onto App's stack and restores a saved login into the shared MyData fields, resume marks it as
 * App's current activity, and destruction pops it again. The static my* helpers let activities
 * with another base class make the same calls from their own lifecycle methods. Title-bar helpers
 * fill in a shared header layout.
 */
package com.galdatec.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdatec.MyData;
import com.galdatec.App;
import com.galdatec.R;

public class MyActivity extends Activity implements View.OnClickListener {
	private static final int REQUEST_CODE_LOGIN = 12345;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myOnCreate(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so App's current activity follows whichever
		// screen is visible; myOnResume does the same for other activities.
		App.getInstance().setCurActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myOnDestroy(this);
	}

	@Override
	public void onClick(View v) {
		// 默认的点击
		return;
	}

	protected TextView SetFormTitle(String sTitle) {
		TextView tvTitle = (TextView) findViewById(R.id.txtTitle);
		tvTitle.setText(sTitle);
		return tvTitle;
	}

	protected ImageButton SetFormBackAction() {
		ImageButton btnBack = (ImageButton) findViewById(R.id.btnTitleBack);
		btnBack.setVisibility(View.VISIBLE);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return btnBack;
	}

	/**
	 * Static so that activities not derived from this class can share the same setup. It pushes
	 * the activity onto the application's stack and restores saved login fields into MyData.
	 */
	public static void myOnCreate(Context mContext) {
		App.getInstance().pushActivity((Activity) mContext);
		// 自动登陆
		SharedPreferences sp = mContext.getSharedPreferences("data", 0);
		// Restores only when a login was saved and nothing is loaded in memory yet, so opening
		// later activities does not overwrite the live session.
		if (sp.getBoolean("LoginOk", false) && MyData.userName.equals("")) {

			MyData.userName = sp.getString("UserName", "");
			MyData.userPwd = sp.getString("UserPwd", "");
			MyData.loginOk = sp.getBoolean("LoginOk", false);
			MyData.dispName = sp.getString("dispName", "");
			MyData.image = sp.getString("image", "");
			MyData.mobile = sp.getString("mobile", "");

		}
	}

	public static void myOnResume(Context mContext, boolean diskMsg) {
		App.getInstance().setCurActivity((Activity) mContext);
	}

	public static void myOnPause(Context mContext) {

	}

	public static void myOnDestroy(Context mContext) {
		// Must pair with myOnCreate for the same activity so that App's stack stays balanced.
		App.getInstance().popActivity((Activity) mContext);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
