// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

/** The signed-in user's member information. */
public final class Members {
    Members(BackendServer server) {
        server.on("/index/member/getMemberSpecial", Call::user);
        server.on("/index/member/logLoginTime", call -> {
            call.user().login_time = System.currentTimeMillis() / 1000;
            return null;
        });
    }
}
