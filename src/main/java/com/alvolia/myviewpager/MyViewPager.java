package com.alvolia.myviewpager;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

/**
 * MyLineViewPager whose pager has an id of its own, so several of these can hold
 * FragmentPagerAdapters on one screen.
 */
public class MyViewPager extends MyLineViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager.setId(ViewCompat.generateViewId());
    }
}
