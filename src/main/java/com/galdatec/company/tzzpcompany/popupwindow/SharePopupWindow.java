/*
 * Shows a bottom share sheet that sends a fixed title, text, image URL and link through
 * OnekeyShare. The constructor stores the four values and wires one button per target. WeChat,
 * WeChat Moments, QQ, Sina Weibo and QZone each call showShare with that platform's name, and
 * cancel_view dismisses. Show and dismiss slide vertically over 500 ms with mirrored arguments.
 * sendSms and sendMail build system intents for an SMS draft and a plain-text mail chooser.
 */
package com.galdatec.company.tzzpcompany.popupwindow;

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
     * Share payload fields, set once in the constructor and read on every share; nothing here
     * changes them afterwards.
     */
    String title;
    String content;
    String imageUrl;
    String url;

    public SharePopupWindow(Context context, String title, String content, String iamgeUrl, String url) {
        super(context);
        this.title = title;
        this.content = content;
        this.imageUrl = iamgeUrl;
        this.url = url;
        initClick();
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        // A null platform skips setPlatform; every button in this class passes a platform name.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Unlike WorkSharePopupWindow, no title URL is set here; the link goes only through
        // setUrl.
        oks.setTitle(title);
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Called from the constructor after the fields are set. The listeners read the fields when
     * clicked, not when wired.
     */
    private void initClick() {
        findViewById(R.id.wx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(Wechat.NAME);
            }
        });

        findViewById(R.id.wxcircle_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(WechatMoments.NAME);
            }
        });

        findViewById(R.id.qq_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(QQ.NAME);
            }
        });

        findViewById(R.id.ctrlc_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(SinaWeibo.NAME);
                } else {
                    showShare(SinaWeibo.NAME);
                }
            }
        });

        findViewById(R.id.message_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(QZone.NAME);
                } else {
                    showShare(QZone.NAME);
                }
            }
        });

        findViewById(R.id.email_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        findViewById(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
            @Override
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
        // The dismiss animation swaps the first two arguments, so closing retraces the opening
        // slide.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    /**
     * Opens an SMS compose screen with no recipient and smsBody prefilled through the sms_body
     * extra. It always returns null.
     */
    public Boolean sendSms(Context context, String smsBody) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        context.startActivity(sendIntent);
        return null;
    }

    public void sendMail(Context mContext, String mailtitle, String content) {
        // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick any app that
        // accepts plain text; the subject and body come from the arguments.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailtitle);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        mContext.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }
}
