/*
 * Drives MiniProgramLauncher and the Alipay login handler against FakeWeChat and the answers
 * queued with AuthTask.setNextAnswer. callback turns each login outcome into a line in results.
 * alipayLogin waits for a new line to appear because the answer arrives on another thread. JUnit
 * builds a new instance for each test, so every test gets its own activity, results and callback.
 */
package miniprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import callback.AuthCallback;

import com.alipay.sdk.app.AuthTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import launcher.LoginLauncher;
import me.charity.alipay.login.AlipayLoginHandler;
import me.charity.alipay.login.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTests;
import wechat.api.FakeWeChat;

/** The handlers no screen calls yet: WeChat mini-program launch and Alipay sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkHandlersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();
    private final AuthCallback callback = new AuthCallback() {
        @Override
        public void onSuccess(String accessCode) {
            results.add("success " + accessCode);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            results.add("failed " + errorCode + " " + errorMessage);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    private static AppletInfo applet() {
        AppletInfo applet = new AppletInfo();
        applet.setUserName("gh_0123456789ab");
        applet.setAppId("YOUR_WECHAT_APP_ID");
        applet.setPath("pages/index?from=app");
        return applet;
    }

    @Test
    public void theMiniProgramOpensThroughWeChatOnlyWhenItIsThere() throws Exception {
        // Before FakeWeChat is installed, a launch must send no query. Once it is installed, an
        // applet with an empty user name must not send one either.
        MiniProgramLauncher.INSTANCE.launch(activity, applet());
        FakeWeChat.install();
        AppletInfo noName = applet();
        noName.setUserName("");
        MiniProgramLauncher.INSTANCE.launch(activity, noName);
        assertEquals(List.of(), FakeWeChat.queries);

        MiniProgramLauncher.INSTANCE.launch(activity, applet());
        // The last query starts with the path and also holds the applet's app id, user name and
        // page path, in any order.
        List<String> query = FakeWeChat.queries.get(FakeWeChat.queries.size() - 1);
        assertEquals("/launchWXMiniprogram", query.get(0));
        assertTrue(query.toString(), query.containsAll(List.of("YOUR_WECHAT_APP_ID", "gh_0123456789ab", "pages/index?from=app")));
    }

    private void alipayLogin() {
        int before = results.size();
        LoginLauncher.start(new AlipayLoginHandler(), activity, new LoginInfo("apiname=com.alipay.account.auth&sign=x"), callback);
        // Recording the size before starting makes await wait for this login's own result rather
        // than an earlier one.
        AppTests.await(() -> results.size() > before);
    }

    @Test
    public void alipaySignInReportsEachAnswer() throws Exception {
        // With no answer queued, the handler reports a cancel.
        alipayLogin();
        // Status 9000 with auth_code A1 reports a success carrying that code.
        AuthTask.setNextAnswer(Map.of("resultStatus", "9000", "result", "success=true&result_code=200&auth_code=A1"));
        alipayLogin();
        // Status 4000 reports a failure, with its code and text.
        AuthTask.setNextAnswer(Map.of("resultStatus", "4000", "result", ""));
        alipayLogin();
        assertEquals("cancel", results.get(0));
        assertEquals("success A1", results.get(1));
        assertTrue(results.get(2), results.get(2).startsWith("failed "));
    }
}
