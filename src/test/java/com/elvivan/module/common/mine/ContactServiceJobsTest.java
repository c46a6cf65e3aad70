package com.elvivan.module.common.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.R;
import com.elvivan.module.common.mine.activity.ContactServiceActivity;
import com.elvivan.module.common.mine.fragment.FeedbackFragment;
import com.elvivan.module.common.mine.fragment.TrialRefundFragment;
import com.qiyukf.unicorn.api.ServiceMessageActivity;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Support;
import stubs.server.User;

/** The customer-service screen: feedback, and the refund of a trial subscription. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        MineJobs.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MineJobs.stop();
    }

    private static <T extends Fragment> T page(ContactServiceActivity service, Class<T> type) throws Exception {
        MineJobs.await(() -> service.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(service.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static BaseQuickAdapter<?, ?> screenshots(Fragment page) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recycler_view)).getAdapter();
    }

    private static Map<String, String> lastRequest() {
        return MineJobs.server.area(Support.class).requests.get(MineJobs.server.area(Support.class).requests.size() - 1);
    }

    @Test
    public void feedbackWithAScreenshotIsSent() throws Exception {
        User user = MineJobs.signIn("+8613800000301");
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        View feedback = page(service, FeedbackFragment.class).requireView();
        // No trial subscription to refund: one tab, and feedback goes straight in.
        assertTrue(service.isDirectSubmit());
        ((EditText) feedback.findViewById(R.id.remark_input)).setText("生成的图片不清晰");
        MineJobs.pickPicture(feedback.findViewById(R.id.start_gallery));
        BaseQuickAdapter<?, ?> adapter = screenshots(page(service, FeedbackFragment.class));
        MineJobs.await(() -> adapter.getData().size() == 1 && !adapter.hasHeaderLayout());
        // Removing the picture brings the add button back.
        adapter.getOnItemClickListener().onItemClick(adapter, feedback, 0);
        assertTrue(adapter.getData().isEmpty() && adapter.hasHeaderLayout());
        MineJobs.await(() -> feedback.findViewById(R.id.start_gallery) != null);
        MineJobs.pickPicture(feedback.findViewById(R.id.start_gallery));

        MineJobs.tap(feedback.findViewById(R.id.contract_us));
        MineJobs.await(service::isFinishing);
        assertEquals("提交成功，感谢您的理解和支持！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", lastRequest().get("type"));
        assertEquals(String.valueOf(user.id), lastRequest().get("user_id"));
        assertTrue(MineJobs.server.area(stubs.server.Storage.class).objects.keySet().stream().anyMatch(k -> k.startsWith("feedback/")));
    }

    @Test
    public void refundWordsOfferTheRefundPageWhoseRequestReachesCustomerService() throws Exception {
        User user = MineJobs.signIn("+8613800000302");
        MineJobs.server.area(Support.class).trial(user, "D20260101000001", "68.00", "2026-01-01 10:00:00");
        ContactServiceActivity service = Robolectric.buildActivity(ContactServiceActivity.class).setup().get();
        View feedback = page(service, FeedbackFragment.class).requireView();
        TrialRefundFragment refund = page(service, TrialRefundFragment.class);
        assertFalse(service.isDirectSubmit());
        ((EditText) feedback.findViewById(R.id.remark_input)).setText("被扣款了，申请退款");
        MineJobs.pickPicture(feedback.findViewById(R.id.start_gallery));
        MineJobs.tap(feedback.findViewById(R.id.contract_us));
        MineJobs.<TextView>dialogView(R.id.xpopup_submit).performClick();

        // The refund page takes the text and the picture as its draft.
        View form = refund.requireView();
        MineJobs.await(() -> screenshots(refund).getData().size() == 1);
        assertEquals("被扣款了，申请退款", ((EditText) form.findViewById(R.id.refund_reason_input)).getText().toString());
        MineJobs.tap(form.findViewById(R.id.contract_us));
        assertEquals("请确认并勾选您已知晓以上信息", ShadowToast.getTextOfLatestToast());
        MineJobs.tap(form.findViewById(R.id.user_agree));
        ((EditText) form.findViewById(R.id.order_no_input)).setText("2026010122001400000000000001");
        ((EditText) form.findViewById(R.id.mobile_input)).setText("13800000302");
        MineJobs.tap(form.findViewById(R.id.contract_us));

        assertEquals(ServiceMessageActivity.class.getName(), MineJobs.nextStarted().getComponent().getClassName());
        assertTrue(service.isFinishing());
        assertEquals("1", lastRequest().get("type"));
        assertEquals("D20260101000001", lastRequest().get("order_no"));
        assertEquals("2026010122001400000000000001", lastRequest().get("order_pay"));
    }
}
