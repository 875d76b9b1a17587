package app.core;

/**
 * The raw response of a request, handed to a ResponseCallback with its url, body and headers.
 */
public class HttpResponse {
}
