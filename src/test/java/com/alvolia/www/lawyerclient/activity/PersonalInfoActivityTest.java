/*
 * Robolectric tests of the personal-info screen: showing the profile, editing it with the type
 * picker and two image uploads, saving to the stub server, and dropping edits with back. logIn()
 * starts the backend, stores the login and builds main before each test. open() taps the mine
 * entry and builds the info screen from the intent main started. text() and labels() read what the
 * screen shows, and lawyer() reads the seeded lawyer's row from the server's members table to
 * check what was stored.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    private StubServer server;
    private MainActivity_ main;

    @Before
    public void logIn() {
        server = Backend.start();
        Backend.login("13800000001");
        main = Backend.main();
    }

    /** Mine → 个人信息, as the app opens it; waits for getMyInfo to fill the display panel. */
    private PersonalInfoActivity_ open() {
        main.findViewById(R.id.tvJuan).performClick();
        // Building from Backend.next(main), the intent main just started, passes any extras main
        // added to the new screen.
        PersonalInfoActivity_ info = Robolectric.buildActivity(PersonalInfoActivity_.class, Backend.next(main)).setup().get();
        Backend.until(() -> text(info, R.id.tvName).equals("张明"));
        return info;
    }

    private static String text(PersonalInfoActivity_ info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private static String labels(PersonalInfoActivity_ info, int id) {
        ViewGroup group = info.findViewById(id);
        StringBuilder sb = new StringBuilder();
        // Child texts are joined with commas and no spaces, so two labels give "民事,婚姻" and an
        // empty group gives ""; every child must be a TextView.
        for (int i = 0; i < group.getChildCount(); i++) sb.append(i > 0 ? "," : "").append(((TextView) group.getChildAt(i)).getText());
        return sb.toString();
    }

    private JsonObject lawyer() {
        for (JsonElement m : server.table("members")) {
            // Returns the first member whose tel matches the seeded lawyer's number.
            if (m.getAsJsonObject().get("tel").getAsString().equals("13800000001")) return m.getAsJsonObject();
        }
        throw new AssertionError("no lawyer");
    }

    @Test
    public void editUploadAndSaveProfile() {
        PersonalInfoActivity_ info = open();
        // The display panel starts with the seeded labels.
        assertEquals("民事,婚姻", labels(info, R.id.labels));
        Backend.click(info.getWindow().getDecorView(), "编辑");
        assertEquals(View.VISIBLE, info.findViewById(R.id.rlEdit).getVisibility());
        ((EditText) info.findViewById(R.id.etNickName)).setText("张大律师");
        ((EditText) info.findViewById(R.id.etOffice)).setText("浙江新桥律师事务所");

        info.findViewById(R.id.llLawType).performClick();
        // The latest popup window is the type picker that the previous click opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.click(pop.getContentView(), "刑事");
        Backend.click(pop.getContentView(), "房产");
        Backend.click(pop.getContentView(), "确定");
        // The picks replace the earlier labels instead of adding to them, so only the two chosen
        // types remain.
        assertEquals("刑事,房产", labels(info, R.id.labelsEdit));

        Backend.pickImage(info, info.findViewById(R.id.imgEditHead));
        Backend.pickImage(info, info.findViewById(R.id.imgEditCerification));
        // The loading layer is hidden again by the time both picks have returned.
        assertEquals(View.GONE, info.findViewById(R.id.rlLoading).getVisibility());

        Backend.click(info.getWindow().getDecorView(), "保存");
        // Saving goes through the server, so the display panel is polled until the new nickname
        // shows.
        Backend.until(() -> text(info, R.id.tvNickName).equals("张大律师"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.llDisplay).getVisibility());
        assertEquals("浙江新桥律师事务所", text(info, R.id.tvOffice));
        assertEquals("刑事,房产", labels(info, R.id.labels));

        // the photo and the certificate each land in their own field
        String uploads = "http://127.0.0.1:8310/lawyer-files/lawyer";
        assertTrue(lawyer().get("photo_img").getAsString().startsWith(uploads));
        assertTrue(lawyer().get("lawyer_certificate_img").getAsString().startsWith(uploads));

        info.finish();
        // Reopening loads the profile from the server again, so these checks read what was stored
        // and not the old screen's fields.
        PersonalInfoActivity_ again = open();
        assertEquals("张大律师", text(again, R.id.tvNickName));
        assertEquals("刑事,房产", labels(again, R.id.labels));
    }

    @Test
    public void backFromEditDiscardsEdits() {
        PersonalInfoActivity_ info = open();
        Backend.click(info.getWindow().getDecorView(), "编辑");
        ((EditText) info.findViewById(R.id.etNickName)).setText("改过的昵称");
        // The first back in edit mode returns to the display panel without finishing. The field
        // goes back to the stored nickname and the server's value is unchanged.
        info.findViewById(R.id.btnModelBack).performClick();
        assertFalse(info.isFinishing());
        assertEquals(View.VISIBLE, info.findViewById(R.id.llDisplay).getVisibility());
        assertEquals("张律师", text(info, R.id.etNickName));
        assertEquals("张律师", lawyer().get("nick_name").getAsString());

        // A second back, now from the display panel, finishes the screen.
        info.findViewById(R.id.btnModelBack).performClick();
        assertTrue(info.isFinishing());
    }
}
