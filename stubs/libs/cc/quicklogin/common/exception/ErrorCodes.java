// Stand-in for the carrier-login vendor's SDK (not served): the errors of its "http" requests.
package cc.quicklogin.common.exception;

public final class ErrorCodes {
    public static final QuickLoginException CONFIG_FAILED = new QuickLoginException(1001, "get config failed");
    public static final QuickLoginException CT_PREFETCH_FAILED = new QuickLoginException(1002, "telecom prefetch failed");
    public static final QuickLoginException CT_SDK_NOT_FOUND = new QuickLoginException(1003, "telecom sdk not found");
}
