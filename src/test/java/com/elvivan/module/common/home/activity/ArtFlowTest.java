package com.elvivan.module.common.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.TipsBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.google.gson.Gson;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import me.charity.core.aop.SingleClickAspect;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Art;
import stubs.server.BackendServer;
import stubs.server.Storage;
import stubs.server.User;

/** The painting flow (compose, reference image, guide, progress, result), driven through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArtFlowTest {
    private static final String VIP_CENTRE = "com.elvivan.module.common.mine.activity.VIPCenterActivity";
    private static BackendServer server;
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Static state outlives a test: the click guard keeps its times while each test's clock starts again,
        // and ARouter starts routes from the Application it was first set up with.
        Field lastRuns = SingleClickAspect.class.getDeclaredField("lastRuns");
        lastRuns.setAccessible(true);
        ((Map<?, ?>) lastRuns.get(SingleClickAspect.aspectOf())).clear();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Signs in a new user, a member or not, as the login screen does with the server's reply. */
    private static User signIn(boolean member) {
        User user = server.users.signIn(String.format("+86139%08d", ++users), null, null);
        user.isMember = member ? 1 : 0;
        AppPreferences.applyUserInfo(true, new Gson().fromJson(server.gson.toJson(user), UserInfoBean.class));
        return user;
    }

    /** Runs the main looper until [done] holds, while the replies come in. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets [seconds] pass on the clock. */
    private static void pass(int seconds) {
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap, a second after the last one (taps closer together count as one). */
    private static void tap(View view) {
        pass(1);
        view.performClick();
    }

    /** The view of that id in a popup on screen, or null. */
    private static View popupView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
        }
        return null;
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String startedClass() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static MakeArtActivity compose(boolean guide) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeArtActivity.class).putExtra("isShowGuide", guide);
        MakeArtActivity activity = Robolectric.buildActivity(MakeArtActivity.class, intent).setup().get();
        LabelsView tips = activity.findViewById(R.id.keys_label);
        RecyclerView styles = activity.findViewById(R.id.style_recyclerview);
        waitFor(() -> tips.getChildCount() == 6 && styles.getAdapter().getItemCount() == 8);
        return activity;
    }

    private static ArtMakingActivity making(String tips) {
        HomeRecycleViewBean data = new HomeRecycleViewBean();
        data.tips = tips;
        data.style = "水彩";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtMakingActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(ArtMakingActivity.class, intent).setup().get();
    }

    private static ArtActivity painting(int from) {
        HomeRecycleViewBean data = new HomeRecycleViewBean();
        data.name = "雪山湖泊";
        data.style = "油画";
        data.tips = "雪山倒映在清澈的湖泊中";
        data.false_tips = "雪山倒映在******中";
        data.image = server.url() + "/art/336699_64x64.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtActivity.class).putExtra("data", data).putExtra("from", from);
        return Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
    }

    private static Map<String, Object> task(String tips) {
        return server.area(Art.class).tasks.values().stream().filter(t -> tips.equals(t.get("tips"))).findFirst().orElse(null);
    }

    @Test
    public void composeTakesATipWithItsStyleAndStartsMaking() throws Exception {
        signIn(false);
        MakeArtActivity activity = compose(false);
        TextView prompt = activity.findViewById(R.id.style_edit);
        assertEquals("描述你想要的画面，例如：一只在星空下奔跑的小猫", prompt.getHint().toString());
        prompt.setText("x".repeat(301));
        assertEquals("300/300", ((TextView) activity.findViewById(R.id.text_num)).getText().toString());

        // Replacing a prompt of more than 50 characters asks first.
        LabelsView tips = activity.findViewById(R.id.keys_label);
        TipsBean tip = (TipsBean) tips.getLabels().get(2);
        tap(tips.getChildAt(2));
        tap(popupView(R.id.xpopup_submit));
        assertEquals(tip.tips_relation, prompt.getText().toString());
        assertEquals(tip.tips_relation.length() + "/300", ((TextView) activity.findViewById(R.id.text_num)).getText().toString());

        tap(activity.findViewById(R.id.start_make));
        Intent making = nextStarted();
        assertEquals(ArtMakingActivity.class.getName(), making.getComponent().getClassName());
        HomeRecycleViewBean data = (HomeRecycleViewBean) making.getSerializableExtra("data");
        assertEquals(tip.tips_relation, data.tips);
        // A tip names its style by id (relation_style_id): that style is the one sent.
        String[] styles = {"二次元", "水彩", "油画", "赛博朋克", "国风", "素描", "像素", "写实"};
        assertEquals(styles[Integer.parseInt(tip.style) - 1], data.style);
    }

    @Test
    public void nonMembersMeetTheUnlockPopupAndWithoutFreeCountTheVipCentre() throws Exception {
        signIn(false);
        server.area(Art.class).freeNumber = 0;
        try {
            MakeArtActivity activity = compose(false);
            tap(activity.findViewById(R.id.edit_click_view));
            waitFor(() -> popupView(R.id.quick_play) != null);
            assertEquals(View.VISIBLE, popupView(R.id.videoView).getVisibility());
            tap(popupView(R.id.quick_play));
            TipsBean first = (TipsBean) ((LabelsView) activity.findViewById(R.id.keys_label)).getLabels().get(0);
            assertEquals(first.tips_relation, ((TextView) activity.findViewById(R.id.style_edit)).getText().toString());

            tap(activity.findViewById(R.id.open_high_setting));
            waitFor(() -> popupView(R.id.unlock) != null);
            assertEquals(View.VISIBLE, popupView(R.id.image_bg).getVisibility());
            tap(popupView(R.id.unlock));
            assertEquals(VIP_CENTRE, startedClass());
            assertEquals(View.GONE, activity.findViewById(R.id.high_level_edit_layout).getVisibility());
            tap(activity.findViewById(R.id.add_pic));
            assertEquals(VIP_CENTRE, startedClass());

            tap(activity.findViewById(R.id.start_make));
            Intent vip = nextStarted();
            assertEquals(VIP_CENTRE, vip.getComponent().getClassName());
            assertEquals("make_art", vip.getStringExtra("orderFrom"));
        } finally {
            server.area(Art.class).freeNumber = 1;
        }
    }

    /** What the picture selector hands back once the user has picked or shot [path]. */
    private static void pick(String path) {
        LocalMedia media = LocalMedia.create();
        media.setPath(path);
        media.setMimeType("image/png");
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    @Test
    public void aMemberAddsAReferenceImageThatIsUploaded() throws Exception {
        signIn(true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeArtActivity activity = compose(false);
        waitFor(AppPreferences::isMember2);
        tap(activity.findViewById(R.id.open_high_setting));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.high_level_edit_layout).getVisibility());
        tap(activity.findViewById(R.id.size_169));
        assertEquals(0, activity.mSourceData.image_type);

        // A shot the media store can't turn into a file is refused.
        tap(activity.findViewById(R.id.add_pic));
        tap(popupView(R.id.take_photo));
        pick("content://media/external/images/media/404");
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());

        File picture = new File(activity.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        tap(activity.findViewById(R.id.add_pic));
        tap(popupView(R.id.select_photo));
        pick(picture.getPath());
        waitFor(() -> activity.mSourceData.background_img != null);
        String url = activity.mSourceData.background_img;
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
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_black).getVisibility());
        tap(overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(ArtMakingActivity.class.getName(), startedClass());

        activity.onBackPressed();
        assertEquals("com.elvivan.aipaint.entrance.activity.MainActivity", startedClass());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMemberWaitsWhileTheTaskProgressesThenSeesThePainting() throws Exception {
        signIn(true);
        int used = AppPreferences.getUseFreeNumber2();
        ArtMakingActivity activity = making("海边日落");
        assertEquals(0, task("海边日落").get("progress"));
        pass(20);
        Intent result = nextStarted();
        assertEquals(ArtActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ArtActivity.FROM_RESULT, result.getIntExtra("from", -1));
        assertEquals(task("海边日落").get("image"), ((HomeRecycleViewBean) result.getSerializableExtra("data")).image);
        assertEquals(used + 1, AppPreferences.getUseFreeNumber2());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTaskThatOutlastsThePollsFailsAndRemakeCancelsIt() throws Exception {
        signIn(true);
        server.area(Art.class).steps = 100;
        try {
            ArtMakingActivity activity = making("机械巨龙");
            activity.onBackPressed();
            tap(popupView(R.id.xpopup_submit)); // "取消": keep waiting
            pass(13);
            assertEquals("当前排队人数较多，请耐心等待", ((TextView) activity.findViewById(R.id.wait_text)).getText().toString());
            pass(60);
            // Each poll moves the task a step: past the most progress polls the task result is asked once more,
            // then the failure shows.
            assertEquals(AppPreferences.getMaxQueryCount() + 3, task("机械巨龙").get("progress"));
            tap(popupView(R.id.remake));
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
        pass(5);
        assertNull(nextStarted());
        pass(1);
        HomeRecycleViewBean result = (HomeRecycleViewBean) nextStarted().getSerializableExtra("data");
        assertEquals(task("森林小屋").get("image"), result.image);
    }

    @Test
    public void aMemberSavesAndSharesTheResult() throws Exception {
        signIn(true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArtActivity activity = painting(ArtActivity.FROM_RESULT);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        TextView save = activity.findViewById(R.id.make_same_art);
        assertEquals("下载原图", save.getText().toString());
        tap(save);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        tap(activity.findViewById(R.id.download)); // "再画一张"
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inTheCommunityANonMemberSeesTheBlurredPromptAndTheVipCentre() throws Exception {
        signIn(false);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArtActivity activity = painting(ArtActivity.FROM_COMMUNITY);
        TextView prompt = activity.findViewById(R.id.tips_label);
        assertTrue(prompt.getText().toString().endsWith("雪山倒映在******中"));
        assertNotNull(prompt.getPaint().getMaskFilter());
        tap(prompt);
        Intent vip = nextStarted();
        assertEquals(VIP_CENTRE, vip.getComponent().getClassName());
        assertEquals("art", vip.getStringExtra("orderFrom"));
        tap(activity.findViewById(R.id.download));
        assertEquals(VIP_CENTRE, startedClass());
    }
}
