// Stand-in for the carrier-login vendor's SDK (not served): the error its requests report, a code and a message.
package cc.quicklogin.common.exception;

public class QuickLoginException extends RuntimeException {
    private final int code;

    public QuickLoginException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The same error with another message. */
    public QuickLoginException withMessage(String message) {
        return new QuickLoginException(code, message);
    }
}
