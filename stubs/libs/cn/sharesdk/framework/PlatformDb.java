// Stand-in for ShareSDK PlatformDb (plain stand-in): the signed-in user: name "用户" and the id's first six characters, no icon.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String userId;

    PlatformDb(String userId) { this.userId = userId; }

    public String getToken() { return "token" + userId; }
    public String getUserId() { return userId; }
    public String getUserName() { return "用户" + userId.substring(0, 6); }
    public String getUserGender() { return "m"; }
    public String getUserIcon() { return ""; }
}
