/*
 * Lets the lawyer answer a free consultation. The question comes from the shared AppContext map
 * under "ask", which init reads and then clears. Tapping tvSuit hides the keyboard, rejects an
 * empty reply with a tip, and otherwise sends the text with the question's id through
 * free_consult_answer. An AskDetailModel response shows a toast, returns RESULT_OK to the caller
 * and closes the page.
 */
package com.alvolia.www.lawyerclient.activity;

import android.widget.EditText;
import android.widget.Toast;

import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.SoftKey;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/*
回复页面
 */

@EActivity(R.layout.reple_layout)
public class AskReplyActivity extends ModelActivity implements GetDataListener {
    @ViewById
    EditText edit_query;

    AskDetailModel askDetailModel;

    @AfterViews
    void init() {
        setTitle("回复");

        askDetailModel = (AskDetailModel) AppContext.getInstance().hashMap.get("ask");

        // The whole map is cleared, not just "ask", so the read above must come first and any
        // other pending entries are dropped as well.
        AppContext.getInstance().hashMap.clear();
    }


    @Override
    public void getData(Object obj, String type) {
        if (obj!=null&&obj instanceof AskDetailModel){
            CustomToast.showRightToast(this,"回复成功", Toast.LENGTH_SHORT);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getDataError(Throwable e, String strMsg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is also hidden when the page leaves the foreground, not only on submit.
        SoftKey.closeSoft(edit_query,this);
    }

    @Click
    void tvSuit() {
        SoftKey.closeSoft(edit_query,this);
        // Only the empty string is refused; a reply made of spaces is sent.
        if (edit_query.getText().toString().equals("")){
            tip("请输入您的回复");
        }else {
            Api.getInstance().free_consult_answer(this,edit_query.getText().toString(),askDetailModel.getId(),this,"");
        }
    }
}
