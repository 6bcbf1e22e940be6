/*
 * Robolectric tests of the to-do orders flow: accepting orders, completing one, and seeing it on
 * the completed list and the earnings screen, plus a check that a failed refresh of the completed
 * list stops its spinner. dot() reads the marker on the home grid's to-do cell. The test waits for
 * the marker to appear, accepts every waiting order, then pauses and resumes main before expecting
 * the marker to be gone.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")   // tall enough to lay out every row
public class MyDaiBanActivityTest {

    /** Whether the home grid's 我的代办 cell shows its dot. */
    private static boolean dot(Activity main) {
        GridView grid = main.findViewById(R.id.gridView);
        // Child 3 is the fourth laid-out cell of the grid, which the test takes to be the to-do
        // cell.
        return grid.getChildAt(3).findViewById(R.id.imgPoint).getVisibility() == View.VISIBLE;
    }

    @Test
    public void acceptThenFinishOrders() {
        Backend.start();
        Backend.login("13800000001");
        // The controller is kept, not only the activity, because the test later pauses and resumes
        // main through it.
        ActivityController<MainActivity_> controller = Backend.mainController();
        MainActivity_ main = controller.get();
        Backend.until(() -> dot(main));

        Backend.home(main, "我的代办");
        MyDaiBanActivity_ todo = Backend.open(main);
        // At the start two orders wait to be accepted and two already show a 完成 button; each
        // accept takes one from the first count.
        Backend.until(() -> Backend.count(todo, "接单") == 2 && Backend.count(todo, "完成") == 2);
        Backend.click(todo.getWindow().getDecorView(), "接单");
        Backend.untilToast("操作成功");
        Backend.until(() -> Backend.count(todo, "接单") == 1);
        Backend.click(todo.getWindow().getDecorView(), "接单");
        Backend.until(() -> Backend.count(todo, "接单") == 0);
        todo.finish();
        // The marker is expected to clear only after main goes through pause and resume, once the
        // to-do screen has finished.
        controller.pause().resume();
        Backend.until(() -> !dot(main));

        Backend.home(main, "我的代办");
        MyDaiBanActivity_ again = Backend.open(main);
        // The two orders that were already accepted plus the two just accepted give 4 完成 buttons.
        Backend.until(() -> Backend.count(again, "完成") == 4);
        Backend.click(again.getWindow().getDecorView(), "完成");   // the newest: 线下约见, 300
        Backend.until(() -> Backend.count(again, "完成") == 3);

        main.findViewById(R.id.layoutDone).performClick();
        AlreadyDoneActivity_ done = Backend.open(main);
        // The completed list goes from its seeded order to 2, and exactly one row shows the 300.0
        // amount.
        Backend.until(() -> Backend.count(done, "已完成") == 2);
        assertEquals(1, Backend.count(done, "300.0"));

        Backend.home(main, "我的收益");
        MyProfitActivty_ profit = Backend.open(main);
        Backend.until(() -> Backend.count(profit, "线下约见") == 1);
        assertEquals(1, Backend.count(profit, "+ 300.0 元"));
    }

    @Test
    public void failedRefreshStopsTheCompletedOrdersSpinner() {
        Backend.start();
        Backend.login("13800000001");
        // Built directly rather than from main; the wait for the single seeded completed order
        // makes sure the list has loaded before the failed refresh is tried.
        AlreadyDoneActivity_ done = Robolectric.buildActivity(AlreadyDoneActivity_.class).setup().get();
        Backend.until(() -> Backend.count(done, "已完成") == 1);
        // spinsAfterFailedRefresh reports whether the list is still refreshing after a failed
        // reload; false is expected.
        assertFalse(Backend.spinsAfterFailedRefresh(done.findViewById(R.id.lvMain), done));
    }
}
