/*
 * Checks how the shared HttpClient talks to the server. One test points the client at a local
 * HttpServer that records the Authorization and version headers and answers every request with
 * HTTP 200 and a JSON body whose code is -401. The other uses the backend that Backend.start sets
 * up, with the token "no-such-token". Both expect the logout event, and the Result callback's code
 * field shows whether onResult ran.
 */
package app.net;

import static org.junit.Assert.*;

import android.app.Application;

import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.sun.net.httpserver.HttpServer;
import com.zalrolio.im.support.Await;
import com.zalrolio.im.support.Backend;
import com.zalrolio.im.support.Events;
import com.zalrolio.im.support.Fresh;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private Application app;
    private Events events;
    /**
     * The server's handler thread writes this map and the test thread reads it. Each header goes
     * through String.valueOf, so a missing header is stored as "null" instead of a null value,
     * which ConcurrentHashMap would reject.
     */
    private final Map<String, String> seen = new ConcurrentHashMap<>();
    private HttpServer capture;

    /** The app's callbacks as a presenter writes them. */
    public static class Result extends JsonCallback<String> {
        /**
         * Integer.MIN_VALUE means onResult has not run yet, and the awaits poll for a change. The
         * field is volatile so the polling test thread sees a write made on the thread that
         * delivers the callback.
         */
        volatile int code = Integer.MIN_VALUE;
        volatile boolean failed;

        @Override
        public void onResult(boolean ack, int code, String msg, Object tag, String data) {
            this.code = code;
        }

        @Override
        public void onFailed(Object tag, Exception e) {
            failed = true;
        }

        @Override
        public void onFinish() {
        }
    }

    @Before
    public void setUp() throws Exception {
        app = Fresh.app();
        events = Events.record();
        // Port 0 lets the system pick a free port, which the test reads back from getAddress when
        // it builds the base URL.
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            seen.put("authorization", String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            seen.put("version", String.valueOf(exchange.getRequestHeaders().getFirst("version")));
            // The HTTP status is 200 while the body carries -401, so the logout event in the first
            // test can only come from the code inside the JSON body.
            byte[] body = "{\"code\":-401,\"msg\":\"expired\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        capture.start();
    }

    @After
    public void tearDown() {
        events.stop();
        capture.stop(0);
    }

    @Test
    public void requestsCarryTheStoredTokenAndTheVersion() {
        UserSession.setImToken(app, "stored-token");
        Result result = new Result();
        HttpClient.getInstance().setBaseUrl("http://127.0.0.1:" + capture.getAddress().getPort() + "/").get("users/1", result);
        Await.until("the answer", () -> result.code != Integer.MIN_VALUE);

        assertEquals("JWT stored-token", seen.get("authorization"));
        assertEquals("1.0.0", seen.get("version"));
        // The same answer both reaches onResult as code -401 and raises the logout event.
        assertEquals(-401, result.code);
        assertTrue(events.actions.contains("EVENT_LOGINOUT_SUCCESS"));
    }

    @Test
    public void aRejectedTokenEndsInTheLogoutEvent() {
        Backend.start(app);
        UserSession.setImToken(app, "no-such-token");
        Result result = new Result();
        HttpClient.getInstance().get("users/1", result);
        Await.until("the logout event", () -> events.actions.contains("EVENT_LOGINOUT_SUCCESS"));
        // The code still holds the sentinel once the event is seen, so onResult reported no code
        // before the logout.
        assertEquals(Integer.MIN_VALUE, result.code);
    }
}
