/*
 * Robolectric tests that send JPush's notification-opened broadcast to the app and check the
 * intent of the activity it starts. tap builds the broadcast, idles the main looper so the
 * receiver runs, and takes the next started activity from the application's shadow. The first test
 * runs with no tasks faked, so the start screen is expected along with the push's fields. The
 * second test fakes a running task topped by MainActivity_, so MainActivity_ is expected, with
 * CLEAR_TOP set.
 */
package com.alvolia.www.lawyerclient.utils.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvolia.www.lawyerclient.activity.AppStartActivity_;
import com.alvolia.www.lawyerclient.activity.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPReceiverTest {
    /**
     * Shared by tap and the foreground test, which registers its fake task on this application's
     * ActivityManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** JPush's broadcast for a tapped notification, as the manifest's receiver gets it. */
    private Intent tap() {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.addCategory(app.getPackageName());
        // The push's Para value of "88" shows up later as both the bid and the url extra; Type and
        // Title pass through as Type and title.
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"Type\":\"2\",\"Para\":\"88\",\"Title\":\"新订单\"}");
        push.putExtra(JPushInterface.EXTRA_ALERT, "您有一个新订单");
        push.putExtra("app", app.getPackageName());
        app.sendBroadcast(push);
        // A broadcast is delivered through the main looper, so it must be idled before anything
        // the receiver started can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null if the receiver started nothing, in which case the assertions fail on
        // getComponent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appNotRunningOpensStartScreenWithThePush() {
        // No tasks are faked here, so the app counts as not running.
        Intent start = tap();
        assertEquals(AppStartActivity_.class.getName(), start.getComponent().getClassName());
        assertEquals("jpush", start.getStringExtra("jpush"));
        assertEquals("2", start.getStringExtra("Type"));
        assertEquals("88", start.getStringExtra("bid"));
        assertEquals("88", start.getStringExtra("url"));
        assertEquals("新订单", start.getStringExtra("title"));
        assertEquals("您有一个新订单", start.getStringExtra("Content"));
    }

    @Test
    public void appInForegroundOpensMainOnTop() {
        // One running task whose top activity is MainActivity_ makes the app count as in the
        // foreground.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity_.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        Intent main = tap();
        assertEquals(MainActivity_.class.getName(), main.getComponent().getClassName());
        assertEquals("88", main.getStringExtra("bid"));
        // The foreground path leaves out the jpush marker that the start-screen path sets.
        assertEquals(null, main.getStringExtra("jpush"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
