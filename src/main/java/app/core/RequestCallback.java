package app.core;

import java.util.Map;

/**
 * Told on the main thread when a NetworkClient request ends: the url, the request's headers and
 * extra as given, and the response (null when the server could not be reached).
 */
public interface RequestCallback {
    void onComplete(String url, Map<String, String> headers, Object extra, NetworkResponse response);
}
