package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.stubserver.StubServer;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProfitActivtyTest {

    @Test
    public void earningsThenWithdrawToAlipay() {
        StubServer server = Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        TextView income = (TextView) main.findViewById(R.id.tvPersonalincome);
        Backend.until(() -> income.getText().toString().equals("1280.5"));

        Backend.home(main, "我的收益");
        MyProfitActivty_ profit = Backend.open(main);
        Backend.until(() -> Backend.count(profit, "+ 1450.5 元") == 1);
        assertEquals(1, Backend.count(profit, "+ 30.0 元"));
        assertEquals(1, Backend.count(profit, "-200.0 元"));

        Backend.click(profit.getWindow().getDecorView(), "提现");
        GetZhiFuMoneyActivity_ pay = Backend.open(profit);
        Backend.until(() -> Backend.count(pay, "￥1280.5") == 1);
        View next = pay.findViewById(R.id.tvNext);
        next.performClick();
        Backend.untilToast("请输入验证码");
        pay.findViewById(R.id.tvGet).performClick();
        Backend.untilToast("获取验证码成功");
        assertFalse(pay.findViewById(R.id.tvGet).isEnabled());
        Backend.until(() -> Backend.count(pay, "59秒后重新获取") == 1);
        String code = server.lastCode("13800000001");

        Backend.type(pay, R.id.edtInputVerification, code);
        next.performClick();   // no Alipay account yet
        BindZhiFuBaoActivity_ bind = Backend.open(pay);
        Backend.type(bind, R.id.editZhifu, "zhang@example.com");
        Backend.type(bind, R.id.editName, "张明");
        bind.findViewById(R.id.tvNext).performClick();
        Backend.until(bind::isFinishing);

        next.performClick();
        Backend.untilToast("请输入提现金额");
        Backend.type(pay, R.id.editSuitMoney, "5000");
        assertEquals("1280.5", ((EditText) pay.findViewById(R.id.editSuitMoney)).getText().toString());
        Backend.type(pay, R.id.edtInputVerification, "00000");
        next.performClick();
        Backend.untilToast("验证码错误");
        assertFalse(pay.isFinishing());

        Backend.type(pay, R.id.editSuitMoney, "80.5");
        Backend.type(pay, R.id.edtInputVerification, code);
        next.performClick();
        Backend.untilToast("提现提交成功");
        assertTrue(pay.isFinishing());
        Backend.until(() -> income.getText().toString().equals("1200.0"));
    }
}
