/*
 * Submits user feedback from the main screen's help entry and checks it both in the app and on the
 * test server. An empty submit is tipped, the screen stays open and no row is stored. A filled
 * submit closes the screen and stores the typed text in the server's feedback table.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FangkuiActivityTest {

    @Test
    public void feedbackIsSentAndKept() {
        StubServer server = Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        main.findViewById(R.id.layoutHelp).performClick();
        FangkuiActivity_ form = Robolectric.buildActivity(FangkuiActivity_.class, Backend.next(main)).setup().get();

        // Submit is found by its visible text in the form's decor view, not by id.
        Backend.click(form.getWindow().getDecorView(), "提交");
        Backend.untilToast("请输入您的意见反馈");
        assertFalse(form.isFinishing());
        // An empty feedback table shows the empty submit never reached the server.
        assertEquals(0, server.table("feedback").size());

        ((EditText) form.findViewById(R.id.edit_query)).setText("希望增加夜间咨询");
        Backend.click(form.getWindow().getDecorView(), "提交");
        Backend.untilToast("您的意见我们已经收到");
        assertTrue(form.isFinishing());
        // The first stored row's content field holds exactly the typed text.
        assertEquals("希望增加夜间咨询", server.table("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }
}
