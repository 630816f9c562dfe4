/*
 * Receives push-service broadcasts and picks a branch by comparing the intent action with fixed
 * action strings. Most branches only log the registration id, custom message, rich-push extra or
 * connection state. A received notification plays the raw msg_system sound, and an opened
 * notification brings the app to the front with msgSystem=1. Unrecognised actions are logged.
 */
package com.galdatec.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.galdatec.R;
import com.galdatec.ui.MainActivity_;
import com.galdatec.util.MyUtils;

public class MyJpushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Each comparison calls equals on the constant, so a null action safely reaches the final
		// else branch.
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyPushReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "[MyPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// Bundle.getInt gives 0 when the notification id extra is missing.
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			context.getSharedPreferences("data", Context.MODE_PRIVATE);
			// The player is released in its completion callback, so each notification's player
			// frees its resources once the sound ends.
			MediaPlayer mp = MediaPlayer.create(context, R.raw.msg_system);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
			mp.start();
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d(TAG, "[MyPushReceiver] 用户点击打开了通知: " + notifactionId);

			Intent intentTmp;
			// A backgrounded, non-running app is relaunched through its launch intent; otherwise
			// MainActivity_ is opened directly. Both carry msgSystem=1 so the screen can tell it
			// came from a notification tap.
			if (MyUtils.isBackground(context) && !MyUtils.isRunningApp(context)) {
				PackageManager packageManager = context.getPackageManager();
				// The package's launch intent restarts the app from its normal entry screen.
				intentTmp = packageManager.getLaunchIntentForPackage(context.getPackageName());
				intentTmp.putExtra("msgSystem" , 1);
				// FLAG_ACTIVITY_NEW_TASK is required here because startActivity is called from a
				// receiver context, not from an Activity.
				intentTmp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intentTmp);
			} else {
				intentTmp = new Intent(context, MainActivity_.class);
				intentTmp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentTmp.putExtra("msgSystem" , 1);
				context.startActivity(intentTmp);
			}
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// A missing connection extra is read as false, meaning disconnected.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.d(TAG, "[MyPushReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyPushReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
