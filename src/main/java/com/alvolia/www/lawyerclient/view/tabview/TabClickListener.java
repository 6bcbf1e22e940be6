package com.alvolia.www.lawyerclient.view.tabview;

import com.alvolia.www.lawyerclient.model.TabModel;

/**
 * A tab of TabBarView was tapped.
 */
public interface TabClickListener {
    void onTabClick(int position, TabModel tabModel);
}
