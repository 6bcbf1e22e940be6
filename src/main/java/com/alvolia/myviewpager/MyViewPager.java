package com.alvolia.myviewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MyLineViewPager whose pager has an id of its own, so one can sit in a page of another, each
 * holding a FragmentPagerAdapter. The id is fixed, so a rebuilt view finds its pages again.
 */
public class MyViewPager extends MyLineViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager.setId(R.id.myViewPagerPager);
    }
}
