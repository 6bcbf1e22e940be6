/*
 * Show and hide send the same Config.PROGRESS broadcast with a boolean state extra: true shows the
 * layer and false hides it.
 */
package com.alvolia.www.lawyerclient.until;

import android.content.Context;
import android.content.Intent;

import com.alvolia.www.lawyerclient.single.Config;

/**
 * 加载层：发送 Config.PROGRESS 广播，ModelActivity 收到后显示或隐藏加载层
 */
public class ShowProgress {

    public static void showLoadingProgressDialog(Context context) {
        send(context, true);
    }

    public static void dismissProgressDialog(Context context) {
        send(context, false);
    }

    private static void send(Context context, boolean state) {
        // A null context sends nothing and raises no error.
        if (context != null) {
            context.sendBroadcast(new Intent(Config.PROGRESS).putExtra("state", state));
        }
    }
}
