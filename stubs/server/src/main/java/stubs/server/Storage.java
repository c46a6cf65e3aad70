// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload credentials and the object storage they open: /index/upload/stsAuth hands out a short-lived
 * key for the bucket, and the bucket itself keeps what is PUT under /aipaint/ and serves it back by
 * GET, also through the CDN address the credentials name.
 */
public final class Storage {
    public static final String BUCKET = "aipaint";
    /** Stored objects by their path under the bucket ("dir/yyyyMMdd/name.ext"). */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final BackendServer server;

    Storage(BackendServer server) {
        this.server = server;
        server.on("/index/upload/stsAuth", call -> encode(credentials()));
        server.raw("/" + BUCKET + "/", this::object);
        server.raw(cdnPath(), this::object);
    }


    /**
     * Where uploaded pictures are read from. Its length is chosen so that a picture's URL starts with
     * exactly 35 characters before the object's key, the prefix the refund form cuts off.
     */
    public String cdnHost() {
        return server.url() + cdnPath().substring(0, cdnPath().length() - 1);
    }

    private String cdnPath() {
        int fill = 35 - server.url().length() - ("/" + BUCKET + "/").length() - 1;
        return "/" + "c".repeat(Math.max(1, fill)) + "/";
    }

    private JsonObject credentials() {
        JsonObject auth = new JsonObject();
        auth.addProperty("accessKeyId", "STS.stand-in");
        auth.addProperty("accessKeySecret", Long.toHexString(System.nanoTime()));
        auth.addProperty("securityToken", Long.toHexString(System.nanoTime() * 31));
        auth.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
        auth.addProperty("endpoint", server.url());
        auth.addProperty("bucket", BUCKET);
        auth.addProperty("cdnHost", cdnHost());
        return auth;
    }

    /** The reply's protocol encoding: Base64 of the reversed Base64 of the JSON. */
    private String encode(JsonObject json) {
        Base64.Encoder base64 = Base64.getEncoder();
        String inner = base64.encodeToString(server.gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        return base64.encodeToString(new StringBuilder(inner).reverse().toString().getBytes(StandardCharsets.UTF_8));
    }

    private void object(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring(path.indexOf("/" + BUCKET + "/") + BUCKET.length() + 2);
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            // A real object store checks the signature in the Authorization header against the
            // issued credentials and rejects a bad one with 403; this stub accepts any PUT that
            // merely carries the header.
            if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                status = 403;
            } else {
                objects.put(key, body);
                server.log("stored " + key + " (" + body.length + " bytes)");
            }
            body = new byte[0];
        } else {
            body = objects.get(key);
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        }
        // A real object store gives a plain PUT the MD5 of its content as the ETag; this stub uses
        // the array's hash code instead.
        exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
