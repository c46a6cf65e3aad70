// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (see README): an HTTP server on 127.0.0.1 that keeps its state in
 * memory. Every reply is the envelope the app reads: {"code": 1 on success, "message", "data"};
 * code 401 means the token header names no user. The endpoints come from the areas listed in
 * {@link #BackendServer(int)}, each a class that registers its paths with {@link #on}.
 */
public final class BackendServer {

    /** Answers one request with the reply's data: a bean, map, list, string or null. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer with another code than 1. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Data a handler returns to be the whole reply, with no envelope (for replies the app reads whole). */
    public static final class Bare {
        final Object body;

        public Bare(Object body) {
            this.body = body;
        }
    }

    public final Gson gson = new Gson();
    public final Users users = new Users();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> rawRoutes = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        // Bound first, so the areas know the server's address.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The areas of the backend: one class each, registered here.
        area(new Accounts(this));
        area(new Members(this));
        area(new Switches(this));
        area(new Support(this));
        area(new Storage(this));
        area(new Articles(this));
        area(new Paintings(this));
        area(new Art(this));
        area(new VipCenter(this));
        area(new Partners(this));
        area(new Events(this));

        http.createContext("/", this::serve);
        rawRoutes.forEach(http::createContext);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts a server on 127.0.0.1 at [port], 0 for any free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Runs the server: the port is the first argument (0 or none for any free one) and is printed. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app takes as its backend.url. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers requests for [path] with [handler]; returns the handler it had before, if any. */
    public Handler on(String path, Handler handler) {
        return routes.put(path, handler);
    }

    /** Answers every request under [prefix] with [handler] itself: for what is not a JSON reply, like stored files. */
    public void raw(String prefix, HttpHandler handler) {
        rawRoutes.put(prefix, handler);
    }

    private void area(Object area) {
        areas.put(area.getClass(), area);
    }

    /** The area of the given class, for tests that look at or change its state. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Writes a line to the server's log (standard output), where e.g. the SMS codes go. */
    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public List<String> log() {
        return new ArrayList<>(log);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        Object bare = null;
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        try {
            if (handler == null) {
                status = 404;
                throw new Failure(404, "no such endpoint");
            }
            Call call = new Call(this, exchange);
            Object data = handler.handle(call);
            if (data instanceof Bare) bare = ((Bare) data).body;
            reply.addProperty("code", 1);
            reply.addProperty("message", call.message);
            reply.add("data", gson.toJsonTree(data));
        } catch (Failure failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("message", failure.getMessage());
        } catch (Exception e) {
            status = 500;
            reply.addProperty("code", 500);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] body = (bare != null ? gson.toJson(bare) : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
