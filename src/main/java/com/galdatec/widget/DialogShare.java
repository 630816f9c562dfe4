/*
 * Shows a full-width share sheet at the bottom of the screen with six targets: WeChat chat, WeChat
 * Moments, copy, QQ, SMS and email. Any tap runs that target's action and then closes the dialog.
 * If a QR bitmap was set through setQrcodeBitmap, WeChat and QQ share that image. Otherwise they
 * share a web page built from the title, content, image address and link. For WeChat with a
 * non-empty image address, downloadImageTask fetches the image on a worker thread and posts it to
 * handler, which builds and sends the request on the dialog's thread.
 */
package com.galdatec.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.galdatec.R;
import com.galdatec.utils.MyUtils;
import com.galdatec.wxapi.Util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DialogShare extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View view;

    private String strShareTitle;		// 分享标题
    private String strShareContent;		// 分享正文
    private String strShareImage;		// 分享图片
    private String strShareUrl;			// 分享网址

    private Bitmap bmpQrcode = null;
    private List<Bitmap> bitmapList = null;
    /**
     * Thumbnail edge in pixels: 120 for web page shares, doubled to 240 for the QR image
     * thumbnail.
     */
    private static final int THUMB_SIZE = 120;

    private IWXAPI api;			// 微信操作
    /**
     * Set in onClick right before doSendToWeiXin; the send code compares it with the literal 1 to
     * choose Timeline, and any other value sends to a chat session.
     */
    private int mTargetScene;	// 微信好友/分享朋友圈
    private Tencent mTencent = null;	// QQ操作
    /**
     * Filled with QQ share keys just before shareToQQ; QR shares use req_type 5 with a local file
     * path, link shares use req_type 1.
     */
    private Bundle paramsShareQQ = null;


    public DialogShare(Context context, String ShareTitle, String ShareContent, String ShareImage, String ShareUrl) {
        super(context, R.style.Dialog);
        mContext = context;
        strShareTitle = ShareTitle;
        strShareContent = ShareContent;
        strShareImage = ShareImage;
        strShareUrl = ShareUrl;
        // An empty title is replaced by the app name; the length check needs a non-null title.
        if(strShareTitle.length() <=0)
            strShareTitle = mContext.getString(R.string.app_name);

        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        if (mTencent == null) {
            // mTencent is a fresh instance field, so it is still null here and the QQ instance is
            // always created, bound to the application context.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        }
        paramsShareQQ = new Bundle();

        // All six rows send their clicks to this dialog's onClick.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        view.findViewById(R.id.layoutWeixin).setOnClickListener(this);
        view.findViewById(R.id.layoutCopy).setOnClickListener(this);
        view.findViewById(R.id.layoutQQ).setOnClickListener(this);
        view.findViewById(R.id.layoutSms).setOnClickListener(this);
        view.findViewById(R.id.layoutEmail).setOnClickListener(this);
        view.findViewById(R.id.layoutWeixinCircle).setOnClickListener(this);

        setContentView(view);

        // Making the window as wide as the display and anchored to the bottom gives the
        // bottom-sheet layout.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = this.getWindow().getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    // 设置分享二维码
    public void setQrcodeBitmap(Bitmap bmp){
        bmpQrcode = bmp;
    }

    /**
     * Only compared with null: when non-null and no QR bitmap is set, the QQ and WeChat branches
     * send nothing.
     */
    List files = null;
    public void setFilesList(List files){
        this.files = files;
    }

    @Override
    public void onStart() {
        // The push_bottom_in slide-in replays on every show; the listener callbacks are empty.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationEnd(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        view.startAnimation(anim);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Every case falls through to dismiss() at the end, so the dialog closes even when the
        // share fails or is skipped.
        switch (v.getId()){
            case R.id.layoutWeixin:
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                doSendToWeiXin(1);
                break;
            case R.id.layoutCopy:
                // The legacy string SDK field is parsed to an int;
                // android.content.ClipboardManager is used only from API 11, and older versions
                // get a toast.
                if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(strShareContent + mContext.getString(R.string.Share_LinkHint) + strShareUrl);
                    MyUtils.toast((Activity) mContext, mContext.getString(R.string.share_copy_ok));
                } else {
                    MyUtils.toast((Activity) mContext, mContext.getString(R.string.share_unSupport_copy));
                }
                break;
            case R.id.layoutQQ:
                // A QR bitmap takes priority: it is saved as a PNG file and shared as a local
                // image, and the break skips the link share.
                if(bmpQrcode != null){
                    String file = saveBitmap(bmpQrcode);
                    paramsShareQQ.putInt("req_type", 5);
                    paramsShareQQ.putString("imageLocalUrl", file);
                    paramsShareQQ.putString("appName", mContext.getString(R.string.app_name));
                    paramsShareQQ.putInt("cflag", 0);
                    mTencent.shareToQQ((Activity)mContext, paramsShareQQ, new qqShareListener());
                    break;
                }

                // With a file list set, the QQ tap only closes the dialog.
                if(files != null){
                    break;
                }

                paramsShareQQ.putInt("req_type", 1);
                paramsShareQQ.putString("title", strShareTitle);
                paramsShareQQ.putString("summary", strShareContent);
                paramsShareQQ.putString("targetUrl", strShareUrl);
                // An empty image address is replaced by a fixed app icon address; this overwrites
                // the field, so a later WeChat share from this dialog takes the download path.
                if (strShareImage.length() <= 0) {
                    strShareImage = "https://m.jobs.example/app/download/icon_app.png";
                }
                paramsShareQQ.putString("imageUrl", strShareImage);
                paramsShareQQ.putString("appName", mContext.getString(R.string.app_name));
                paramsShareQQ.putInt("cflag", 0); // 未知表示什么意思
                mTencent.shareToQQ((Activity)mContext, paramsShareQQ, new qqShareListener());
                break;
            case R.id.layoutSms:
                // SENDTO with an empty smsto: address opens an SMS app with the body prefilled; if
                // none is installed the exception is only printed.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body", strShareContent + mContext.getString(R.string.Share_LinkHint) + strShareUrl);
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.layoutEmail:
                try {
                    // Only the body text is set for the mailto: intent; any failure, including no
                    // mail app, shows the Share_EmailErr toast.
                    Intent data = new Intent(Intent.ACTION_SENDTO);
                    data.setData(Uri.parse("mailto:"));
                    data.putExtra(Intent.EXTRA_TEXT, strShareContent + mContext.getString(R.string.Share_LinkHint) + strShareUrl);
                    mContext.startActivity(data);
                }catch (Exception e){
                    e.printStackTrace();
                    MyUtils.toast((Activity)mContext, mContext.getString(R.string.Share_EmailErr));
                }
                break;
            case R.id.layoutWeixinCircle:
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                doSendToWeiXin(2);
                break;
        }
        this.dismiss();
    }

    // 发送内容
    private void doSendToWeiXin(int flag){
        // Without WeChat installed nothing is sent; only a toast is shown.
        if (!api.isWXAppInstalled()) {		// 判断是否安装微信
            MyUtils.toast((Activity) mContext, mContext.getString(R.string.Share_NoInstWxHint));
        } else {
            if(bmpQrcode != null){
                WXImageObject imgObj = new WXImageObject(bmpQrcode);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject =  imgObj;
                // The full QR bitmap is the image object, and a 240x240 scaled copy is the
                // thumbnail.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmpQrcode, THUMB_SIZE *2, THUMB_SIZE *2, true);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  //设置缩略图

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The timestamp suffix gives each request its own transaction string, such as
                // "img" followed by the current milliseconds.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = msg;
                if (mTargetScene == 1)
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                else
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                api.sendReq(req);
            }else if(files != null){
            }else{
                // A non-empty image address makes the send asynchronous: the request is sent later
                // from handler once the download ends. Otherwise the launcher icon is used at
                // once.
                if(strShareImage.length() > 0){
                    new Thread(downloadImageTask).start();
                }else{
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = strShareUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = strShareTitle;
                    msg.description = strShareContent;

                    Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
                    // The decoded launcher icon is scaled to 120x120, and the full-size original
                    // is recycled because only the thumbnail is needed.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    bmp.recycle();
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  //设置缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    if (mTargetScene == 1)
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    else
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                    api.sendReq(req);
                }
            }
        }
    }

    // 在子线程中下载图片
    Runnable downloadImageTask = new Runnable() {
        // Runs on a plain Thread because network access is not allowed on the main thread; the
        // result is passed to handler.
        @Override
        public void run() {
            // 把网络访问的代码放在这里
            Bitmap bitmap = null;
            try {
                // Any IOException, which includes a malformed URL, leaves bitmap null, and
                // decodeStream also gives null for data it cannot decode.
                URL myFileUrl = new URL(strShareImage);
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The message is sent even when the download failed, so the share still goes ahead
            // with a fallback thumbnail.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putParcelable("bitmap", bitmap);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    };

    // 主线程（UI线程）
    Handler handler = new Handler() {
        // The no-argument Handler uses the Looper of the thread that builds the dialog, so
        // handleMessage runs there, normally the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 用下载的图片作缩略图分享网页到微信
            Bitmap bmp = (Bitmap)msg.getData().getParcelable("bitmap");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = strShareUrl;
            WXMediaMessage msg1 = new WXMediaMessage(webpage);
            msg1.title = strShareTitle;
            msg1.description = strShareContent;

            // A null download result falls back to the launcher icon, so a thumbnail is always
            // attached.
            if(bmp == null)
                bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            msg1.thumbData = Util.bmpToByteArray(thumbBmp, true);  //设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg1;
            if (mTargetScene == 1)
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            else
                req.scene = SendMessageToWX.Req.WXSceneSession;

            api.sendReq(req);
        }
    };


    public String saveBitmap(Bitmap bitmap) {
        // One fixed file under /tzzp/cache is overwritten on each call. FileOutputStream does not
        // create missing folders, and on failure the error is printed but the path is still
        // returned.
        String strFile = (Environment.getExternalStorageDirectory()) + "/tzzp/cache/QRCode.png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(strFile);
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return strFile;
    }





    /**
     * Turns the QQ SDK result callbacks into toasts; onError also shows the raw UiError text in a
     * long Toast.
     */
    private class qqShareListener implements IUiListener {
        @Override
        public void onCancel() {
            MyUtils.toast((Activity) mContext, mContext.getResources().getString(R.string.Share_WxCancelHint));
        }

        @Override
        public void onComplete(Object response) {
            MyUtils.toast((Activity) mContext, mContext.getResources().getString(R.string.Share_WxOkHint));
        }

        @Override
        public void onError(UiError e) {
            MyUtils.toast((Activity) mContext, mContext.getResources().getString(R.string.Share_WxErrorHint));
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
