package com.sdk.tysdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Wait;

/** The reply envelope reaches the right onNetListener callback, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private HttpServer canned;
    private String body;

    @Before
    public void setUp() throws Exception {
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            byte[] b = body.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
            OutputStream out = ex.getResponseBody();
            out.write(b);
            out.close();
        });
        canned.start();
    }

    @After
    public void tearDown() {
        canned.stop(0);
    }

    /** Posts to the canned server answering {@code reply}; returns "callback:argument". */
    private String call(String url, String reply) {
        body = reply;
        final String[] got = {null};
        Map<String, Object> params = new HashMap<>();
        params.put("a", 1);
        params.put("nothing", null);
        HttpUtils.onNetAcition(url, params, new onNetListener() {
            private void on(String s) {
                assertTrue(android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
                got[0] = s;
            }
            public void getSuccess(String s) { on("success:" + s); }
            public void getError(OnetError e) { on("error:" + e.getCode() + " " + e.getMsg()); }
            public void getNull() { on("null:"); }
            public void afterParse(OnetBean b) { }
            public void parseError() { on("parseError:"); }
            public void needBindPhone(OnetError e) { on("bindPhone:" + e.getMsg()); }
            public void interfaceOverdue(OnetError e) { on("interfaceOverdue:" + e.getMsg()); }
            public void needLoginOverdue(OnetError e) { on("loginOverdue:" + e.getMsg()); }
        });
        Wait.until(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void envelopeReachesTheRightCallback() {
        String url = "http://127.0.0.1:" + canned.getAddress().getPort() + "/index.php?action=x";
        assertEquals("success:{\"status\":1,\"url\":\"u\"}", call(url, "{\"result\":{\"data\":{\"status\":1,\"url\":\"u\"}}}"));
        assertEquals("error:7 no such gift", call(url, "{\"error\":{\"code\":7,\"msg\":\"no such gift\"}}"));
        assertEquals("loginOverdue:expired", call(url, "{\"error\":{\"code\":" + HttpUtils.CODE_LOGIN_OVERDUE + ",\"msg\":\"expired\"}}"));
        assertEquals("null:", call(url, "{\"result\":{\"data\":null}}"));
        assertEquals("null:", call(url, ""));
        assertEquals("parseError:", call(url, "<html>502 Bad Gateway</html>"));
    }
}
