// Stand-in for RongCloud IMLib RongIMClient (working replacement): connects by token and keeps this process's messages in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The user id is the token up to its first ':' (the whole token without one); an empty token is incorrect. */
public class RongIMClient {
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist");
        private final int value;
        private final String message;
        ErrorCode(int value, String message) { this.value = value; this.message = message; }
        public int getValue() { return value; }
        public String getMessage() { return message; }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);
        public abstract void onError(ErrorCode errorCode);
        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Message> store = new ArrayList<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static String userId;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** A new application process: nothing kept, nobody connected. */
    public static void init(android.content.Context context) {
        store.clear();
        types.clear();
        userId = null;
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) types.put(tag.value(), type);
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        post(() -> {
            if (token == null || token.isEmpty()) {
                callback.onTokenIncorrect();
            } else {
                // Unlike the RongCloud client, which checks the token with its server, this stub
                // accepts any non-empty token and takes the user id from the token text.
                userId = token.split(":")[0];
                callback.onSuccess(userId);
            }
        });
        return INSTANCE;
    }

    public void logout() { userId = null; }

    public String getCurrentUserId() { return userId; }

    private static String partner(Message m) {
        if (userId == null) return null;
        if (userId.equals(m.getSenderUserId())) return m.getTargetId();
        return userId.equals(m.getTargetId()) ? m.getSenderUserId() : null;
    }

    /** Newest first, one per partner of the connected user. */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = store.size() - 1; i >= 0; i--) {
            Message m = store.get(i);
            String other = partner(m);
            if (other != null && seen.add(other)) {
                Conversation c = Conversation.obtain(m.getConversationType(), other);
                c.setSenderUserId(m.getSenderUserId());
                c.setLatestMessage(m.getContent());
                list.add(c);
            }
        }
        return list;
    }

    /** Newest first, up to count messages with targetId older than oldestMessageId (-1: from the newest). */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        List<Message> list = new ArrayList<>();
        for (int i = store.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = store.get(i);
            if (targetId.equals(partner(m)) && m.getConversationType() == type && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) list.add(m);
        }
        return list;
    }

    /** Delivers to the store; a registered type travels as its encoded bytes and is decoded again. */
    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final boolean connected = userId != null;
        message.setSenderUserId(userId);
        message.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) callback.onAttached(message);
        post(() -> {
            if (!connected) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                return;
            }
            MessageContent content = message.getContent();
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            Class<? extends MessageContent> type = tag == null ? null : types.get(tag.value());
            // The payload is rebuilt from its encoded bytes through a byte[] constructor of the
            // registered class, which stands in for the trip to the RongCloud server and back in
            // the real client.
            try {
                if (type != null) message.setContent(type.getConstructor(byte[].class).newInstance((Object) content.encode()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Message ids here are positions in this in-memory store counting from 1, whereas the
            // real client takes them from its local message database.
            message.setMessageId(store.size() + 1);
            store.add(message);
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) callback.onSuccess(message);
        });
    }
}
