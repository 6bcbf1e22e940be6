package com.alvolia.www.lawyerclient.single;

import android.view.WindowManagerGlobal;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's Application for the tests (robolectric.properties): after each test it takes the test's
 * windows down, so that a countdown thread still ticking from that test (ReciprocalTime) updates
 * detached views instead of laying out a window while Robolectric sets up the next test.
 */
public class TestAppContext extends AppContext implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }
}
