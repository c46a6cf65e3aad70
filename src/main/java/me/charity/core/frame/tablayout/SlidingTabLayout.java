/*
 * setViewPager builds a fresh row of TextViews, one per title, wires each tap to
 * pager.setCurrentItem, and registers a page callback that marks the matching tab, so tab state
 * changes only when the pager reports a page.
 */
package me.charity.core.frame.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/** The tab strip over a pager: one title per page; a tap turns to its page, the current page's title is selected. */
public class SlidingTabLayout extends HorizontalScrollView {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one tab per title over the pager. */
    public void setViewPager(ViewPager2 pager, String[] titles) {
        LinearLayout strip = new LinearLayout(getContext());
        // Earlier content is removed first, so a second call replaces the old tabs instead of
        // adding to them.
        removeAllViews();
        addView(strip);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            // A final copy of i, since the lambda can only capture an effectively final variable.
            int page = i;
            tab.setText(titles[i]);
            tab.setPadding(32, 16, 32, 16);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            strip.addView(tab);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < strip.getChildCount(); i++) {
                    // Tab i is selected and dark when i is the page, the others light; a page past
                    // the last title leaves every tab unselected.
                    strip.getChildAt(i).setSelected(i == position);
                    ((TextView) strip.getChildAt(i)).setTextColor(i == position ? 0xFF333333 : 0xFF999999);
                }
            }
        });
    }
}
