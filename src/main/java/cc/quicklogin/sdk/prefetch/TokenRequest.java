/*
 * Exchanges the caller's params for a token: the JSON params become the body sent to
 * "uaid/v2/auth/token", and handleResponse reads the reply. The listener gets onSuccess with the
 * token string, or onFailure with a REQUEST_FAILED error. Every failure goes through handleError,
 * which also marks the request finished.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;

import cc.quicklogin.common.exception.AuthErrors;
import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.network.BaseRequest;
import cc.quicklogin.common.network.HttpResponse;
import cc.quicklogin.common.network.RequestListener;

import org.json.JSONObject;

/**
 * 移动取号凭证换取token：发送 scrip、sourceid、phone_id、msgid，成功时回调 token
 */
public class TokenRequest extends BaseRequest {

    public TokenRequest(Context context, JSONObject params, RequestListener responseListener) {
        super(context, "uaid/v2/auth/token", params, responseListener);
    }

    @Override
    public void buildRequest() {
        setBody(getParams());
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    /** A "code" of 0 carries the token in "data". */
    @Override
    public void handleResponse(HttpResponse httpClientResponse) {
        try {
            JSONObject object = new JSONObject(httpClientResponse.getBody());
            JSONObject data = object.optJSONObject("data");
            // A missing "data" object yields an empty token, so such a reply fails below even when
            // its code is 0.
            String token = data == null ? "" : data.optString("token");
            // Both conditions must hold. {"code":0,"data":{"token":"t"}} succeeds with "t", while
            // a reply without "code" reads as -1 and fails.
            if (object.optInt("code", -1) == 0 && !token.isEmpty()) {
                getListener().onSuccess(token);
            } else {
                handleError(AuthErrors.REQUEST_FAILED.withMessage("移动取号失败，原因：" + object.optInt("code", -1) + "，" + object.optString("msg")));
            }
        } catch (Exception e) {
            // A body that is not a JSON object lands here, with the parse message appended.
            handleError(AuthErrors.REQUEST_FAILED.withMessage("移动取号失败，捕获异常：" + e.getMessage()));
        }
    }

    @Override
    public void handleError(AuthException authException) {
        setFinished(true);
        getListener().onFailure(authException);
    }
}
