// Stand-in for RongCloud IMLib VoiceMessage (working replacement): a voice message body, encoded as JSON.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class VoiceMessage extends MessageContent {
    private Uri uri;

    public Uri getUri() { return uri; }
    @Override public byte[] encode() { return ("{\"uri\":" + JSONObject.quote(String.valueOf(uri)) + "}").getBytes(StandardCharsets.UTF_8); }
}
