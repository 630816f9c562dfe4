// Stand-in for the WeChat SDK WXMediaMessage (plain stand-in): the shared content.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject { }

    public IMediaObject mediaObject;
    public String title, description;
    public byte[] thumbData;

    public WXMediaMessage() { }
    public WXMediaMessage(IMediaObject mediaObject) { this.mediaObject = mediaObject; }
}
