package app.core;

/**
 * Builds the address of a path on the app's server, AppConstants.host. A host given without a
 * scheme is reached over https.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String path) {
        String host = AppConstants.host;
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            host = "https://" + host;
        }
        return host + path;
    }
}
