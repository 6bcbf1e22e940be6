// Stand-in for JPush (cn.jpush.android.api): the look of push notifications (icon, flags,
// defaults) as handed to JPushInterface.setPushNotificationBuilder.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
