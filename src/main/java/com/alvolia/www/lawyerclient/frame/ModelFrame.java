/*
 * Base fragment for the tabs. It creates a PageUtil navigation helper in onCreate and offers small
 * wrappers around AllUtil, plus a login check.
 */
package com.alvolia.www.lawyerclient.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;

public class ModelFrame extends Fragment {
    /**
     * Created in onCreate and set to null in onDestroy, so subclasses may use it only between
     * those two calls.
     */
    protected PageUtil page;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new PageUtil(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isObjectNotNull(page))
            page = null;
    }

    public void tip(String str) {
        AllUtil.tip(getContext(), AllUtil.getSelfValue(str));
    }

    public void print(String str) {
        AllUtil.printMsg(AllUtil.getSelfValue(str));
    }

    public boolean isObjectNotNull(Object obj) {
        return AllUtil.isObjectNotNull(obj);
    }

    /**
     * Only checks whether a member is stored; MainFrame overrides it to also redirect to the login
     * page.
     */
    public boolean isLogin() {
        Member member = AppContext.getInstance().getMemberUser();
        return isObjectNotNull(member);
    }
}
