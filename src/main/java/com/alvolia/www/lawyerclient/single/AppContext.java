/*
 * Holds the single Application instance, which is set in onCreate, where RongIM is also
 * initialized; getInstance returns null before that. It keeps the logged-in Member in memory and a
 * shared map for passing objects between pages.
 */
package com.alvolia.www.lawyerclient.single;

import android.app.Application;

import com.alvolia.www.lawyerclient.db.DBMember;
import com.alvolia.www.lawyerclient.model.Member;

import java.util.HashMap;

import io.rong.imkit.RongIM;

/**
 * 全局 Application：登录的用户与页面之间传递的对象
 */
public class AppContext extends Application {

    private static AppContext instance;
    // 页面之间传递对象
    public HashMap<String, Object> hashMap = new HashMap<String, Object>();
    private Member memberUser;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RongIM.init(this);
    }

    /**
     * 内存中没有时读取已保存的登录，重启后仍保持登录
     */
    public Member getMemberUser() {
        // The saved member is returned but not stored in memberUser, so each call reads DBMember
        // again until setMemberUser is called.
        if (memberUser == null) {
            return new DBMember(this).getMember();
        }
        return memberUser;
    }

    public void setMemberUser(Member memberUser) {
        this.memberUser = memberUser;
    }
}
