/*
 * Fetches a masked phone number and scrip from the carrier, then exchanges the scrip for a login
 * token. buildRequest picks one of two endpoints and field layouts by operator type, signs and
 * AES-encrypts the parameter string, and stores the key, IV, traceId, phoneId and client
 * credentials in fields. handleResponse later reads those same fields to decrypt resultdata and to
 * build a TokenRequest, and getHeaders reads them too, so buildRequest must run before either. On
 * success the listener receives token, mobile and operatorAppId and a ReportRequest is sent. Every
 * failure goes through notifyFailure.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cc.quicklogin.common.exception.AuthErrors;
import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.network.BaseRequest;
import cc.quicklogin.common.network.HttpResponse;
import cc.quicklogin.common.network.RequestListener;
import cc.quicklogin.common.network.RequestManager;
import cc.quicklogin.common.util.AesUtils;
import cc.quicklogin.common.util.HashUtils;
import cc.quicklogin.common.util.IdentifierUtils;
import cc.quicklogin.common.util.LogUtils;
import core.AesKeyGenerator;
import core.CipherAlgorithm;
import core.ConfigParser;
import core.NetworkUtils;
import core.RsaUtils;
import core.SdkSettings;
import device.DeviceInfo;
import model.ClientConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取移动号码预取号请求
 */
public class PhoneScripRequest extends BaseRequest {
   /*
  Phone prefetch
   */
    private String aesKey ;
    /**
     * Set in buildRequest and reused in handleResponse to decrypt resultdata, so it must stay the
     * same between the two calls.
     */
    private byte[] aesIv ;
    private String operatorAppId;
    private String appKey;
    private String phoneId;
    private String traceId;
    private String appSecret;
    private String packageName;

    /**
     * The URL given here is only a default: both branches of buildRequest call setUrl before the
     * body is set.
     */
    public PhoneScripRequest(Context context, JSONObject params, RequestListener responseListener) {
        super(context, "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps", params, responseListener);
    }


    /**
     * Marks the request finished before reporting. With no listener the failure is only recorded
     * by setFinished.
     */
    private void notifyFailure(AuthException authException) {
        setFinished(true);

        if (getListener() != null) {
            getListener().onFailure(authException);
        }
    }


    /**
     * 处理返回结果
     *
     * @param httpClientResponse 返回结果
     */
    @Override
    public void handleResponse(HttpResponse httpClientResponse) {
        AuthException authException;
        try {

            String resultStr = httpClientResponse.getBody();

            if (!TextUtils.isEmpty(resultStr)) {
                JSONObject jsonObject = new JSONObject(resultStr);
                // A missing resultCode becomes "-1", which falls through to the generic failure
                // branch.
                String resultCode = jsonObject.optString("resultCode","-1");
                String desc = jsonObject.optString("desc","");
                if ("103000".equals(resultCode)) {
                    // Spaces are stripped before decrypting with the key and IV from buildRequest.
                    // If buildRequest failed they may be null, and the resulting exception is
                    // caught at the bottom.
                    String decryptValue = AesUtils.decrypt(jsonObject.optString("resultdata", "").replaceAll(" ",""), aesKey, aesIv, true);
                    LogUtils.debug(decryptValue);
                    JSONObject jsonObjectResult = new JSONObject(decryptValue);
                    final String sourceid = jsonObjectResult.optString("sourceid");
                    final String phonescrip = jsonObjectResult.optString("phonescrip");
                    final String mobile = jsonObjectResult.optString("securityphone");
                    // Passes scrip and sourceid from the decrypted reply, plus the phoneId and
                    // traceId from buildRequest, so the token call carries the same trace id.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("scrip",phonescrip);
                    jsonObject1.put("sourceid",sourceid);
                    jsonObject1.put("phone_id",phoneId);
                    jsonObject1.put("msgid",traceId);

                    // The outer listener gets its success only from this callback, after the
                    // second request completes. A token failure is routed through notifyFailure
                    // like any other failure.
                    TokenRequest authVerifyRequest = new TokenRequest(context, jsonObject1, new RequestListener() {
                        @Override
                        public void onFailure(AuthException exception) {
                            notifyFailure(exception);
                        }

                        @Override
                        public void onSuccess(String response) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // The token sent to the listener is the TokenRequest response with
                                // "2" appended. Mobile is the masked securityphone value.
                                jsonObject.put("token", response+"2");
                                jsonObject.put("mobile", mobile);
                                jsonObject.put("operatorAppId", operatorAppId);
                            } catch (JSONException e) {
                            }
                            final String json = jsonObject.toString();
                            // The listener is told before the report is queued, so a report that
                            // fails to build cannot hold back the result.
                            if (getListener() != null) {
                                getListener().onSuccess(json);
                            }
                            try {
                                JSONObject accuratePhoneObject = new JSONObject();
                                accuratePhoneObject.put("traceId", traceId);
                                // Uses the same operator-type test as buildRequest: type "1" names
                                // getPrePhonescripForHttps, and any other value names
                                // scripAndTokenForHttps.
                                accuratePhoneObject.put("interfaceType", "1".equals(OperatorInfoUtil.getOperatorType(context)) ? "getPrePhonescripForHttps":"scripAndTokenForHttps");
                                accuratePhoneObject.put("requestType", "preGetMobile");
                                // The ReportRequest has a null listener, so its outcome is never
                                // passed back.
                                ReportRequest request = new ReportRequest(context, accuratePhoneObject, null);
                                RequestManager.getInstance(context).execute(request, true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    RequestManager.getInstance(context).execute(authVerifyRequest, true);
                } else if ("103414".equals(resultCode)) {
                    // Code 103414 logs a hint that the app id is invalid or empty. It still ends
                    // as REQUEST_FAILED, with the server desc attached.
                    LogUtils.warn("中国移动appid非法或为空，请联系商务确认是否开通了中国移动一键登录功能！");
                    authException = AuthErrors.REQUEST_FAILED.withMessage("移动预取号失败，原因：103414，" + desc);
                    notifyFailure(authException);
                } else {
                    authException = AuthErrors.REQUEST_FAILED.withMessage("移动预取号失败，原因：" + resultCode + "，" + desc);
                    notifyFailure(authException);
                }
            } else {
                authException = AuthErrors.REQUEST_FAILED.withMessage("移动预取号失败，结果为空。");
                notifyFailure(authException);
            }
        } catch (Exception e) {
            // Parse errors, decryption errors and JSON put errors all become REQUEST_FAILED
            // carrying the exception message.
            notifyFailure(AuthErrors.REQUEST_FAILED.withMessage("移动预取号失败，捕获异常：" + e.getMessage()));
        }
        // Runs after every branch, including the exception path.
        LogUtils.debug("PhoneScripRequest, httpClientResponse: " + httpClientResponse);
    }

    @Override
    public void handleError(AuthException authException) {
        notifyFailure(authException);
    }

    /**
     * 是否需要签名
     *
     * @return true or false
     */
    @Override
    public boolean isSignedRequest() {
        // The base class adds no signature. The sign field is embedded inside the encrypted
        // reqdata instead.
        return false;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    /**
     * 构建请求
     */
    @Override
    public void buildRequest() {
        try {
            JSONObject requestBody = getParams();
            if (requestBody == null) {
                requestBody = new JSONObject();
            }
            // A new traceId is made per build by hashing a random UUID. It appears in the signed
            // string, reqdata, the headers and the report.
            traceId = HashUtils.hash(UUID.randomUUID().toString());
            SdkSettings info = SdkSettings.getInstance(context);
            phoneId = info.getPhoneId();
            // If the client config cannot be parsed, all four credentials become empty strings, so
            // the concatenations below still produce a string.
            ClientConfig client = ConfigParser.parseClientConfig(info.getClientSettings());

            if(client == null){
                operatorAppId = "";
                appKey = "";
                appSecret = "";
                packageName = "";
            } else{
                operatorAppId = client.getAppId();
                appKey = client.getAppKey();
                appSecret = client.getAppSecret();
                packageName = client.getPackageName();
            }
            // The timestamp is 17 digits, from year down to milliseconds, using the device's
            // default locale.
            String reqTimestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
            // Operator type "1" uses the getPrePhonescripForHttps endpoint with the 5.8.1 layout.
            // Every other type uses scripAndTokenForHttps with the 5.9.3 layout.
            if ("1".equals(OperatorInfoUtil.getOperatorType(context))){
                String requestUrl = "https://rcs.cmpassport.com/unisdk/rs/getPrePhonescripForHttps";
                setUrl(requestUrl);

                String networkType = String.valueOf(NetworkUtils.getNetworkType(context).getType());
                String operator = NetworkUtils.getOperator(context);
                // getIdentifiers is called twice, once for each element, and both values go into
                // the sign and the parameter list.
                String firstIdentifier = IdentifierUtils.getIdentifiers(true)[0];
                String secondIdentifier = IdentifierUtils.getIdentifiers(true)[1];
                // The sign input joins selected fields with no separator in a fixed order.
                // Changing the order or any value changes the lowercase hash placed near the end
                // of the list below.
                String reqParams = "quick_login_android_5.8.1" + operatorAppId + "3" + networkType + operator + DeviceInfo.getBrand()
                        + DeviceInfo.getModel() + DeviceInfo.getOsVersion() + "0" + traceId + reqTimestamp + appKey + appSecret + packageName + firstIdentifier + secondIdentifier;
                String sign = HashUtils.hash(reqParams).toLowerCase();

                // This is a positional list joined by "&". The empty strings hold fixed slots, so
                // removing one shifts every later field.
                reqParams = "1.0&"
                        + "quick_login_android_5.8.1" + "&"
                        + operatorAppId + "&3" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + networkType + "&"
                        + operator + "&"
                        + DeviceInfo.getBrand() + "&"
                        + DeviceInfo.getModel() + "&"
                        + DeviceInfo.getOsVersion() + "&"
                        + "0" + "&"
                        + "7.0" + "&"
                        + "" + "&"
                        + traceId + "&"
                        + reqTimestamp + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + "" + "&"
                        + appSecret + "&"
                        + packageName + "&"
                        + sign + "&"
                        + "" + "&"
                        + firstIdentifier + "&"
                        + secondIdentifier;

                // phoneId is appended as an extra trailing field only when it is non-empty.
                if (!TextUtils.isEmpty(phoneId)) {
                    reqParams = reqParams + "&" + phoneId;
                }
                LogUtils.debug(reqParams);
                // A new AES key is made per build. It is RSA-encrypted with the embedded public
                // key into "encrypted", while reqdata carries the AES-encrypted parameter list.
                aesKey = AesKeyGenerator.generate();

                requestBody.put("encrypted", RsaUtils.encryptWithPublicKey(aesKey, "MIGfMA0GCSaRDMe6DETQNBRPG8QBCYROmXWEbTX/ARD5oiPKZiRw3Fm9F1rXxCc4n5JMnaxFE6klKlKdUJlkYH5Qkk095ESxDBoe7Q6v9DFDe/VUUj9ln3EFX/iytNAstLvTAss8Ntdb2P1wMxH9dQsBNotF+nBbC5zKQGz+xLDBc4m91xWeG9+YI6gzSUV7IncIWTFUXlI/sBfjieSRMHCE", CipherAlgorithm.RSA1024withRSA.getAlgorithm()));
                aesIv = new byte[16];
                String reqdata = AesUtils.encrypt(reqParams, aesKey, aesIv, true);
                requestBody.put("reqdata", reqdata);
            } else{
                String requestUrl = "https://rcs.cmpassport.com/unisdk/rs/scripAndTokenForHttps";
                setUrl(requestUrl);
                String networkType = String.valueOf(NetworkUtils.getNetworkType(context).getType());
                String operator = NetworkUtils.getOperator(context);
                String firstIdentifier = IdentifierUtils.getIdentifiers(true)[0];
                String secondIdentifier = IdentifierUtils.getIdentifiers(true)[1];
                // This sign input ends with '0' + "01" (which gives "001"), phoneId and "pre",
                // matching the "001", phoneId and "pre" slots in the list below. Because this is
                // string concatenation, a null phoneId becomes the text "null" here.
                String reqParams = "quick_login_android_5.9.3" + operatorAppId
                        + networkType + operator + DeviceInfo.getBrand() + DeviceInfo.getModel()
                        + DeviceInfo.getOsVersion() + "0" + traceId + reqTimestamp
                        + appKey + appSecret + packageName + firstIdentifier
                        + secondIdentifier + '0' + "01" + phoneId + "pre";
                String sign = HashUtils.hash(reqParams).toLowerCase();
                reqParams = "1.0&"
                        + "quick_login_android_5.9.3" + "&"
                        + operatorAppId  + "&"
                        + "" + "&"
                        + networkType + "&"
                        + operator + "&"
                        + DeviceInfo.getBrand() + "&"
                        + DeviceInfo.getModel() + "&"
                        + DeviceInfo.getOsVersion() + "&"
                        + "0" + "&"
                        + "3.0" + "&"
                        + "" + "&"
                        + traceId + "&"
                        + reqTimestamp + "&"
                        + "" + "&"
                        + sign + "&"
                        + appSecret + "&"
                        + packageName + "&"
                        + "" + "&"
                        + firstIdentifier + "&"
                        + secondIdentifier + "&"
                        + "001" + "&"
                        + phoneId + "&"
                        + "" + "&"
                        + "" + "&"
                        + "pre";
                LogUtils.debug(reqParams);
                aesKey = AesKeyGenerator.generate();
                // This branch uses the OAEP RSA variant and a generated IV. The IV is sent as
                // Base64 in encryptedIV so it can be paired with reqdata.
                String encrypted = RsaUtils.encryptWithPublicKey(aesKey, "MIGfMA0GCScUBFq9XJOCGMMJF1TRMODSlQUMmGVOKHdInQ3d4bXfezuaVMIeQDkPHzakC2i1XqthlHZVnSoHVJjh90ErP4yazpeLuBglZ4H4qfwAaMVhB/EfWOsD2DmyPCba8bwDhAvCuk1BEvfyqYrDVK6DRVD41Gu4/641ZUWNzxhXVyx5jMRg7XCMWy4Y/VGn8G/Q1UEYuTPc/dMBFLSO", CipherAlgorithm.RSA256OAEP.getAlgorithm());
                aesIv = AesUtils.generateIv();
                // Base64.DEFAULT output includes line breaks, and the string is put into the JSON
                // unchanged.
                String aesIV = Base64.encodeToString(aesIv, Base64.DEFAULT);
                requestBody.put("encrypted", encrypted);
                requestBody.put("encryptedIV", aesIV);
                String reqdata = AesUtils.encrypt(reqParams, aesKey, aesIv, true);
                requestBody.put("reqdata", reqdata);
            }
            // Reached only if every step above succeeded. Any exception is printed and leaves the
            // body unset.
            setBody(requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getMaxRetries() {
        // Returns a retry limit of 10.
        return 10;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Chooses the header set with the same operator-type test as buildRequest. It reads
        // traceId and operatorAppId, which are null until buildRequest has run.
        if ("1".equals(OperatorInfoUtil.getOperatorType(context))){
            return DeviceInfo.getPrePhonescripHeaders(context,traceId,operatorAppId);
        } else {
            return DeviceInfo.getScripAndTokenHeaders(context, traceId,operatorAppId);
        }

    }
}
