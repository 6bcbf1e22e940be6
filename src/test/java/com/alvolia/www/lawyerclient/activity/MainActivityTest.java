/*
 * Checks the main screen's bottom navigation, pager, unread badge and messages tab for a logged-in
 * lawyer. The controller is kept so tests can pause and resume the activity to simulate returning
 * from another screen. shownTexts walks the view tree for visible text. tab clicks the bottom tab
 * whose label shows, and swipe drags across the pager with synthesized touch events.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.eventbus.MessageEvent;
import com.alvolia.www.lawyerclient.utils.rongyun.RongYunUntil;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity_> controller;
    private MainActivity_ main;

    /** Starts the app from its launcher with the lawyer's login stored and opens the main screen it hands on to. */
    @Before
    public void startMain() {
        Backend.start();
        Backend.login("13800000001");
        controller = Backend.mainController();
        main = controller.get();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.txtHeadline)).getText().toString();
    }

    /** The texts shown in the view tree: in the bottom bar, the tab labels and the unread badge when shown. */
    private static List<String> shownTexts(View view, List<String> texts) {
        // The walk is depth-first and counts only TextViews that are shown, so a hidden badge adds
        // nothing and order follows the view tree.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** Taps the bottom tab whose label shows the text. */
    private void tab(String label, View view) {
        // The search stops descending at a clickable view whose shown texts include the label.
        // Siblings after it are still visited, because the return ends only this call.
        if (view.hasOnClickListeners() && shownTexts(view, new ArrayList<String>()).contains(label)) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tab(label, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** Drags a finger across the pager from one fraction of its width to another. */
    private static void swipe(ViewPager pager, float from, float to) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 9; i++) {
            // Ten events over 180 ms: i=0 is the down, i=9 the up, and 1 to 8 are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x moves from from to to in eighths, and i=9 is clamped to 8 so the up lands on to.
            // For 0.1 to 0.9 on width W, i=4 gives 0.1+0.8*4/8 = 0.5W.
            float x = pager.getWidth() * (from + (to - from) * Math.min(i, 8) / 8);
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, pager.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsAndSwipeSwitchPagerAndTitle() {
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertEquals("首页", title());
        tab("消息", bar);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("消息", title());
        tab("我的", bar);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("我的", title());
        // Dragging rightwards from page 2 moves back one page to 1, and the bottom bar selection
        // and the title both follow the pager.
        swipe(pager, 0.1f, 0.9f);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertEquals("消息", title());
    }

    @Test
    public void unreadBadgeStaysHiddenAtZero() {
        View bar = main.findViewById(R.id.bottom_navigation_bar);
        List<String> labels = Arrays.asList("首页", "消息", "我的");
        assertEquals(labels, shownTexts(bar, new ArrayList<String>()));
        // A MessageEvent plus a pause and resume lets the screen recount unread messages. With
        // none, the bar still shows only the three labels.
        EventBus.getDefault().post(new MessageEvent());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(labels, shownTexts(bar, new ArrayList<String>()));
    }

    @Test
    public void messagesTabListsOpenedChatsAndReopensOne() {
        RongYunUntil.privateChat(main, "13900000001", "王女士");   // as the customers screen opens a chat
        Intent chat = Backend.next(main);
        // The chat intent is resolved through the package manager rather than read from its
        // component, and it must map to ConversationgActivity_.
        assertEquals(ConversationgActivity_.class.getName(), main.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        controller.pause().resume();   // back from the chat screen
        tab("消息", main.findViewById(R.id.bottom_navigation_bar));
        // Fragment 1 is the messages page, and its root view's first child is the conversation
        // list.
        ListView list = (ListView) ((ViewGroup) main.getSupportFragmentManager().getFragments().get(1).getView()).getChildAt(0);
        assertEquals("王女士", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking the listed chat starts an intent with the same data URI as the chat opened
        // earlier.
        assertEquals(chat.getData(), Backend.next(main).getData());
    }
}
