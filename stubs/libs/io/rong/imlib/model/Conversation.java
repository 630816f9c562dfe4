// Stand-in for RongCloud IMLib Conversation (working replacement): one chat partner with the latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * This stub has only four conversation types, while RongCloud's ConversationType also has
         * others, such as CHATROOM and CUSTOMER_SERVICE.
         */
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system");
        private final String name;
        ConversationType(String name) { this.name = name; }
        public String getName() { return name; }
    }

    private ConversationType type;
    private String targetId, senderUserId;
    private MessageContent latestMessage;

    public static Conversation obtain(ConversationType type, String targetId) {
        Conversation c = new Conversation();
        c.type = type;
        c.targetId = targetId;
        return c;
    }
    public ConversationType getConversationType() { return type; }
    public String getTargetId() { return targetId; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String id) { senderUserId = id; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public void setLatestMessage(MessageContent m) { latestMessage = m; }
}
