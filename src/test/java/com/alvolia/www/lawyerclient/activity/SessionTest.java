/*
 * Robolectric tests of session handling: a stored sign that the server no longer accepts, logout
 * behind a confirmation dialog, and an Api reply that reaches only the success callback. Login
 * state is checked through DBMember, whose getMember() returns null once the stored member has
 * been wiped.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.db.DBMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void staleSignWipesLoginAndOpensLogin() {
        StubServer server = Backend.start();
        Backend.login("13800000001");
        server.signIn("13800000001");   // the same number logs in elsewhere: the stored sign is stale
        MainActivity_ main = Backend.main();
        // Building main with the stale sign starts LoginActivity_ at once and clears the stored
        // member.
        assertEquals(LoginActivity_.class.getName(), Backend.next(main).getComponent().getClassName());
        assertNull(new DBMember(main).getMember());
    }

    @Test
    public void logoutAfterConfirmOnly() {
        Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();

        main.findViewById(R.id.tvExit).performClick();
        // Cancelling the dialog keeps the stored member and starts no screen.
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertNotNull(new DBMember(main).getMember());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.tvExit).performClick();
        // Confirming wipes the stored member and opens the login screen.
        Backend.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNull(new DBMember(main).getMember());
        assertEquals(LoginActivity_.class.getName(), Backend.next(main).getComponent().getClassName());
    }

    @Test
    public void successfulReplyReachesOnlyGetData() {
        Backend.start();
        Backend.login("13800000001");
        // A list rather than a flag records the count and kind of each callback, so an error
        // callback, or both callbacks having arrived by the time of the check, fails the equality.
        final List<String> calls = new ArrayList<>();
        // The call goes straight to the Api with the application context and an empty last
        // argument, without any screen.
        Api.getInstance().getMyInfo(RuntimeEnvironment.getApplication(), new GetDataListener() {
            public void getData(Object data, String type) {
                calls.add("data");
            }

            public void getDataError(Throwable t, String strMsg) {
                calls.add("error");
            }
        }, "");
        Backend.until(() -> !calls.isEmpty());
        assertEquals(Arrays.asList("data"), calls);
    }
}
