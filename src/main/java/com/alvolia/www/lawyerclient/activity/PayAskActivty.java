/*
 * Hosts two consultation pages in a MyViewPager, with AskPayFrame_ first and AskFreeFrame_ second,
 * served by a FragmentPagerAdapter over the mFragment list.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.myviewpager.MyViewPager;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.AskFreeFrame_;
import com.alvolia.www.lawyerclient.frame.AskPayFrame_;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_pay_ask)
public class PayAskActivty extends ModelFrameActivity {
    @ViewById
    MyViewPager myPager;
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        setTitle("付费咨询");
        initMainViewPager();
    }

    private void initMainViewPager() {
        // Insertion order sets page order: AskPayFrame_ at index 0, AskFreeFrame_ at index 1.
        mFragment.add(AskPayFrame_.builder().build());
        mFragment.add(AskFreeFrame_.builder().build());

        // getItem and getCount read mFragment directly, so both pages must be added before the
        // adapter is set.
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
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        myPager.pager.setOffscreenPageLimit(2);
    }

}
