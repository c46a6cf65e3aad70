// Stand-in for the Alipay SDK's sign-in authorisation, not rebuilt here: with no Alipay here every
// authV2 answers that the user did not authorise (resultStatus 6001). Only a test may make the next
// call answer otherwise, through setNextAnswer; nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class AuthTask {
    private static final AtomicReference<Map<String, String>> nextAnswer = new AtomicReference<>();

    public AuthTask(Activity activity) {
    }

    /** For tests only: the answer of the next authV2 call, e.g. resultStatus 9000 and a result with result_code=200. */
    public static void setNextAnswer(Map<String, String> answer) {
        nextAnswer.set(answer);
    }

    /**
     * Both arguments are ignored, whereas Alipay's authV2 opens Alipay with authInfo.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.answer(nextAnswer, "用户取消授权");
    }
}
