/*
 * Sends GET requests and form-encoded POST requests to a URL and hands back the status code and
 * body. Every request goes through request(), which queues it on one background thread. There it
 * is run by execute(), and the result is posted to the main thread for the callback. Requests
 * therefore run one at a time, in the order they were made. An IOException is logged and becomes a
 * null response.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP client for the app's server. Requests run on a background thread over HttpURLConnection;
 * the callback is told on the main thread.
 */
public class NetworkClient {
    /**
     * Used for both the connect timeout and the read timeout, so a stalled server can hold the
     * single thread for up to 15 seconds per phase.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * A single thread keeps requests in order. It is a daemon thread so a waiting request does not
     * keep the VM from exiting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void get(String url, Map<String, String> headers, Object extra, RequestCallback callback) {
        request("GET", url, null, headers, extra, callback);
    }

    /**
     * Posts the params as a form (application/x-www-form-urlencoded).
     */
    public void post(String url, Map<String, String> params, Map<String, String> headers, Object extra, RequestCallback callback) {
        // For example, {a: "x y", b: "1&2"} becomes "a=x+y&b=1%262". Pairs follow the map's
        // iteration order.
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            }
        }
        // Even with null or empty params the body is a non-null array, so execute() still opens
        // output and sets the form Content-Type.
        request("POST", url, form.toString().getBytes(StandardCharsets.UTF_8), headers, extra, callback);
    }

    private void request(String method, String url, byte[] body, Map<String, String> headers, Object extra, RequestCallback callback) {
        executor.execute(() -> {
            NetworkResponse response = execute(method, url, body, headers);
            if (callback != null) {
                // Posting through the main-looper handler makes onComplete run on the main thread.
                // Without a callback the response is simply dropped.
                mainHandler.post(() -> callback.onComplete(url, headers, extra, response));
            }
        });
    }

    private static NetworkResponse execute(String method, String url, byte[] body, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                // This is set after the caller's headers, so it replaces any Content-Type they
                // gave.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above are read from the error stream. For example, a 404 body comes
            // from getErrorStream(). That stream may be null, and then the body is an empty array.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new NetworkResponse(code, in == null ? new byte[0] : readAll(in));
        } catch (IOException e) {
            Analytics.logException(e);
            return null;
        } finally {
            // Runs on success and on failure, so no connection is left open.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // The try-with-resources closes the stream it was given, including the error stream.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * A null key or value is sent as an empty string. The catch turns the checked encoding
     * exception into an unchecked one.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
