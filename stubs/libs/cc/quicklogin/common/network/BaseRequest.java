// Stand-in for the carrier-login vendor's SDK (not served): a request that RequestManager builds, sends and hands
// the reply to. The "http" requests' base extends it, so RequestManager sends both kinds.
package cc.quicklogin.common.network;

import android.content.Context;

import cc.quicklogin.common.exception.AuthException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRequest {
    protected final Context context;
    private final JSONObject params;
    private final RequestListener listener;
    private String url;
    private String body;
    private volatile boolean finished;

    public BaseRequest(Context context, String url, JSONObject params, RequestListener listener) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.listener = listener;
    }

    public abstract void handleResponse(HttpResponse response);

    /** The request could not be sent. */
    public abstract void handleError(AuthException exception);

    /** Sets the URL and the body; called by RequestManager before sending. */
    public void buildRequest() {
    }

    public boolean isSignedRequest() {
        return false;
    }

    public boolean isJsonBody() {
        return false;
    }

    public int getMaxRetries() {
        return 0;
    }

    public int getTimeoutSeconds() {
        return 10;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /** The Host header, when the URL names an address instead of the host. */
    public String getHost() {
        return null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body == null ? null : body.toString();
    }

    public JSONObject getParams() {
        return params;
    }

    public RequestListener getListener() {
        return listener;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
