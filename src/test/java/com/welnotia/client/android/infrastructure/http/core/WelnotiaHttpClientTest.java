/*
 * Runs the application's HTTP client against a JDK HttpServer on a free loopback port. The server
 * echoes each request as method, raw query, body and Y-Session header joined by spaces, and
 * answers 500 for /fail. execute waits for the callback by idling the main looper, and the
 * callback hands its outcome back through the result and failure fields.
 */
package com.welnotia.client.android.infrastructure.http.core;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welnotia.client.android.WelnotiaApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelnotiaHttpClientTest {

    private HttpServer server;
    private String base;
    private WelnotiaApplication application;
    private String result;
    private Throwable failure;

    @Before
    public void setUp() throws Exception {
        // Answers with what it received: method, query, body and session header; /fail answers 500.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // A missing query or header prints as null and an empty body as nothing. So a
            // logged-in GET with page=2 echoes as GET page=2, then two spaces, then sess-1.
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + body.toString(StandardCharsets.UTF_8) + " " + exchange.getRequestHeaders().getFirst("Y-Session");
            byte[] bytes = echo.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        application = (WelnotiaApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Both fields are reset so a previous call's value cannot end the wait. The loop polls at most
     * 500 times 10 ms, about five seconds, and stops only on a non-null result, so a failure with
     * a null body waits the full time.
     */
    private void execute(HttpRequestBuilder builder) throws InterruptedException {
        result = null;
        failure = null;
        application.getHttpClient().execute(application, builder.build(), application.getAuthenticatedRequest());
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private HttpRequestBuilder request(String path) {
        return new HttpRequestBuilder(base + path, new HttpRequestCallback() {
            @Override
            public void onSuccess(String responseBody) {
                result = responseBody;
            }

            @Override
            public void onFailure(Throwable e, String responseBody) {
                failure = e;
                result = responseBody;
            }
        });
    }

    @Test
    public void getSendsParametersAndTheSessionWhileLoggedIn() throws Exception {
        // Logging the session in with key sess-1 is what makes the client add the Y-Session
        // header.
        application.getPlayerSession().update("7", "Ann", "sess-1", false);
        execute(request("/players").withParameter("page", "2"));

        assertEquals("GET page=2  sess-1", result);
    }

    @Test
    public void postAndPutSendFormParametersAndNoSessionWhenLoggedOut() throws Exception {
        execute(request("/players").withMethod(HttpRequest.Method.POST).withParameter("name", "Ann B"));
        // POST sends the parameter as a form body, encoding the space as +, with no query string.
        // While logged out no Y-Session header is sent, so both the query and the header print as
        // null.
        assertEquals("POST null name=Ann+B null", result);

        execute(request("/players/7").withMethod(HttpRequest.Method.PUT).withParameter("name", "Bo"));
        assertEquals("PUT null name=Bo null", result);
    }

    @Test
    public void serverErrorReachesOnFailure() throws Exception {
        execute(request("/fail"));

        assertNotNull(failure);
        // The three spaces show that a GET with no parameters is expected to arrive with an empty
        // query string rather than none, with an empty body and no session header. The 500
        // response body still reaches onFailure.
        assertEquals("GET   null", result);
    }
}
