/*
 * Collects a new case (a customer picked on another screen, a name, content, an amount and a
 * payment choice) and submits it through Api.createCase. The customer comes back through the
 * AppContext hashMap under "cus" once the picker finishes with result code 100. The radio group
 * keeps payType in step with the checked button. tvOk sends only when every field passes its
 * check, and a successful reply shows a tip and closes the screen.
 */
package com.alvolia.www.lawyerclient.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.Enterprise;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_create_case)
public class CreateCaseActivty extends ModelActivity implements GetDataListener ,RadioGroup.OnCheckedChangeListener{
    @ViewById
    RelativeLayout rlSelectCustomer;
    @ViewById
    TextView tvCustomerName;
    @ViewById
    EditText etName;
    @ViewById
    EditText etConent;
    @ViewById
    EditText etMoney;
    @ViewById
    RadioGroup rgPayType;
    @ViewById
    TextView tvOk;

    private   Enterprise customer;
    private String payType;//付款方式 默认线上付款

    @AfterViews
    void init(){
        setTitle("发起案件");
        // Seeded here because onCheckedChanged runs only when the selection changes; it holds the
        // same value as the rbPayOnline case.
        payType= "100110001";
        rgPayType.setOnCheckedChangeListener(this);
    }

    @Click
    void rlSelectCustomer(){
        SeelectCustomerActivty_.intent(context).startForResult(1);
    }


    /**
     * Request code 1 pairs with startForResult(1) in rlSelectCustomer. Any result code other than
     * 100 leaves the current customer unchanged.
     */
    @OnActivityResult(1)
    void onSelectCustomer(int resultCode, Intent data){
        if (resultCode==100){
            customer= (Enterprise) AppContext.getInstance().hashMap.get("cus");
            tvCustomerName.setText(AllUtil.getSelfValue(customer.getName()));
            // This empties the whole shared map, not only the "cus" entry, so the value must be
            // read before this line.
            AppContext.getInstance().hashMap.clear();
        }
    }

    @Click
    void tvOk(){
         // The checks run in screen order and stop at the first failure, so one tap shows only one
         // tip.
         if (!isObjectNotNull(customer)){
            shake();
            AllUtil.tip(this, "请选择客户");
        }else if (AllUtil.matchEditText(etName)){
            shake();
            AllUtil.tip(this, "请输入案件名称");
        }else if (AllUtil.matchEditText(etConent)){
            shake();
            AllUtil.tip(this, "请输入案件内容");
        }else if (AllUtil.matchEditText(etMoney)){
            shake();
            AllUtil.tip(this, "请输入案件金额");
        }else {
             Api.getInstance().createCase(this,AllUtil.getText(etConent),customer.getId(),
                     AllUtil.toDouble(AllUtil.getText(etMoney)),payType,AllUtil.getText(etName),this,"data");
        }
    }


    public void shake(){

    }

    @Override
    public void getData(Object data, String type) {
        tip("案件发起成功");
        finish();
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            //线上付款
            case R.id.rbPayOnline:
                payType="100110001";
                break;
            //线下付款
            case R.id.rbPayOffline:
                payType="100110000";
                break;
        }
    }
}
