/*
 * Static hooks that TimerListener's default callbacks forward to, one per CountDownTimer event.
 * notifyStopped alone takes no time value, since it serves onFinish, which receives none.
 */
package com.elvivan.module.common.util.timer;

/**
 * Default no-op callbacks for {@link TimerListener}.
 */
public final class TimerHelper {
    public static void notifyStopped(TimerListener listener) {
    }

    public static void notifyStarted(TimerListener listener, long millisUntilFinish) {
    }

    public static void notifyResumed(TimerListener listener, long millisUntilFinish) {
    }

    public static void notifyPaused(TimerListener listener, long millisUntilFinish) {
    }

    public static void notifyTick(TimerListener listener, long millisUntilFinish) {
    }

    public static void notifyReset(TimerListener listener, long millisUntilFinish) {
    }
}
