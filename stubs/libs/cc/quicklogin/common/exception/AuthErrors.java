// Stand-in for the carrier-login vendor's SDK (not served): the errors of its "network" requests.
package cc.quicklogin.common.exception;

public final class AuthErrors {
    public static final AuthException REQUEST_FAILED = new AuthException(2001, "request failed");
    public static final AuthException SIGN_FAILED = new AuthException(2002, "sign failed");
    public static final AuthException CONFIG_MISSING = new AuthException(2003, "config missing");
}
