/*
 * Fetches the SDK configuration. The constructor collects app, device and network details,
 * encrypts them with a newly generated security key that it stores in the SDK params for later
 * requests, and signs the timestamp, platform and SDK version. onResponse saves a non-empty body
 * through ConfigParser, records the fetch time and clears the expired flag that the pre-auth
 * requests set on code -6, then hands the raw response to the callback. Other codes, empty bodies
 * and parse errors all end as CONFIG_FAILED.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.QuickLoginException;
import cc.quicklogin.common.http.BaseRequest;
import cc.quicklogin.common.http.HttpResponse;
import cc.quicklogin.common.http.RequestCallback;
import cc.quicklogin.common.util.AesUtil;
import cc.quicklogin.common.util.DeviceInfo;
import cc.quicklogin.common.util.KeyUtil;
import cc.quicklogin.common.util.LogUtil;
import cc.quicklogin.sdk.ToolUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrecheckConfigRequest extends BaseRequest {

    /**
     * Field initializers run after the superclass constructor returns, so this reads the inherited
     * context once the superclass constructor has run.
     */
    private final core.ConfigStore configStore = core.ConfigStore.getInstance(context);

    public PrecheckConfigRequest(final Context context, final JSONObject params,
                                 final RequestCallback callBack) {
        super(context, "uaid/v2/auth/precheck/config", params, callBack);
        try {
            // One timestamp is used inside the encrypted params, in the outer request and in the
            // signature, so all three agree.
            String timestamp = String.valueOf(System.currentTimeMillis());
            params.put("api_version", "1.0");
            params.put("auth", getSdkParams().getAuth());
            params.put("sdk_version", "2.0.1");
            params.put("timestamp", timestamp);
            String tz = DeviceInfo.getInstance(context).getTimezone();
            params.put("timezone", tz);
            JSONObject device = new JSONObject();
            device.put("os", 1);
            device.put("os_version", android.os.Build.VERSION.RELEASE);
            device.put("model", android.os.Build.MODEL);
            device.put("manufacturer", android.os.Build.MANUFACTURER);
            String device_type = DeviceInfo.getInstance(context).getDeviceType();
            device.put("device_type", device_type);
            device.put("screen_width", DeviceInfo.getInstance(context).getScreenWidth());
            device.put("screen_height", DeviceInfo.getInstance(context).getScreenHeight());
            device.put("device_id", core.DeviceIdUtil.getDeviceId(context));
            device.put("imei", DeviceInfo.getInstance(context).getImei());
            device.put("android_id", DeviceInfo.getInstance(context).getAndroidId());
            device.put("oaid", getSdkParams().getOaid());
            params.put("device", device);
            JSONObject network = new JSONObject();
            network.put("connect_type", core.NetworkUtil.getConnectType(context));
            network.put("carrier", String.valueOf(core.NetworkUtil.getCarrier(context).getType()));
            params.put("network", network);
            JSONObject rq = new JSONObject();
            LogUtil.debug("params==" + params.toString());
            // rq is still empty here, so this always yields a newly generated key, which replaces
            // any earlier key in the SDK params.
            String securityKey = rq.optString("securityKey", KeyUtil.generateKey());
            getSdkParams().setSecurityKey(securityKey);
            // Encrypted after every field has been added, so anything put into params after this
            // point is not sent.
            String info = AesUtil.encrypt(params.toString(), getSdkParams().getSecurityKey());
            rq.put("info", info);
            rq.put("timestamp", timestamp);
            rq.put("platform", 1);
            rq.put("sdk_version", "2.0.1");
            // Sends the config version already stored, alongside the request.
            rq.put("config_version", configStore.getConfigVersion());
            String app_version = DeviceInfo.getInstance(context).getAppVersion();
            rq.put("app_version", app_version);
            // Joins timestamp, platform and SDK version with "&"; timestamp 12345 gives
            // "12345&1&2.0.1". These must match the timestamp, platform and sdk_version fields
            // placed in rq.
            final String data = timestamp + "&" + "1" + "&" + "2.0.1";
            // Signed with the "key" entry of the caller's params.
            String sign = new ToolUtil().sign(data, params.optString("key", ""));
            rq.put("sign", sign);
            setJsonBody(rq);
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
        try {
            String errBody = httpClientResponse.getBody();
            // A null, empty or non-JSON body throws here and is reported through the catch block
            // as CONFIG_FAILED.
            JSONObject object = new JSONObject(errBody);
            // A missing code defaults to -1 and takes the error path.
            int code = object.optInt("code", -1);
            String msg = object.optString("msg", "无错误信息返回");
            if (code == 0) {
                String body = object.optString("body");
                if (!TextUtils.isEmpty(body)) {
                    // Saves the config, stamps the fetch time and clears the expired flag before
                    // success is reported, so the stored state is current when the callback runs.
                    core.ConfigParser.saveConfig(context, body, getSdkParams());
                    configStore.updateConfigTime();
                    configStore.setConfigExpired(false);
                    // Passes the whole response text to the callback, not just the body field.
                    notifySuccess(errBody);
                } else {
                    LogUtil.error("get config info error, body is empty. code:" + code + ",msg:" + msg);
                    notifyFailure(ErrorCodes.CONFIG_FAILED.withMessage("get config info error, body is empty. code:" + code + ",msg:" + msg));
                }
            } else {
                LogUtil.error("get config info error. code:" + code + ",msg:" + msg);
                notifyFailure(ErrorCodes.CONFIG_FAILED.withMessage("get config info error. code:" + code + ",msg:" + msg));
            }
        } catch (Exception e) {
            LogUtil.error("get config info error. msg: " + e.getMessage());
            LogUtil.printException(e);
            notifyFailure(ErrorCodes.CONFIG_FAILED.withMessage(e.getMessage()));
        }
    }

    @Override
    public void onError(QuickLoginException error) {
        notifyFailure(error);
    }


    /**
     * Unlike notifyFailure, this does not mark the request finished.
     */
    private void notifySuccess(String result) {
        if (getCallback() != null) {
            getCallback().onSuccess(result);
        }
    }

    /**
     * Marks the request finished, then reports the error if a callback is set.
     */
    private void notifyFailure(QuickLoginException error) {
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onFailure(error);
        }
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Connection", "close");
        return headers;
    }

    @Override
    public int getTimeoutSeconds() {
        // Allows 20 seconds, twice the timeout of the two pre-auth requests.
        return 20;
    }
}
