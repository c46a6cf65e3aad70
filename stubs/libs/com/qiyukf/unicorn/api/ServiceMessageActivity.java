// Stand-in for the Qiyu customer service SDK's chat screen, not rebuilt here: a plain screen with
// the title, the visitor (or 访客 when none is set) and a note that the service is not reachable.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    static final String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(TITLE);
        setTitle(title);
        YSFUserInfo user = Unicorn.userInfo;
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(title + "\n" + (user == null || user.userId == null ? "访客" : "用户 " + user.userId) + "\n客服暂时无法连接");
        setContentView(text);
    }
}
