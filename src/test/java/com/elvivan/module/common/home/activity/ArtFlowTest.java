/*
 * Drives the painting flow through its activities under Robolectric against the test server.
 * MakeArtActivity loads tips and styles, builds a prompt and starts ArtMakingActivity with a
 * serialized HomeRecycleViewBean. ArtMakingActivity creates a server task and polls it until the
 * result opens ArtActivity, which saves or shares the painting or sends non-members to the VIP
 * centre. Tests that change shared server areas, such as the free count or task steps, restore
 * them in finally. Each test signs in a fresh user so member state and free counts do not carry
 * over.
 */
package com.elvivan.module.common.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.TipsBean;
import com.elvivan.module.common.util.AppPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Art;
import stubs.server.BackendServer;
import stubs.server.Storage;
import stubs.server.User;
import testing.AppTests;

/** The painting flow (compose, reference image, guide, progress, result), driven through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArtFlowTest extends AppTests {
    private static final String VIP_CENTRE = "com.elvivan.module.common.mine.activity.VIPCenterActivity";
    /**
     * Static, so it keeps rising across all tests in the class and every signed-in user gets a
     * distinct number.
     */
    private static int users;

    @Before
    public void setUp() {
        ioOnTheCallingThread();
    }

    /** Signs in a new user, a member or not, as the login screen does with the server's reply. */
    private static User signIn(boolean member) {
        // The counter is zero-padded to eight digits after the +86139 prefix, so each call yields
        // a new number.
        User user = server.users.signIn(String.format("+86139%08d", ++users), null, null);
        user.isMember = member ? 1 : 0;
        return signIn(user);
    }

    private static MakeArtActivity compose(boolean guide) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeArtActivity.class).putExtra("isShowGuide", guide);
        MakeArtActivity activity = Robolectric.buildActivity(MakeArtActivity.class, intent).setup().get();
        LabelsView tips = activity.findViewById(R.id.keys_label);
        RecyclerView styles = activity.findViewById(R.id.style_recyclerview);
        // Waiting for six tip labels and eight style items ensures both lists have loaded before a
        // test taps either one.
        await(() -> tips.getChildCount() == 6 && styles.getAdapter().getItemCount() == 8);
        return activity;
    }

    private static ArtMakingActivity making(String tips) {
        // Only tips and style are set. The task the activity creates carries these tips, which is
        // how task(tips) later finds it.
        HomeRecycleViewBean data = new HomeRecycleViewBean();
        data.tips = tips;
        data.style = "水彩";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtMakingActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(ArtMakingActivity.class, intent).setup().get();
    }

    /** The painting screen, opened [from] the result or the community, with storage granted. */
    private static ArtActivity painting(int from) {
        // Storage permissions are granted up front so saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeRecycleViewBean data = new HomeRecycleViewBean();
        data.name = "雪山湖泊";
        data.style = "油画";
        data.tips = "雪山倒映在清澈的湖泊中";
        // false_tips is the masked prompt that the community view shows to non-members.
        data.false_tips = "雪山倒映在******中";
        data.image = server.url() + "/art/336699_64x64.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtActivity.class).putExtra("data", data).putExtra("from", from);
        return Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
    }

    private static Map<String, Object> task(String tips) {
        // Finds a task by its prompt text. Every test uses its own prompt, so the first match is
        // that test's task, and null means no task was created.
        return server.area(Art.class).tasks.values().stream().filter(t -> tips.equals(t.get("tips"))).findFirst().orElse(null);
    }

    @Test
    public void composeTakesATipWithItsStyleAndStartsMaking() throws Exception {
        signIn(false);
        MakeArtActivity activity = compose(false);
        TextView prompt = activity.findViewById(R.id.style_edit);
        assertEquals("描述你想要的画面，例如：一只在星空下奔跑的小猫", prompt.getHint().toString());
        // 301 characters are cut to the 300 limit, so the counter reads 300/300.
        prompt.setText("x".repeat(301));
        assertEquals("300/300", text(activity, R.id.text_num));

        // Replacing a prompt of more than 50 characters asks first.
        LabelsView tips = activity.findViewById(R.id.keys_label);
        // The tip is read back from the labels view, so the expected values are whatever the
        // server sent.
        TipsBean tip = (TipsBean) tips.getLabels().get(2);
        tap(tips.getChildAt(2));
        tap(dialogView(R.id.xpopup_submit));
        assertEquals(tip.tips_relation, prompt.getText().toString());
        assertEquals(tip.tips_relation.length() + "/300", text(activity, R.id.text_num));

        tap(activity.findViewById(R.id.start_make));
        Intent making = started(ArtMakingActivity.class.getName());
        HomeRecycleViewBean data = (HomeRecycleViewBean) making.getSerializableExtra("data");
        assertEquals(tip.tips_relation, data.tips);
        // A tip names its style by id (relation_style_id): that style is the one sent.
        String[] styles = {"二次元", "水彩", "油画", "赛博朋克", "国风", "素描", "像素", "写实"};
        // styles is in id order, so id n maps to styles[n - 1]; for example, style "3" expects 油画.
        assertEquals(styles[Integer.parseInt(tip.style) - 1], data.style);
    }

    @Test
    public void nonMembersMeetTheUnlockPopupAndWithoutFreeCountTheVipCentre() throws Exception {
        signIn(false);
        // A free count of 0 leaves a non-member no free painting, so start_make must lead to the
        // VIP centre. The count is restored to 1 in finally.
        server.area(Art.class).freeNumber = 0;
        try {
            MakeArtActivity activity = compose(false);
            tap(activity.findViewById(R.id.edit_click_view));
            // Tapping the prompt area shows the unlock popup with its video, and quick_play fills
            // in the first tip.
            assertEquals(View.VISIBLE, dialogView(R.id.videoView).getVisibility());
            tap(dialogView(R.id.quick_play));
            TipsBean first = (TipsBean) ((LabelsView) activity.findViewById(R.id.keys_label)).getLabels().get(0);
            assertEquals(first.tips_relation, text(activity, R.id.style_edit));

            tap(activity.findViewById(R.id.open_high_setting));
            assertEquals(View.VISIBLE, dialogView(R.id.image_bg).getVisibility());
            tap(dialogView(R.id.unlock));
            started(VIP_CENTRE);
            // For a non-member, the advanced settings stay closed after unlock leads to the VIP
            // centre.
            assertEquals(View.GONE, activity.findViewById(R.id.high_level_edit_layout).getVisibility());
            tap(activity.findViewById(R.id.add_pic));
            started(VIP_CENTRE);

            tap(activity.findViewById(R.id.start_make));
            Intent vip = started(VIP_CENTRE);
            assertEquals("make_art", vip.getStringExtra("orderFrom"));
        } finally {
            server.area(Art.class).freeNumber = 1;
        }
    }

    /** Opens the compose screen while the backend fails the request for [path]; the page's own loads answer as they come. */
    private static MakeArtActivity composeWithout(String path) {
        // server.on returns the handler it replaced. finally reinstalls that handler, so the
        // failure affects only this activity's start.
        BackendServer.Handler handler = server.on(path, call -> {
            throw new BackendServer.Failure(500, "服务器繁忙");
        });
        try {
            MakeArtActivity activity = Robolectric.buildActivity(MakeArtActivity.class).setup().get();
            // The one-second idle runs inside try, so the page's requests meet the failing handler
            // before it is removed.
            idle(1000);
            return activity;
        } finally {
            server.on(path, handler);
        }
    }

    @Test
    public void theTryButtonAppliesNoTipWhileTheTipsFailedToLoad() throws Exception {
        signIn(false);
        MakeArtActivity activity = composeWithout("/index/Painting/getTipsList");
        RecyclerView styles = activity.findViewById(R.id.style_recyclerview);
        await(() -> styles.getAdapter().getItemCount() == 8);
        tap(activity.findViewById(R.id.edit_click_view));
        tap(dialogView(R.id.quick_play));
        // With no tips loaded, quick_play must leave the prompt empty instead of failing.
        assertEquals("", text(activity, R.id.style_edit));
    }

    @Test
    public void makingStartsWithNoStyleWhileTheStylesFailedToLoad() throws Exception {
        signIn(false);
        MakeArtActivity activity = composeWithout("/index/Painting/getStyleList");
        LabelsView tips = activity.findViewById(R.id.keys_label);
        await(() -> tips.getChildCount() == 6);
        tap(activity.findViewById(R.id.start_make));
        HomeRecycleViewBean data = (HomeRecycleViewBean) started(ArtMakingActivity.class.getName()).getSerializableExtra("data");
        // With styles missing, making still starts, and the bean carries a null style.
        assertNull(data.style);
    }

    @Test
    public void aMemberAddsAReferenceImageThatIsUploaded() throws Exception {
        signIn(true);
        // Camera and storage permissions let the picture picker open without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeArtActivity activity = compose(false);
        // Member status arrives asynchronously, and the advanced settings open for a member only
        // once it is known.
        await(AppPreferences::isMember);
        tap(activity.findViewById(R.id.open_high_setting));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.high_level_edit_layout).getVisibility());
        tap(activity.findViewById(R.id.size_169));
        // Choosing size_169 sets image_type to 0.
        assertEquals(0, activity.mSourceData.image_type);

        File picture = new File(activity.getCacheDir(), "picked.png");
        // A real 40x30 PNG is written to the cache so the upload has actual image data to encode.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        tap(activity.findViewById(R.id.add_pic));
        tap(dialogView(R.id.select_photo));
        pick(picture.getPath());
        await(() -> activity.mSourceData.background_img != null);
        String url = activity.mSourceData.background_img;
        // The URL must be on the storage CDN host and end with the key of an object the server
        // stored as .webp.
        assertTrue(url, url.startsWith(server.area(Storage.class).cdnHost() + "/")
                && server.area(Storage.class).objects.keySet().stream().anyMatch(key -> url.endsWith("/" + key) && key.endsWith(".webp")));
    }

    @Test
    public void theGuideWalksFourStepsAndStartsMaking() throws Exception {
        signIn(false);
        MakeArtActivity activity = compose(true);
        View overlay = activity.findViewById(R.id.black_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_layout_0).getVisibility());
        tap(overlay);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_layout_1).getVisibility());
        tap(overlay); // steps 1 and 2 wait for their own button
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_layout_1).getVisibility());
        tap(activity.findViewById(R.id.guide_1).findViewById(R.id.guide_next_step));
        tap(activity.findViewById(R.id.guide_2).findViewById(R.id.guide_next_step));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_3).getVisibility());
        // At step 3 the bottom dark strip is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_black).getVisibility());
        tap(overlay);
        // The last overlay tap ends the guide and goes straight on to making.
        assertEquals(View.GONE, overlay.getVisibility());
        started(ArtMakingActivity.class.getName());

        // Back from compose goes to MainActivity and finishes this screen.
        activity.onBackPressed();
        started("com.elvivan.aipaint.entrance.activity.MainActivity");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMemberWaitsWhileTheTaskProgressesThenSeesThePainting() throws Exception {
        signIn(true);
        // The local free-use count must rise by exactly one after a finished painting.
        int used = AppPreferences.getUseFreeNumber();
        ArtMakingActivity activity = making("海边日落");
        // The task already exists at progress 0 right after setup, before any polling time has
        // passed.
        assertEquals(0, task("海边日落").get("progress"));
        // Twenty seconds of looper time cover the polls needed for the default three steps.
        idle(20_000);
        Intent result = started(ArtActivity.class.getName());
        // from is FROM_RESULT, so ArtActivity opens in its result variant.
        assertEquals(ArtActivity.FROM_RESULT, result.getIntExtra("from", -1));
        assertEquals(task("海边日落").get("image"), ((HomeRecycleViewBean) result.getSerializableExtra("data")).image);
        assertEquals(used + 1, AppPreferences.getUseFreeNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTaskThatOutlastsThePollsFailsAndRemakeCancelsIt() throws Exception {
        signIn(true);
        // A hundred steps outlast the poll limit; finally restores the default of three for later
        // tests.
        server.area(Art.class).steps = 100;
        try {
            ArtMakingActivity activity = making("机械巨龙");
            activity.onBackPressed();
            tap(dialogView(R.id.xpopup_submit)); // "取消": keep waiting
            // After thirteen seconds the wait text switches to the long-queue message.
            idle(13_000);
            assertEquals("当前排队人数较多，请耐心等待", text(activity, R.id.wait_text));
            idle(60_000);
            // Each poll moves the task a step: past the most progress polls the failure shows.
            assertEquals(AppPreferences.getMaxQueryCount() + 2, task("机械巨龙").get("progress"));
            tap(dialogView(R.id.remake));
            // Remake cancels the server task, setting its status to -1, and closes without
            // starting anything.
            assertEquals(-1, task("机械巨龙").get("status"));
            assertTrue(activity.isFinishing());
            assertNull(nextStarted());
        } finally {
            server.area(Art.class).steps = 3;
        }
    }

    @Test
    public void aNonMemberGetsTheFreePaintingAfterTheWait() throws Exception {
        signIn(false);
        making("森林小屋");
        // A non-member's result is held back: nothing has started at five seconds, and the result
        // starts by six.
        idle(5000);
        assertNull(nextStarted());
        idle(1000);
        HomeRecycleViewBean result = (HomeRecycleViewBean) nextStarted().getSerializableExtra("data");
        assertEquals(task("森林小屋").get("image"), result.image);
    }

    @Test
    public void aMemberSavesAndSharesTheResult() throws Exception {
        signIn(true);
        ArtActivity activity = painting(ArtActivity.FROM_RESULT);
        TextView save = activity.findViewById(R.id.make_same_art);
        // On a result screen this button reads 下载原图 and saves the image.
        assertEquals("下载原图", text(save));
        tap(save);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tap(activity.findViewById(R.id.download)); // "再画一张"
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePaintingIsKeptFromScreenCaptureUnlessRecordingIsAllowed() throws Exception {
        signIn(true);
        ArtActivity activity = painting(ArtActivity.FROM_RESULT);
        // Masking the flags isolates FLAG_SECURE from the window's other flags.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // Allowing recording is stored as a preference, so it takes effect for the next
        // ArtActivity created.
        AppPreferences.setAllowRecording(true);
        activity = painting(ArtActivity.FROM_RESULT);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void inTheCommunityANonMemberSeesTheBlurredPromptAndTheVipCentre() throws Exception {
        signIn(false);
        ArtActivity activity = painting(ArtActivity.FROM_COMMUNITY);
        TextView prompt = activity.findViewById(R.id.tips_label);
        assertTrue(text(prompt).endsWith("雪山倒映在******中"));
        // The prompt is blurred by a mask filter on its paint.
        assertNotNull(prompt.getPaint().getMaskFilter());
        tap(prompt);
        Intent vip = started(VIP_CENTRE);
        // orderFrom "art" tells the VIP centre that the purchase came from the painting screen.
        assertEquals("art", vip.getStringExtra("orderFrom"));
        tap(activity.findViewById(R.id.download));
        started(VIP_CENTRE);
    }
}
