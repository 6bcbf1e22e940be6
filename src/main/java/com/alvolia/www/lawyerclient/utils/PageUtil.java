/*
 * Starts screens from one stored Context through the intent builders of the underscore-suffixed
 * activity classes. Most methods just start the target. goLoginActivity(int) and
 * goEditMyCaseActivity use startForResult, so the reply is matched by the given requestCode. The
 * case screens receive the case id as an extra, and the share screen receives its model serialized
 * by Gson.
 */
package com.alvolia.www.lawyerclient.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.alvolia.www.lawyerclient.activity.CaseProgressActivity_;
import com.alvolia.www.lawyerclient.activity.ContractModelActivity_;
import com.alvolia.www.lawyerclient.activity.CreateCaseActivty_;
import com.alvolia.www.lawyerclient.activity.EditMyCaseActivity_;
import com.alvolia.www.lawyerclient.activity.HelpWriteActivity_;
import com.alvolia.www.lawyerclient.activity.LawyerIdentityActivty_;
import com.alvolia.www.lawyerclient.activity.LoginActivity_;
import com.alvolia.www.lawyerclient.activity.MainActivity_;
import com.alvolia.www.lawyerclient.activity.MyAskActivty_;
import com.alvolia.www.lawyerclient.activity.MyCaseActivty_;
import com.alvolia.www.lawyerclient.activity.MyCustomerActivty_;
import com.alvolia.www.lawyerclient.activity.MyProfitActivty_;
import com.alvolia.www.lawyerclient.activity.PayAskActivty_;
import com.alvolia.www.lawyerclient.activity.ProfitDetailActivty_;
import com.alvolia.www.lawyerclient.activity.ShareActivity_;
import com.alvolia.www.lawyerclient.activity.TestActivty_;
import com.alvolia.www.lawyerclient.model.ShareModel;

/**
 * 跳转页面
 */

public class PageUtil {
    /**
     * Every navigation call uses this context, which is kept for the object's lifetime.
     */
    Context mcontext;
    public PageUtil(Context mcontext){

        this.mcontext = mcontext;
    }
    public void goTestActivty() {
        TestActivty_.intent(mcontext).start();
    }

    /**
     * Use this overload when the caller must learn the login outcome; the no-argument overload
     * below starts login without waiting for a result.
     */
    public void goLoginActivity(int requestCode) {
        LoginActivity_.intent(mcontext).startForResult(requestCode);
    }
    public void goLoginActivity() {
        LoginActivity_.intent(mcontext).start();
    }

    public void goMainActivity() {
        MainActivity_.intent(mcontext).start();
    }

    public void goMyProfitActivty() {
        MyProfitActivty_.intent(mcontext).start();
    }

    public void goProfitDetailActivty(){
        ProfitDetailActivty_.intent(mcontext).start();
    }

    public void goContractModelActivity(){
        ContractModelActivity_.intent(mcontext).start();
    }

    public void goMyCaseActivty() {
        MyCaseActivty_.intent(mcontext).start();
    }

    public void goHelpWriteActivity() {
        HelpWriteActivity_.intent(mcontext).start();
    }

    /**
     * caseId is an int here but a long in goCaseProgressActivity, so each builder takes its own id
     * type.
     */
    public void goEditMyCaseActivity(int caseId,int requestCode) {
        EditMyCaseActivity_.intent(mcontext)
                .caseId(caseId)
                .startForResult(requestCode);
    }

    public void goLawyerIdentityActivty() {
        LawyerIdentityActivty_.intent(mcontext).start();
    }

    public void goCreateCaseActivty() {
        CreateCaseActivty_.intent(mcontext).start();
    }

    public void goCaseProgressActivity(long caseId) {
        if(AllUtil.isObjectNotNull(caseId)) {
            CaseProgressActivity_.intent(mcontext).caseId(caseId).start();
        }
    }

    public void goPayAskActivty() {
        PayAskActivty_.intent(mcontext).start();
    }

    public void goMyAskActivty() {
        MyAskActivty_.intent(mcontext).start();
    }

    public void goShareActivity(ShareModel shareModel) {
        if (AllUtil.isObjectNotNull(shareModel)) {
            // The model travels as JSON text in the data extra, so its field names follow Gson's
            // default serialization. A null model starts nothing.
            ShareActivity_.intent(mcontext).data(new Gson().toJson(shareModel)).start();
        }
    }

    public void goMyCustomerActivty() {
        MyCustomerActivty_.intent(mcontext).start();

    }
}
