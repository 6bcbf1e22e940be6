/*
 * Robolectric tests of the share sheet that the main screen's share button starts.
 * tapShareOnMain() keeps the intent main started, and sheet() builds a new share screen from it
 * each time, so one test can open the sheet again after the first one has finished.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ShareModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private Intent share;

    /** From the start with the lawyer's login stored: the main screen's share button. */
    @Before
    public void tapShareOnMain() {
        Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        main.findViewById(R.id.btnInfo).performClick();
        // The intent is kept instead of a built screen so that each call to sheet() gets a fresh
        // activity.
        share = Backend.next(main);
    }

    private ShareActivity_ sheet() {
        return Robolectric.buildActivity(ShareActivity_.class, share).setup().get();
    }

    @Test
    public void invitationGoesToWeChatWhichSaysItIsAbsent() {
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        // The "data" extra holds a ShareModel as JSON, and its URL carries the lawyer's invitation
        // code.
        ShareModel model = new Gson().fromJson(share.getStringExtra("data"), ShareModel.class);
        assertEquals("http://www.share-host.example/test/index.html?invitation_code=INV0001", model.getUrl());
        ShareActivity_ sheet = sheet();
        sheet.findViewById(R.id.llWXFriend).performClick();
        // Choosing WeChat shows a toast saying it is not installed and closes the sheet.
        assertEquals("未安装微信客服端", Backend.toast());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void cancelAndDimAreaCloseTheSheetItsPanelDoesNot() {
        ShareActivity_ sheet = sheet();
        // A tap on the panel itself does not close the sheet, while 取消 and the dim area around it
        // do.
        sheet.findViewById(R.id.llBottom).performClick();
        assertFalse(sheet.isFinishing());
        Backend.click(sheet.getWindow().getDecorView(), "取消");
        assertTrue(sheet.isFinishing());
        // A second sheet is needed because the first is already finishing.
        ShareActivity_ dimmed = sheet();
        dimmed.findViewById(R.id.llPage).performClick();
        assertTrue(dimmed.isFinishing());
    }
}
