/*
 * A standalone program that starts StubServer on port 8310, runs the nested Run class through
 * JUnitCore under Robolectric, stops the server, prints each failure's trace and exits with 0 or
 * 1. Run.launch finds the package's launcher activity through the package manager and builds it.
 * It idles the main looper and, if the launcher is finishing and has started another activity,
 * builds that one instead. It then prints the window's view tree through dump and draws the decor
 * view into a PNG file.
 */
package com.alvolia.www.lawyerclient.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvolia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

/**
 * Runs the manifest's launcher activity under Robolectric outside of surefire:
 * {@code mvn -B test-compile exec:exec} (see the exec-maven-plugin block in the pom).
 * Prints the view tree of the screen it opens and writes target/launcher.png. Not picked up by surefire (no *Test name).
 */
public class LaunchApp {

    /**
     * The server has to be up before runClasses, because the app's requests go to this port during
     * the run. It is stopped before System.exit, which would otherwise end the process with it
     * still open.
     */
    public static void main(String[] args) {
        // the app talks to the backend stand-in on its api_url port, in this process
        StubServer server = StubServer.start(8310, null);
        // JUnitCore honours the @RunWith on Run, so the class runs under Robolectric with its
        // graphics mode.
        Result result = JUnitCore.runClasses(Run.class);
        server.stop();
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void launch() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // The query only matches MAIN/LAUNCHER activities in this package; if several match,
            // the first one is used.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new AssertionError("no launcher activity in the manifest");
            }
            String name = found.get(0).activityInfo.name;
            System.out.println("launcher activity: " + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // The launch intent is handed to the activity. setup() drives it through create,
            // start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            // Runs the tasks posted to the main looper, so that work the activity queued during
            // setup, such as a hand-off, has happened before it is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            // the launcher (a splash) finishes at once and hands on to the next screen: show that one
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Follows only one hand-off, and only when the launcher is finishing. An activity that
            // keeps running stays the one shown.
            if (next != null && activity.isFinishing()) {
                System.out.println("started: " + next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // The next screen is built from the started intent itself, so it gets the same
                // extras; the looper is idled again for the same reason as above.
                activity = Robolectric.buildActivity(nextCls, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            dump(root, "");
            // The output path can be overridden with the launch.png system property.
            String out = System.getProperty("launch.png", "target/launcher.png");
            // createBitmap throws if the decor view was never laid out and has a width or height
            // of 0.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // The quality value is ignored for PNG, which is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot: " + out + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        }

        /**
         * Prints one line per view, indented two spaces per level: the simple class name, "#" and
         * the resource entry name, the text in quotes for TextViews, and "[left,top widthxheight]"
         * relative to the parent. For example, a TextView with id tvUserName at 0,0 sized 200x50
         * prints TextView #tvUserName "张律师" [0,0 200x50].
         */
        private static void dump(View v, String indent) {
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    // Ids that are not in the resources, such as ones generated at runtime, make
                    // the lookup throw, and the raw id is printed in hex instead.
                    id = " #" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException ignored) {
                    id = " #0x" + Integer.toHexString(v.getId());
                }
            }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text
                    + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
