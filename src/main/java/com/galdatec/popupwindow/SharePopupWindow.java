/*
 * Shows a bottom share sheet that sends the stored title, content, image and link to one chosen
 * platform through OnekeyShare, or by email through a chooser. Each platform row picks one of two
 * payloads. With a non-empty title it shares the title, link, text and a network image. With an
 * empty or null title it shares only a local image path taken from the same imageUrl field. The
 * four strings are fixed at construction and read when a row is clicked.
 */
package com.galdatec.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galdatec.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePopupWindow extends BasePopupWindow {
    /**
     * These are set once in the constructor and read by every click handler. imageUrl serves as a
     * network URL or a local file path, depending on which share method runs.
     */
    String title,content,imageUrl,url;

    public SharePopupWindow(Context context,String title,String content,String imageUrl,String url) {
        super(context);
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
        initClick();
    }

    /**
     * A null platform leaves the platform unset; every caller shown passes a platform constant.
     * url fills both the title link and the shared link.
     */
    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url); // 标题的超链接
        oks.setText(content);
        oks.setImageUrl(imageUrl);  //网络图片的url
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Title, text and link are not set here, so this share carries only the image at the path held
     * in imageUrl.
     */
    private void showShare1(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(imageUrl); //分享sdcard目录下的图片
        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Every platform row uses the same title check; only the platform constant differs between
     * them.
     */
    private void initClick() {
        //微信
        findViewById(R.id.wx_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so either one selects the image-only
                // branch.
                if (!TextUtils.isEmpty(title))
                    showShare(Wechat.NAME);
                else
                    showShare1(Wechat.NAME);
            }
        });

        //微信朋友圈
        findViewById(R.id.wxcircle_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title))
                    showShare(WechatMoments.NAME);
                else
                    showShare1(WechatMoments.NAME);
            }
        });
        //QQ
        findViewById(R.id.qq_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title))
                    showShare(QQ.NAME);
                else
                    showShare1(QQ.NAME);

            }
        });
        //微博
        findViewById(R.id.ctrlc_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title))
                    showShare(SinaWeibo.NAME);
                else
                    showShare1(SinaWeibo.NAME);

            }
        });
        //qzone
        findViewById(R.id.message_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title))
                    showShare(QZone.NAME);
                else
                    showShare1(QZone.NAME);

            }
        });
        //邮箱
        findViewById(R.id.email_ll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The body joins content and url with a newline; Java string concatenation turns a
                // null content or url into the text "null". The email row ignores whether the
                // title is empty.
                sendMail(getContext(), title, content + "\n" + url);
            }
        });
        findViewById(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share_bottom);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1f, 0f, 200);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 200);
    }


    // SMS
    public Boolean sendSms(Context context, String sms){
        // An empty smsto: address opens the SMS composer without a recipient, and the message text
        // goes in the sms_body extra.
        Uri uri = Uri.parse("smsto:");
        Intent smsToUri = new Intent(Intent.ACTION_SENDTO, uri);
        smsToUri.putExtra("sms_body",sms);
        context.startActivity(smsToUri);
        return null;
    }

    //MAIL
    public void sendMail(Context context, String title, String body) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The text/plain type limits the candidate handlers to apps that accept plain text.
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                body);
        // Wrapping the intent in createChooser shows the app picker on every send instead of going
        // straight to a default handler.
        context.startActivity(Intent.createChooser(
                emailIntent, "Choose Email Client"));
    }

}
