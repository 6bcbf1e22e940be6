/*
 * Keeps the logged-in member in the private "user" preferences file and mirrors it into
 * AppContext. update replaces the whole file and sets the AppContext member. getMember rebuilds a
 * Member from the file, or returns null, and also sets AppContext. delete empties both, so a later
 * getMember returns null.
 */
package com.alvolia.www.lawyerclient.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;

import java.text.SimpleDateFormat;

public class DBMember {
    private Context context;

    public DBMember(Context context) {
        this.context = context;
    }

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public Member getMember() {
        SharedPreferences preferences = context.getSharedPreferences(
                "user", context.MODE_PRIVATE);
        Member sw = null;
        // The sign key marks a stored login. Without it the result is null, and AppContext's
        // member is set to null too.
        if (preferences.getString("sign", null) != null) {
            sw = new Member();
            // Missing keys default to null for tel, nick_name, photo_img and sign, to an empty
            // string for the other strings, and to 0 for the numbers.
            sw.setTel(preferences.getString("tel", null));
            sw.setNick_name(preferences.getString("nick_name", null));
            sw.setPhoto_img(preferences.getString("photo_img", null));
            sw.setSign(preferences.getString("sign", null));
            sw.setUser_type(preferences.getString("user_type", ""));
            sw.setToken(preferences.getString("token", ""));
            sw.setId(preferences.getInt("id", 0));
            sw.setAudit_flag(preferences.getLong("audit_flag", 0));
            sw.setInvitation_code(preferences.getString("invitation_code", ""));
            sw.setRole(preferences.getInt("role", 0));
            sw.setAlipay_account(preferences.getString("alipay_account", ""));
            sw.setAlipay_name(preferences.getString("alipay_name", ""));
        }
        AppContext.getInstance().setMemberUser(sw);
        return sw;
    }

    public void update(Member sw) {
        AppContext.getInstance().setMemberUser(sw);
        SharedPreferences pref = context.getSharedPreferences(
                "user", context.MODE_PRIVATE);
        SharedPreferences.Editor sharedata = pref.edit();
        // Clearing first drops any key not written below, so the file holds only this member's
        // values.
        sharedata.clear();
        sharedata.putString("tel", sw.getTel());
        sharedata.putString("photo_img", sw.getPhoto_img());
        sharedata.putString("isNewUser", sw.getIs_new_user());
        sharedata.putString("nick_name", sw.getNick_name());
        // A null sign is stored as a removed key, so getMember would then return null.
        sharedata.putString("sign", sw.getSign());
        sharedata.putString("user_type", sw.getUser_type());
        sharedata.putString("token", sw.getToken());
        sharedata.putInt("id", sw.getId());
        sharedata.putLong("audit_flag", sw.getAudit_flag());
        sharedata.putString("invitation_code", sw.getInvitation_code());
        sharedata.putInt("role", sw.getRole());
        sharedata.putString("alipay_account", sw.getAlipay_account());
        sharedata.putString("alipay_name", sw.getAlipay_name());
        // commit writes synchronously, so a getMember right after sees the new values.
        sharedata.commit();
        AppContext.getInstance().setMemberUser(sw);
    }

    public void delete() {
        AppContext.getInstance().setMemberUser(null);
        SharedPreferences.Editor sharedata = context.getSharedPreferences(
                "user", context.MODE_PRIVATE).edit();
        sharedata.clear();
        sharedata.commit();
    }

}
