/*
 * Shows the user's templates on two pager pages, public first and private second. init builds both
 * fragments once, places them in a FragmentPagerAdapter backed by mFragment, and sets that adapter
 * on the pager inside MyViewPager.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvolia.myviewpager.MyViewPager;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.ContractModelPrivateFrame_;
import com.alvolia.www.lawyerclient.frame.ContractModelPublicFrame_;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

//我的模板
@EActivity(R.layout.page_contract_model)
public class ContractModelActivity extends ModelFrameActivity {

    @ViewById
    MyViewPager myPager;
    private List<Fragment> mFragment = new ArrayList<Fragment>();

    @AfterViews
    void init() {
        setTitle("我的模板");
        initMainViewPager();
    }

    private void initMainViewPager() {
        // Page order follows insertion order: index 0 is public, index 1 is private; calling this
        // again would append duplicate pages.
        mFragment.add(ContractModelPublicFrame_.builder().build());
        mFragment.add(ContractModelPrivateFrame_.builder().build());
        FragmentPagerAdapter mPgAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        myPager.pager.setAdapter(mPgAdapter);
        // A limit of 2 covers every other page of this two-page pager, so neither fragment is
        // destroyed while switching.
        myPager.pager.setOffscreenPageLimit(2);
    }
}
