// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The users, found by token, by mobile or by invite code. */
public final class Users {
    static final SecureRandom random = new SecureRandom();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private long lastId;

    public synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public synchronized User byInviteCode(String code) {
        return byMobile.values().stream().filter(user -> user.invite_code.equals(code)).findFirst().orElse(null);
    }

    /** Signs in the user of [mobile], a new one the first time; each sign-in gives a new token. */
    public synchronized User signIn(String mobile, String device, String channel) {
        User user = byMobile.get(mobile);
        if (user == null) {
            user = new User();
            user.id = ++lastId;
            user.mobile = mobile;
            user.username = "用户" + mobile.substring(mobile.length() - 4);
            user.createtime = System.currentTimeMillis() / 1000;
            user.register_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.createtime * 1000));
            user.channel = channel;
            user.invite_code = String.valueOf(100_000 + user.id);  // unique, and known to a steps file: 100001 for the first user
            byMobile.put(mobile, user);
        }
        if (device != null && !device.isEmpty()) user.tourist_device = device;
        if (user.tourist_device == null) user.tourist_device = UUID.randomUUID().toString();
        byToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        byToken.put(user.token, user);
        return user;
    }

    /** Cancels [user]'s account: neither its token nor its mobile finds it any more. */
    public synchronized void cancel(User user) {
        byToken.remove(user.token);
        byMobile.remove(user.mobile);
    }
}
