package com.elvivan.module.common.util.timer;

/**
 * Redeclares the parent's callbacks; onFinish is the only one here without a remaining-time
 * argument.
 */
public interface TimerListener extends CountDownTimer.OnCountDownListener {
    @Override
    void onStart(long millisUntilFinish);

    @Override
    void onResume(long millisUntilFinish);

    @Override
    void onPause(long millisUntilFinish);

    @Override
    void onTick(long millisUntilFinish);

    @Override
    void onReset(long millisUntilFinish);

    @Override
    void onFinish();
}
