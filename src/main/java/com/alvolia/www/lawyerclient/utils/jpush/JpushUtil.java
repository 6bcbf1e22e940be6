/*
 * Registers this device with JPush for the logged-in member, using the member's phone number as
 * both alias and tag. The constructor fills those fields and calls initJpush only when AppContext
 * holds a member user, so nothing is registered while no user is logged in. initJpush initializes
 * the SDK, sets the alias and tag when they are non-empty, and installs the basic notification
 * style. startPush and stopPush resume or stop delivery.
 */
package com.alvolia.www.lawyerclient.utils.jpush;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.single.AppContext;

import java.util.LinkedHashSet;
import java.util.Set;

public class JpushUtil {

    private String alias;
    private String tag;
    private Context context;

    public JpushUtil(Context context){
        this.context = context;
        if(AppContext.getInstance().getMemberUser() != null){
            this.alias = AppContext.getInstance().getMemberUser().getTel();
            this.tag = AppContext.getInstance().getMemberUser().getTel();
            initJpush(context);
        }
    }

    //启动
    public void initJpush(Context context) {
        // Works with the context stored by the constructor; the argument is not used.
        if (this.context != null) {
            JPushInterface.init(this.context);
            if (alias != null && !alias.equals("")) {
                setAlias(alias);
            }
            if (tag != null && !tag.equals("")) {
                addPushTag(tag);
            }
            setStyleBasic();
        }
    }

    //开启状态
    public void startPush() {
        if (context != null) {
            JPushInterface.resumePush(context);
        }
    }

    //暂停状态
    public void stopPush() {
        if (context != null) {
            JPushInterface.stopPush(context);
        }
    }

    public void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
        // Builder id 1 is the style a push must name to get the launcher icon, auto-cancel and
        // sound.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    public void addPushTag(String tagname) {
        if (context != null && tagname != null && !tagname.equals("")) {
            Set<String> tagSet = new LinkedHashSet<String>();
            tagSet.add(tagname);
            // The 2 here and the 1 in setAlias are sequence numbers that tell the two requests
            // apart in JPush's result callbacks.
            JPushInterface.setTags(context, 2, tagSet);
        }

    }


    /**
     * 设置别名
     */
    public void setAlias(String alias) {
        if (context != null && alias != null && !alias.equals("")) {
            JPushInterface.setAlias(context, 1, alias);
        }

    }

}
