/*
 * Shows the splash screen while the app starts up: it registers with the application's activity
 * stack, sets up JPush with notification builder id 1, and loads the saved login state from the
 * "data" preferences into MyAppVar. If the device is offline it drops the saved login. It then
 * records a start time and runs the update check. When that check calls back, MainActivity opens
 * no sooner than iMaxTime ms after the start time, and cookies are synced or cleared according to
 * loginOk. onDestroy cancels a launch that is still waiting and leaves the stack.
 */
package com.galdatec;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.galdatec.utils.CheckSoftUpdate;
import com.galdatec.utils.MyUtils;
import com.galdatec.widget.MyActivity;

public class SplashActivity extends MyActivity {
	/**
	 * Minimum splash time in milliseconds; EnterMainUI waits out whatever part of it has not yet
	 * passed.
	 */
	private int iMaxTime = 3000;
	private Long lBeforeTime;
	private CheckSoftUpdate myUpdate;
	/**
	 * Copied from the launching intent and passed on to MainActivity as msgSystem=1.
	 */
	private boolean bMsgSystemEnter = false;
	/**
	 * Created only when EnterMainUI has to wait, so it stays null on the immediate path; onDestroy
	 * checks for that.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		MyApplication.getInstance().pushActivity(SplashActivity.this);

		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.drawable.ic_launcher;
		// 设置为铃声、闪光、震动都要
		builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		JPushInterface.setPushNotificationBuilder(1, builder);

		// getIntExtra returns the default 0 when the extra is missing, so a normal launch reads as
		// false.
		bMsgSystemEnter = getIntent().getIntExtra("msgSystem", 0) == 1;

		SharedPreferences sharedata = getSharedPreferences("data", 0);
		MyAppVar.userName = sharedata.getString("UserName", "");
		MyAppVar.userType = sharedata.getString("UserType", "");
		MyAppVar.token = sharedata.getString("UserToken", "");
		MyAppVar.loginOk = sharedata.getBoolean("LoginOk", false);
		// The push alias is set from the saved token only when the stored login flag is true.
		if (MyAppVar.loginOk) {
			JPushInterface.setAlias(this, 1, MyAppVar.token);
		}
		// Being offline overrides the saved login, so the update callback below clears cookies
		// instead of syncing them.
		if (!MyUtils.isConnected(SplashActivity.this)) {
			MyAppVar.loginOk = false;
			MyUtils.clearCookies(this);
		};

		// The baseline for the minimum splash time, taken after setup and just before the update
		// check starts.
		lBeforeTime = System.currentTimeMillis();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android4.4版
		}

		myUpdate = new CheckSoftUpdate(this);
		// Nothing moves on until CheckSoftUpdate calls EnterNextStep; the cookie choice uses
		// loginOk as it stands at that moment.
		myUpdate.CheckUpdate(new CheckSoftUpdate.OnNextStepListener() {
			@Override
			public void EnterNextStep() {
				EnterMainUI();
				if (MyAppVar.loginOk) {
					MyUtils.syncCookie(SplashActivity.this);
				} else {
					MyUtils.clearCookies(SplashActivity.this);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing every pending callback stops a destroyed splash from starting MainActivity and
		// finishing itself later.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		MyApplication.getInstance().popActivity(SplashActivity.this);
	}

	private void EnterMainUI() {
		// Example: the callback arrives 1200 ms after lBeforeTime, so dis is 1200 and the launch
		// is posted 1800 ms later; at 3500 ms it launches at once.
		Long dis = System.currentTimeMillis() - lBeforeTime;
		if (dis < iMaxTime) {
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					Intent intent = new Intent(SplashActivity.this, MainActivity.class);
					if (bMsgSystemEnter) { intent.putExtra("msgSystem", 1); }
					startActivity(intent);
					finish();
				}
			}, iMaxTime - dis);
		} else {
			Intent intent = new Intent(SplashActivity.this, MainActivity.class);
			if (bMsgSystemEnter) { intent.putExtra("msgSystem", 1); }
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		int PERMISSIONS_CODE = 1;
		// Only request code 1 is handled, and grantResults is paired with permissions by index.
		if (requestCode == PERMISSIONS_CODE) {
			for (int i = 0; i < permissions.length; i++) {
				String permission = permissions[i];
				int grantResult = grantResults[i];

				// Only READ_EXTERNAL_STORAGE is looked at, and both the granted and the denied
				// branch call allowRW.
				if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
					if (grantResult == PackageManager.PERMISSION_GRANTED) {
						if (myUpdate != null) { myUpdate.allowRW(); }
					} else {
						myUpdate.allowRW();
					}
				}
			}
		}
	}
}
