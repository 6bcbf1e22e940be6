/*
 * Robolectric tests of the case-list screen that the home grid opens. main() starts the stub
 * backend, stores the seeded lawyer's login and builds the main screen. open() taps a home action
 * and returns the screen it started. page() finds a tab fragment by class and takes one of its
 * child pages, and titles() reads the row titles that page shows. The first test checks how cases
 * split over the company and personal tabs and their two pages, then switches tabs; the second
 * rebuilds the company tab's view and checks that its pager still has both pages.
 */
package com.alvolia.www.lawyerclient.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.myviewpager.MyLineViewPager;
import com.alvolia.myviewpager.MyViewPager;
import com.alvolia.www.lawyerclient.Backend;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.frame.CompanyCaseFrame_;
import com.alvolia.www.lawyerclient.frame.PersonalCaseFrame_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCaseActivityTest {

    /** Starts the app from its launcher with the seeded lawyer's stored login; returns the main screen. */
    static MainActivity_ main() {
        Backend.start();
        Backend.login("13800000001");
        return Backend.main();
    }

    /** Taps the home grid action with this label; returns the screen it starts, set up. */
    static <T extends Activity> T open(MainActivity_ main, String action) {
        // Backend.open reads what the main screen started, so it has to come after the tap; the
        // result is typed from the caller's variable.
        Backend.home(main, action);
        return Backend.open(main);
    }

    /** The page of a tab pager (company or personal) showing its finished (0) or unfinished (1) cases. */
    static Fragment page(FragmentActivity activity, Class<?> tab, int position) {
        // Only fragments held directly by the activity's manager are scanned, and the first
        // instance of tab wins. position indexes that fragment's child list, so 0 and 1 follow the
        // order in which its pager added the pages.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getChildFragmentManager().getFragments().get(position);
            }
        }
        // A missing tab fails as an assertion that names the class, not as a null further on.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The titles on the rows a case list shows. */
    static List<String> titles(Fragment page) {
        // Only rows attached as children of the RecyclerView are read, so rows scrolled off screen
        // are left out, and an empty page gives an empty list.
        RecyclerView list = ((RefreshView) page.getView().findViewById(R.id.lvMain)).getRecycleview();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return out;
    }

    @Test
    public void companyAndPersonalCasesSplitByStatus() {
        // The four lists are joined into one string so that until() polls a single condition until
        // every page has loaded. List.toString brackets each list and separates its items with ",
        // ", so the company unfinished page with two rows adds "[a, b]".
        MyCaseActivty_ cases = open(main(), "我的案件");
        // company finished, unfinished (newest first); personal finished, unfinished
        Backend.until(() -> (titles(page(cases, CompanyCaseFrame_.class, 0)) + "" + titles(page(cases, CompanyCaseFrame_.class, 1))
                + titles(page(cases, PersonalCaseFrame_.class, 0)) + titles(page(cases, PersonalCaseFrame_.class, 1)))
                .equals("[云帆科技商标许可合同审查][禾丰贸易买卖合同纠纷, 云帆科技劳动争议仲裁][王芳离婚财产分割][刘洋房屋租赁纠纷]"));
        MyLineViewPager tabs = cases.findViewById(R.id.myLinePager);
        Backend.click(tabs, "个人案件");
        // Position 1 is the personal tab, the second item in the line pager.
        assertEquals(1, tabs.pager.getCurrentItem());
    }

    @Test
    public void rebuiltCompanyTabKeepsItsTwoPages() {
        MyCaseActivty_ cases = open(main(), "我的案件");
        Fragment company = page(cases, CompanyCaseFrame_.class, 0).getParentFragment();
        // commitNow runs each transaction at once, so the detach destroys the tab's view and the
        // attach builds a new one before the adapter count is read.
        cases.getSupportFragmentManager().beginTransaction().detach(company).commitNow();
        cases.getSupportFragmentManager().beginTransaction().attach(company).commitNow();
        // A count of 2 means the rebuilt view's pager again holds both the finished and the
        // unfinished page.
        assertEquals(2, ((MyViewPager) company.getView().findViewById(R.id.myPager)).pager.getAdapter().getCount());
    }
}
