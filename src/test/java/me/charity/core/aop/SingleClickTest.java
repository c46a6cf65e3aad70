/*
 * Checks that a @SingleClick onClick counts two taps in quick succession once and accepts a tap
 * that comes later. TapActivity wires only the message popup binding's submit button through
 * setClickListeners and counts its taps. The test taps twice, moves the main looper's clock
 * forward past a second, and taps again.
 */
package me.charity.core.aop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.databinding.XpopupMessageBinding;

import java.time.Duration;

import me.charity.core.base.activity.BaseBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleClickTest {
    public static class TapActivity extends BaseBindingActivity<XpopupMessageBinding> {
        int taps;

        View listen() {
            setClickListeners(binding.xpopupSubmit);
            return binding.xpopupSubmit;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            taps++;
        }
    }

    @Test
    public void aDoubleTapRunsOnce() {
        ARouter.init(RuntimeEnvironment.getApplication());
        TapActivity activity = Robolectric.buildActivity(TapActivity.class).setup().get();
        View button = activity.listen();
        button.performClick();
        button.performClick();
        assertEquals(1, activity.taps);
        // 1001 ms is just past the one-second window that AppTests.tap also waits out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        button.performClick();
        assertEquals(2, activity.taps);
    }
}
