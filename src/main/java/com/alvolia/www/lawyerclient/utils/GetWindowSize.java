package com.alvolia.www.lawyerclient.utils;

import android.content.Context;

/**
 * Screen width and status-bar height of the given context's display, in pixels.
 */
public class GetWindowSize {
    private Context context;

    public GetWindowSize(Context context) {
        this.context = context;
    }

    public int getWindowWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 when the system has none.
     */
    public int getStateHeight() {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
