// Part of the stand-in for the app's backend (stubs/server, README).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Settings and customer service: the version check, account cancellation, equity codes (and users'
 * invite codes, which join the inviter's team), the shortcut campaign, the contraband-word check,
 * feedback and refund requests. The latest version, the codes, the shortcuts and the words come from
 * support.json beside this class.
 */
public final class Support {
    /** The latest version offered; a test may change it. */
    public JsonObject latestVersion;
    /** Each feedback (type 2) or refund request (type 1) as sent, with the user's id. */
    public final List<Map<String, String>> requests = new ArrayList<>();
    private final Map<String, JsonObject> codes = new HashMap<>();
    private final JsonArray shortcuts;
    private final List<String> words = new ArrayList<>();
    private final Set<String> redeemed = new HashSet<>();
    private final Set<String> usedShortcuts = new HashSet<>();
    private final Map<Long, Map<String, String>> trials = new HashMap<>();

    Support(BackendServer server) {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                Support.class.getResourceAsStream("/support.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        latestVersion = data.getAsJsonObject("latest_version");
        for (JsonElement code : data.getAsJsonArray("equity_codes")) {
            codes.put(code.getAsJsonObject().get("code").getAsString(), code.getAsJsonObject());
        }
        shortcuts = data.getAsJsonArray("shortcuts");
        data.getAsJsonArray("contraband_words").forEach(word -> words.add(word.getAsString()));

        server.on("/index/version/checkVersion", this::checkVersion);
        server.on("/index/member/cancelAccount", call -> {
            call.server.users.cancel(call.user());
            call.message = "账户已注销";
            return null;
        });
        server.on("/index/member/uesEquityCode", this::useEquityCode);
        // The app parses this reply whole (asList), so it is the bare list, not the envelope.
        server.raw("/index/Member/updateShortcuts", exchange -> {
            byte[] body = server.gson.toJson(shortcutsFor(server.users.byToken(exchange.getRequestHeaders().getFirst("token"))))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.on("/index/Member/shortcutsUpUserStatus", call -> {
            synchronized (this) {
                usedShortcuts.add(call.user().id + ":" + call.param("id"));
            }
            call.server.log("shortcut " + call.param("id") + " used by user " + call.user().id);
            return null;
        });
        server.on("/index/help/checkContrabandWords", call -> {
            String text = String.valueOf(call.param("words"));
            return words.stream().anyMatch(text::contains) ? 1 : 0;
        });
        server.on("/index/help/addHelpCustomerService", this::addRequest);
        server.on("/index/help/getRefundStatus", call -> {
            synchronized (this) {
                return trials.getOrDefault(call.user().id, Map.of());
            }
        });
    }

    /** Records [user]'s paid trial subscription, which the refund page then offers to refund. */
    public synchronized void trial(User user, String orderNo, String price, String time) {
        trials.put(user.id, Map.of("sub_start_time", time, "order_no", orderNo, "price", price, "createtime", time));
    }

    private Object checkVersion(Call call) {
        JsonObject reply = latestVersion.deepCopy();
        reply.addProperty("isNewVersion", compare(String.valueOf(call.param("version")),
                latestVersion.get("version_name").getAsString()) >= 0);
        return reply;
    }

    /** Compares dotted version names number by number: "2.10.0" is after "2.9.1". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parse(String part) {
        return part.matches("\\d+") ? Integer.parseInt(part) : 0;
    }

    private synchronized Object useEquityCode(Call call) {
        User user = call.user();
        String typed = String.valueOf(call.param("code")).trim();
        JsonObject code = codes.get(typed);
        User inviter = call.server.users.byInviteCode(typed);
        if (code == null && inviter != null) return call.server.area(Partners.class).invite(inviter, user);
        if (code == null) throw new BackendServer.Failure(0, "权益码不存在");
        if (!redeemed.add(user.id + ":" + code.get("code").getAsString())) {
            throw new BackendServer.Failure(0, "您已领取过该权益");
        }
        call.server.log("equity code " + code.get("code").getAsString() + " redeemed by user " + user.id
                + " (coupon_type " + call.param("coupon_type") + ")");
        return code;
    }

    /** The shortcuts [user] has not used yet. */
    private synchronized JsonArray shortcutsFor(User user) {
        JsonArray left = new JsonArray();
        for (JsonElement shortcut : shortcuts) {
            String id = shortcut.getAsJsonObject().get("id").getAsString();
            if (user == null || !usedShortcuts.contains(user.id + ":" + id)) left.add(shortcut);
        }
        return left;
    }

    private synchronized Object addRequest(Call call) {
        Map<String, String> request = new HashMap<>();
        for (String name : new String[]{"type", "reason", "image", "order_pay", "mobile", "order_no", "price", "createtime"}) {
            if (call.param(name) != null) request.put(name, call.param(name));
        }
        if (request.getOrDefault("reason", "").isEmpty()) throw new BackendServer.Failure(0, "请填写您的问题或建议");
        request.put("user_id", String.valueOf(call.user().id));
        requests.add(request);
        call.message = "提交成功";
        return null;
    }
}
