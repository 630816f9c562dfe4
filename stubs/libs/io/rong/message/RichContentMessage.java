// Stand-in for RongCloud IMLib RichContentMessage (working replacement): a rich-content message body, encoded as JSON.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RichContentMessage extends MessageContent {
    private String content;

    public String getContent() { return content; }
    @Override public byte[] encode() { return ("{\"content\":" + JSONObject.quote(content) + "}").getBytes(StandardCharsets.UTF_8); }
}
