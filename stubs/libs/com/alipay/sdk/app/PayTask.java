// Stand-in for the Alipay SDK's payment, not rebuilt here (billing): with no Alipay here every payV2
// answers that the user cancelled (resultStatus 6001), so nothing is paid. Only a test may make the
// next call answer otherwise, through setNextAnswer; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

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

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return answer(nextAnswer, "用户中途取消");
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
