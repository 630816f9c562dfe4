// Stand-in for ShareSDK SinaWeibo (plain stand-in): the platform name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
