/*
 * Sends a login log report. The constructor moves the caller's "key" out of the params into a
 * header, adds platform, model and device id, AES-encrypts the params with the SDK security key
 * and sends the result as the "info" field. Responses are only logged, and errors are ignored.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;

import cc.quicklogin.common.exception.QuickLoginException;
import cc.quicklogin.common.http.BaseRequest;
import cc.quicklogin.common.http.HttpResponse;
import cc.quicklogin.common.http.RequestCallback;
import cc.quicklogin.common.util.AesUtil;
import cc.quicklogin.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报请求
 */
public class LoginReportRequest extends BaseRequest {

    /**
     * Taken from params in the constructor and sent as the "key" header.
     */
    private String reportKey;

    public LoginReportRequest(final Context context, final JSONObject params,
                              final RequestCallback callBack) {
        super(context, "log/sdk/login/report", params, callBack);
        JSONObject object = new JSONObject();
        try {
            reportKey = params.optString("key");
            // Modifies the caller's JSONObject. The key is removed so it is not part of the
            // encrypted payload, and the added fields remain in that object afterwards.
            params.remove("key");
            params.put("platform", 1);
            params.put("model", android.os.Build.MODEL);
            params.put("device_id", core.DeviceIdUtil.getDeviceId(context));
            LogUtil.debug("log report: " + params.toString());
            // Encrypts with the security key held in the SDK params, which PrecheckConfigRequest
            // generates and stores.
            String body = AesUtil.encrypt(params.toString(), getSdkParams().getSecurityKey());
            object.put("info", body);
            setJsonBody(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }

    @Override
    public void onResponse(HttpResponse httpClientResponse) {
        LogUtil.debug("LoginReportRequest, response:" + httpClientResponse.toString());
    }

    /**
     * Report failures are dropped without notifying the callback.
     */
    @Override
    public void onError(QuickLoginException error) {

    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("sdkVersion", "2.0.1");
        headers.put("key", reportKey);
        headers.put("type", "1");
        headers.put("Connection", "close");
        return headers;
    }
}
