/*
 * Shows the phone number passed in as the phone extra, starts a ReciprocalTime countdown from 60
 * and lets the user type a code into a GridPasswordView. When the grid is full, the code is
 * toasted and the activity finishes with RESULT_OK. If the countdown reaches "0" first, the
 * activity finishes without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.alvolia.www.lawyerclient.activity;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.until.ReciprocalTime;
import com.jungly.gridpasswordview.GridPasswordView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 输入验证码
 */
@EActivity(R.layout.inputverification_layout)
public class InputVerificationActivity extends ModelActivity implements ReciprocalTime.ReciprocalTimeCallBack, GridPasswordView.OnPasswordChangedListener {
    @ViewById
    GridPasswordView pswView;
    @Extra
    String phone;

    @ViewById
    TextView tvCodePhone;
    @ViewById
    TextView tvTime;
    private ReciprocalTime reciprocalTime;
    private int time = 60;

    @AfterViews
    void init() {
        tvCodePhone.setText("验证码已发送至+86 " + phone);
        reciprocalTime = new ReciprocalTime(this);
        reciprocalTime.init(time, 1000L);
        // The typed digits are shown rather than masked.
        pswView.setPasswordVisibility(true);
        pswView.setOnPasswordChangedListener(this);
        hideTitle(false);
    }

    @Override
    public void reciprocalTimeCallBack(String s) {
        tvTime.setText(s + "秒后可重新获取");
        // Running out of time closes the page instead of offering a resend.
        if (s.equals("0")) {
            finish();
        }
    }

    @Override
    public void onTextChanged(String s) {

    }

    @Override
    public void onInputFinish(String s) {
        // The code is only shown in a toast; it is not put in the result, so the caller sees only
        // RESULT_OK.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
