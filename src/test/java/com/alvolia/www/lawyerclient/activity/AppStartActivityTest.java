/*
 * Robolectric tests of where the launcher screen routes. start builds the launcher, checks that it
 * finishes at once and returns the intent it started. Each test then compares that intent's target
 * class: the login screen when no login is stored, the main screen when a member has been written
 * to the database.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    private Intent start() {
        Activity activity = Robolectric.buildActivity(AppStartActivity_.class).setup().get();
        // The launcher must finish itself as soon as it routes; if it did not, every test here
        // would fail at this check.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutStoredLoginOpensLogin() {
        assertEquals(LoginActivity_.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void storedMemberOpensMain() {
        Member member = new Member();
        member.setTel("13800000001");
        member.setSign("stored-sign");
        member.setToken("rong-13800000001");
        member.setUser_type(Config.LAYWER);
        // The member goes through DBMember, the same store that Backend.login writes after a
        // sign-in.
        new DBMember(AppContext.getInstance()).update(member);
        AppContext.getInstance().setMemberUser(null);   // as after a restart: only the stored login is left
        assertEquals(MainActivity_.class.getName(), start().getComponent().getClassName());
    }
}
