// Stand-in for the WeChat SDK WXWebpageObject (plain stand-in): a shared web page.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
