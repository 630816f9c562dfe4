// Stand-in for ShareSDK WechatMoments (plain stand-in): the platform name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
