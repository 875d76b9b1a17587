/*
 * Callback that receives a request's URL, body text, headers and response object.
 */
package app.core;

import java.util.Map;

public interface ResponseCallback {
    void onResponse(String url, String body, Map<String, Object> headers, HttpResponse response);
}
