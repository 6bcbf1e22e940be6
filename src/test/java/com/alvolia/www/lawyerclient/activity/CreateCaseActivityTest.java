/*
 * Covers creating a case for one of the lawyer's enterprise clients. The test picks a client
 * through the customer picker, whose result is handed back by hand. It fills the form and submits
 * it, then pulls the company case list to refresh it and show the new case. A second test walks
 * the form's validation tips in order. Helpers from MyCaseActivityTest open screens from the main
 * screen and read list titles.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.CompanyCaseFrame_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreateCaseActivityTest {

    /** Pulls the list down past the refresh distance and lets go. */
    private static void pull(Fragment page) throws Exception {
        // The RefreshView's first child is taken as its SwipeRefreshLayout; the touch events go
        // straight to it.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((RefreshView) page.getView().findViewById(R.id.lvMain)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The gesture starts near the top at y=5 and moves in 25-pixel steps to 400, 25 ms apart,
        // then lifts at 500 ms, which drags far past the refresh trigger.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 400; y += 25) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        // The spinner then settles by a view animation, and the view's onAnimationEnd starts the
        // refresh. Robolectric plays the animation but never calls that method, so call it here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is protected on View, so it is reached by reflection.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(swipe.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 选择客户 → picks the enterprise in this row of the list → back on the form; returns its name. */
    private static String pick(CreateCaseActivty_ create, int row) {
        create.findViewById(R.id.rlSelectCustomer).performClick();
        ShadowActivity.IntentForResult select = shadowOf(create).getNextStartedActivityForResult();
        // The picker is built from the intent the form started for a result, so its result can be
        // routed back to the form.
        SeelectCustomerActivty_ picker = Robolectric.buildActivity(SeelectCustomerActivty_.class, select.intent).setup().get();
        RecyclerView rows = ((RefreshView) picker.findViewById(R.id.lvMain)).getRecycleview();
        Backend.until(() -> rows.getChildCount() == 2);   // the enterprises this lawyer serves
        String name = ((TextView) rows.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
        rows.getChildAt(row).performClick();
        // Tapping a row finishes the picker at once. Its result code and intent are then delivered
        // to the form with receiveResult.
        assertTrue(picker.isFinishing());
        shadowOf(create).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return name;
    }

    @Test
    public void createdCaseAppearsAmongCompanyCasesOnPull() throws Exception {
        MainActivity_ main = MyCaseActivityTest.main();
        MyCaseActivty_ cases = MyCaseActivityTest.open(main, "我的案件");
        // Page 1 of the case screen is the company case page, and it starts with two titles.
        Fragment open = MyCaseActivityTest.page(cases, CompanyCaseFrame_.class, 1);
        Backend.until(() -> MyCaseActivityTest.titles(open).size() == 2);

        CreateCaseActivty_ create = MyCaseActivityTest.open(main, "发起案件");
        // Row 1 is the second enterprise the lawyer serves. Its name is returned by pick and then
        // shown on the form.
        assertEquals("浙江禾丰贸易有限公司", pick(create, 1));
        assertEquals("浙江禾丰贸易有限公司", ((TextView) create.findViewById(R.id.tvCustomerName)).getText().toString());

        Backend.type(create, R.id.etName, "禾丰贸易股权转让纠纷");
        Backend.type(create, R.id.etConent, "股权转让款未按期支付。");
        Backend.type(create, R.id.etMoney, "6000");
        create.findViewById(R.id.rbPayOffline).performClick();
        create.findViewById(R.id.tvOk).performClick();
        Backend.untilToast("案件发起成功");
        assertTrue(create.isFinishing());

        // The page's parent fragment holds the 未完成 (unfinished) tab. Selecting it before the pull
        // keeps the refresh on unfinished cases.
        Backend.click(open.getParentFragment().getView(), "未完成");
        pull(open);
        Backend.until(() -> MyCaseActivityTest.titles(open).size() == 3);
        // The new case is listed first, ahead of the two cases that were shown before.
        assertEquals(Arrays.asList("禾丰贸易股权转让纠纷", "禾丰贸易买卖合同纠纷", "云帆科技劳动争议仲裁"), MyCaseActivityTest.titles(open));
    }

    @Test
    public void missingFieldsAreTippedInOrder() {
        CreateCaseActivty_ create = MyCaseActivityTest.open(MyCaseActivityTest.main(), "发起案件");
        View ok = create.findViewById(R.id.tvOk);
        // Customer, name, content and amount are checked in that order. Each OK with a missing
        // field only toasts, and the screen stays open.
        ok.performClick();
        assertEquals("请选择客户", Backend.toast());
        pick(create, 0);
        ok.performClick();
        assertEquals("请输入案件名称", Backend.toast());
        Backend.type(create, R.id.etName, "案件");
        ok.performClick();
        assertEquals("请输入案件内容", Backend.toast());
        Backend.type(create, R.id.etConent, "内容");
        ok.performClick();
        assertEquals("请输入案件金额", Backend.toast());
        assertFalse(create.isFinishing());
    }
}
