// Stand-in for the carrier-login vendor's SDK (not served): builds each request, sends it with OkHttp and hands
// the reply or the error back to it. Every host, and the vendor's base address, is the setting
// "quicklogin.server" (a JVM system property, 127.0.0.1 by default: the refusing stand-in stubs.server.CarrierServer).
package cc.quicklogin.common.network;

import android.content.Context;

import cc.quicklogin.common.exception.AuthErrors;
import cc.quicklogin.common.exception.AuthException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static RequestManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Runs the request on a background thread when async, else on this one. */
    public void execute(BaseRequest request, boolean async) {
        if (async) {
            executor.execute(() -> run(request));
        } else {
            run(request);
        }
    }

    private void run(BaseRequest request) {
        try {
            request.buildRequest();
            if (request.isFinished()) {
                return;
            }
            String server = System.getProperty("quicklogin.server", "http://127.0.0.1:8091");
            MediaType type = MediaType.get(request.isJsonBody() ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded");
            String body = request.getBody();
            Request.Builder builder = new Request.Builder()
                    .url(server + "/" + request.getUrl().replaceFirst("^https?://[^/]*/", ""))
                    .post(RequestBody.create(body == null ? "" : body, type));
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            if (request.getHost() != null) {
                builder.header("Host", request.getHost());
            }
            OkHttpClient timed = client.newBuilder().callTimeout(request.getTimeoutSeconds(), TimeUnit.SECONDS).build();
            IOException error = null;
            for (int i = 0; i <= request.getMaxRetries(); i++) {
                try (Response response = timed.newCall(builder.build()).execute()) {
                    String cookie = String.join(";", response.headers("Set-Cookie"));
                    request.handleResponse(new HttpResponse(response.body().string(), cookie));
                    return;
                } catch (IOException e) {
                    error = e;
                }
            }
            request.handleError(AuthErrors.REQUEST_FAILED.withMessage("request failed: " + error.getMessage()));
        } catch (AuthException e) {
            if (request.getListener() != null) {
                request.getListener().onFailure(e);
            }
        }
    }
}
