/*
 * Shows a bottom share sheet for a work item, with an extra button that hands off to ad creation.
 * Each platform button picks a mode from the title. A non-empty title sends a link share with
 * title, title URL, text, image and link through showShare. An empty or null title sends an
 * image-only share through showShare1. The email_ll button calls CreateAdListener.toCreateAd and
 * dismisses, and cancel_view only dismisses. Show and dismiss slide vertically over 500 ms.
 * sendSms and sendMail build system SMS and plain-text mail intents.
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

public class WorkSharePopupWindow extends BasePopupWindow {
    String title;
    String content;
    String imageUrl;
    String url;
    /**
     * Invoked from the email_ll button without a null check, so callers must supply it.
     */
    CreateAdListener createAdListener;

    public WorkSharePopupWindow(Context context, String title, String content, String iamgeUrl, String url, CreateAdListener createAdListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.imageUrl = iamgeUrl;
        this.url = url;
        this.createAdListener = createAdListener;
        initClick();
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // The same url serves as both the title link and the page link.
        oks.setTitleUrl(url);
        oks.setText(content);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        // 启动分享GUI
        oks.show(getContext());
    }

    /**
     * Image-only variant: no title, text or link is set. imageUrl is passed as an image path
     * through setImagePath rather than as an image URL.
     */
    private void showShare1(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(imageUrl);
        // 启动分享GUI
        oks.show(getContext());
    }

    private void initClick() {
        findViewById(R.id.wx_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and an empty string, so either one switches
                // to the image-only share. The other four platform buttons follow the same rule.
                if (!TextUtils.isEmpty(title)) {
                    showShare(Wechat.NAME);
                } else {
                    showShare1(Wechat.NAME);
                }
            }
        });

        findViewById(R.id.wxcircle_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(WechatMoments.NAME);
                } else {
                    showShare1(WechatMoments.NAME);
                }
            }
        });

        findViewById(R.id.qq_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(QQ.NAME);
                } else {
                    showShare1(QQ.NAME);
                }
            }
        });

        findViewById(R.id.ctrlc_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(SinaWeibo.NAME);
                } else {
                    showShare1(SinaWeibo.NAME);
                }
            }
        });

        findViewById(R.id.message_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    showShare(QZone.NAME);
                } else {
                    showShare1(QZone.NAME);
                }
            }
        });

        findViewById(R.id.email_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), and the popup closes without sharing
                // anything.
                createAdListener.toCreateAd();
                dismiss();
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
        return createPopupById(R.layout.pop_share_bottom1);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    /**
     * Opens an SMS compose screen with no recipient and smsBody in the sms_body extra. It always
     * returns null.
     */
    public Boolean sendSms(Context context, String smsBody) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        context.startActivity(sendIntent);
        return null;
    }

    public void sendMail(Context mContext, String mailtitle, String content) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, mailtitle);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        // createChooser makes the user pick an app for the plain-text intent each time instead of
        // using a default.
        mContext.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }

    /**
     * Implemented by the caller to start ad creation when the email_ll button is tapped.
     */
    public interface CreateAdListener {
        void toCreateAd();
    }
}
