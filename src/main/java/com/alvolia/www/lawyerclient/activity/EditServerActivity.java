/*
 * Edits the fee and on/off state of one service and sends them with Api.charge_service. The
 * service is an AddServerModel taken from the AppContext hashMap under "server", so it must be
 * placed there before launch. init clears the whole map right after reading it. A reply that is an
 * AddServerModel shows a toast and closes the screen.
 */
package com.alvolia.www.lawyerclient.activity;

import android.widget.Switch;
import android.widget.Toast;

import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.AddServerModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.SoftKey;
import com.alvolia.www.lawyerclient.view.MyEditView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.editserver_layout)
public class EditServerActivity extends ModelActivity implements GetDataListener {
    @ViewById
    MyEditView editSuitMoney;
    private AddServerModel model;
    @ViewById
    Switch swish;
    /**
     * One of these two values is sent as the state: yes when the switch is on, no when it is off.
     */
    private int yes=100010001;
    private int no=100010000;
    @AfterViews
    void init() {
        setTitle("编辑服务");
        model= (AddServerModel) AppContext.getInstance().hashMap.get("server");
        AppContext.getInstance().hashMap.clear();
        // A null money shows as "0", which tvNext rejects until it is changed.
        editSuitMoney.setText(model.getMoney()==null?"0":model.getMoney());
        swish.setChecked(model.isOpen());
    }

    @Override
    public void onPause() {
        super.onPause();
        SoftKey.closeSoft(editSuitMoney, this);
    }

    @Click
    void tvNext() {
        SoftKey.closeSoft(editSuitMoney, this);
            // Empty text, exactly "0" and text that is no number are rejected; "0.0" passes.
            if (editSuitMoney.getText().toString()==null|| editSuitMoney.getText().toString().isEmpty() ||
                    editSuitMoney.getText().toString().equals("0")){
                CustomToast.showErrorToast(this, "请输入金额", Toast.LENGTH_SHORT);
        }else
          try {
            // Double.valueOf throws NumberFormatException on text such as "abc", and the catch
            // below shows the same prompt as an empty field.
            Api.getInstance().charge_service(this,model.getCharge_flag(), Double.valueOf(editSuitMoney.getText().toString()),
                  swish.isChecked()?yes:no,this,"");
          } catch (NumberFormatException e) {
            CustomToast.showErrorToast(this, "请输入金额", Toast.LENGTH_SHORT);
          }
    }

    @Override
    public void getData(Object data, String type) {
        // Any other reply, including null, leaves the screen open.
        if (data!=null && data instanceof  AddServerModel) {
            CustomToast.showErrorToast(this, "操作成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
