// Stand-in for the Alipay SDK's payment, not rebuilt here (billing): with no Alipay here every payV2
// answers that the user cancelled (resultStatus 6001), so nothing is paid. Only a test may make the
// next call answer otherwise, through setNextAnswer; nothing in the app calls it. On a paid answer
// (9000) the merchant's notify_url in the order string hears of it, as Alipay's servers would tell it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final AtomicReference<Map<String, String>> nextAnswer = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer of the next payV2 call, e.g. resultStatus 9000 (paid) and its result. */
    public static void setNextAnswer(Map<String, String> answer) {
        nextAnswer.set(answer);
    }

    /**
     * showPayLoading is ignored, and orderInfo is read only on a 9000 answer; Alipay's payV2 opens
     * its cashier with orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = answer(nextAnswer, "用户中途取消");
        if ("9000".equals(answer.get("resultStatus"))) {
            notifyPaid(orderInfo);
        }
        return answer;
    }

    /** Posts out_trade_no and trade_status TRADE_SUCCESS to the order's notify_url, if it has one. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String url = fields.get("notify_url");
        if (url == null) return;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
            connection.setDoOutput(true);
            // Only these two fields are posted, where Alipay's own notification also carries
            // others such as trade_no, total_amount and a sign.
            connection.getOutputStream().write(("out_trade_no=" + URLEncoder.encode(String.valueOf(fields.get("out_trade_no")), StandardCharsets.UTF_8)
                    + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // Alipay retries later; here the order simply stays unpaid.
        }
    }

    /** The answer a test set (once), else resultStatus 6001 with the memo. */
    static Map<String, String> answer(AtomicReference<Map<String, String>> next, String memo) {
        Map<String, String> set = next.getAndSet(null);
        if (set != null) {
            return new HashMap<>(set);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
