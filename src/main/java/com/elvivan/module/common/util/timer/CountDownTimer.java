/*
 * Wraps the platform countdown timer in a lifecycle observer. The constructor registers the timer
 * with the owner, start() restarts it from the full total, and the platform callbacks forward each
 * tick and the finish to the listener. Destroying the owner cancels the countdown, so no tick or
 * finish arrives afterwards. Of the listener's methods, this class calls onStart, onTick and
 * onFinish.
 */
package com.elvivan.module.common.util.timer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts down from a total in steps of an interval on the main thread, reporting the time left;
 * it stops without a callback when its page is destroyed.
 */
public class CountDownTimer implements DefaultLifecycleObserver {

    public interface OnCountDownListener {
        void onStart(long millisUntilFinish);

        void onResume(long millisUntilFinish);

        void onPause(long millisUntilFinish);

        void onTick(long millisUntilFinish);

        void onReset(long millisUntilFinish);

        void onFinish();
    }

    private final long millisInFuture;
    private final android.os.CountDownTimer timer;
    private OnCountDownListener listener;

    public CountDownTimer(LifecycleOwner owner, long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        timer = new android.os.CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener field is read at every tick, so setListener takes effect whether it
                // is called before or after start.
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (listener != null) listener.onFinish();
            }
        };
        // Registering here ties the timer to the owner from construction, so onDestroy can cancel
        // it.
        owner.getLifecycle().addObserver(this);
    }

    public void setListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    /** Starts again from the full time. */
    public void start() {
        // Cancelling first makes start a restart: a running countdown stops and begins again from
        // millisInFuture. For example, with 60000 and 1000 the time left falls by about a second
        // per tick.
        timer.cancel();
        // onStart is delivered before the platform timer starts, so the listener always hears it
        // ahead of any tick.
        if (listener != null) listener.onStart(millisInFuture);
        timer.start();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        timer.cancel();
    }
}
