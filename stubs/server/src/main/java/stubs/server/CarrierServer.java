// Stand-in for the carrier-login vendor's config server and the carriers' pre-fetch servers (README).
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the carrier-login vendor's config and log server and the carriers' number pre-fetch servers
 * (China Telecom, China Mobile, China Unicom): licence servers, so each always refuses with the code that the
 * app's requests check (app not registered / not enabled). The app reaches it through the setting
 * "quicklogin.server".
 */
public final class CarrierServer {
    private static final String NOT_REGISTERED = "{\"code\":10004,\"msg\":\"app not registered\"}";
    private static final String TELECOM = "{\"result\":-20005,\"msg\":\"package or signature not registered\"}";
    private static final String MOBILE = "{\"resultCode\":\"103414\",\"desc\":\"appid not enabled\"}";
    private static final Map<String, String> REFUSALS = Map.of(
            "/uaid/v2/auth/precheck/config", NOT_REGISTERED,
            "/uaid/v2/auth/token", NOT_REGISTERED,
            "/log/sdk/login/report", NOT_REGISTERED,
            "/log/sdk/report", NOT_REGISTERED,
            "/auth/preauth.do", TELECOM,
            "/auth/presdk.do", TELECOM,
            "/unisdk/rs/scripAndTokenForHttps", MOBILE,
            "/unisdk/rs/getPrePhonescripForHttps", MOBILE,
            "/openapi/netauth/precheck/u3", "{\"code\":\"1\",\"msg\":\"app not enabled\"}");

    /** The paths asked for, in order. */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1 (port 0: any free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.add(path);
            String reply = REFUSALS.get(path);
            byte[] bytes = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json");
            exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
