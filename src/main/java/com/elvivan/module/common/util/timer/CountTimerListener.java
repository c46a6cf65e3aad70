package com.elvivan.module.common.util.timer;

/**
 * Declares onStop where TimerListener declares onReset and onFinish; each takes the remaining
 * milliseconds.
 */
public interface CountTimerListener extends CountTimer.OnCountListener {
    @Override
    void onStop(long millisUntilFinish);

    @Override
    void onStart(long millisUntilFinish);

    @Override
    void onPause(long millisUntilFinish);

    @Override
    void onResume(long millisUntilFinish);

    @Override
    void onTick(long millisUntilFinish);
}
