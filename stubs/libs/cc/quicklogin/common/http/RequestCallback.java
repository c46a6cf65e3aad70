// Stand-in for the carrier-login vendor's SDK (not served): the caller's callback of an "http" request.
package cc.quicklogin.common.http;

import cc.quicklogin.common.exception.QuickLoginException;

public interface RequestCallback {
    void onSuccess(String response);

    void onFailure(QuickLoginException error);
}
