/*
 * Tests SoulTime, which takes the network time from a response's Date header, and the SoulHttp
 * helpers, all against a local MockWebServer. SoulTime's singleton is reset before each test, so
 * each test starts with no valid time. Requests finish off the test thread, so results are polled
 * with await.
 */
package org.cocos2dx.javascript.Soul;

import static org.cocos2dx.javascript.AppTest.logs;
import static org.cocos2dx.javascript.AppTest.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * DATE_MILLIS is the instant in DATE as epoch milliseconds, the value getTime should return
     * after that header is read.
     */
    private static final String DATE = "Wed, 16 Dec 2026 10:00:00 GMT";
    private static final long DATE_MILLIS = 1797415200000L;

    /**
     * As a rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void newProcess() throws Exception {
        reset(SoulTime.class, "mInstace");
    }

    /**
     * Polls every 20 ms for at most 250 tries, about five seconds, then asserts once more so that
     * a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void networkTimeComesFromTheDateHeader() throws Exception {
        server.enqueue(new MockResponse().setHeader("Date", DATE));
        SoulTime time = SoulTime.getInstance();

        time.checkNetWork(server.url("/").toString());

        await(() -> time.isValid() == 1);
        assertEquals(DATE_MILLIS, time.getTime());
    }

    @Test
    public void responseWithoutDateKeepsTheTimeAndFailureSchedulesRetry() throws Exception {
        server.enqueue(new MockResponse().setHeader("Date", DATE));
        // A second response with no Date header, used by the second request.
        server.enqueue(new MockResponse());
        SoulTime time = SoulTime.getInstance();
        time.checkNetWork(server.url("/").toString());
        await(() -> time.isValid() == 1);

        time.checkNetWork(server.url("/").toString());
        // Waits until both 200 responses are logged, so the header-less response has been handled
        // before the time is checked.
        await(() -> logs("SoulHttp").stream().filter(line -> line.startsWith("http/1.1 200")).count() == 2);
        assertEquals(1, time.isValid());
        assertEquals(DATE_MILLIS, time.getTime());

        String refused = server.url("/").toString();
        // Shutting the server down makes the next request to the same address fail.
        server.shutdown();
        time.checkNetWork(refused);
        // A failed request sets isValid to 0, and after that a retry shows up on the main looper.
        await(() -> time.isValid() == 0);
        await(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        // The retry is scheduled 3000 ms after the current uptime.
        assertEquals(Duration.ofMillis(android.os.SystemClock.uptimeMillis() + 3000),
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void httpHelpersSendRequestsAndReturnBodies() throws Exception {
        server.enqueue(new MockResponse().setBody("got"));
        server.enqueue(new MockResponse().setBody("posted"));
        server.enqueue(new MockResponse().setBody("line1\nline2"));

        // The query string is appended after '?' exactly as given.
        assertEquals("got", SoulHttp.sendGet(server.url("/get").toString(), "a=1&b=2"));
        assertEquals("/get?a=1&b=2", server.takeRequest().getPath());

        assertEquals("posted", SoulHttp.sendPost(server.url("/post").toString(),
                RequestBody.create(MediaType.parse("text/plain"), "hello")));
        assertEquals("hello", server.takeRequest().getBody().readUtf8());

        Map<String, Object> form = new LinkedHashMap<>();
        form.put("name", "soul");
        // The File entry is missing from the expected body. Only the string and number fields are
        // written, in the LinkedHashMap's insertion order, and the body ends with the boundary
        // followed by "--".
        form.put("avatar", new File("avatar.png"));
        form.put("level", 5);
        // The lines of the response body are joined without their newline, so "line1\nline2" comes
        // back as "line1line2".
        assertEquals("line1line2", SoulHttp.postFormData(server.url("/form").toString(), form));
        RecordedRequest sent = server.takeRequest();
        assertEquals("multipart/form-data; boundary=----footfoodapplicationrequestnetwork", sent.getHeader("Content-Type"));
        assertEquals("------footfoodapplicationrequestnetwork\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nsoul\r\n"
                + "------footfoodapplicationrequestnetwork\r\nContent-Disposition: form-data; name=\"level\"\r\n\r\n5\r\n"
                + "------footfoodapplicationrequestnetwork--\r\n", sent.getBody().readUtf8());
    }

    @Test
    public void formPostOnAnotherStatusReturnsEmpty() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));

        // A 404 gives an empty string rather than the response body.
        assertEquals("", SoulHttp.postFormData(server.url("/form").toString(), Map.of("name", "soul")));
    }
}
