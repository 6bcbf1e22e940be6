// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): no analytics service and no
// network here; it only counts page resumes/pauses and keeps the last resumed page's name.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static boolean activityDurationTrack;
    private static int resumeCount;
    private static int pauseCount;
    private static String lastResumedPage;

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
    }

    public static void onResume(Context context) {
        resumeCount++;
        lastResumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        pauseCount++;
    }
}
