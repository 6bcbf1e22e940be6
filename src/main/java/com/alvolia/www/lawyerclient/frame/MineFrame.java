/*
 * Backs the "mine" tab, where each tapped view opens its own activity and the exit entry asks for
 * confirmation before logging out. Logging out deletes the stored member, signs out of RongIM,
 * closes the host activity and opens the login page. Binding a payment account is the one entry
 * that first checks for a logged-in member.
 */
package com.alvolia.www.lawyerclient.frame;

import android.widget.Toast;

import com.alvolia.mydilog.TwoButtonDialog;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.activity.AddServerActivity_;
import com.alvolia.www.lawyerclient.activity.AlreadyDoneActivity_;
import com.alvolia.www.lawyerclient.activity.BindZhiFuBaoActivity_;
import com.alvolia.www.lawyerclient.activity.FangkuiActivity_;
import com.alvolia.www.lawyerclient.activity.LoginActivity_;
import com.alvolia.www.lawyerclient.activity.PersonalInfoActivity_;
import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.single.AppContext;

import io.rong.imkit.RongIM;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.mine_layout)
public class MineFrame extends ModelFrame {
    @Click
    void layoutDone() {
        AlreadyDoneActivity_.intent(this).start();
    }

    @Click
    void tvJuan() {
        PersonalInfoActivity_.intent(this).start();
    }

    @Click
    void tvExit() {
        initExitDilog();
    }

    @Click
    void layoutHelp() {
        FangkuiActivity_.intent(this).start();
    }

    private void initExitDilog() {
        // The left button ("确定", confirm) logs out, and the right button ("取消", cancel) only
        // closes the dialog.
        new TwoButtonDialog(getActivity(), new TwoButtonDialog.BaseListener() {
            @Override
            public void onLeft() {
                exit();
            }

            @Override
            public void onRight() {

            }

        }, "您确定要退出登录吗？", "确定", "取消").show();
    }


    private void exit() {
        // The stored member and the RongIM session are cleared only when someone is logged in, but
        // the activity is closed and the login page opened either way.
        if (AppContext.getInstance().getMemberUser() != null) {
            new DBMember(getActivity()).delete();
            RongIM.getInstance().logout();
        }
        getActivity().finish();
        LoginActivity_.intent(this).start();
    }

    @Click
    void layutServer() {
        AddServerActivity_.intent(this).start();
    }

    /**
     * Binding requires a logged-in member; otherwise it shows a "请登录" (please log in) error toast.
     */
    @Click
    void tvZhifuBao() {//绑定支付宝
        if (AppContext.getInstance().getMemberUser() != null) {
            BindZhiFuBaoActivity_.intent(this).start();
        } else {
            CustomToast.showErrorToast(getContext(), "请登录", Toast.LENGTH_SHORT);
        }
    }
}
