/*
 * Robolectric tests of the earnings and withdrawal screens against the stub server. The main test
 * follows the balance on the main screen into the earnings list and then into the withdrawal
 * screen. There a code has to be requested and is read back from the server, a missing Alipay
 * account sends the user to the binding screen, a too-large amount is capped at the balance and a
 * wrong code is refused. A successful withdrawal finishes the screen and lowers the main balance.
 * The other two tests check the loading layer when the code reply arrives while the screen is
 * paused, and the earnings spinner after a failed refresh.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.PersonalProfitFrame_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyProfitActivtyTest {

    @Test
    public void earningsThenWithdrawToAlipay() {
        StubServer server = Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        TextView income = main.findViewById(R.id.tvPersonalincome);
        // The main screen's balance fills in asynchronously, so it is polled until it reads
        // 1280.5.
        Backend.until(() -> income.getText().toString().equals("1280.5"));

        Backend.home(main, "我的收益");
        MyProfitActivty_ profit = Backend.open(main);
        // The earnings rows are +1450.5, +30.0 and -200.0, which add up to the 1280.5 balance
        // shown on main.
        Backend.until(() -> Backend.count(profit, "+ 1450.5 元") == 1);
        assertEquals(1, Backend.count(profit, "+ 30.0 元"));
        assertEquals(1, Backend.count(profit, "-200.0 元"));

        Backend.click(profit.getWindow().getDecorView(), "提现");
        GetZhiFuMoneyActivity_ pay = Backend.open(profit);
        Backend.until(() -> Backend.count(pay, "￥1280.5") == 1);
        View next = pay.findViewById(R.id.tvNext);
        // Tapping next before a code has been entered is refused with a toast, and the screen
        // stays open.
        next.performClick();
        Backend.untilToast("请输入验证码");
        pay.findViewById(R.id.tvGet).performClick();
        Backend.untilToast("获取验证码成功");
        // The get-code button stays disabled while the countdown runs, and the countdown starts at
        // 59 seconds.
        assertFalse(pay.findViewById(R.id.tvGet).isEnabled());
        Backend.until(() -> Backend.count(pay, "59秒后重新获取") == 1);
        // The stub server records the last code it issued for the number, which stands in for
        // reading the SMS.
        String code = server.lastCode("13800000001");

        Backend.type(pay, R.id.edtInputVerification, code);
        next.performClick();   // no Alipay account yet
        // Because no account is bound yet, the tap on next opened the binding screen.
        BindZhiFuBaoActivity_ bind = Backend.open(pay);
        Backend.type(bind, R.id.editZhifu, "zhang@example.com");
        Backend.type(bind, R.id.editName, "张明");
        bind.findViewById(R.id.tvNext).performClick();
        // A successful bind finishes the binding screen, and the flow goes on from the withdrawal
        // screen's next button.
        Backend.until(bind::isFinishing);

        next.performClick();
        Backend.untilToast("请输入提现金额");
        Backend.type(pay, R.id.editSuitMoney, "5000");
        // Typing 5000 leaves 1280.5 in the field, so the amount is capped at the balance.
        assertEquals("1280.5", ((EditText) pay.findViewById(R.id.editSuitMoney)).getText().toString());
        Backend.type(pay, R.id.edtInputVerification, "00000");
        next.performClick();
        Backend.untilToast("验证码错误");
        // A wrong code only shows a toast and keeps the withdrawal screen open.
        assertFalse(pay.isFinishing());

        Backend.type(pay, R.id.editSuitMoney, "80.5");
        Backend.type(pay, R.id.edtInputVerification, code);
        next.performClick();
        Backend.untilToast("提现提交成功");
        assertTrue(pay.isFinishing());
        // 1280.5 minus the 80.5 withdrawn gives the 1200.0 that main then shows.
        Backend.until(() -> income.getText().toString().equals("1200.0"));
    }

    @Test
    public void codeReplyWhileAwayLeavesNoLoadingLayer() {
        Backend.start();
        Backend.login("13800000001");
        ActivityController<GetZhiFuMoneyActivity_> pay = Robolectric.buildActivity(GetZhiFuMoneyActivity_.class).setup();
        View layer = pay.get().findViewById(R.id.relativeLayout);
        pay.get().findViewById(R.id.tvGet).performClick();
        // one task at a time: the show is queued before the reply's hide, which a fast reply may queue too
        for (int i = 0; i < 10 && layer.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // At most ten tasks run, so the assertion fails if the layer has not appeared by then.
        assertEquals(View.VISIBLE, layer.getVisibility());
        pay.pause();   // off to read the SMS while the request runs
        Backend.untilToast("获取验证码成功");
        pay.resume();
        // After resume the layer has to be hidden, even though the reply's toast came while the
        // screen was paused.
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void failedRefreshStopsTheEarningsSpinner() {
        Backend.start();
        Backend.login("13800000001");
        MyProfitActivty_ profit = Robolectric.buildActivity(MyProfitActivty_.class).setup().get();
        // Waits for the seeded earnings row so that the personal page has loaded before its
        // refresh is made to fail.
        Backend.until(() -> Backend.count(profit, "+ 1450.5 元") == 1);
        PersonalProfitFrame_ personal = null;
        // Each fragment the activity holds is checked, and the last PersonalProfitFrame_ found is
        // kept.
        for (Fragment page : profit.getSupportFragmentManager().getFragments()) {
            if (page instanceof PersonalProfitFrame_) personal = (PersonalProfitFrame_) page;
        }
        assertFalse(Backend.spinsAfterFailedRefresh(personal.getView().findViewById(R.id.lvMain), personal));
    }
}
