/*
 * Stand-in for the app's backend server (AppConstants.host), which can't be had: a small working
 * HTTP server over the JDK's com.sun.net.httpserver. It serves the config file the project ships
 * (stubs/server/config.json) at /api/v7/config/..., and takes the activation post at
 * /api/v7/toutiao/postload/... (form field "data"), answering {"code":1} and keeping what it got.
 * Start: java -cp target/classes server.BackendServer [port] [config file]; then run the app with
 * -Dapp.host=http://127.0.0.1:<port>.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_CONFIG = "stubs/server/config.json";

    private final HttpServer server;
    private final File configFile;
    private final List<String> activations = new CopyOnWriteArrayList<>();

    /**
     * A server on the loopback address; port 0 takes a free one.
     */
    public BackendServer(int port, File configFile) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v7/config/", this::serveConfig);
        server.createContext("/api/v7/toutiao/postload/", this::takeActivation);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to put in AppConstants.host. */
    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The "data" of each activation post received, in order. */
    public List<String> getActivations() {
        return activations;
    }

    private void serveConfig(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{}");
            return;
        }
        answer(exchange, 200, new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
    }

    private void takeActivation(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{}");
            return;
        }
        String data = null;
        for (String pair : new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "data".equals(pair.substring(0, eq))) {
                data = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (data == null) {
            answer(exchange, 200, "{\"code\":0,\"msg\":\"no data\"}");
            return;
        }
        activations.add(data);
        answer(exchange, 200, "{\"code\":1}");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File config = new File(args.length > 1 ? args[1] : DEFAULT_CONFIG);
        BackendServer backend = new BackendServer(port, config);
        backend.start();
        System.out.println("Backend stand-in at " + backend.getHost() + ", config " + config);
    }
}
