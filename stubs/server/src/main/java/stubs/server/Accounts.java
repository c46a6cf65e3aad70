// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.util.HashMap;
import java.util.Map;

/** Sign-in: SMS codes (written to the log, not sent) and login by mobile and code. */
public final class Accounts {
    /**
     * Pending SMS code per mobile, in a plain HashMap, so both handlers are synchronized on this
     * instance; a new request replaces that mobile's earlier code.
     */
    private final Map<String, String> codes = new HashMap<>();

    Accounts(BackendServer server) {
        server.on("/index/login/get_captcha_v2", this::sendCode);
        server.on("/index/login/login", this::login);
        server.on("/index/login/oneClickLogin", call -> {
            // One-click login always fails with code 0, leaving the SMS code as the way in.
            throw new BackendServer.Failure(0, "一键登录不可用，请使用验证码登录");
        });
    }

    private synchronized Object sendCode(Call call) {
        String mobile = call.param("mobile");
        // Only +86 followed by 1 and ten more digits passes, e.g. +8613812345678.
        if (mobile == null || !mobile.matches("\\+861\\d{10}")) throw new BackendServer.Failure(0, "请输入正确的手机号");
        // Zero-padded to six digits, e.g. 4271 gives 004271.
        String code = String.format("%06d", Users.random.nextInt(1_000_000));
        codes.put(mobile, code);
        call.server.log("SMS code for " + mobile + ": " + code);
        call.message = "验证码已发送";
        return null;
    }

    private synchronized Object login(Call call) {
        String mobile = call.param("mobile");
        String code = call.param("code");
        // A mobile with no pending code gets null from the map, so every code fails.
        if (code == null || !code.equals(codes.get(mobile))) throw new BackendServer.Failure(0, "验证码错误");
        // A matching code is spent, so it cannot be used twice.
        codes.remove(mobile);
        return call.server.users.signIn(mobile, call.param("tourist_device"), call.header("channel"));
    }
}
