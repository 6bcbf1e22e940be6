/*
 * Binds or changes the Alipay account of the signed-in member. init fills both fields from the
 * stored member and, when an account already exists, relabels the button "修改". Tapping tvNext
 * hides the keyboard, checks the account and then the name for empty input, and sends both through
 * bind_alipay. A Member response is written to the local DBMember store, a success toast is shown
 * and the page closes.
 */
package com.alvolia.www.lawyerclient.activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.SoftKey;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 绑定支付宝
 */
@EActivity(R.layout.bingzhifu_layout)
public class BindZhiFuBaoActivity extends ModelActivity implements GetDataListener{

    @ViewById
    TextView tvNext;
    @ViewById
    EditText editZhifu, editName;

    private Member member;

    @AfterViews
    void init() {
        setTitle("绑定支付宝");

        member = AppContext.getInstance().getMemberUser();
        // The two fields are filled independently, so a stored name still appears even when no
        // account is stored.
        if (member.getAlipay_account()!=null){
            editZhifu.setText(member.getAlipay_account());
            tvNext.setText("修改");
        }

        if (member.getAlipay_name() != null) {
            editName.setText(member.getAlipay_name());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeSofe();
    }

    @Click
    void tvNext() {
        closeSofe();

        // The checks run in order, so with both fields empty only the account message is shown.
        if (editZhifu.getText().toString().equals("")) {
            CustomToast.showErrorToast(this,"请输入支付宝账户", Toast.LENGTH_SHORT);
        } else if (editName.getText().toString().equals("")) {
            CustomToast.showErrorToast(this,"请输入支付宝登录昵称", Toast.LENGTH_SHORT);
        }else {
            Api.getInstance().bind_alipay(this,editZhifu.getText().toString(),editName.getText().toString(),this,"");

        }
    }


    //关闭键盘
    private void closeSofe() {
        SoftKey.closeSoft(editZhifu, this);
        SoftKey.closeSoft(editName, this);
    }

    @Override
    public void getData(Object obj, String type) {

        if (obj!=null&&obj instanceof Member){
            // The local copy is updated from the server's Member, so other screens that read the
            // stored member see the new account.
            new DBMember(this).update((Member) obj);
            CustomToast.showRightToast(this, "操作成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void getDataError(Throwable e, String strMsg) {

    }
}
