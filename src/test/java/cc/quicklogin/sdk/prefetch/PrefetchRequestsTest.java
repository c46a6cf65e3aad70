/*
 * Each test builds pre-fetch or report requests, runs them through RequestManager against the
 * local CarrierServer, and checks what reached the shared Result. Where a request needs a config,
 * it is saved first through core.ConfigParser; the server starts once for the whole class.
 */
package cc.quicklogin.sdk.prefetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cc.quicklogin.common.exception.AuthErrors;
import cc.quicklogin.common.exception.AuthException;
import cc.quicklogin.common.exception.ErrorCodes;
import cc.quicklogin.common.exception.QuickLoginException;
import cc.quicklogin.common.http.RequestCallback;
import cc.quicklogin.common.network.BaseRequest;
import cc.quicklogin.common.network.RequestListener;
import cc.quicklogin.common.network.RequestManager;

import java.security.KeyPairGenerator;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.CarrierServer;

/** Each pre-fetch request is built, sent to the refusing carrier stand-in and ends in its failure callback. */
@RunWith(RobolectricTestRunner.class)
public class PrefetchRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so failure starts null in each one.
     */
    private final Result result = new Result();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back into the
        // property before any test runs.
        System.setProperty("quicklogin.server", "http://127.0.0.1:" + CarrierServer.start(0).getAddress().getPort());
    }

    private void run(BaseRequest request) {
        // The assertions read result as soon as this returns, so each request's callback must have
        // fired by then.
        RequestManager.getInstance(context).execute(request, false);
    }

    private void assertFailure(QuickLoginException kind, String text) {
        assertEquals(kind.getCode(), result.failure.getCode());
        // The message received is used as the assertion text, so a mismatch shows it.
        assertTrue(result.failure.getMessage(), result.failure.getMessage().contains(text));
    }

    private void saveConfig(String json) throws Exception {
        core.ConfigParser.saveConfig(context, json, null);
    }

    @Test
    public void configIsRefusedThenTheReportIsSent() throws Exception {
        run(new PrecheckConfigRequest(context, new JSONObject().put("key", "app-key"), result));
        assertFailure(ErrorCodes.CONFIG_FAILED, "code:10004,msg:app not registered");
        // With a null callback, the only sign of success is the path showing up in
        // CarrierServer.received.
        run(new LoginReportRequest(context, new JSONObject().put("key", "app-key"), null));
        assertTrue(CarrierServer.received.contains("/log/sdk/login/report"));
    }

    @Test
    public void telecomRequestsAreRefused() throws Exception {
        saveConfig("{ct_api: {appId: '8100', appKey: '0123456789abcdef'}, ct_sdk: {appId: '8200', appKey: '0123456789abcdef'}}");
        run(new CtApiPreAuthRequest(context, new JSONObject(), result));
        assertFailure(ErrorCodes.CT_PREFETCH_FAILED, "-20005");
        // Reset so the next assertion sees only the second request; otherwise a request that never
        // called back would pass on the leftover failure.
        result.failure = null;
        run(new CtSdkPreAuthRequest(context, new JSONObject(), result));
        assertFailure(ErrorCodes.CT_PREFETCH_FAILED, "-20005");
    }

    /** With an operator app id saved, the request still goes to the carrier's URL. */
    @Test
    public void mobileRequestIsRefused() throws Exception {
        saveConfig("{operator: {operatorType: '2', appId: '300011'}, client: {appId: '300011', appKey: 'k'}}");
        run(new PhoneScripRequest(context, new JSONObject(), result));
        assertFailure(AuthErrors.REQUEST_FAILED, "103414");
    }

    /** Without a host config it goes to the default carrier address (the setting's server). */
    @Test
    public void unicomRequestIsRefused() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        // A fresh RSA key on each run; its private half goes into the config as its PKCS#8
        // encoding in Base64.
        String privateKey = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        saveConfig("{operator: {'3': {client_id: '99', client_type: '1', version: '1', format: 'json', callback: 'c',"
                + " business_type: '8', private_key: '" + privateKey + "'}}}");
        run(new PrecheckRequest(context, new JSONObject(), true, result));
        assertFailure(AuthErrors.REQUEST_FAILED, "app not enabled");
    }

    @Test
    public void missingConfigEndsBeforeSending() {
        // The server's request count must be the same before and after, proving neither request
        // went out; this test saves no config.
        int sent = CarrierServer.received.size();
        run(new CtApiPreAuthRequest(context, new JSONObject(), result));
        assertFailure(ErrorCodes.CT_PREFETCH_FAILED, "电信SDK初始化失败");
        run(new PrecheckRequest(context, new JSONObject(), false, result));
        // Compared as the whole object, not just the code, so the exact missing-config error must
        // arrive.
        assertEquals(AuthErrors.CONFIG_MISSING, result.failure);
        assertEquals(sent, CarrierServer.received.size());
    }

    @Test
    public void operatorInfoDefaults() throws Exception {
        // With no config saved, the type reads "2" and the operator counts as enabled.
        assertEquals("2", OperatorInfoUtil.getOperatorType(context));
        assertTrue(OperatorInfoUtil.isOperatorEnabled(context));
        saveConfig("{operator: {operatorType: '0', status: '1'}}");
        // After saving operatorType '0' and status '1', the type still reads "2" and enabled turns
        // false.
        assertEquals("2", OperatorInfoUtil.getOperatorType(context));
        assertFalse(OperatorInfoUtil.isOperatorEnabled(context));
    }

    /**
     * One object serves both callback interfaces; either onFailure stores what arrives in failure,
     * and a later call replaces an earlier one.
     */
    private static class Result implements RequestCallback, RequestListener {
        QuickLoginException failure;

        @Override
        public void onSuccess(String response) {
            // Every request here is meant to be refused, so any success fails the test at once.
            throw new AssertionError("a licence server accepted: " + response);
        }

        @Override
        public void onFailure(QuickLoginException error) {
            failure = error;
        }

        @Override
        public void onFailure(AuthException exception) {
            failure = exception;
        }
    }
}
