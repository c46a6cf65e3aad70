/*
 * Tests MyWorkAdapter on its own, in a bare RecyclerView inside a plain AppCompatActivity with no
 * server. Outside edit mode every mask is hidden. In edit mode unchecked works show the mask,
 * checked ones hide it, and the checked ids join into a comma list. This must hold after both a
 * full rebind and a partial bind with the edit-state payload. Leaving edit mode clears the checked
 * ids to null and hides all masks again.
 */
package com.elvivan.aipaint.mine.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.aipaint.databinding.ItemMyWorkBinding;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Edit mode of "my works": checked items drop the mask, also after the list is bound again. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkAdapterTest {
    private RecyclerView list;

    /**
     * Runs pending main-looper work, then measures and lays out the list by hand at 1080x4000 so
     * all three rows have bound holders, and reads the mask of the row at the given position.
     */
    private int mask(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ItemMyWorkBinding.bind(list.findViewHolderForAdapterPosition(position).itemView).maskView.getVisibility();
    }

    @Test
    public void checkedWorksKeepTheirMaskOffAcrossRebinds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyWorkAdapter adapter = new MyWorkAdapter();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Ids 3, 5 and 7 let the checked ids be compared by value: checking positions 0 and 2
        // yields "3,7".
        List<HomeRecycleViewBean> works = new ArrayList<>();
        for (long id : new long[]{3, 5, 7}) {
            HomeRecycleViewBean work = new HomeRecycleViewBean();
            work.id = id;
            works.add(work);
        }
        adapter.setList(works);
        assertEquals(View.GONE, mask(0));

        adapter.enterEditMode();
        adapter.toggleChecked(0);
        adapter.toggleChecked(2);
        assertEquals(View.GONE, mask(0));
        assertEquals(View.VISIBLE, mask(1));
        assertEquals("3,7", adapter.getCheckedIds());

        // A full rebind must rebuild each row from the adapter's checked state and not from the
        // old view.
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, mask(0));
        // The payload path updates only the edit state, and its result must match a full bind.
        adapter.notifyItemChanged(2, MyWorkAdapter.ITEM_REFRESH_EDIT_STATE);
        assertEquals(View.GONE, mask(2));
        assertEquals(View.VISIBLE, mask(1));

        adapter.exitEditMode();
        assertNull(adapter.getCheckedIds());
        assertEquals(View.GONE, mask(1));
    }
}
