/*
 * Supplies a default body for each CountDownTimer.OnCountDownListener callback that forwards to
 * the TimerHelper method for the same event, so an implementer overrides only what it handles.
 */
package com.elvivan.module.common.util.timer;

public interface TimerListener extends CountDownTimer.OnCountDownListener {
    @Override
    default void onStart(long millisUntilFinish) { TimerHelper.notifyStarted(this, millisUntilFinish); }

    @Override
    default void onResume(long millisUntilFinish) { TimerHelper.notifyResumed(this, millisUntilFinish); }

    @Override
    default void onPause(long millisUntilFinish) { TimerHelper.notifyPaused(this, millisUntilFinish); }

    @Override
    default void onTick(long millisUntilFinish) { TimerHelper.notifyTick(this, millisUntilFinish); }

    @Override
    default void onReset(long millisUntilFinish) { TimerHelper.notifyReset(this, millisUntilFinish); }

    /**
     * onFinish maps to notifyStopped and carries no remaining time.
     */
    @Override
    default void onFinish() { TimerHelper.notifyStopped(this); }
}
