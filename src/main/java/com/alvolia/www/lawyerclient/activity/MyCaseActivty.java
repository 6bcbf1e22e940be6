/*
 * Hosts two swipeable fragment pages in a MyLineViewPager, with CompanyCaseFrame_ first and
 * PersonalCaseFrame_ second, served by a FragmentPagerAdapter that reads straight from mFragment.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.myviewpager.MyLineViewPager;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.CompanyCaseFrame_;
import com.alvolia.www.lawyerclient.frame.PersonalCaseFrame_;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_mycase)
public class MyCaseActivty extends ModelFrameActivity {
    @ViewById
    MyLineViewPager myLinePager;
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        setTitle("我的案件");
        initMainViewPager();
    }

    private void initMainViewPager() {
        // Insertion order sets the page order: index 0 is CompanyCaseFrame_ and index 1 is
        // PersonalCaseFrame_.
        mFragment.add(CompanyCaseFrame_.builder().build());
        mFragment.add(PersonalCaseFrame_.builder().build());

        // getItem and getCount read mFragment directly, so pages follow the list's contents and
        // size.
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
        myLinePager.pager.setAdapter(fragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive when the user swipes
        // between them.
        myLinePager.pager.setOffscreenPageLimit(2);
    }

}
