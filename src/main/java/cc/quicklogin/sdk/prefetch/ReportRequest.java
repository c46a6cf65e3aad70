/*
 * Uploads a result report: the caller's JSON params go unchanged as the JSON body sent to
 * "log/sdk/report". A response is only written to the debug log, and an error ends in an empty
 * handler, so neither handler here ever calls the listener passed in.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;

import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.network.BaseRequest;
import cc.quicklogin.common.network.HttpResponse;
import cc.quicklogin.common.network.RequestListener;
import cc.quicklogin.common.util.LogUtils;

import org.json.JSONObject;

/**
 * 取号结果上报，失败忽略
 */
public class ReportRequest extends BaseRequest {

    public ReportRequest(Context context, JSONObject params, RequestListener responseListener) {
        super(context, "log/sdk/report", params, responseListener);
    }

    @Override
    public void buildRequest() {
        setBody(getParams());
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public void handleResponse(HttpResponse httpClientResponse) {
        LogUtils.debug("ReportRequest, response: " + httpClientResponse);
    }

    @Override
    public void handleError(AuthException authException) {
    }
}
