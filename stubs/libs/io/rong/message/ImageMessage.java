// Stand-in for RongCloud IMLib ImageMessage (working replacement): an image message body, encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ImageMessage extends MessageContent {
    private Uri remoteUri;

    public Uri getRemoteUri() { return remoteUri; }
    @Override public byte[] encode() { return ("{\"remoteUri\":" + JSONObject.quote(String.valueOf(remoteUri)) + "}").getBytes(StandardCharsets.UTF_8); }
}
