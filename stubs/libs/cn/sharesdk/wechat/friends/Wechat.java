// Stand-in for ShareSDK Wechat (plain stand-in): the platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
