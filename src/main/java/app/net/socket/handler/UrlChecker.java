/*
 * Checks incoming socket messages before use; isAllowed accepts every message, including null or
 * empty ones, and getInstance lazily creates one shared checker.
 */
package app.net.socket.handler;

/**
 * 作用：该类用于socket接收到的数据使用前的验证
 */

public class UrlChecker {
    private static UrlChecker instance;

    private UrlChecker() {
    }

    public static UrlChecker getInstance() {
        if (instance == null)
            instance = new UrlChecker();
        return instance;
    }

    /**
     * 校验数据是否合法
     * 默认合法
     *
     * @param message
     * @return
     */
    public boolean isAllowed(String message) {
        return true;
    }
}
