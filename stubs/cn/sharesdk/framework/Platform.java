// Stand-in for a ShareSDK platform (cn.sharesdk, vendor repository only): with no share SDK or
// client app behind it, every share ends in onError for the share action; sign-in (showUser)
// completes at once as this device's account on the platform (an id kept per platform for the
// process, a new token each time).
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    private static final java.util.Map<String, String> USER_IDS = new java.util.HashMap<>();

    private final String name;
    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        synchronized (USER_IDS) {
            if (!USER_IDS.containsKey(name)) {
                USER_IDS.put(name, java.util.UUID.randomUUID().toString().replace("-", ""));
            }
            db.userId = USER_IDS.get(name);
        }
        db.token = java.util.UUID.randomUUID().toString();
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, new java.util.HashMap<String, Object>());
        }
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " sharing is not available"));
        }
    }

    public static class ShareParams {
        private String text;
        private int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
