/*
 * Tests CountDownTimer and CountTimer on the main looper, with the test itself as their
 * LifecycleOwner so it can move the lifecycle and stop them. idle advances the looper's clock, so
 * ticks fire by simulated time without waiting.
 */
package com.elvivan.module.common.util.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimersTest implements LifecycleOwner {
    /**
     * The timers observe this registry; setting it to DESTROYED is what stops a running timer.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final List<String> calls = new ArrayList<>();

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countDownTimerTicksToTheEndAndStopsWithItsPage() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // 3000 ms in all with a 1000 ms step: ticks report 3000, 2000 and 1000 remaining, then
        // finish comes before 3500 ms.
        CountDownTimer timer = new CountDownTimer(this, 3000, 1000);
        timer.setListener(new TimerListener() {
            @Override
            public void onTick(long millisUntilFinish) {
                calls.add("tick " + millisUntilFinish);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        });
        timer.start();
        idle(3500);
        assertEquals(Arrays.asList("tick 3000", "tick 2000", "tick 1000", "finish"), calls);

        calls.clear();
        // The restarted timer ticks at 0 and 1000 ms, so 1500 ms gives two ticks; after DESTROYED,
        // 5000 ms more brings neither a tick nor finish.
        timer.start();
        idle(1500);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        idle(5000);
        assertEquals(Arrays.asList("tick 3000", "tick 2000"), calls);
    }

    @Test
    public void countTimerTicksUntilCancelled() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Counts up in 2000 ms steps; the listener cancels at 4000, so onStop gets 4000 and no
        // further tick comes although 9000 ms pass.
        CountTimer timer = new CountTimer(this, 2000);
        timer.setListener(new CountTimerListener() {
            @Override
            public void onTick(long time) {
                calls.add("tick " + time);
                if (time >= 4000) timer.cancel();
            }

            @Override
            public void onStop(long time) {
                calls.add("stop " + time);
            }
        });
        timer.start();
        idle(9000);
        assertEquals(Arrays.asList("tick 2000", "tick 4000", "stop 4000"), calls);
    }
}
