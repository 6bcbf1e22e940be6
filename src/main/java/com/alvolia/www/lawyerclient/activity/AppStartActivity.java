/*
 * Chooses the first screen at launch. After creating JpushUtil, it reads the stored member: when
 * one exists it starts the Rongyun login with the application context and opens MainActivity_
 * without waiting for the login callbacks; otherwise it opens LoginActivity_. Either way it
 * finishes itself, so Back does not return here.
 */
package com.alvolia.www.lawyerclient.activity;

import android.app.Activity;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.jpush.JpushUtil;
import com.alvolia.www.lawyerclient.utils.rongyun.LoginRongyun;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.appstart_layout)
public class AppStartActivity extends Activity implements LoginRongyun.RongyunLogin {

    @AfterViews
    void init() {
        Member member = AppContext.getInstance().getMemberUser();
        new JpushUtil(this);
        if (member!=null){
            new LoginRongyun(getApplicationContext(), this).login(member);
            MainActivity_.intent(this).start();
            finish();
        }else {
            LoginActivity_.intent(this).start();
            finish();
        }
    }

    @Override
    public void loginSuess() {

    }

    @Override
    public void loginError() {

    }
}
