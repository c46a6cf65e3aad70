/*
 * Drives the customer-service screen through Robolectric, checking both the UI and the requests
 * recorded by the server's Support area. Each test signs in, builds ContactServiceActivity, waits
 * for its fragments to get views, types a remark and picks a screenshot, then submits. pickPicture
 * needs the add button currently in the view tree, and it resets the picture selector's shared
 * state so the next pick starts fresh. The tests cover a sent feedback, an offline upload failure,
 * and the move to the refund page when the user has a trial order.
 */
package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.mine.activity.ContactServiceActivity;
import com.elvivan.module.common.mine.fragment.FeedbackFragment;
import com.elvivan.module.common.mine.fragment.TrialRefundFragment;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qiyukf.unicorn.api.ServiceMessageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Support;
import stubs.server.User;
import testing.AppTests;

/** The customer-service screen: feedback, and the refund of a trial subscription. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceJobsTest extends AppTests {
    /**
     * Fragments get their views after setup returns, so this waits for both. It looks the fragment
     * up again on return, so the caller gets the instance that has a view.
     */
    private static <T extends Fragment> T page(ContactServiceActivity service, Class<T> type) {
        await(() -> fragment(service, type) != null && fragment(service, type).getView() != null);
        return fragment(service, type);
    }

    private static BaseQuickAdapter<?, ?> screenshots(Fragment page) {
        // Casts the adapter of the page's recycler_view to BaseQuickAdapter so tests can read its
        // data, its header (which holds the add button) and its item click listener.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    private static Map<String, String> lastRequest() {
        // The most recent request the Support area recorded. It throws IndexOutOfBoundsException
        // if none was recorded.
        return server.area(Support.class).requests.get(server.area(Support.class).requests.size() - 1);
    }

    /** Lets the picker open, then picks a fresh picture in it, as the user would. */
    private static void pickPicture(View addButton) throws Exception {
        // Granting these first keeps the tap on the add button from stopping at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker ignores a tap within 600 ms of the one before, whose time outlives its test
        // (the clock starts again with each test): no tap before this one, nor after it.
        Field lastPickerTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPickerTap.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last tap far in the past without overflow. With now at
        // 1000, 1000 - Long.MIN_VALUE would wrap negative, while 1000 - Long.MIN_VALUE / 2 stays
        // positive and far above 600.
        lastPickerTap.setLong(null, Long.MIN_VALUE / 2);
        tap(addButton);
        // The selector sets its result listener once it is open, so a set listener means the tap
        // got through.
        await(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        lastPickerTap.setLong(null, 0);
        // nanoTime keeps the file names distinct, so the second pick in a test doesn't overwrite
        // the first file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + System.nanoTime() + ".png");
        // A real 40x30 RGB PNG, so the picked path points at an image that can be decoded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        pick(file.getPath());
        // The picker closes.
        SelectorProviders.getInstance().destroy();
        nextStarted();
    }

    @Test
    public void feedbackWithAScreenshotIsSent() throws Exception {
        // Each test signs in with its own number, so server-side data from one test never shows up
        // in another.
        User user = signIn("+8613800000301");
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        View feedback = page(service, FeedbackFragment.class).requireView();
        // No trial subscription to refund: one tab, and feedback goes straight in.
        assertTrue(service.isDirectSubmit());
        ((EditText) feedback.findViewById(R.id.remark_input)).setText("生成的图片不清晰");
        pickPicture(feedback.findViewById(R.id.start_gallery));
        BaseQuickAdapter<?, ?> adapter = screenshots(page(service, FeedbackFragment.class));
        // One screenshot fills the list: once it is in, the header with the add button goes away.
        await(() -> adapter.getData().size() == 1 && !adapter.hasHeaderLayout());
        // Removing the picture brings the add button back.
        adapter.getOnItemClickListener().onItemClick(adapter, feedback, 0);
        assertTrue(adapter.getData().isEmpty() && adapter.hasHeaderLayout());
        // pickPicture taps the add button, so it must be back in the view tree first.
        await(() -> feedback.findViewById(R.id.start_gallery) != null);
        pickPicture(feedback.findViewById(R.id.start_gallery));

        tap(feedback.findViewById(R.id.contract_us));
        // Finishing is the sign of a successful send, so the toast and the request are read only
        // after it.
        await(service::isFinishing);
        assertEquals("提交成功，感谢您的理解和支持！", ShadowToast.getTextOfLatestToast());
        // Feedback is sent with type "2", and a refund with type "1".
        assertEquals("2", lastRequest().get("type"));
        assertEquals(String.valueOf(user.id), lastRequest().get("user_id"));
        // The screenshot was stored under a "feedback/" key before the request went out.
        assertTrue(server.area(stubs.server.Storage.class).objects.keySet().stream().anyMatch(k -> k.startsWith("feedback/")));
    }

    @Test
    public void feedbackSentOfflineSaysTheUploadFailedAndFreesThePage() throws Exception {
        signIn("+8613800000303");
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        View feedback = page(service, FeedbackFragment.class).requireView();
        ((EditText) feedback.findViewById(R.id.remark_input)).setText("生成的图片不清晰");
        pickPicture(feedback.findViewById(R.id.start_gallery));
        // Going offline after the pick leaves only the upload at submit time to fail.
        offline();
        tap(feedback.findViewById(R.id.contract_us));
        await(() -> "截图上传失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading popup is gone.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The page stays open, so the user can send again.
        assertFalse(service.isFinishing());
    }

    @Test
    public void refundWordsOfferTheRefundPageWhoseRequestReachesCustomerService() throws Exception {
        User user = signIn("+8613800000302");
        // A trial order registered before the activity starts gives the screen a refund page and
        // stops direct submission.
        server.area(Support.class).trial(user, "D20260101000001", "68.00", "2026-01-01 10:00:00");
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        View feedback = page(service, FeedbackFragment.class).requireView();
        TrialRefundFragment refund = page(service, TrialRefundFragment.class);
        assertFalse(service.isDirectSubmit());
        ((EditText) feedback.findViewById(R.id.remark_input)).setText("被扣款了，申请退款");
        pickPicture(feedback.findViewById(R.id.start_gallery));
        // With a trial on record, this remark makes submit show a popup, and its submit button
        // switches to the refund page.
        tap(feedback.findViewById(R.id.contract_us));
        dialogView(R.id.xpopup_submit).performClick();

        // The refund page takes the text and the picture as its draft.
        View form = refund.requireView();
        await(() -> screenshots(refund).getData().size() == 1);
        assertEquals("被扣款了，申请退款", text(form.findViewById(R.id.refund_reason_input)));
        tap(form.findViewById(R.id.contract_us));
        // The agreement box is checked before the other fields, so tapping with it unticked only
        // gives this toast.
        assertEquals("请确认并勾选您已知晓以上信息", ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.user_agree));
        ((EditText) form.findViewById(R.id.order_no_input)).setText("2026010122001400000000000001");
        ((EditText) form.findViewById(R.id.mobile_input)).setText("13800000302");
        tap(form.findViewById(R.id.contract_us));

        started(ServiceMessageActivity.class.getName());
        assertTrue(service.isFinishing());
        assertEquals("1", lastRequest().get("type"));
        // order_no comes from the trial registered on the server, while order_pay is the number
        // typed into the form.
        assertEquals("D20260101000001", lastRequest().get("order_no"));
        assertEquals("2026010122001400000000000001", lastRequest().get("order_pay"));
    }
}
