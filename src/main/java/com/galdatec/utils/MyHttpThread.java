/*
 * Runs one JSON POST per instance on a worker thread and hands the reply to the caller's Handler.
 * doStart stores the host, method name and body, can show a progress dialog, and then starts the
 * thread. run() posts to the host with "?cmd=" plus the method name, reads a reply that may be
 * gzip-compressed, and caches successful getCategoryData replies through MyUtils.writeFile. It
 * then sends a Message with what 1 on success or 2 on failure, with the text under "data", and
 * dismisses the dialog. Because Thread.start may be called only once, each request needs a new
 * MyHttpThread.
 */
package com.galdatec.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galdatec.widget.DialogCustomProgress;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

// 启动HTTP请求子线程
public class MyHttpThread extends Thread {
	/**
	 * The Handler that receives the result message; run() calls obtainMessage on it, so it must be
	 * non-null.
	 */
	private Handler handle = null;		// 返回信息
	private Context mContext = null;	// 本Activity

	/**
	 * Only the six-argument doStart sets this; the five-argument form keeps the earlier value,
	 * initially "", as the dialog title.
	 */
	private String strWaitHint = "";	// 等待提示
	private String sServerHost = "";	// 服务物理地址含端口
	private String methodName = null;	// 接口名称
	private String params = null;		// 参数集
	private DialogCustomProgress progressDialog = null;

	// 构造方法
	public MyHttpThread(Handler hander){
		handle = hander;
	}

	// 开始执行（显示等待窗）
	void doStart(Context context, boolean bShowWaiting, String sServerHost, String methodName, String params, String sWaitHint){
		// Stores the hint before delegating, so setTitile in the other overload already sees it
		// when the dialog is shown.
		strWaitHint = sWaitHint;
		doStart(context, bShowWaiting, sServerHost, methodName, params);
	}

	// 开始执行（显示等待窗）
	public void doStart(Context context, boolean bShowWaiting, String sServerHost, String methodName, String params){
		// All request fields are assigned before start() below, so run() on the new thread reads
		// the values set here.
		mContext = context;
		this.sServerHost = sServerHost;
		this.methodName = methodName;
		this.params  = params;
		if(bShowWaiting){
			// The dialog is built lazily from the passed context; run() sets it back to null after
			// dismissing it.
			if (progressDialog == null){
				progressDialog = DialogCustomProgress.createDialog(context);
			}
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setTitile(strWaitHint);
			progressDialog.show();
		}
		// A second start() on the same instance throws IllegalThreadStateException, so doStart can
		// be used only once per object.
		this.start();
	}

	// 实现run方法
	@Override
	public void run() {
		super.run();
		// Result code sent as message.what: 1 by default, set to 2 on a non-200 status or on any
		// exception.
		int iFlag   = 1;
		String res  = null;

		long tmRun = new Date().getTime();
		String strLog = "接口：" + sServerHost +  "/" + methodName + " 参数：" + params;
		Log.d("HttpThread", strLog);

		// With an empty method name, no network call is made; after a 500 ms pause the reply is
		// read by MyUtils.readCardFile from "/tzzp/.json".
		if(methodName.equals("")){
			MyUtils.delay(500);
			res = MyUtils.readCardFile("/tzzp/" + methodName + ".json");
		}else{
			if(methodName.equals("")){
				MyUtils.delay(500);
				res = "{\"status\": \"1\",\"statusMsg\": \"\",\"returnData\": \"\"}";
			}else{
				HttpClient httpclient = null;
				try {
					StringEntity se = new StringEntity(params, "UTF-8");
					httpclient = new DefaultHttpClient();

					// The command goes in the query string and params is the JSON body; host H
					// with method getCategoryData posts to H?cmd=getCategoryData.
					HttpPost httpPost = new HttpPost(sServerHost + "?cmd=" + methodName);
					httpPost.setEntity(se);
					httpPost.setHeader("Content-type", "application/json");
					// Gzip is only requested, and the server may still reply uncompressed, which
					// is why the Content-Encoding header is checked before decoding.
					httpPost.addHeader("Accept-Encoding", "gzip");
					httpPost.addHeader("charset", "UTF-8");

					// 连接超时与请求超时 均设置为15秒
					httpclient.getParams().setParameter(
							"http.connection.timeout", 15000);
					// Both timeouts are in milliseconds, so 15000 means 15 seconds to connect and
					// 15 seconds waiting on the socket.
					httpclient.getParams().setParameter(
							"http.socket.timeout", 15000);
					HttpResponse httpResponse = httpclient.execute(httpPost);
					// Only exactly 200 counts as success; any other code, even another 2xx,
					// becomes iFlag 2 with the status line text as the data.
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						Header ceheader = httpResponse.getFirstHeader("Content-Encoding");
						if(ceheader != null && ceheader.getValue().contains("gzip")){
							InputStream is = new BufferedInputStream(httpResponse.getEntity().getContent());
							res = MyUtils.readDataForZgip(is, "UTF-8");
						}else{
							res = EntityUtils.toString(httpResponse.getEntity());
						}

						// Only a non-empty getCategoryData reply is written, to
						// getCategoryData.json through MyUtils.writeFile; other methods are not
						// cached.
						if(res.length() >0){
							if(methodName.equals("getCategoryData")){
								MyUtils.writeFile(mContext, methodName +".json", res);
							}
						}
					} else {
						Log.d("HttpThread","错误状态码：" +httpResponse.getStatusLine().getStatusCode());
						iFlag = 2;
						res = httpResponse.getStatusLine().toString();
					}
				} catch (Exception e) {
					// The exception's toString becomes the delivered data, so the receiver sees
					// the error text with what 2.
					iFlag = 2;
					res = e.toString();
					e.printStackTrace();
				} finally {
					if (httpclient != null) {
						// Each run builds its own client, and shutting down its connection manager
						// here releases connections on both success and failure.
						httpclient.getConnectionManager().shutdown();
					}
				}
			}
		}

		// Elapsed milliseconds are logged as seconds with three decimals, so 1234 ms prints as
		// 1.234.
		tmRun = new Date().getTime() - tmRun;
		strLog = String.format("返回(%s执行%.3f秒)：", methodName, tmRun *1.0f /1000) + res;
		Log.d("HttpThread", strLog);

		Message message = handle.obtainMessage();  // 获取消息
		Bundle b = new Bundle();
		message.what = iFlag;
		// The text is trimmed before being bundled under the key "data", which is what the
		// receiving Handler reads.
		b.putString("data", res.trim());
		message.setData(b);		// 绑定消息
		handle.sendMessage(message);		// 控制最终执行哪个函数

		// The dialog is closed only after the message has been posted, and the field is cleared.
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// 写文本至文本文件
	private void writeLogToCard(String strText) {
		// For these two server hosts the method returns at once and writes nothing.
		if (sServerHost.equals("https://app.recruit.example/api/app/api.aspx") ||
				sServerHost.equals("https://pp.recruit.example/api/app/api.aspx")) return;

		// mkdirs creates the whole /tzzp/log/ chain on external storage when it is missing.
		String path = (Environment.getExternalStorageDirectory()) + "/tzzp/log/";
		File dirLog = new File(path);
		if (!dirLog.exists()) {
			dirLog.mkdirs();
		}

		SimpleDateFormat  sDateFormat   = new SimpleDateFormat("yyyyMMdd");
		// One file per day, named "log" plus the yyyyMMdd date plus ".txt".
		String filename = (Environment.getExternalStorageDirectory()) + "/tzzp/log/log" + sDateFormat.format(new Date()) + ".txt";
		File fileLog = new File(filename);

		sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Each entry is a yyyy-MM-dd HH:mm:ss timestamp, a space, the text and CRLF.
		String strText1 = sDateFormat.format(new Date()) + " " + strText + "\r\n";
		FileWriter fw = null;
		try {
			// An existing file is appended to and a missing one is created; an IOException is only
			// printed.
			if (fileLog.exists()) {   // 文件已经存在
				fw = new FileWriter(filename, true);    // 附加写入文本文件
				fw.write(strText1);
				fw.close();
			} else {     // 文件不存在
				FileWriter fwTmp = new FileWriter(filename);
				fwTmp.write(strText1);
				fwTmp.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
