/*
 * Sends real requests through the app's HTTP setup to the server that AppTests starts for the
 * class. Before each test, configure prepares Utils, MMKV and HttpConfig for that test's
 * Application. sendCode and login post forms and parse the replies with ResponseParser. error
 * turns an Observable's failure into a value. The tests cover SMS sign-in and the token sent
 * afterwards, the code and text each failure carries, the move to the login screen on 401, and
 * each error message.
 */
package me.charity.core.net;

import static me.charity.core.net.ApiErrorsKt.getErrorCode;
import static me.charity.core.net.ApiErrorsKt.getErrorMsg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.Utils;
import com.elvivan.module.common.bean.SwitchConfigBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.google.gson.JsonSyntaxException;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.core.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;
import testing.AppTests;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/** Requests through HttpConfig, RxHttp and ResponseParser against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTests {
    @Before
    public void configure() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MMKV.initialize(app);
        HttpConfig.INSTANCE.configure(app);
    }

    private static Throwable error(Observable<?> observable) {
        // materialize turns onError into an ordinary notification, so blockingFirst returns it
        // instead of throwing; getError is null if the first notification was an item.
        return observable.materialize().blockingFirst().getError();
    }

    private static String sendCode(String mobile) {
        return RxHttp.postForm("/index/login/get_captcha_v2").add("mobile", mobile)
                .asParser(new ResponseParser<String>(String.class)).blockingFirst();
    }

    private static Observable<UserInfoBean> login(String mobile, String code) {
        return RxHttp.postForm("/index/login/login").add("mobile", mobile).add("code", code).add("tourist_device", "device-1")
                .asParser(new ResponseParser<UserInfoBean>(UserInfoBean.class));
    }

    @Test
    public void signsInWithTheSmsCodeAndSendsTheTokenAfterwards() {
        // A String reply without data gives its message.
        assertEquals("验证码已发送", sendCode("+8613800000001"));
        List<String> log = server.log();
        // The server's last log line is about the code just sent, and its final six characters are
        // that code.
        String line = log.get(log.size() - 1);
        UserInfoBean user = login("+8613800000001", line.substring(line.length() - 6)).blockingFirst();
        assertEquals("device-1", user.tourist_device);

        // Storing the user is what makes the later requests carry its token.
        AppPreferences.applyUserInfo(true, user);
        // A path without a leading "/" reaches the host too; the token header names the user.
        assertEquals(user.id, RxHttp.get("index/member/getMemberSpecial").asResponse(UserInfoBean.class).blockingFirst().id);
        assertEquals(15, RxHttp.get("/index/face/qyAdvSwitch").asResponse(SwitchConfigBean.class).blockingFirst().retry_count);
    }

    @Test
    public void failuresCarryTheirCodeAndText() {
        sendCode("+8613800000002");
        // This code has seven digits, so it can never match the six-character code that was sent.
        Throwable refused = error(login("+8613800000002", "0000000"));
        // A refusal carried in the reply body comes back with code 0 and the server's own message,
        // unlike the HTTP-level failure below.
        assertEquals(0, getErrorCode(refused));
        assertEquals("验证码错误", ApiErrors.getErrorMsg(refused));

        Throwable missing = error(RxHttp.get("/index/none").asResponse(String.class));
        // An HTTP 404 carries its status as the code, along with a fixed text of its own.
        assertEquals(404, getErrorCode(missing));
        assertEquals("服务器无法处理请求", getErrorMsg(missing));
    }

    @Test
    public void anInvalidTokenSendsTheUserToTheLoginScreen() {
        // The server answers 401 to a token that no user has.
        HttpConfig.INSTANCE.setUserToken("no-such-user");
        Throwable expired = error(RxHttp.get("/index/member/getMemberSpecial").asResponse(UserInfoBean.class));
        assertEquals(401, getErrorCode(expired));
        // started waits for the next activity to start and checks its class. The mask then
        // requires both CLEAR_TOP and SINGLE_TOP, whatever other flags are set.
        Intent login = started("com.elvivan.aipaint.entrance.activity.LoginActivity");
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                login.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Test
    public void errorTexts() {
        // Responses are built by hand so that any status code can be wrapped in an
        // HttpStatusCodeException without sending a request.
        Request request = new Request.Builder().url(server.url()).build();
        Response.Builder reply = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("x");
        assertEquals("服务器处理请求出错", getErrorMsg(new HttpStatusCodeException(reply.code(503).build())));
        // A code with no text of its own falls back to a message that begins with the code.
        assertTrue(getErrorMsg(new HttpStatusCodeException(reply.code(302).build())).startsWith("请求失败 302"));
        assertEquals("连接超时，请稍后再试", getErrorMsg(new SocketTimeoutException()));
        assertEquals("网络不给力，请稍候重试", getErrorMsg(new ConnectException()));
        assertEquals("数据解析失败,请稍后再试", getErrorMsg(new JsonSyntaxException("x")));
        assertEquals("网络连接不可用，请稍后重试", getErrorMsg(new UnknownHostException()));
        // With no active network, the same UnknownHostException gives a different message, so the
        // mapping checks connectivity and not only the exception type.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("当前无网络，请检查你的网络设置", getErrorMsg(new UnknownHostException()));
    }
}
