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

//我的案件----律所
@EFragment(R.layout.frame_company_case)
public class CompanyCaseFrame extends ModelFrame {
    @ViewById
    MyViewPager myPager;
    /**
     * Refilled each time the view is built. The pager shows completed cases at position 0 and
     * uncompleted at position 1.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        initMainViewPager();
    }

    private void initMainViewPager() {
        // A rebuilt view (back from the back stack) starts again from two pages.
        mFragment.clear();
        mFragment.add(CompanyCaseCompleteFrame_.builder().build());
        mFragment.add(CompanyCaseUncompleteFrame_.builder().build());

        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }
        };
        myPager.pager.setAdapter(mAdapter);
        // With two pages this keeps both alive, so neither is rebuilt and re-requested when
        // switching tabs.
        myPager.pager.setOffscreenPageLimit(2);
    }
}
