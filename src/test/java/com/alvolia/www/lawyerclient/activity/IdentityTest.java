/*
 * Walks the lawyer and keeper verification forms, opened from the home banners by a personal
 * account logged in before each test. Each form is checked field by field through its OK tips,
 * then completed with a photo and submitted. The result dialog closes the screen, and the
 * submitted data is then checked on the server: the member row for the lawyer, the application
 * table for the keeper. The lawyer path also checks that the local record gets the audit flag.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Lawyer and keeper verification, each opened from its home banner by a personal account. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private static final int LAWYER_BANNER = 1, KEEPER_BANNER = 2;   // after the web-link banner
    /**
     * The server and main screen set up in logIn are shared by the helpers, so member() reads the
     * same server the app talks to.
     */
    private StubServer server;
    private MainActivity_ main;

    @Before
    public void logIn() {
        server = Backend.start();
        Backend.login("13800000000");
        main = Backend.main();
    }

    private <T extends Activity> T openFromBanner(int position, Class<T> screen) {
        // The tapped banner must have started exactly the expected screen class, so a wrong banner
        // index fails here rather than on a missing view.
        Backend.tapBanner(main, position);
        Intent intent = Backend.next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tipped(Activity activity, String tip) {
        // Clicks OK and waits for the given tip, which lets a test fill fields one by one and
        // check the tip for the next empty one.
        activity.findViewById(R.id.tvOk).performClick();
        Backend.untilToast(tip);
    }

    private JsonObject member() {
        // Scans the server's members table on every call for the test account's row, so repeated
        // calls see the latest server state.
        for (JsonElement m : server.table("members")) {
            if (m.getAsJsonObject().get("tel").getAsString().equals("13800000000")) return m.getAsJsonObject();
        }
        throw new AssertionError("no member");
    }

    /** The result dialog says when the answer comes; 知道了 closes the screen. */
    private static void confirmDialog(Activity activity) {
        // The dialog comes only after the asynchronous submit, so the test waits until one exists
        // and is showing.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Backend.shows(dialog, "5个工作日会给您回复"));
        Backend.click(dialog, "知道了");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lawyerVerificationGoesPending() {
        LawyerIdentityActivty_ form = openFromBanner(LAWYER_BANNER, LawyerIdentityActivty_.class);
        tipped(form, "请输入律师名称");
        Backend.type(form, R.id.etName, "刘洋");
        tipped(form, "请输入电话号码");
        Backend.type(form, R.id.etTel, "13800000000");
        tipped(form, "请输入律师事务所");
        Backend.type(form, R.id.etOffice, "宁波甬江律师事务所");
        tipped(form, "请输入城市");
        Backend.type(form, R.id.etCity, "宁波");
        tipped(form, "请输入服务介绍");
        Backend.type(form, R.id.etServiceDes, "合同审查");
        tipped(form, "请输入个人介绍");
        Backend.type(form, R.id.etPersonalDes, "执业三年");
        tipped(form, "请上传律师证件照");
        // All text fields are filled and only the certificate photo is missing. The server's
        // audit_flag is still 0, so nothing was submitted.
        assertEquals(0, member().get("audit_flag").getAsLong());

        // The law-type popup is read as the application's latest popup window. Picking 婚姻
        // (marriage) and confirming puts that label on the form.
        form.findViewById(R.id.llLawType).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.click(pop.getContentView(), "婚姻");
        Backend.click(pop.getContentView(), "确定");
        assertTrue(Backend.shows(form.findViewById(R.id.labels), "婚姻"));
        Backend.pickImage(form, form.findViewById(R.id.imgIdentity));
        form.findViewById(R.id.tvOk).performClick();
        confirmDialog(form);

        // After submit, the audit flag 100020000 is the same in the local member record and on the
        // server.
        assertEquals(100020000L, new DBMember(form).getMember().getAudit_flag());
        assertEquals(100020000L, member().get("audit_flag").getAsLong());
        assertEquals("婚姻", member().get("tags").getAsString());
        assertTrue(member().get("lawyer_certificate_img").getAsString().startsWith("http://127.0.0.1:8310/lawyer-files/lawyer"));
        // Tapping the lawyer banner again while the review is pending toasts the waiting message.
        Backend.tapBanner(main, LAWYER_BANNER);
        assertEquals("正在审核中，请耐心等待。", Backend.toast());
    }

    @Test
    public void keeperVerificationIsSubmitted() {
        GuangjiaRenZhengActivity_ form = openFromBanner(KEEPER_BANNER, GuangjiaRenZhengActivity_.class);
        tipped(form, "请输入名称");
        Backend.type(form, R.id.etName, "刘洋");
        tipped(form, "请上传头像");
        // The keeper applications table is still empty, so the failed validations sent nothing.
        assertEquals(0, server.table("keeper_applications").size());

        Backend.pickImage(form, form.findViewById(R.id.imgHead));
        form.findViewById(R.id.tvOk).performClick();
        confirmDialog(form);
        JsonArray applications = server.table("keeper_applications");
        assertEquals(1, applications.size());
        assertEquals("刘洋", applications.get(0).getAsJsonObject().get("name").getAsString());
        // The head image is stored under the company prefix, while the lawyer certificate goes
        // under the lawyer prefix.
        assertTrue(applications.get(0).getAsJsonObject().get("img").getAsString().startsWith("http://127.0.0.1:8310/lawyer-files/company"));
    }
}
