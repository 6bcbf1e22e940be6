// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no analytics service and no
// network here; the page resume/pause reports the app makes do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void openActivityDurationTrack(boolean open) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
