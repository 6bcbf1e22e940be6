package com.alvolia.www.lawyerclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.activity.AppStartActivity_;
import com.alvolia.www.lawyerclient.activity.MainActivity_;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.ActionModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Callable;

/** Test helper: the backend stand-in on the app's api_url port, logins, waiting for replies. */
public final class Backend {
    private static StubServer server;

    /** Starts the stand-in once per JVM, or brings it back to its seed. */
    public static StubServer start() {
        if (server == null) {
            server = StubServer.start(8310, null);
        } else {
            server.reset();
        }
        return server;
    }

    /** Logs the phone in on the server and stores the member as the app does after a login. */
    public static Member login(String tel) {
        Member member = new Gson().fromJson(server.signIn(tel), Member.class);
        new DBMember(AppContext.getInstance()).update(member);
        return member;
    }

    /** Idles the main looper until the condition holds (server replies arrive on OkHttp's thread). */
    public static void until(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent next(final Activity activity) {
        final Intent[] next = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The text of the latest toast, plain or the app's CustomToast. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tvToastMsg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view showing this text in the tree under root; fails when none does. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a toast with this text shows. */
    public static void untilToast(final String text) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    /** Starts the app from its launcher with the stored login and opens the main screen it hands on to. */
    public static MainActivity_ main() {
        return mainController().get();
    }

    /** Whether a shown view under root shows this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Taps the image, picks a small PNG from the album in the SelectImageDialog and waits for its upload. */
    public static void pickImage(Activity activity, View image) {
        image.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        File png;
        try {
            png = File.createTempFile("pick", ".png");
            Files.write(png.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOosFmAFTEMLQkALLdVAQ38h0IAAAAASUVORK5CYII="));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        final int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts && "上传成功".equals(toast());
            }
        });
    }

    /** Stops the stand-in, as a server that is down; the next start() brings it back from its seed. */
    public static void stop() {
        server.stop();
        server = null;
    }

    /** With the server down, pulls the list to refresh; whether its spinner still turns once the network error is shown. */
    public static boolean spinsAfterFailedRefresh(View list, OnRefreshListener listener) {
        stop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) list).getChildAt(0);
        final int toasts = ShadowToast.shownToastCount();
        swipe.setRefreshing(true);
        listener.onRefresh();
        until(() -> ShadowToast.shownToastCount() > toasts && "网络错误".equals(toast()));
        return swipe.isRefreshing();
    }

    /** As main(), with the controller that pauses and resumes the main screen. */
    public static ActivityController<MainActivity_> mainController() {
        Activity start = Robolectric.buildActivity(AppStartActivity_.class).setup().get();
        return Robolectric.buildActivity(MainActivity_.class, shadowOf(start).getNextStartedActivity()).setup();
    }

    /** Waits for the activity to start another one and sets that one up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        Intent intent = next(from);
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the home grid's action with this label. */
    public static void home(Activity main, String label) {
        GridView grid = main.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getCount(); i++) {
            if (label.equals(((ActionModel) grid.getItemAtPosition(i)).getName())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no action " + label);
    }

    /** The pager inside the home banner. */
    public static ViewPager banner(Activity main) {
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
    }

    /** Taps the home banner at this position once the three fetched banners are in. */
    public static void tapBanner(Activity main, int position) {
        final ViewPager pager = banner(main);
        until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the activity's edit field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** How many shown views in the activity's window show this text. */
    public static int count(Activity activity, String text) {
        return count(activity.getWindow().getDecorView(), text);
    }

    private static int count(View view, String text) {
        int n = view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }
}
