// Stand-in for ShareSDK QZone (plain stand-in): the platform name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
