/*
 * Sends a named method with a parameter to the fixed API endpoint through MyHttpThread and returns
 * the outcome on the main thread. Each start method saves the method and parameter, creates the
 * shared Handler once, and hands it to a new MyHttpThread. A message with what 1 carries the
 * response for ParseJsonData; what 2 marks a transport error. Status "1" goes to
 * ProcessStatusSuccess; other outcomes go either to ProcessStatusError or to a Toast, depending on
 * mOwnAlert. For the overlay mode, initNetLayout must run before doThreadStartWithNet(true, ...),
 * and setHandlerThread must run before any success arrives.
 */
package com.galdatec.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdatec.R;

import org.json.JSONObject;

/**
 * <P>手机通用的Handler</p>
 * 异步处理http通讯
 * <br>
 * In Example:
 * <br>
 * private HandlerThread mHanThread;
 * <br>
 * mHanThread = new HandlerThread(this, true);
 * <br>
 * mHanThread.setHandlerThread(new ThreadCallBack() {
 * <br>
 *     public void ProcessStatusSuccess(JSONObject obj) throws Exception {....}
 * 		<br>
 *     public void ProcessStatusError(int nErrType, int nErrId, String sString) {....}
 * });
 * 
 * <br>
 * mHanThread.doThreadStart(true, "MethodName", sMethodParam);
 */
@SuppressLint("InflateParams")
public class HandlerThread {
    /**
     * 获得服务方法之后将会通过如下的类将结果数据返回，开发者只需要关注此类即可获得方法调用之后的数据
     */
    public interface ThreadCallBack {
        public void ProcessStatusSuccess(JSONObject obj) throws Exception;    // 对于成功获取方法之后的处理
        public void ProcessStatusError(int nErrType, int nErrId, String sString);    // 对于系统发生错误时将会分类调用方法处理一些通用的提示
    }

    /**
     * Set only by the fragment constructors; once it exists, results that arrive after it is
     * detached are dropped.
     */
    private Fragment fragment = null;	// 调用入口碎片
	private Context mContext;
	private Handler mHandler;

	private ViewGroup layLinDisAll;
	/**
	 * Tells the handler to update the overlay views; doThreadStart clears it so plain calls never
	 * touch them.
	 */
	private boolean mRetryAction = false;
    /**
     * The last request, kept so the retry button can send it again unchanged.
     */
    private String mMethodName, mMethodParam;

	private ThreadCallBack mCallBack;
	/**
	 * True sends errors to mCallBack.ProcessStatusError; false shows a Toast instead.
	 */
	private boolean mOwnAlert = false;

	private ImageView ivLoading;
	private LinearLayout layoutNetLoading = null;
	private LinearLayout layoutNetError = null;

	private TextView txtLoadHint;

	public HandlerThread(Context context) {
		mContext = context;
	}

	public HandlerThread(Context context, Boolean bOwnAlert) {
		mContext = context;
		mOwnAlert = bOwnAlert;
	}
	
	public HandlerThread(Fragment fragment) {
		mContext = fragment.getActivity();
		this.fragment = fragment;
	}

	public HandlerThread(Fragment fragment, Boolean bOwnAlert) {
		mContext = fragment.getActivity();
		this.fragment = fragment;
		mOwnAlert = bOwnAlert;
	}

	/**
	 * 初始化带网络通讯错误显示的恢复显示
	 * 
	 * @param layDisAll
	 */
	public void initNetLayout(FrameLayout layAll, ViewGroup layDisAll) {
		layLinDisAll = layDisAll;
		// Inflated without a parent and then appended to layAll; as the last FrameLayout child it
		// is drawn above the content.
		View viewLoading = LayoutInflater.from(mContext).inflate(R.layout.layout_loading_error, null);
		layAll.addView(viewLoading);

		layoutNetLoading = viewLoading.findViewById(R.id.layNetLoading);
		layoutNetLoading.setVisibility(View.GONE);
		layoutNetError = viewLoading.findViewById(R.id.layNetError);
		layoutNetError.setVisibility(View.GONE);
		txtLoadHint = viewLoading.findViewById(R.id.txtLoadHint);
		txtLoadHint.setVisibility(View.GONE);
		ivLoading = viewLoading.findViewById(R.id.imgLoading);

		ImageView btnNetRetry = viewLoading.findViewById(R.id.iv_refush);
		btnNetRetry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry always runs in overlay mode with no hint and reuses the last saved
				// method and parameter.
				doThreadStartWithNet(true, mMethodName, mMethodParam);
			}
		});

		mRetryAction = true;
	}

	/**
	 * 设置进程回调函数
	 * 
	 * @param callBack
	 */
	public void setHandlerThread(ThreadCallBack callBack) {
		this.mCallBack = callBack;
	}

	/**
	 * 启动需要处理进程
	 * 
	 * @param bShowWaiting
	 * @param MethodName
	 * @param MethodParam
	 * @param sWaitHint
	 *            自定义等待提示
	 */
	public void doThreadStart(Boolean bShowWaiting, String MethodName, String MethodParam, String sWaitHint) {
		// Plain requests turn overlay mode off, even right after initNetLayout has turned it on.
		mRetryAction = false;
		mMethodName = MethodName;
		mMethodParam = MethodParam;
		// The handler is created on the first request and reused by every request after it.
		initHandler();
		MyHttpThread thread = new MyHttpThread(mHandler);
		thread.doStart(mContext, bShowWaiting, "https://m.recruit.example/WebService/api.aspx", MethodName, MethodParam, sWaitHint);
	}

	/**
	 * 启动需要处理进程
	 * 
	 * @param bShowWaiting
	 * @param MethodName
	 * @param MethodParam
	 */
	public void doThreadStart(Boolean bShowWaiting, String MethodName, String MethodParam) {
		doThreadStart(bShowWaiting, MethodName, MethodParam, "");
	}

	/**
	 * 带断网等待显示的进程模式
	 * 
	 * @param bRetryAction
	 * @param MethodName
	 * @param MethodParam
	 * @param sWaitHint
	 *            自定义等待提示
	 */
	public void doThreadStartWithNet(Boolean bRetryAction, String MethodName, String MethodParam, String sWaitHint) {
		mRetryAction = bRetryAction;
		// The overlay fields are null until initNetLayout has run.
		if (mRetryAction) {
			layLinDisAll.setVisibility(View.GONE);
			layoutNetError.setVisibility(View.GONE);
			layoutNetLoading.setVisibility(View.VISIBLE);
			// Nothing here hides the hint again, so a hint shown by an earlier call stays visible
			// on later calls that pass an empty hint.
			if (sWaitHint.length() > 0) {
				txtLoadHint.setText(sWaitHint);
				txtLoadHint.setVisibility(View.VISIBLE);
			}
			((AnimationDrawable) ivLoading.getBackground()).start();
		}

		mMethodName = MethodName;
		mMethodParam = MethodParam;
		initHandler();
		MyHttpThread thread = new MyHttpThread(mHandler);
		// bShowWaiting is always false here; in overlay mode the overlay shows the progress
		// instead.
		thread.doStart(mContext, false, "https://m.recruit.example/WebService/api.aspx", MethodName, MethodParam, sWaitHint);
	}

	/**
	 * 带断网等待显示的进程模式
	 *
	 * @param bRetryAction
	 * @param MethodName
	 * @param MethodParam
	 */
	public void doThreadStartWithNet(Boolean bRetryAction, String MethodName, String MethodParam) {
		doThreadStartWithNet(bRetryAction, MethodName, MethodParam, "");
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		if (mHandler == null) {
			// Bound to the main looper, so the view changes and callbacks below run on the UI
			// thread.
			mHandler = new Handler(mContext.getMainLooper()) {
				public void handleMessage(Message m) {
                    String strReturn = m.getData().getString("data");
					if (null != fragment && !fragment.isAdded()) return;
					// The loading view is hidden before the switch, so every outcome ends the
					// loading display.
					if (mRetryAction) {
						layoutNetLoading.setVisibility(View.GONE);
					}
					switch (m.what) {
					case 1:		// 网络访问返回操作
						ParseJsonData(strReturn);
						break;
					case 2:		// 错误
						if (mRetryAction) {
							layoutNetError.setVisibility(View.VISIBLE);
						}
						// Transport errors always report type 0 with id 0; a what value other than
						// 1 or 2 only hides the loading view.
						String sError = mContext.getString(R.string.Error_HttpErr);
						if (mOwnAlert) {
							mCallBack.ProcessStatusError(0, 0, sError);
						} else {
							Toast.makeText(mContext, sError, Toast.LENGTH_LONG).show();
						}
						break;
					}
				}
			};
		}
	}

	private void ParseJsonData(String strReturn) {
		JSONObject obj;
		try {
			obj = new JSONObject(strReturn);
			// A missing status counts as "0", so a response without one takes the error branch.
			String status = "0";
			String statusMsg = "";
			if (obj.has("status")) {
				status = obj.getString("status");
			}
			if (obj.has("statusmsg")) {
				statusMsg = obj.getString("statusmsg");
			}
			if (status.equals("1")) {
				if (mRetryAction) {
					layLinDisAll.setVisibility(View.VISIBLE);
				}
				mCallBack.ProcessStatusSuccess(obj);
			} else {
				int errCode = MyUtils.StringToInt(status);
				if (mOwnAlert) {
					// The message is cut to 255 characters; a 300-character statusmsg arrives as
					// its first 255.
					mCallBack.ProcessStatusError(2, errCode, statusMsg.substring(0, Math.min(255, statusMsg.length())));
				} else {
					Toast.makeText(mContext, mContext.getString(R.string.Error_Plugin_Err) + statusMsg.substring(0, Math.min(255, statusMsg.length())),
							Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			// Catches parse failures and anything thrown by ProcessStatusSuccess and reports both
			// as type 1; type 0 means transport and type 2 means server status.
			e.printStackTrace();
			if (mOwnAlert) {
				mCallBack.ProcessStatusError(1, 0, mContext.getString(R.string.Error_Json_Err));
			} else {
				Toast.makeText(mContext, mContext.getString(R.string.Error_Json_Err), Toast.LENGTH_LONG).show();
			}
		}
	}
}
