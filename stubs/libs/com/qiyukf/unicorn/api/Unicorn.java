// Stand-in for the Qiyu (Unicorn) customer service SDK, not rebuilt here: there is no service desk,
// so it keeps the visitor set by setUserInfo until logout, and openServiceActivity opens a plain
// screen (ServiceMessageActivity) showing the title and that visitor.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.RequestCallback;

public final class Unicorn {
    static volatile YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            // Always reports success once the main thread runs the post; the Qiyu SDK reports its
            // server's answer, which can end in onFailed or onException.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra(ServiceMessageActivity.TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
