/*
 * Pre-authorizes through the carrier's own SDK, reached by reflection on a helper class loaded by
 * name, and returns a login token result. prepare reads the SDK config and asks the helper for the
 * request URL and for an encrypted request. The request's "p" part becomes the raw body and its
 * "k" part is kept as decryptKey. onResponse pulls the gw_auth value from the response cookies,
 * checks the result code, decrypts the data through the helper with decryptKey and passes a JSON
 * string with token, mobile, expiry, authCode and app id to the callback. Codes -6 and -20005 get
 * the same extra handling as the API variant.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.QuickLoginException;
import cc.quicklogin.common.http.BaseRequest;
import cc.quicklogin.common.http.HttpResponse;
import cc.quicklogin.common.http.RequestCallback;
import cc.quicklogin.common.util.DeviceInfo;
import cc.quicklogin.common.util.EncodeUtil;
import cc.quicklogin.common.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电信预登录请求
 */
public class CtSdkPreAuthRequest extends BaseRequest {

    private String operatorAppId;
    private String appKey;
    /**
     * Set from the "k" field in prepare and needed by onResponse to decrypt the reply.
     */
    private String decryptKey;

    public CtSdkPreAuthRequest(final Context context, final JSONObject params, final RequestCallback callBack) {
        super(context, "https://id6.me/auth/presdk.do", params, callBack);
    }

    @Override
    public int getTimeoutSeconds() {
        return 10;
    }

    @Override
    public void prepare() {
        try {
            entity.OAuthInfo oAuthInfo = core.ConfigParser.parseOAuthInfo(core.ConfigStore.getInstance(context).getCtSdkConfig());
            if (oAuthInfo == null) {
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：电信SDK初始化失败了，请检查是否开通了电信一键登录权限。"));
                return;
            }
            operatorAppId = oAuthInfo.getAppId();
            appKey = oAuthInfo.getAppKey();
            // If the carrier SDK class is absent, ClassNotFoundException is thrown here and
            // reported as CT_SDK_NOT_FOUND.
            Class<?> clazz = Class.forName("cn.com.chinatelecom.account.api.Helper");
            Method[] methods = clazz.getDeclaredMethods();
            String url = null;
            // Helper methods are matched by name only. The first one named "cepahsul" is invoked
            // statically with true, and its result is cast to String.
            for (Method method : methods) {
                if ("cepahsul".equals(method.getName())) {
                    url = (String) method.invoke(null, true);
                    break;
                }
            }
            // If no method matched or it returned an empty string, the same default URL given to
            // the constructor is used.
            if (TextUtils.isEmpty(url)){
                url = "https://id6.me/auth/presdk.do";
            }
            //动态设置请求地址
            setUrl(url);
            String requestBody = null;
            // The same method list is reused. The match here is invoked statically with the
            // context, app id, key and fixed arguments, and its result is parsed as a JSON string.
            for (Method method : methods) {
                if ("dnepah".equals(method.getName())) {
                    requestBody = (String) method.invoke(null, context, operatorAppId, appKey,
                            "tyx", 3600, false, true, "");
                    LogUtil.debug("dnepah result empty=" + TextUtils.isEmpty(requestBody));
                    break;
                }
            }
            if (!TextUtils.isEmpty(requestBody)) {
                JSONObject reqObj = new JSONObject(requestBody);
                // The "p" field becomes the request body, sent as is. The "k" field is stored for
                // decrypting the response.
                String p = reqObj.optString("p");
                decryptKey = reqObj.optString("k");
                setRawBody(p);
            } else {
                // An empty result, including when no method matched, is reported before any body
                // is set.
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：请求参数错误！"));
            }
        } catch (ClassNotFoundException classNotFoundException) {
            notifyFailure(ErrorCodes.CT_SDK_NOT_FOUND);
        } catch (IllegalAccessException | JSONException | InvocationTargetException e) {
            e.printStackTrace();
            notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：" + e.getMessage()));
        }
    }

    @Override
    public void onResponse(HttpResponse httpClientResponse) {
        try {
            String errBody = httpClientResponse.getBody();
            String cookies = httpClientResponse.getCookie();
            String authValue = null;
            if (!TextUtils.isEmpty(cookies)) {
                // Cookies are split on ";" without trimming. For example, "a=1; gw_auth=xyz"
                // yields " gw_auth=xyz", which becomes " xyz" with the leading space kept. If no
                // cookie contains gw_auth, authValue stays null.
                String[] cs = cookies.split(";");
                for (String cookie : cs) {
                    if (cookie.contains("gw_auth")) {
                        authValue = cookie.replace("gw_auth=", "");
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(errBody)) {
                JSONObject object = new JSONObject(errBody);
                // Read as a string so that both a numeric 0 and the text "0" match, because
                // optString converts numbers to text. A missing field becomes "-1".
                String result = object.optString("result", "-1");
                String msg = object.optString("msg", "");
                if ("0".equals(result)) {
                    String data = object.optString("data");
                    // The data field is decoded to bytes, which are then decrypted through the
                    // helper with the key kept by prepare.
                    byte[] bytes = EncodeUtil.decode(data);
                    Class<?> helperClass = Class.forName("cn.com.chinatelecom.account.api.Helper");
                    // Starts empty, so if no helper method matches, tokeBody is empty and the
                    // accessCode-empty failure is reported.
                    byte[] tokenByte = new byte[0];
                    for (Method method : helperClass.getDeclaredMethods()) {
                        if ("dnepmret".equals(method.getName())) {
                            tokenByte = (byte[]) method.invoke(null, bytes, decryptKey);
                            break;
                        }
                    }
                    // Converts the decrypted bytes to text using the platform default charset.
                    String tokeBody = new String(tokenByte);
                    LogUtil.debug("ctSdkRequest result empty ==" + TextUtils.isEmpty(tokeBody));
                    if (!TextUtils.isEmpty(tokeBody)) {
                        JSONObject jobj = new JSONObject(tokeBody);
                        String accessToken = jobj.optString("accessCode", "");
                        String number = jobj.optString("number", "");
                        int expiredTime = jobj.optInt("expiredTime", 3600);
                        JSONObject result2 = new JSONObject();
                        // Appends "3" to the token, so "abc" becomes "abc3"; the API variant
                        // appends "4" instead.
                        result2.put("token", accessToken + "3");
                        result2.put("mobile", number);
                        result2.put("expiredTime", expiredTime);
                        // When no gw_auth cookie was found, authValue is null, and JSONObject.put
                        // with a null value removes the key, so authCode is absent from the
                        // result.
                        result2.put("authCode", authValue);
                        result2.put("operatorAppId", operatorAppId);
                        if (getCallback() != null) {
                            getCallback().onSuccess(result2.toString());
                        }
                    } else {
                        notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信sdk预取号失败，原因：accessCode返回结果为空！"));
                    }
                } else {
                    handleErrorCode(result, msg);
                }
            } else {
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信sdk预取号失败，未返回结果"));
            }
        } catch (Exception e) {
            // Any exception here, including a missing helper class or a failed invoke, is reported
            // as CT_PREFETCH_FAILED with its message.
            notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信sdk预取号失败，错误信息：" + e.getMessage()));
        }
        LogUtil.debug("CTSdkRequest, httpClientResponse: " + httpClientResponse);
    }


    @Override
    public void onError(QuickLoginException error) {
        notifyFailure(error);
    }

    /**
     * Sets finished before calling back. Without a callback, the failure is only recorded on the
     * request.
     */
    private void notifyFailure(QuickLoginException error) {
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onFailure(error);
        }
    }

    private void handleErrorCode(String errCode, String msg) {
        String errMsg = msg;
        // Same handling as the API request, but the codes are compared as strings: "-6" marks the
        // config expired, and "-20005" appends the package name and signature.
        if ("-6".equals(errCode)) {
            core.ConfigStore.getInstance(context).setConfigExpired(true);
        }
        if ("-20005".equals(errCode)) {
            String appSignInfo = "应用包名：" + context.getPackageName() + "，签名：" + DeviceInfo.getInstance(context).getSignature();
            errMsg = errMsg + appSignInfo + "，请检查是否与报备的一致！";
        }
        LogUtil.error("电信预取号失败，原因：" + errCode + "," + errMsg);
        notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：" + errCode + "," + errMsg));
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    @Override
    public boolean useCellularNetwork() {
        return true;
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }

    @Override
    public Map<String, String> getHeaders() {
        return header.HeaderUtil.build(context);
    }
}
