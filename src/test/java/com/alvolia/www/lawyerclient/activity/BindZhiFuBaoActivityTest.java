/*
 * Drives the Alipay binding screen end to end against the test backend. A logged-in lawyer opens
 * it from the main screen and empty fields are tipped one at a time. A filled form is saved to the
 * local member record, and the stored values come back when the screen is reopened. The button
 * label changes once an account is stored.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindZhiFuBaoActivityTest {

    @Test
    public void bindThenShownForChange() {
        Backend.start();
        Backend.login("13800000001");
        MainActivity_ main = Backend.main();
        main.findViewById(R.id.tvZhifuBao).performClick();
        // open(main) is called only after the tap on tvZhifuBao, so the screen it returns is the
        // one that tap started from main.
        BindZhiFuBaoActivity_ bind = Backend.open(main);
        EditText account = bind.findViewById(R.id.editZhifu);
        EditText name = bind.findViewById(R.id.editName);
        TextView next = bind.findViewById(R.id.tvNext);
        assertEquals("绑定", next.getText().toString());

        // Each click with a field still empty only toasts. The account is checked before the
        // nickname, so the order of setText calls follows the order of tips.
        next.performClick();
        assertEquals("请输入支付宝账户", Backend.toast());
        account.setText("zhang@example.com");
        next.performClick();
        assertEquals("请输入支付宝登录昵称", Backend.toast());
        name.setText("张明");
        next.performClick();
        // The save finishes asynchronously, so the test waits for its success toast before reading
        // the local database.
        Backend.untilToast("操作成功");
        Member stored = new DBMember(bind).getMember();
        assertEquals("zhang@example.com", stored.getAlipay_account());
        assertEquals("张明", stored.getAlipay_name());

        // Reopening from the main screen shows the stored account and nickname loaded back into
        // the form, and the button reads 修改 (change) instead of 绑定 (bind).
        main.findViewById(R.id.tvZhifuBao).performClick();
        BindZhiFuBaoActivity_ again = Backend.open(main);
        assertEquals("zhang@example.com", ((EditText) again.findViewById(R.id.editZhifu)).getText().toString());
        assertEquals("张明", ((EditText) again.findViewById(R.id.editName)).getText().toString());
        assertEquals("修改", ((TextView) again.findViewById(R.id.tvNext)).getText().toString());
    }
}
