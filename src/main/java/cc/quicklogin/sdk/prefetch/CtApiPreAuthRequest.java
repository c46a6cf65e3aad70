/*
 * Requests a telecom pre-authorization over the cellular network and turns the encrypted reply
 * into a login token result. prepare reads the stored API config, builds the request entity and
 * raw body, and keeps the app id and entity for the response step. onResponse checks the result
 * code, decrypts the data with the entity's AES key and passes a JSON string to the callback.
 * Every failure path, including transport errors arriving through onError, ends in notifyFailure
 * with either CT_PREFETCH_FAILED or the received error.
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
import cc.quicklogin.common.util.LogUtil;
import cc.quicklogin.sdk.telecom.CtAuth;

import java.util.Map;

import org.json.JSONObject;

/**
 * 电信预登录请求
 */
public class CtApiPreAuthRequest extends BaseRequest {

    /**
     * Set by prepare from the parsed config and echoed back as operatorAppId in the success
     * result.
     */
    private String operatorAppId;
    private String appKey;
    /**
     * Built in prepare. onResponse reads its AES key, so prepare must have produced it before a
     * response is handled.
     */
    private entity.CtRequestEntity requestEntity;

    public CtApiPreAuthRequest(final Context context, final JSONObject params, final RequestCallback callBack) {
        super(context, "https://id6.me/auth/preauth.do", params, callBack);
    }

    @Override
    public int getTimeoutSeconds() {
        return 10;
    }

    @Override
    public void prepare() {
        try {
            // A null parse result means no usable API config is stored. It is reported as an
            // initialization failure, and no body is built.
            entity.OAuthInfo oAuthInfo = core.ConfigParser.parseOAuthInfo(core.ConfigStore.getInstance(context).getCtApiConfig());
            if (oAuthInfo == null) {
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：电信SDK初始化失败了，请检查是否开通了电信一键登录权限。"));
                return;
            }
            operatorAppId = oAuthInfo.getAppId();
            appKey = oAuthInfo.getAppKey();
            entity.CtRequestBody body = new entity.CtRequestBody();
            entity.CtRequestHead head = new entity.CtRequestHead();
            head.setAppId(operatorAppId);
            head.setAppKey(appKey);
            // Fills body and head in place. buildEntity then derives the request entity from the
            // filled body.
            CtAuth.ParamBuilder.build(body, head, 3);
            requestEntity = body.buildEntity();
            if (requestEntity != null) {
                // The entity's request body is sent as a raw string, not as a JSON body.
                setRawBody(requestEntity.getRequestBody());
            } else {
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：请求参数拼接异常！"));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Any exception while building, such as a config parse error, becomes
            // CT_PREFETCH_FAILED carrying the exception message.
            notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：" + e2.getMessage()));
        }
    }

    @Override
    public void onResponse(HttpResponse httpClientResponse) {
        try {
            String errBody = httpClientResponse.getBody();
            if (!TextUtils.isEmpty(errBody)) {
                JSONObject object = new JSONObject(errBody);
                // A missing result field defaults to -1, so it takes the error-code path rather
                // than the decrypt path.
                int result = object.optInt("result", -1);
                String msg = object.optString("msg", "");
                if (result != 0) {
                    handleErrorCode(result, msg);
                } else {
                    String data = object.optString("data", "");
                    String achKey_16bit = requestEntity.getAesKey();
                    // Only a 16-character key is used for decryption. A key of any other length is
                    // reported as a decryption failure without attempting it.
                    if (achKey_16bit.length() == 16) {
                        String tokeBody = AesUtil.decrypt(data, achKey_16bit, AesUtil.DEFAULT_IV, false);
                        LogUtil.debug("ctApiRequest result empty ==" + TextUtils.isEmpty(tokeBody));
                        if (!TextUtils.isEmpty(tokeBody)) {
                            JSONObject jobj = new JSONObject(tokeBody);
                            String accessToken = jobj.optString("accessCode", "");
                            String number = jobj.optString("number", "");
                            // Falls back to 3600 when the decrypted JSON has no expiredTime.
                            int expiredTime = jobj.optInt("expiredTime", 3600);
                            JSONObject result2 = new JSONObject();
                            // A suffix is appended to the token: accessCode "abc" is returned as
                            // "abc4", while the SDK-channel request appends "3".
                            result2.put("token", accessToken + "4");
                            result2.put("mobile", number);
                            result2.put("expiredTime", expiredTime);
                            result2.put("operatorAppId", operatorAppId);
                            if (getCallback() != null) {
                                getCallback().onSuccess(result2.toString());
                            }
                        } else {
                            notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：accessCode返回结果为空！"));
                        }
                    } else {
                        notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：解密失败！"));
                    }
                }
            } else {
                notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，原因：未返回结果"));
            }
        } catch (Exception e) {
            // Any exception from JSON parsing or decryption is reported as CT_PREFETCH_FAILED with
            // its message.
            notifyFailure(ErrorCodes.CT_PREFETCH_FAILED.withMessage("电信预取号失败，错误信息：" + e.getMessage()));
        }
        LogUtil.debug("CTSdkRequest, httpClientResponse: " + httpClientResponse);
    }


    @Override
    public void onError(QuickLoginException error) {
        notifyFailure(error);
    }

    /**
     * Marks the request finished before invoking the callback. With a null callback, the failure
     * is only recorded on the request.
     */
    private void notifyFailure(QuickLoginException error) {
        setFinished(true);
        if (getCallback() != null) {
            getCallback().onFailure(error);
        }
    }

    private void handleErrorCode(int errCode, String errMsg) {
        // Code -6 flags the stored config as expired in ConfigStore before the failure is
        // reported. PrecheckConfigRequest clears that flag after it saves a new config.
        if (-6 == errCode) {
            core.ConfigStore.getInstance(context).setConfigExpired(true);
        }
        // For -20005, the message is extended with this app's package name and signature so they
        // can be compared with the registered values.
        if (-20005 == errCode) {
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
        // Asks BaseRequest to send this request over the cellular network.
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
