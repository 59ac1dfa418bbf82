// Stand-in for ShareSDK's PlatformDb: empty until a test puts a user id in it.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;

    public void putUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getPlatformNname() {
        return null;
    }
}
