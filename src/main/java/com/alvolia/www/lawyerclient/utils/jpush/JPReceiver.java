/*
 * Handles the broadcast sent when a user taps a push notification and opens the matching screen.
 * onReceive reads Type, Para and Title from the JSON extras through getBundleValue. It copies
 * them, with the alert text, into a new Bundle. It then picks the target: AppStartActivity_ when
 * no running task's top activity belongs to the package named in the push, and MainActivity_
 * otherwise. For MainActivity_, isTopActivity then decides whether CLEAR_TOP is added. Both task
 * checks query ActivityManager again on every tap.
 */
package com.alvolia.www.lawyerclient.utils.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alvolia.www.lawyerclient.activity.AppStartActivity_;
import com.alvolia.www.lawyerclient.activity.MainActivity_;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import java.util.List;

import org.json.JSONObject;

public class JPReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Only notification-open broadcasts are handled; any other action that reaches this
        // receiver is ignored.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            AllUtil.printMsg("click notification");
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            AllUtil.printMsg("click notification===" + extras);
            String Type = getBundleValue(bundle, "Type");
            // The Para value is stored twice below, as bid and as url, so the target screen can
            // read it under either key.
            String bid = getBundleValue(bundle, "Para");
            String title = getBundleValue(bundle, "Title");
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            Bundle bundle_intent = new Bundle();
            bundle_intent.putString("Type", Type);
            bundle_intent.putString("bid", bid);
            bundle_intent.putString("url", bid);
            bundle_intent.putString("title", title);
            bundle_intent.putString("Content", content);
            // NEW_TASK is required because a receiver context is not an Activity. The "jpush"
            // marker says that the launch came from a push; nothing reads it.
            if (!isRunningForeground(bundle, context)) {//如果应用没有在运行  则打开启动activity
                Intent intent_start = new Intent(context, AppStartActivity_.class);
                bundle_intent.putString("jpush", "jpush");//消息push过来
                intent_start.putExtras(bundle_intent);
                intent_start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent_start);
            } else {
                Intent mintent = new Intent(context, MainActivity_.class);
                mintent.putExtras(bundle_intent);
                // When the app's task is in front, CLEAR_TOP removes any activities above an
                // existing MainActivity_ so that it comes back to the top; otherwise only NEW_TASK
                // and REORDER_TO_FRONT apply.
                if (isTopActivity(bundle, context)) {
                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                } else {
                    mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                context.startActivity(mintent);
            }
        }
    }

    /**
     * Parses the EXTRA_EXTRA JSON string anew on each call and returns the string for key. It
     * returns null when the extras are missing or empty, when the key is absent, or when parsing
     * throws.
     */
    private String getBundleValue(Bundle bundle, String key) {
        String value = null;
        try {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (extras != null && !"".equals(extras)) {
                JSONObject obj = new JSONObject(extras);
                if (obj.has(key)) {
                    value = obj.getString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断应用是否在运行
     */
    private boolean isRunningForeground(Bundle bundle, Context context) {
        boolean flag = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and returns true as soon as one top activity's package name
        // contains the app value carried in the push bundle; it returns false if none does.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        String packageName = bundle.getString("app");
        for (int i = 0; i < runningTaskInfos.size(); i++) {
            ComponentName componentName = runningTaskInfos.get(i).topActivity;
            String topPackageName = componentName.getPackageName();
            if (!TextUtils.isEmpty(topPackageName) && topPackageName.contains(packageName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    //判断栈顶Activity是否是本应用
    private boolean isTopActivity(Bundle bundle, Context context) {
        boolean isTop = false;
        android.app.ActivityManager am = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is checked, and the match is against this app's own
        // package name rather than the bundle value.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        for (int i = 0; i < taskList.size(); i++) {
            ComponentName componentName = taskList.get(i).topActivity;
            String topPackageName = componentName.getPackageName();
            if (!TextUtils.isEmpty(topPackageName) && topPackageName.contains(context.getPackageName())) {
                isTop = true;
                break;
            }
        }
        return isTop;
    }
}
