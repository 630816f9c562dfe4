// Stand-in for RongCloud IMLib Message (working replacement): a message body with its sender, target and state.
package io.rong.imlib.model;

public class Message {
    /**
     * This stub has three sent states, while RongCloud's SentStatus also has RECEIVED, READ and
     * others.
     */
    public enum SentStatus { SENDING, FAILED, SENT }

    private String targetId, senderUserId;
    private Conversation.ConversationType type;
    private MessageContent content;
    private SentStatus sentStatus;
    private int messageId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.type = type;
        m.content = content;
        return m;
    }
    public String getTargetId() { return targetId; }
    public Conversation.ConversationType getConversationType() { return type; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent c) { content = c; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String id) { senderUserId = id; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus s) { sentStatus = s; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int id) { messageId = id; }
}
