// Stand-in for RongCloud IMLib TextMessage (working replacement): a text message body, encoded as JSON.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }
    public String getContent() { return content; }
    @Override public byte[] encode() { return ("{\"content\":" + JSONObject.quote(content) + "}").getBytes(StandardCharsets.UTF_8); }
}
