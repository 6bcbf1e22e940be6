/*
 * Tests SMS-code login against the test server. The phone number asks the server for a code, the
 * code the server recorded is typed back, and Next logs in. The tests cover the lawyer account
 * reaching the main screen, the different tips for registered and new numbers, a wrong code, and a
 * too-short number. A personal account is sent to lawyer verification.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.db.DBMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity_ activity;

    @Before
    public void open() {
        server = Backend.start();
        // setup() creates, starts and resumes the login screen, so its views exist before each
        // test touches them.
        activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
    }

    /** Asks for a code for the phone and logs in with the code the server sent. */
    private void logIn(String tel, String code) {
        ((EditText) activity.findViewById(R.id.editPhone)).setText(tel);
        activity.findViewById(R.id.tvGet).performClick();
        // The wait covers two steps: the server has recorded a code for this number, and the get
        // button has disabled for its countdown.
        Backend.until(() -> server.lastCode(tel) != null && !activity.findViewById(R.id.tvGet).isEnabled());
        ((EditText) activity.findViewById(R.id.edtInputVerification)).setText(code == null ? server.lastCode(tel) : code);
        assertTrue(activity.findViewById(R.id.tvNext).isEnabled());
        activity.findViewById(R.id.tvNext).performClick();
    }

    @Test
    public void lawyerLogsInWithSmsCode() {
        logIn("13800000001", null);
        assertEquals(MainActivity_.class.getName(), Backend.next(activity).getComponent().getClassName());
        assertEquals("13800000001", new DBMember(activity).getMember().getTel());
    }

    @Test
    public void knownAndNewNumbersAreToldApart() {
        ((EditText) activity.findViewById(R.id.editPhone)).setText("13800000001");
        activity.findViewById(R.id.tvGet).performClick();
        Backend.untilToast("验证码已发送");
        ((EditText) activity.findViewById(R.id.editPhone)).setText("13700000009");
        activity.findViewById(R.id.tvGet).performClick();
        Backend.untilToast("验证码已发送，改手机未注册，登录成功后将注册");
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        // A wrong five-digit code shows the server's error, starts no screen and stores no member
        // locally.
        logIn("13800000001", "00000");
        Backend.untilToast("验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(new DBMember(activity).getMember());
    }

    @Test
    public void shortPhoneIsTippedWithoutRequest() {
        ((EditText) activity.findViewById(R.id.editPhone)).setText("1380000");
        activity.findViewById(R.id.tvGet).performClick();
        Backend.untilToast("请输入正确的手机号");
        assertNull(server.lastCode("1380000"));
    }

    @Test
    public void personalAccountIsAskedToVerify() {
        logIn("13800000000", null);
        Backend.until(() -> ShadowDialog.getLatestDialog() != null);
        // 去认证 (go verify) opens the main screen. Built from that intent, main in turn starts the
        // lawyer identity screen at once.
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        Intent main = Backend.next(activity);
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        MainActivity_ mainActivity = Robolectric.buildActivity(MainActivity_.class, main).setup().get();
        assertEquals(LawyerIdentityActivty_.class.getName(), Backend.next(mainActivity).getComponent().getClassName());
    }
}
