// Stand-in for the carrier-login vendor's SDK (not served): the caller's callback of a "network" request.
package cc.quicklogin.common.network;

import cc.quicklogin.common.exception.AuthException;

public interface RequestListener {
    void onSuccess(String response);

    void onFailure(AuthException exception);
}
