/*
 * Lets the user withdraw earnings: on setup it asks for the earnings account, shows the balance
 * and caps the amount field at it, and tvNext then sends a withdrawal with the amount, the
 * member's phone number and a verification code. Every server reply comes back through getData and
 * is told apart by its model type. MyEarn fills the screen, VerificationResult starts the resend
 * countdown on tvGet, and WithDrawModel posts RefashEarn on EventBus and closes the page. A member
 * with no Alipay account bound is sent to the binding page instead of withdrawing.
 */
package com.alvolia.www.lawyerclient.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.eventbus.RefashEarn;
import com.alvolia.www.lawyerclient.model.MyEarn;
import com.alvolia.www.lawyerclient.model.VerificationResult;
import com.alvolia.www.lawyerclient.model.WithDrawModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.until.ReciprocalTime;
import com.alvolia.www.lawyerclient.utils.SoftKey;
import com.alvolia.www.lawyerclient.view.EditZeroOrMaxEditView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 */
@EActivity(R.layout.tixian_layout)
public class GetZhiFuMoneyActivity extends ModelActivity implements GetDataListener, ReciprocalTime.ReciprocalTimeCallBack {
    @ViewById
    TextView tvGet;
    @ViewById
    EditText edtInputVerification;
    @ViewById
    EditZeroOrMaxEditView editSuitMoney;
    @ViewById
    TextView tvMoney;
    private MyEarn myEarn;
    @ViewById
    LinearLayout layout;
    private ReciprocalTime reciprocalTime;
    /**
     * Countdown length handed to ReciprocalTime each time a code is sent; the tvGet label shows
     * each tick as remaining seconds.
     */
    private int time = 60;

    @AfterViews
    void init() {
        setTitle("提现");
        // The reply comes back as a MyEarn in getData, which is the only place layout is made
        // visible and the amount field's max is set.
        Api.getInstance().my_earn_account(this, this, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoftKey.closeSoft(editSuitMoney, this);
    }

    @Click
    void tvNext() {
        SoftKey.closeSoft(editSuitMoney, this);
        SoftKey.closeSoft(edtInputVerification, this);
        // The code is checked before the Alipay binding, so an unbound member must still type a
        // code before being sent to BindZhiFuBaoActivity_, and no amount is checked on that path.
        if (edtInputVerification.getText().toString().isEmpty()) {
            CustomToast.showErrorToast(this, "请输入验证码", Toast.LENGTH_SHORT);
            return;
        }
        if (AppContext.getInstance().getMemberUser().getAlipay_account() == null || AppContext.getInstance().getMemberUser().getAlipay_account().equals("")) {//未绑定支付宝，跳转到绑定支付宝页面
            BindZhiFuBaoActivity_.intent(this).start();
        } else {
            // Only empty text and the literal "0" are rejected here; the upper bound comes from
            // editSuitMoney's max, which getData sets from the balance.
            if (editSuitMoney.getText().toString().equals("") || editSuitMoney.getText().toString().equals("0")) {
                CustomToast.showErrorToast(this, "请输入提现金额", Toast.LENGTH_SHORT);
                return;
            }
            Api.getInstance().withdraw(this, Double.parseDouble(editSuitMoney.getText().toString()),
                    AppContext.getInstance().getMemberUser().getTel(), edtInputVerification.getText().toString(), this, "");
        }
    }

    @Override
    public void getData(Object data, String type) {
        // One listener serves all three requests in this class, so the model type decides which
        // branch runs; null replies and other types do nothing.
        if (data != null && data instanceof MyEarn) {
            layout.setVisibility(View.VISIBLE);
            myEarn = (MyEarn) data;
            tvMoney.setText("￥" + myEarn.getMy_earn_money());
            editSuitMoney.setMax(myEarn.getMy_earn_money());
        } else if (data != null && data instanceof WithDrawModel) {
            CustomToast.showRightToast(this, "提现提交成功", Toast.LENGTH_SHORT);
            // Subscribers to RefashEarn can reload the earnings before this page closes.
            EventBus.getDefault().post(new RefashEarn());
            finish();
        } else if (data != null && data instanceof VerificationResult) {
            CustomToast.showRightToast(this, "获取验证码成功", Toast.LENGTH_SHORT);
            verificationSendSuess();
        }
    }

    @Click
    void tvGet() {
        // The member's sign is sent; a successful send returns as a VerificationResult and starts
        // the countdown.
        Api.getInstance().verification_code(this, AppContext.getInstance().getMemberUser().getSign(), this, "");
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    private void verificationSendSuess() {
        initTime();
        // The button stays disabled until reciprocalTimeCallBack receives "0"; each successful
        // send creates a new ReciprocalTime.
        tvGet.setEnabled(false);
    }

    private void initTime() {
        reciprocalTime = new ReciprocalTime(this);
        reciprocalTime.init(time, 1000L);
    }

    @Override
    public void reciprocalTimeCallBack(String s) {
        // With s = "42" the label reads "42秒后重新获取"; when s is "0" the text is put back to "获取验证码"
        // and the button is enabled again.
        tvGet.setText(s + "秒后重新获取");
        if (s.equals("0")) {
            tvGet.setText("获取验证码");
            tvGet.setEnabled(true);
        }
    }
}
