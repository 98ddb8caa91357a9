// Local stand-in for the app's backend (HTTP API + WebSocket relay + file storage) on loopback.
// Entry points: LocalServer.main (command line) and LocalServer.start (tests, idempotent).
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {
    /** System property holding the SMS log lines; a JVM-wide place, so every class loader sees it. */
    static final String SMS_LOG = "server.smsLog";
    /** System property holding the IM (WebSocket) token lifetime in ms. */
    static final String IM_LIFETIME = "server.imTokenLifetimeMs";
    static final long DEFAULT_IM_LIFETIME = 24L * 3600 * 1000;

    private static Store store;
    private static final List<String> listening = new ArrayList<>();

    private LocalServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        for (String line : listening) {
            System.out.println(line);
        }
        new CountDownLatch(1).await();
    }

    /**
     * Starts the HTTP ports and the WebSocket port once per class loader. A port that an earlier
     * start in this JVM (perhaps from another class loader) already holds counts as running.
     */
    public static synchronized void start() {
        if (store != null) {
            return;
        }
        final Store s = new Store();
        Thread t = new Thread(() -> bindAll(s), "server-start");
        // Threads created from a daemon thread are daemons too, so the server never keeps a test JVM alive.
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        store = s;
    }

    private static void bindAll(Store s) {
        String host = System.getProperty("server.host", "127.0.0.1");
        try {
            InetAddress addr = InetAddress.getByName(host);
            HttpApi api = new HttpApi(s);
            for (String p : System.getProperty("server.httpPorts", "80,8080,9033").split(",")) {
                int port = Integer.parseInt(p.trim());
                try {
                    HttpServer http = HttpServer.create(new InetSocketAddress(addr, port), 0);
                    http.createContext("/", api);
                    http.setExecutor(Executors.newCachedThreadPool());
                    http.start();
                    listening.add("HTTP listening on http://" + host + ":" + port + "/1/api/v1/");
                } catch (BindException e) {
                    listening.add("HTTP port " + port + " already bound, taken as running");
                }
            }
            int wsPort = Integer.getInteger("server.wsPort", 9088);
            WsRelay ws = new WsRelay(s, new InetSocketAddress(addr, wsPort));
            s.relay = ws;
            if (ws.startAndWait()) {
                listening.add("WebSocket listening on ws://" + host + ":" + wsPort + WsRelay.PATH);
            } else {
                listening.add("WebSocket port " + wsPort + " already bound, taken as running");
            }
        } catch (Exception e) {
            throw new IllegalStateException("server start failed", e);
        }
    }

    /** Lines describing the ports of the last start, one per port. */
    public static synchronized List<String> listening() {
        return new ArrayList<>(listening);
    }

    static final String RELEASE = "server.release.";

    /** Publishes a new app release, which the launch config (config/android) offers from now on. */
    public static void publishRelease(String ver, int verCode, String downloadUrl, String upgradeInfo) {
        System.setProperty(RELEASE + "ver", ver);
        System.setProperty(RELEASE + "code", String.valueOf(verCode));
        System.setProperty(RELEASE + "url", downloadUrl);
        System.setProperty(RELEASE + "info", upgradeInfo);
    }

    /** Sets the lifetime of IM tokens issued from now on (a test lowers it to see a token expire). */
    public static void setImTokenLifetimeMillis(long millis) {
        System.setProperty(IM_LIFETIME, String.valueOf(millis));
    }

    /** Sets the lifetime of the login QR codes issued from now on. */
    public static void setQrCodeLifetimeMillis(long millis) {
        System.setProperty(MainApi.QR_LIFETIME, String.valueOf(millis));
    }

    /** Sets the lifetime of the red packets sent from now on (a test lowers it to see one expire). */
    public static void setRedPacketLifetimeMillis(long millis) {
        System.setProperty(RedPacketApi.LIFETIME, String.valueOf(millis));
    }

    static long imTokenLifetime() {
        return Long.getLong(IM_LIFETIME, DEFAULT_IM_LIFETIME);
    }

    /** Prints an SMS line and appends it to the in-memory SMS log. */
    static void logSms(String countryCode, String phone, String code) {
        String line = "SMS code for +" + countryCode + " " + phone + ": " + code;
        System.out.println(line);
        synchronized (System.getProperties()) {
            String old = System.getProperty(SMS_LOG, "");
            System.setProperty(SMS_LOG, old.isEmpty() ? line : old + "\n" + line);
        }
    }

    /** The code of the latest SMS log line for this phone, or null when none was sent. */
    public static String smsCodeFor(String countryCode, String phone) {
        Pattern p = Pattern.compile("SMS code for \\+" + Pattern.quote(Store.cc(countryCode)) + " "
                + Pattern.quote(phone.trim()) + ": (\\d+)");
        String code = null;
        Matcher m = p.matcher(System.getProperty(SMS_LOG, ""));
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }
}
