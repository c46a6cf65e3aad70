// Stand-in for the JVerification SDK, not rebuilt here: events of the auth page (never opened here).
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
