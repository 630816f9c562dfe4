// Stand-in for ShareSDK QQ (plain stand-in): the platform name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
