/*
 * Checks the three badge shapes that BadgeHelper.setBadgeCount draws, and the pulse animation from
 * startPulse. The badge sits in a RelativeLayout so it has layout params to resize. Sizes are
 * compared in pixels, as dp times the display density.
 */
package ui.badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import app.ui.extensions.ViewAnimationKt;
import me.charity.core.frame.tablayout.widget.MsgView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    @Test
    public void badgeShowsDotCountOrCap() {
        Context context = RuntimeEnvironment.getApplication();
        float density = context.getResources().getDisplayMetrics().density;
        MsgView badge = new MsgView(context);
        // Without a parent the badge has no layout params for setBadgeCount to change.
        new RelativeLayout(context).addView(badge, new RelativeLayout.LayoutParams(1, 1));
        // A zero count shows an empty 5 dp dot, a count of 7 shows an 18 dp circle, and 100 shows
        // 99+ at wrap-content width while staying 18 dp tall.
        BadgeHelper.INSTANCE.setBadgeCount(badge, 0);
        assertEquals("", badge.getText().toString());
        assertEquals((int) (5 * density), badge.getLayoutParams().width);
        BadgeHelper.INSTANCE.setBadgeCount(badge, 7);
        assertEquals("7", badge.getText().toString());
        assertEquals((int) (18 * density), badge.getLayoutParams().width);
        BadgeHelper.INSTANCE.setBadgeCount(badge, 100);
        assertEquals("99+", badge.getText().toString());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, badge.getLayoutParams().width);
        assertEquals((int) (18 * density), badge.getLayoutParams().height);
    }

    @Test
    public void pulseScalesAroundTheCentreUntilCancelled() {
        MsgView view = new MsgView(RuntimeEnvironment.getApplication());
        // With the view laid out at 100 by 40, its centre pivot is at 50 and 20.
        view.layout(0, 0, 100, 40);
        AnimatorSet pulse = ViewAnimationKt.startPulse(view);
        assertEquals(50f, view.getPivotX(), 0f);
        assertEquals(20f, view.getPivotY(), 0f);
        assertEquals(1.05f, view.getScaleY(), 0.001f);
        assertTrue(pulse.isRunning());
        // Only cancelling stops the set, so a caller has to keep the returned AnimatorSet to end
        // the pulse.
        pulse.cancel();
        assertFalse(pulse.isRunning());
    }
}
