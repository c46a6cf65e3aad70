// Stand-in for the Qiyu (NetEase) customer service SDK, not rebuilt here: the answer to a request.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
