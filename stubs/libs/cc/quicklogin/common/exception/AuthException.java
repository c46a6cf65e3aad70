// Stand-in for the carrier-login vendor's SDK (not served): the error of its "network" requests, thrown or reported.
package cc.quicklogin.common.exception;

public class AuthException extends QuickLoginException {
    public AuthException(int code, String message) {
        super(code, message);
    }

    @Override
    public AuthException withMessage(String message) {
        return new AuthException(getCode(), message);
    }
}
