/*
 * Sends free-text feedback through Api.help_question and closes with a confirmation toast once a
 * non-null reply arrives. The shared AppContext map is cleared on entry.
 */
package com.alvolia.www.lawyerclient.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.SoftKey;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fangkui_layout)
public class FangkuiActivity extends ModelActivity implements GetDataListener {
    @ViewById
    EditText edit_query;

    @AfterViews
    void init() {
        setTitle("意见反馈");
        AppContext.getInstance().hashMap.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        SoftKey.closeSoft(edit_query, this);
    }

    @Click
    void tvSuit() {
        SoftKey.closeSoft(edit_query, this);
        // Only an exactly empty box is refused; text made only of spaces is still sent.
        if (edit_query.getText().toString().equals(""))
            tip("请输入您的意见反馈");
        else
            Api.getInstance().help_question(this, edit_query.getText().toString(), this, "");
    }

    @Override
    public void getData(Object data, String type) {
        // A null reply keeps the screen open, and errors are not acted on.
        if (data != null) {
            CustomToast.showRightToast(this, "您的意见我们已经收到", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }
}
