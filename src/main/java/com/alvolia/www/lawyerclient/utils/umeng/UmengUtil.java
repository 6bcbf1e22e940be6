package com.alvolia.www.lawyerclient.utils.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics: call from every activity's onResume and onPause.
 */
public class UmengUtil {

    public static void uMeng_onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void uMeng_onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
