/*
 * Shows two profit pages, GroupProfitFrame_ and then PersonalProfitFrame_, in a MyLineViewPager.
 * It also turns the layout's btnInfo into a text-only header button that opens
 * GetZhiFuMoneyActivity_. Pages come from a FragmentPagerAdapter that reads the mFragment list.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;

import com.alvolia.myviewpager.MyLineViewPager;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.GroupProfitFrame_;
import com.alvolia.www.lawyerclient.frame.PersonalProfitFrame_;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_myprofit)
public class MyProfitActivty extends ModelFrameActivity {
    @ViewById
    MyLineViewPager myLinePager;
    @ViewById
    Button btnInfo;
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        setTitle("我的收益");
        initMainViewPager();
        // btnInfo is part of the inflated layout and is made visible only on this screen, with its
        // label set here.
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setText("提现");
        btnInfo.setTextColor(getResources().getColor(R.color.background));
        // Resource id 0 clears the button background, so only the coloured text shows.
        btnInfo.setBackgroundResource(0);
    }

    private void initMainViewPager() {
        // Page index 0 is GroupProfitFrame_ and index 1 is PersonalProfitFrame_, following
        // insertion order.
        mFragment.add(GroupProfitFrame_.builder().build());
        mFragment.add(PersonalProfitFrame_.builder().build());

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
        // With two pages, a limit of 2 keeps both fragments in memory while swiping.
        myLinePager.pager.setOffscreenPageLimit(2);
    }

    /**
     * Bound by method name to the view with id btnInfo, so renaming either one breaks the click.
     */
    @Click
    void btnInfo() {
        GetZhiFuMoneyActivity_.intent(this).start();
    }

}
