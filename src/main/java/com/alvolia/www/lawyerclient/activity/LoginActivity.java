package com.alvolia.www.lawyerclient.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.mydilog.TwoButtonDialog;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.model.VerificationResult;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.Config;
import com.alvolia.www.lawyerclient.until.ReciprocalTime;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.SoftKey;
import com.alvolia.www.lawyerclient.utils.jpush.JpushUtil;
import com.alvolia.www.lawyerclient.utils.rongyun.LoginRongyun;
import com.alvolia.www.lawyerclient.view.RippleView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.login_layout)
public class LoginActivity extends ModelActivity implements ReciprocalTime.ReciprocalTimeCallBack, TextWatcher, GetDataListener, LoginRongyun.RongyunLogin {

    @ViewById
    EditText edtInputVerification;

    @ViewById
    EditText editPhone;

    @ViewById
    TextView tvGet;

    @ViewById
    RippleView tvNext;

    private ReciprocalTime reciprocalTime;

    private int time = 60;

    String phone;

    @AfterViews
    void init() {
        hideTitle(false);
        edtInputVerification.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
    }

    @Click
    void tvNext() {
        Api.getInstance().Login(this, editPhone.getText().toString(), AllUtil.getText(edtInputVerification), this, "");
    }

    private void initTime() {
        reciprocalTime = new ReciprocalTime(this);
        reciprocalTime.init(time, 1000L);
    }

    /**
     * 检测手机号码
     */
    private void checkPhone() {
        phone = editPhone.getText().toString();
        if (phone.equals("") || phone.length() != 11) {
            CustomToast.showErrorToast(this, "请输入正确的手机号", Toast.LENGTH_SHORT);
        } else {
            Api.getInstance().get_Verification_code(this, phone, this, "");
        }


    }

    /**
     * 验证码发送成功
     */
    private void verificationSendSuess() {
        initTime();
        tvGet.setEnabled(false);
    }

    @Click
    void imgClose() {
        closeKeyboard();
        finish();
    }

    @Click
    void tvGet() {
        checkPhone();
    }

    @Override
    public void reciprocalTimeCallBack(String time) {
        tvGet.setText(time + "秒后重新获取");
        if (time.equals("0")) {
            tvGet.setText("获取验证码");
            tvGet.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (edtInputVerification.getText().length() == 5 && editPhone.getText().length() == 11) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    @Override
    public void getData(Object data, String type) {
        if (data != null && data instanceof VerificationResult) {
            VerificationResult ver = (VerificationResult) data;
            if (ver.getIs_new_user().equals(Config.NO)) {
                CustomToast.showRightToast(this, "验证码已发送", Toast.LENGTH_SHORT);
            } else {
                CustomToast.showRightToast(this, "验证码已发送，改手机未注册，登录成功后将注册", Toast.LENGTH_SHORT);
            }
            verificationSendSuess();
        } else if (data != null && data instanceof Member) {
            Member member = (Member) data;
            new DBMember(this).update(member);
            //登录融云
            new LoginRongyun(getApplicationContext(), this).login(member);
            //根据用户类型进入主页或提示认证
            jumpRenZhen(member);
            //初始化极光推送
            new JpushUtil(this);
        }
    }

    private void jumpRenZhen(Member member) {
        if (member.getUser_type().equals(Config.PERSON) || member.getUser_type().equals(Config.ENTERPRISEt_Users)) {
            new TwoButtonDialog(this, new TwoButtonDialog.BaseListener() {
                @Override
                public void onLeft() {
                    closeKeyboard();
                    MainActivity_.intent(LoginActivity.this).start();
                    finish();
                }

                @Override
                public void onRight() {
                    closeKeyboard();
                    MainActivity_.intent(LoginActivity.this).isRenZhen(true).start();
                    finish();
                }
            }, "您不是律师是否加入我们", "取消", "去认证").show();
        } else {
            CustomToast.showRightToast(this, "登录成功", Toast.LENGTH_SHORT);
            goMainPage();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    public void closeKeyboard() {
        SoftKey.closeSoft(editPhone, this);
        SoftKey.closeSoft(edtInputVerification, this);
    }

    public void goMainPage() {
        closeKeyboard();
        MainActivity_.intent(context).start();
        finish();
    }

    @Override
    public void loginSuess() {
        dismissProgressDialog();
    }

    @Override
    public void loginError() {
        dismissProgressDialog();
    }
}
