/*
 * Gives every CountTimer.OnCountListener callback a default body that forwards the listener itself
 * and the remaining milliseconds to the matching CountTimerHelper method. Implementers then
 * override only the events they need.
 */
package com.elvivan.module.common.util.timer;

public interface CountTimerListener extends CountTimer.OnCountListener {
    @Override
    default void onStop(long millisUntilFinish) { CountTimerHelper.notifyStopped(this, millisUntilFinish); }

    @Override
    default void onStart(long millisUntilFinish) { CountTimerHelper.notifyStarted(this, millisUntilFinish); }

    @Override
    default void onPause(long millisUntilFinish) { CountTimerHelper.notifyPaused(this, millisUntilFinish); }

    @Override
    default void onResume(long millisUntilFinish) { CountTimerHelper.notifyResumed(this, millisUntilFinish); }

    @Override
    default void onTick(long millisUntilFinish) { CountTimerHelper.notifyTick(this, millisUntilFinish); }
}
