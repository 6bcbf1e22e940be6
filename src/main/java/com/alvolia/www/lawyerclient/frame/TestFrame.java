/*
 * Holds three page fragments, main, message and mine, in a swipeable pager. init builds new
 * instances each time it runs, and the adapter serves them by index from mFragment.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.myviewpager.MyViewPager;
import com.alvolia.www.lawyerclient.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.testframe)
public class TestFrame extends ModelFrame {
    @ViewById
    MyViewPager viewPager;
    private List<Fragment> mFragment = new ArrayList<>();
    @AfterViews
    void init(){
        // Clearing first keeps the list at exactly three entries if init runs again.
        mFragment.clear();
        mFragment.add(MainFrame_.builder().build());
        mFragment.add(MessageFrame_.builder().build());
        mFragment.add(MineFrame_.builder().build());
        // Pages are attached through this fragment's child manager, and getItem hands back the
        // instances held in mFragment.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position runs from 0 to 2 in the order the pages were added: 0 is main, 1 is
                // message and 2 is mine.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
    }

}
