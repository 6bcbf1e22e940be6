/*
 * Robolectric tests of the main screen's home fragment (MainFrame_). Backend.start runs before
 * every test, and startMain logs a phone number in and opens MainActivity_. The helpers banners,
 * actions and text read the banner adapter, the action grid and the income TextViews back as
 * counts, names and strings. loaded combines them into one condition that is handed to
 * Backend.until before any check that depends on data. The tests cover five things: the lawyer's
 * home screen and the target of each of its six actions; the grid and income bar for other phone
 * numbers; banners after Backend.stop; banner taps by audit state; and EventBus registration after
 * the fragment is detached and attached again.
 */
package com.alvolia.www.lawyerclient.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.activity.CreateCaseActivty_;
import com.alvolia.www.lawyerclient.activity.GuangjiaRenZhengActivity_;
import com.alvolia.www.lawyerclient.activity.LawyerIdentityActivty_;
import com.alvolia.www.lawyerclient.activity.MainActivity_;
import com.alvolia.www.lawyerclient.activity.MyAskActivty_;
import com.alvolia.www.lawyerclient.activity.MyCaseActivty_;
import com.alvolia.www.lawyerclient.activity.MyCustomerActivty_;
import com.alvolia.www.lawyerclient.activity.MyDaiBanActivity_;
import com.alvolia.www.lawyerclient.activity.MyProfitActivty_;
import com.alvolia.www.lawyerclient.model.ActionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {

    /**
     * Runs before each test, so every test starts from its own Backend.start call.
     */
    @Before
    public void server() {
        Backend.start();
    }

    /** Starts the app from its launcher with the phone's login stored and opens the main screen it hands on to. */
    private static MainActivity_ startMain(String tel) {
        Backend.login(tel);
        return Backend.main();
    }

    /**
     * Gives 0 while the banner view has no adapter, so loaded can be polled before any banner data
     * has arrived; otherwise it gives the adapter's item count.
     */
    private static int banners(Activity main) {
        return Backend.banner(main).getAdapter() == null ? 0 : Backend.banner(main).getAdapter().getCount();
    }

    /**
     * Names come out in adapter order, which is the order the assertions spell out. An adapter
     * with no items gives an empty list, which the personal-account check relies on. The grid must
     * already have an adapter.
     */
    private static List<String> actions(Activity main) {
        GridView grid = main.findViewById(R.id.gridView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((ActionModel) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * The view must exist and be a TextView; a missing id or another view type makes the cast or
     * getText call throw.
     */
    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The lawyer's banners (the 4th seeded one is another app's), incomes and to-do dot are in. */
    private static boolean loaded(Activity main) {
        // All three parts must hold at once. Exactly three banners must be present, the team
        // income must read "356.0", and the dot image inside the fourth grid cell (index 3, the
        // to-do action) must be shown.
        return banners(main) == 3 && text(main, R.id.tvTeamIncom).equals("356.0")
                && ((GridView) main.findViewById(R.id.gridView)).getChildAt(3).findViewById(R.id.imgPoint).isShown();
    }

    @Test
    public void lawyerHomeShowsBannersActionsIncomesAndTodoDot() {
        // This number is the lawyer account whose audit has passed (see the banner-tap test
        // below).
        MainActivity_ main = startMain("13800000001");
        GridView grid = main.findViewById(R.id.gridView);
        // Waits for banners, incomes and the dot before reading anything, because they arrive
        // after the screen opens.
        Backend.until(() -> loaded(main));
        assertEquals(Arrays.asList("我的案件", "我的咨询", "我的客户", "我的代办", "我的收益", "发起案件"), actions(main));
        // Only the to-do cell carries the dot; the first cell's dot stays hidden.
        assertFalse(grid.getChildAt(0).findViewById(R.id.imgPoint).isShown());
        assertEquals("1280.5", text(main, R.id.tvPersonalincome));
        assertEquals("张律师", text(main, R.id.tvUserName));
        // The classes are aligned by index with the action names asserted above, so click i must
        // start screens[i].
        Class<?>[] screens = {MyCaseActivty_.class, MyAskActivty_.class, MyCustomerActivty_.class,
                MyDaiBanActivity_.class, MyProfitActivty_.class, CreateCaseActivty_.class};
        for (int i = 0; i < screens.length; i++) {
            // Passes i as both position and id. Each click should start exactly one activity,
            // which Backend.next then returns.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), Backend.next(main).getComponent().getClassName());
        }
    }

    @Test
    public void actionsAndIncomeBarGoByUserType() {
        // This number gets two actions and the income bar, but the team-income part stays hidden.
        MainActivity_ keeper = startMain("13800000003");
        assertEquals(Arrays.asList("我的客户", "我的收益"), actions(keeper));
        assertTrue(keeper.findViewById(R.id.llIncomBar).isShown());
        assertFalse(keeper.findViewById(R.id.llTeamIncom).isShown());   // role 0: personal income only
        // This number gets an empty action grid and no income bar at all.
        MainActivity_ personal = startMain("13800000000");
        assertEquals(0, actions(personal).size());
        assertFalse(personal.findViewById(R.id.llIncomBar).isShown());
    }

    @Test
    public void bannersShowFromCacheWhenServerIsDown() {
        MainActivity_ main = startMain("13800000001");
        // The first, online run must finish loading before the server goes down, so that there are
        // banners from it to fall back on.
        Backend.until(() -> loaded(main));
        Backend.stop();
        // Built directly, without startMain, so no new login runs. The screen has to load while
        // Backend is stopped.
        MainActivity_ offline = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Waits for the network-error toast; three banners must still show, taken from what the
        // online run left behind.
        Backend.untilToast("网络错误");
        assertEquals(3, banners(offline));
    }

    @Test
    public void bannerTapsOpenLinkOrVerificationByAuditState() {
        MainActivity_ lawyer = startMain("13800000001");   // audit passed
        // Banner 0 should open its link as an ACTION_VIEW intent.
        Backend.tapBanner(lawyer, 0);
        Intent link = Backend.next(lawyer);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The host and port follow the form StubServer.reset rewrites seed URLs into when it runs
        // on port 8310.
        assertEquals("http://127.0.0.1:8310/lawyer-files/seed/about.html", link.getDataString());
        Backend.tapBanner(lawyer, 1);
        assertEquals("已审核通过，无须再认证。", Backend.toast());
        Backend.tapBanner(lawyer, 2);
        assertEquals("您已经是律师管家。", Backend.toast());
        // After the two toast-only taps on banners 1 and 2, no further activity may be pending;
        // the link intent from banner 0 was already taken by Backend.next.
        assertNull(shadowOf(lawyer).getNextStartedActivity());

        // For the account whose audit was refused, banners 1 and 2 open the lawyer-identity and
        // keeper-verification screens instead of showing toasts.
        MainActivity_ employee = startMain("13800000002");   // audit refused
        Backend.tapBanner(employee, 1);
        assertEquals(LawyerIdentityActivty_.class.getName(), Backend.next(employee).getComponent().getClassName());
        Backend.tapBanner(employee, 2);
        assertEquals(GuangjiaRenZhengActivity_.class.getName(), Backend.next(employee).getComponent().getClassName());
    }

    @Test
    public void homeViewRebuiltStaysSubscribedToIncomeRefresh() {
        MainActivity_ main = startMain("13800000001");
        Backend.until(() -> loaded(main));
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = null;
        // Keeps the last MainFrame_ among the fragments. If none is found, home stays null and the
        // detach below fails.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof MainFrame_) home = f;
        }
        // commitNow makes the detach and the attach happen at once, so the fragment's view is torn
        // down and rebuilt before the check.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        // The rebuilt fragment must still be registered on the default EventBus, and the home data
        // must load into it again.
        assertTrue(EventBus.getDefault().isRegistered(home));
        Backend.until(() -> loaded(main));
    }
}
