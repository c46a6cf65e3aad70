/*
 * Checks the mine tab of MainActivity: the signed-in user's name and invite code, four menu
 * entries that each start their screen, and edit-mode deletion of checked works, which must also
 * remove them on the server. A tourist account sees a login entry instead, and it opens
 * LoginActivity flagged as coming from the user page.
 */
package com.elvivan.aipaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.mine.adapter.MyWorkAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Paintings;
import stubs.server.User;
import testing.AppTests;

/** The mine page: the user, the menu and "my works" with edit mode and deletion. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest extends AppTests {
    @Test
    public void minePageShowsTheUserOpensTheMenuAndDeletesCheckedWorks() {
        User user = signIn("13800000003");
        Paintings paintings = server.area(Paintings.class);
        for (String name : new String[]{"第一幅", "第二幅", "第三幅"}) {
            // All three works belong to the signed-in user, so they alone fill the works list.
            paintings.add(new HashMap<>(Map.of("uid", user.id, "name", name, "image", "/art/3dbcfd_64x64.png")));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mine_page);
        RecyclerView works = main.findViewById(R.id.recycler_view);
        MyWorkAdapter adapter = (MyWorkAdapter) works.getAdapter();
        await(() -> adapter.getData().size() == 3 && text(main, R.id.user_equity_code).contains(user.invite_code));
        // Newest first: the work added last heads the list.
        assertEquals("第三幅", adapter.getData().get(0).name);
        assertEquals(user.username, text(main, R.id.user_name));
        assertEquals(View.GONE, main.findViewById(R.id.tourist_login).getVisibility());

        // Parallel arrays: tapping menu[i] must start the activity named screens[i].
        int[] menu = {R.id.contact_service, R.id.equity_code_center, R.id.partner_recruitment, R.id.set_up};
        String[] screens = {"ContactServiceActivity", "EquityCodeCenterActivity", "PartnerRecruitmentActivity", "SetUpActivity"};
        for (int i = 0; i < menu.length; i++) {
            tap(main, menu[i]);
            started("com.elvivan.module.common.mine.activity." + screens[i]);
        }

        tap(main, R.id.manage_works);
        // Deleting with nothing checked only shows a toast and changes no data.
        tap(main, R.id.del_my_work);
        assertEquals("请选择要删除的作品", ShadowToast.getTextOfLatestToast());
        // Checking the first and third works leaves 第二幅 as the only survivor.
        tapItem(works, 0);
        tapItem(works, 2);
        tap(main, R.id.del_my_work);
        await(() -> adapter.getData().size() == 1);
        assertEquals("第二幅", adapter.getData().get(0).name);
        // A successful delete also leaves edit mode.
        assertFalse(adapter.isEditMode());
        // Only one painting with this uid remains on the server, so the delete reached the backend
        // and was not only a local removal.
        assertTrue(paintings.paintings.stream().filter(p -> user.id == ((Number) p.get("uid")).longValue()).count() == 1);
    }

    @Test
    public void aTouristIsOfferedTheLogin() {
        User user = signIn("13800000004");
        user.is_tourist = 1;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.mine_page);
        await(() -> main.findViewById(R.id.tourist_login).getVisibility() == View.VISIBLE);
        tap(main, R.id.tourist_login);
        Intent login = started("com.elvivan.aipaint.entrance.activity.LoginActivity");
        assertTrue(login.getBooleanExtra("isFromUser", false));
    }
}
