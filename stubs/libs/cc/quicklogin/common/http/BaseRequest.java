// Stand-in for the carrier-login vendor's SDK (not served): the "http" requests, sent by
// cc.quicklogin.common.network.RequestManager like the others, with their own hooks and callback.
package cc.quicklogin.common.http;

import android.content.Context;

import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.exception.QuickLoginException;

import org.json.JSONObject;

public abstract class BaseRequest extends cc.quicklogin.common.network.BaseRequest {
    private static final SdkParams SDK_PARAMS = new SdkParams();
    private final RequestCallback callback;
    private boolean jsonBody;

    public BaseRequest(Context context, String url, JSONObject params, RequestCallback callback) {
        super(context, url, params, null);
        this.callback = callback;
    }

    public abstract void onResponse(HttpResponse response);

    public abstract void onError(QuickLoginException error);

    /** Sets the body (or ends the request) before it is sent. */
    public void prepare() {
    }

    /** The URL names its host (else it is a path on the vendor's server); RequestManager takes both. */
    public boolean isFullUrl() {
        return false;
    }

    /** Meant for the cellular network; the stand-in sends over the default one. */
    public boolean useCellularNetwork() {
        return false;
    }

    public boolean shouldRetry() {
        return true;
    }

    @Override
    public final void buildRequest() {
        prepare();
    }

    @Override
    public final void handleResponse(cc.quicklogin.common.network.HttpResponse response) {
        onResponse(response);
    }

    @Override
    public final void handleError(AuthException exception) {
        onError(exception);
    }

    @Override
    public int getMaxRetries() {
        return shouldRetry() ? 2 : 0;
    }

    @Override
    public boolean isJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(JSONObject body) {
        setBody(body);
        jsonBody = true;
    }

    public void setRawBody(String body) {
        setBody(body);
        jsonBody = false;
    }

    public RequestCallback getCallback() {
        return callback;
    }

    public SdkParams getSdkParams() {
        return SDK_PARAMS;
    }

    /** The app's settings for the SDK, and the key of this session's reports. */
    public static class SdkParams {
        private volatile String securityKey;

        public String getSecurityKey() {
            return securityKey;
        }

        public void setSecurityKey(String securityKey) {
            this.securityKey = securityKey;
        }

        /** The vendor auth: no app code registers one. */
        public String getAuth() {
            return null;
        }

        /** The device's OAID: no app code hands one in. */
        public String getOaid() {
            return null;
        }
    }
}
