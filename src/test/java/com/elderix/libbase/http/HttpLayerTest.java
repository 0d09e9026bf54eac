/*
 * Each test starts a real HTTP server on a free local port, points the library at it through
 * LibInitializer, sends one request and waits for its callback. The server answers each path from
 * the answers map and records the last request in seen. A test therefore stores the reply it wants
 * first, then checks both what its callback received and what reached the server. await lets
 * callbacks posted to the main looper run while it waits.
 */
package com.elderix.libbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.elderix.libbase.config.LibInitializer;
import com.elderix.libbase.http.model.ApiResponse;
import com.elderix.libbase.http.model.HttpMethod;
import com.elderix.libbase.http.request.BodyRequest;
import com.elderix.libbase.http.request.FormRequest;
import com.elderix.project.data.http.ProceedInterceptor;
import com.elderix.project.data.http.ServerCodeHandler;
import com.elderix.project.loadmore.callback.ErrorCallback;
import com.elderix.project.loadmore.callback.ResultCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The libbase request path (LibInitializer, HttpClient, JsonRequest/BodyRequest, envelope,
 * callbacks) against a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HttpLayerTest {

    /**
     * Target type for the JSON data object; its field names match that object's keys.
     */
    public static class Echo {
        String name;
        int count;
    }

    private HttpServer server;
    /**
     * Reply text for each request path; a path with no entry gets an envelope with code 404.
     */
    private final Map<String, String> answers = new HashMap<>();
    /**
     * Method, raw query, the vc and Content-Type headers, and the body of the last request,
     * written by the server's handler.
     */
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base url is
        // built.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            seen.put("method", exchange.getRequestMethod());
            seen.put("query", String.valueOf(exchange.getRequestURI().getRawQuery()));
            seen.put("vc", exchange.getRequestHeaders().getFirst("vc"));
            seen.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            seen.put("body", read(exchange.getRequestBody()));
            // Every reply goes out with HTTP status 200, so any failure in these tests comes from
            // the envelope's code or from a missing connection, never from the status.
            byte[] out = answers.getOrDefault(path, "{\"code\":\"404\",\"msg\":\"none\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base url ends with "/" and request paths have none, so "Api/echo.aspx" arrives as
        // "/Api/echo.aspx", the form used as keys in answers.
        String baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        LibInitializer.getInstance().initialize(RuntimeEnvironment.getApplication(), baseUrl, false,
                new ServerCodeHandler(), new ProceedInterceptor());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void servicePostsSignedFormAndDeliversTypedData() {
        // The code is a string here, and the data object must be decoded into Echo.
        answers.put("/Api/echo.aspx", "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"name\":\"n1\",\"count\":3}}");
        AtomicReference<Echo> result = new AtomicReference<>();
        AtomicReference<Boolean> completed = new AtomicReference<>(false);

        HttpClient.getService("Api/echo.aspx").params(signed("userid", "7")).call(new ResultCallback<Echo>() {
            @Override
            public void onResult(Echo data) {
                result.set(data);
            }

            @Override
            public void onFail(String code, String msg) {
            }

            @Override
            public void onComplete() {
                completed.set(true);
            }
        });
        // result is read only after onComplete, and the asserts expect onResult to have run by
        // then.
        await(completed::get);

        assertEquals("n1", result.get().name);
        assertEquals(3, result.get().count);
        // A service call is expected to go out as a POST form that carries its params and the vc
        // header, which the test never sets itself.
        assertEquals("POST", seen.get("method"));
        assertTrue(seen.get("body"), seen.get("body").contains("userid=7"));
        assertTrue(seen.get("body"), seen.get("body").contains("sign=S1"));
        assertNotNull("global vc header", seen.get("vc"));
    }

    @Test
    public void repositoryGetsWithQueryAndEmptyListGoesToOnEmpty() {
        // Here the code is a number and the data is an empty array, which must reach onEmpty
        // instead of onResult.
        answers.put("/Api/list.aspx", "{\"code\":200,\"msg\":\"ok\",\"data\":[]}");
        AtomicReference<String> branch = new AtomicReference<>();

        HttpClient.getRepository("Api/list.aspx").params(signed("pageNum", "1")).call(new ResultCallback<List<Echo>>() {
            @Override
            public void onResult(List<Echo> data) {
                branch.set("result");
            }

            @Override
            public void onEmpty() {
                branch.set("empty");
            }

            @Override
            public void onFail(String code, String msg) {
                branch.set("fail");
            }
        });
        await(() -> branch.get() != null);

        assertEquals("empty", branch.get());
        // A repository call is expected to go out as a GET with its params in the query.
        assertEquals("GET", seen.get("method"));
        assertTrue(seen.get("query"), seen.get("query").contains("pageNum=1"));
    }

    @Test
    public void businessCodeGoesToOnFailWithMessageAndEnvelopeToOnErrorDetail() {
        // The text is under "message" instead of "msg"; onFail must get the code and that text,
        // onErrorDetail the whole envelope, and onResult nothing.
        answers.put("/Api/order.aspx", "{\"code\":305,\"message\":\"余额不足\",\"data\":null}");
        AtomicReference<String> fail = new AtomicReference<>();
        AtomicReference<ApiResponse<Object>> envelope = new AtomicReference<>();
        AtomicReference<Object> result = new AtomicReference<>();

        HttpClient.getService("Api/order.aspx").params(signed("userid", "7")).call(new ResultCallback<Object>() {
            @Override
            public void onResult(Object data) {
                result.set(data);
            }

            @Override
            public void onErrorDetail(ApiResponse<Object> response) {
                envelope.set(response);
            }

            @Override
            public void onFail(String code, String msg) {
                fail.set(code + ":" + msg);
            }
        });
        await(() -> fail.get() != null);

        assertEquals("305:余额不足", fail.get());
        assertEquals("305", envelope.get().getCode());
        assertNull(result.get());
    }

    @Test
    public void noAnswerGoesToOnFail() {
        // With the server stopped the connection fails, and the test expects code "-1".
        server.stop(0);
        AtomicReference<String> fail = new AtomicReference<>();

        HttpClient.getService("Api/echo.aspx").params(signed("userid", "7")).call(new ResultCallback<Object>() {
            @Override
            public void onResult(Object data) {
            }

            @Override
            public void onFail(String code, String msg) {
                fail.set(code);
            }
        });
        await(() -> fail.get() != null);

        assertEquals("-1", fail.get());
    }

    @Test
    public void uploadSendsMultipartAndHandsRawTextToErrorCallback() throws Exception {
        String answer = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":\"http://files.local/a.png\"}";
        // The callback is expected to get the raw reply text unchanged, even for a code 200
        // answer.
        answers.put("/Api/UpFileApp.aspx", answer);
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AtomicReference<String> body = new AtomicReference<>();
        AtomicReference<Request> request = new AtomicReference<>();

        // The PART body type must produce a multipart/form-data body with the file part named
        // after the temporary file and the contenttype field as its own part.
        HttpClient.getApi("Api/UpFileApp.aspx")
                .setBodyType(FormRequest.BodyType.PART)
                .addFile("file", file)
                .params(signed("contenttype", "0"))
                .call(new ErrorCallback() {
                    @Override
                    public void onFailure(Request req, Response response, String text) {
                        request.set(req);
                        body.set(text);
                    }
                })
                .callTyped();
        await(() -> body.get() != null);

        assertEquals(answer, body.get());
        assertTrue(request.get().url().toString().endsWith("/Api/UpFileApp.aspx"));
        assertTrue(seen.get("type"), seen.get("type").startsWith("multipart/form-data"));
        assertTrue(seen.get("body").contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(seen.get("body").contains("name=\"contenttype\""));
    }

    /** A form's files all go out, two under one key too; a PUT with fields alone sends them. */
    @Test
    public void formSendsEveryFileAndPutSendsItsFields() throws Exception {
        // No body type is set, and both files go under the same key; their contents are text so
        // that each can be found in the recorded body.
        File first = File.createTempFile("pic1", ".png"), second = File.createTempFile("pic2", ".png");
        Files.write(first.toPath(), "first-picture".getBytes(StandardCharsets.UTF_8));
        Files.write(second.toPath(), "second-picture".getBytes(StandardCharsets.UTF_8));
        HttpClient.getApi("Api/UpFileApp.aspx").addFile("file", first).addFile("file", second)
                .params(signed("contenttype", "0")).call((req, res, text) -> { }).callTyped();
        await(() -> seen.get("body") != null);
        assertTrue(seen.get("body"), seen.get("body").contains("first-picture") && seen.get("body").contains("second-picture"));

        // Cleared so that the next await waits for the PUT's body, not the upload's.
        seen.clear();
        new BodyRequest("Api/echo.aspx", HttpMethod.PUT).params(signed("userid", "7")).call((req, res, text) -> { }).callTyped();
        await(() -> seen.get("body") != null);
        assertEquals("PUT", seen.get("method"));
        assertTrue(seen.get("body"), seen.get("body").contains("userid=7"));
    }

    @Test
    public void answerThatIsNotJsonStillReachesTheCallback() {
        // A plain text answer that is not JSON must still be passed through as it is.
        answers.put("/Api/UpFileApp.aspx", "http://files.local/a.png");
        AtomicReference<String> body = new AtomicReference<>();

        HttpClient.getApi("Api/UpFileApp.aspx").params(signed("contenttype", "0")).call(new ErrorCallback() {
            @Override
            public void onFailure(Request req, Response response, String text) {
                body.set(String.valueOf(text));
            }
        }).callTyped();
        await(() -> body.get() != null);

        assertEquals("http://files.local/a.png", body.get());
    }

    /**
     * Adds a fixed sign value so that a test can check it was sent along with the one real param.
     */
    private static Map<String, String> signed(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        params.put("sign", "S1");
        return params;
    }

    /**
     * Polls for up to 5 seconds. Each round idles the Robolectric main looper so posted callbacks
     * run, then sleeps 10 ms. The final idle and assert fail the test with that message if time
     * ran out.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("answer within 5 s", done.getAsBoolean());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // ISO-8859-1 maps every byte to exactly one char, so a binary multipart body reads without
        // decoding errors and its ASCII field text can still be searched.
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
