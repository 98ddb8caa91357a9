// Stand-in for ShareSDK's record of a signed-in platform account (cn.sharesdk, vendor repository
// only): the account's id and access token.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
