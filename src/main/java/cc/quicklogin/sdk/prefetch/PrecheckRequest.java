/*
 * Asks the precheck service for an access code and the masked mobile number for the current
 * network. The constructor fixes the endpoint: either a random host from the configured
 * comma-separated host list, falling back to two built-in hosts, or a fixed domain. buildRequest
 * signs a set of operator config fields with an RSA private key. handleResponse turns the JSON
 * reply into token, mobile, operatorTypeStr and operatorAppId for the listener. Unlike
 * PhoneScripRequest, every failure is thrown as an AuthException instead of being passed to the
 * listener.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.common.exception.AuthErrors;
import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.network.BaseRequest;
import cc.quicklogin.common.network.HttpResponse;
import cc.quicklogin.common.network.RequestListener;
import cc.quicklogin.common.util.LogUtils;
import core.CipherAlgorithm;
import core.ConfigParser;
import core.RsaUtils;
import core.SdkSettings;
import model.HostConfig;
import model.OperatorConfig;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预取号请求
 */
public class PrecheckRequest extends BaseRequest {
    /**
     * Filled from the client id in buildRequest and echoed back in the success JSON.
     */
    String operatorAppId;
    private boolean useCarrierServers = false;

    public PrecheckRequest(Context context, JSONObject params, boolean useCarrierServers, RequestListener responseListener) {
        super(context, "", params, responseListener);
        this.useCarrierServers = useCarrierServers;

        String url;

        if (useCarrierServers) {
            // For example, hosts "a:443,b:443" split into two entries, and one is picked at random
            // below. A null or empty setting uses the two built-in hosts.
            HostConfig opAppInfoMsg = ConfigParser.parseHostConfig(SdkSettings.getInstance(context).getHostSettings());
            String ips = opAppInfoMsg != null ? opAppInfoMsg.getHosts() : null;
            if (!TextUtils.isEmpty(ips)) {
                serverHosts = ips.split(",");
            } else {
                serverHosts = new String[]{"210.22.123.92:443", "116.128.209.136:443"};
            }
            // serverHosts is never empty here, because the fallback array holds two entries, so
            // nextInt receives a positive bound.
            url = "https://" + serverHosts[random.nextInt(serverHosts.length)] + "/openapi/netauth/precheck/u3";
        } else {
            url = "https://opencloud.wostore.cn/openapi/netauth/precheck/u3";
        }

        setUrl(url);
    }

    private String[] serverHosts;
    private static final Random random = new Random();

    /**
     * 处理返回结果
     *
     * @param httpClientResponse 返回结果
     */
    @Override
    public void handleResponse(HttpResponse httpClientResponse) {
        String resultStr = httpClientResponse.getBody();
        if (TextUtils.isEmpty(resultStr)) {
            // An empty body is thrown as REQUEST_FAILED before any parsing.
            throw AuthErrors.REQUEST_FAILED.withMessage("预取号失败，预取号返回结果为空");
        }
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            String resultCode = jsonObject.optString("code");
            // If msg is missing, the code itself is used as the message.
            String message = jsonObject.optString("msg", "" + resultCode);
            // Only code "0" succeeds. A missing code reads as "" and fails.
            if (!"0".equals(resultCode)) {
                throw AuthErrors.REQUEST_FAILED.withMessage("预取号失败，无结果返回，原因：" + message);
            }
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                throw AuthErrors.REQUEST_FAILED.withMessage("预取号失败，无数据返回，原因：" + message);
            }

            final String prefixValue = data.optString("accessCode");
            final String prefixMobileValue = data.optString("mobile");
            String operatorType = data.optString("operatorType");

            // The result is built only when a listener exists. accessCode is passed on as the
            // token.
            if (getListener() != null) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("token", prefixValue);
                jsonObject1.put("mobile", prefixMobileValue);
                jsonObject1.put("operatorTypeStr", operatorType);
                jsonObject1.put("operatorAppId", operatorAppId);
                getListener().onSuccess(jsonObject1.toString());
            }

        } catch (JSONException e) {
            // Any JSON parse or put error ends as REQUEST_FAILED.
            throw AuthErrors.REQUEST_FAILED.withMessage("预取号失败，json解析异常");
        }
    }

    /**
     * 处理返回错误
     *
     * @param exception AuthException
     */
    @Override
    public void handleError(AuthException exception) {
        // Errors are rethrown unchanged instead of being reported to the listener.
        throw exception;
    }

    /**
     * 是否需要签名
     *
     * @return true or false
     */
    @Override
    public boolean isSignedRequest() {
        // Unlike PhoneScripRequest, this request reports itself as signed.
        return true;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    /**
     * 获取请求host
     *
     * @return host
     */
    @Override
    public String getHost() {
        // Returns the domain name only on the carrier-host path, where the URL holds a raw
        // host:port. Otherwise it returns null.
        if (useCarrierServers) {
            return "opencloud.wostore.cn";
        } else {
            return null;
        }
    }

    /**
     * 构建请求
     */
    @Override
    public void buildRequest() {
        JSONObject jsonObject = new JSONObject();
        String format, version, sign, businessType, callback, clientType, privatekey;

        OperatorConfig sdkConfig = ConfigParser.parseOperatorConfig(SdkSettings.getInstance(context).getOperatorSettings());
        // With no operator config the request cannot be signed, so it throws CONFIG_MISSING.
        if (sdkConfig == null) {
            LogUtils.debug("未获取到配置信息，预取号使用SDK默认配置信息");
            throw AuthErrors.CONFIG_MISSING;
        }
        long timestamp = System.currentTimeMillis();
        // Every config value is read with the same argument 3.
        clientType = sdkConfig.getClientType(3);
        version = sdkConfig.getVersion(3);
        operatorAppId = sdkConfig.getClientId(3);
        format = sdkConfig.getFormat(3);
        callback = sdkConfig.getCallback(3);
        businessType = sdkConfig.getBusinessType(3);
        privatekey = sdkConfig.getPrivateKey(3);
        // The signed text joins the fields in this fixed order with no separators, and the same
        // timestamp is also sent in the body.
        String rightSignStr = businessType + callback + operatorAppId + clientType + format + timestamp + version;
        try {
            sign = RsaUtils.sign(rightSignStr, privatekey, CipherAlgorithm.SHA1withRSA);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("callback", callback);
            jsonObject.put("client_id", operatorAppId);
            jsonObject.put("client_type", clientType);
            jsonObject.put("version", version);
            jsonObject.put("format", format);
            jsonObject.put("business_type", businessType);
            jsonObject.put("sign", sign);
            // JSON put errors become REQUEST_FAILED. Any other exception, such as a signing error,
            // becomes SIGN_FAILED.
            setBody(jsonObject);
        } catch (JSONException e) {
            throw AuthErrors.REQUEST_FAILED.withMessage("json 存储异常");
        } catch (Exception e) {
            throw AuthErrors.SIGN_FAILED.withMessage("签名异常");
        }
    }

    @Override
    public int getMaxRetries() {

        // Returns the same retry limit of 10 as PhoneScripRequest.
        return 10;
    }

}
