// Stand-in for RongCloud IMKit RongIM (working replacement): connection, user info, sending and the private chat link over RongIMClient.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    public interface UserInfoProvider { UserInfo getUserInfo(String userId); }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);
        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);
        boolean onMessageClick(Context context, View view, Message message);
        boolean onMessageLinkClick(Context context, String link, Message message);
        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode { UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, NOT_IN_CHATROOM, REJECTED_BY_BLACKLIST }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static UserInfoProvider provider;
    private static boolean cacheProvided;
    private static ConversationClickListener clickListener;
    private static OnSendMessageListener sendListener;

    public static RongIM getInstance() { return INSTANCE; }

    /** A new application process: the client is reset and the kit's default extension registered. */
    public static void init(Context context) {
        RongIMClient.init(context);
        users.clear();
        watchers.clear();
        provider = null;
        clickListener = null;
        sendListener = null;
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        modules.clear();
        modules.add(new DefaultExtensionModule());
    }

    public static void registerMessageType(Class<? extends MessageContent> type) { RongIMClient.registerMessageType(type); }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) { return RongIMClient.connect(token, callback); }

    public static void setUserInfoProvider(UserInfoProvider p, boolean isCacheUserInfo) {
        provider = p;
        cacheProvided = isCacheUserInfo;
    }

    /** Kit use: the cached user, else the provider's answer when it is about this user. */
    public UserInfo getUserInfo(String userId) {
        UserInfo u = users.get(userId);
        if (u == null && provider != null && (u = provider.getUserInfo(userId)) != null) {
            if (cacheProvided) users.put(u.getUserId(), u);
            if (!u.getUserId().equals(userId)) u = null;
        }
        return u;
    }

    public void refreshUserInfoCache(UserInfo user) {
        users.put(user.getUserId(), user);
        changed();
    }

    public void setCurrentUserInfo(UserInfo user) { refreshUserInfoCache(user); }

    /**
     * The argument is ignored here, whereas RongCloud IMKit uses it to attach the sender's user
     * info to outgoing messages.
     */
    public void setMessageAttachedUserInfo(boolean attached) { }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public void logout() { RongIMClient.getInstance().logout(); }

    public void setConversationClickListener(ConversationClickListener l) { clickListener = l; }

    /** Kit use. */
    public static ConversationClickListener getConversationClickListener() { return clickListener; }

    public void setSendMessageListener(OnSendMessageListener l) { sendListener = l; }

    /** Kit use: r runs on the main thread whenever messages or user info change. */
    public static void watch(Runnable r, boolean on) {
        if (on) watchers.add(r); else watchers.remove(r);
    }

    private static void changed() {
        new Handler(Looper.getMainLooper()).post(() -> { for (Runnable r : new ArrayList<>(watchers)) r.run(); });
    }

    /** Opens the activity that the app maps to rong://<package>/conversation/private. */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Passes through the send listener, then the client; the listener hears of the result before the callback. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener l = sendListener;
        if (l != null && (message = l.onSend(message)) == null) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override public void onAttached(Message m) {
                if (callback != null) callback.onAttached(m);
            }
            @Override public void onSuccess(Message m) {
                if (l != null) l.onSent(m, null);
                if (callback != null) callback.onSuccess(m);
                changed();
            }
            @Override public void onError(Message m, RongIMClient.ErrorCode e) {
                if (l != null) l.onSent(m, SentMessageErrorCode.UNKNOWN);
                if (callback != null) callback.onError(m, e);
                changed();
            }
        });
    }
}
