/*
 * Counts up by rescheduling one runnable on a main-thread handler every interval, reporting the
 * uptime elapsed since start. start, cancel and the destroy callback all remove the pending
 * runnable, and start removes it before queuing a new one, so at most one tick is queued at a
 * time. Of the listener's methods, this class calls onStart, onTick and onStop. Their values are
 * elapsed milliseconds, not time left.
 */
package com.elvivan.module.common.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ticks every interval on the main thread, reporting the time since {@link #start()}, until it is
 * cancelled or its page is destroyed.
 */
public class CountTimer implements DefaultLifecycleObserver {

    public interface OnCountListener {
        void onStop(long millisUntilFinish);

        void onStart(long millisUntilFinish);

        void onPause(long millisUntilFinish);

        void onResume(long millisUntilFinish);

        void onTick(long millisUntilFinish);

        default void onFinish(long millisUntilFinish) {
        }
    }

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks can find and drop the queued
     * tick.
     */
    private final Runnable tick = this::tick;
    private OnCountListener listener;
    /**
     * Holds the uptime at the last start. Uptime does not advance during deep sleep, so elapsed
     * values leave that time out.
     */
    private long startTime;

    public CountTimer(LifecycleOwner owner, long interval) {
        this.interval = interval;
        owner.getLifecycle().addObserver(this);
    }

    public void setListener(OnCountListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        // onStart always reports 0 because counting begins at this moment.
        startTime = SystemClock.uptimeMillis();
        if (listener != null) listener.onStart(0);
        handler.postDelayed(tick, interval);
    }

    /** Stops the ticks, reporting the time counted. */
    public void cancel() {
        handler.removeCallbacks(tick);
        if (listener != null) listener.onStop(SystemClock.uptimeMillis() - startTime);
    }

    private void tick() {
        // The next tick is queued before the listener runs, so each interval is measured from the
        // start of the previous tick. Elapsed time is read from the clock, so with an interval of
        // 1000 the listener hears about 1000, 2000, 3000 even if ticks run late.
        handler.postDelayed(tick, interval);
        if (listener != null) listener.onTick(SystemClock.uptimeMillis() - startTime);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Destroying the owner removes the tick without calling onStop.
        handler.removeCallbacks(tick);
    }
}
