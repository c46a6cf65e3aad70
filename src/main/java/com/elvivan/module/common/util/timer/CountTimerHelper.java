/*
 * Static hooks that receive each CountTimerListener default callback, together with the listener
 * and the remaining milliseconds. Because of this, a listener that overrides nothing reacts to no
 * timer event.
 */
package com.elvivan.module.common.util.timer;

/**
 * Default no-op callbacks for {@link CountTimerListener}.
 */
public final class CountTimerHelper {
    public static void notifyStopped(CountTimerListener listener, long millisUntilFinish) {
    }

    public static void notifyStarted(CountTimerListener listener, long millisUntilFinish) {
    }

    public static void notifyPaused(CountTimerListener listener, long millisUntilFinish) {
    }

    public static void notifyResumed(CountTimerListener listener, long millisUntilFinish) {
    }

    public static void notifyTick(CountTimerListener listener, long millisUntilFinish) {
    }
}
