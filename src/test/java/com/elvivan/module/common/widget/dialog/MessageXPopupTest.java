/*
 * Shows MessageXPopup through XPopup on a plain activity and clicks its confirm button: the button
 * carries the fourth setContent argument, the listener receives true and the popup is dismissed.
 */
package com.elvivan.module.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvivan.module.common.R;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageXPopupTest {
    @Test
    public void theConfirmButtonAnswersTrueAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        MessageXPopup popup = new MessageXPopup(activity);
        popup.setContent("提示", "确定退出登录吗？", "取消", "退出登录");
        // The listener must return a value, so the lambda returns null after recording the answer.
        popup.setOnMessageClickListener(answer -> {
            answers.add(answer);
            return null;
        });
        // The popup is shown before its views are looked up and its button clicked.
        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(popup).show();

        TextView submit = popup.findViewById(R.id.xpopup_submit);
        assertEquals("退出登录", submit.getText().toString());
        submit.performClick();
        assertEquals(List.of(true), answers);
        assertFalse(popup.isShow());
    }
}
