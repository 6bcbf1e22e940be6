/*
 * Hosts a two-page pager with the completed-case list first and the uncompleted-case list second.
 * Both pages are built in init and served by a FragmentPagerAdapter on the child fragment manager.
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

@EFragment(R.layout.frame_personal_case)
public class PersonalCaseFrame extends ModelFrame {
    @ViewById
    MyViewPager myPager;
    private List<Fragment> mFragment = new ArrayList<>();

    @AfterViews
    void init() {
        initMainViewPager();
    }


    private void initMainViewPager() {
        mFragment.add(PersonalCaseCompleteFrame_.builder().build());
        mFragment.add(PersonalCaseUnCompleteFrame_.builder().build());
        // getItem returns the prebuilt instances by index, so position 0 is the completed list and
        // position 1 the uncompleted one.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };
        myPager.pager.setAdapter(fragmentPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching pages does not destroy and rebuild
        // their views.
        myPager.pager.setOffscreenPageLimit(2);
    }
}
