/*
 * Hosts two fragment pages in a MyViewPager, with DaibanNoneFrame_ at index 0 and DaibanDoneFrame_
 * at index 1, through a FragmentPagerAdapter backed by the mFragment list.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.myviewpager.MyViewPager;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.DaibanDoneFrame_;
import com.alvolia.www.lawyerclient.frame.DaibanNoneFrame_;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.mydaiban_layout)
public class MyDaiBanActivity extends ModelFrameActivity {
    @ViewById
    MyViewPager myPager;
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        setTitle("我的代办");
        initMainViewPager();
    }

    private void initMainViewPager() {
        // Insertion order fixes the page order, so DaibanNoneFrame_ is the page shown first.
        mFragment.add(DaibanNoneFrame_.builder().build());
        mFragment.add(DaibanDoneFrame_.builder().build());

        // The adapter reads mFragment directly, so its page count equals the list size, which is 2
        // here.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        myPager.pager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 with two pages keeps both fragments alive instead of recreating them on
        // each swipe.
        myPager.pager.setOffscreenPageLimit(2);
    }

}
