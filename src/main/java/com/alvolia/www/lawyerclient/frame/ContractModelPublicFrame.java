/*
 * Shows a row of five category tabs above a two-column grid of thirty locally generated contract
 * entries. The list and adapter are created first, then the tab bar, and then onRefresh runs. That
 * order matters because onRefresh works on the adapter. The fragment receives tab clicks, item and
 * child-view clicks, and data results through getData and getDataError.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.ContractModelAdapter;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.ContractDataModel;
import com.alvolia.www.lawyerclient.model.TabModel;
import com.alvolia.www.lawyerclient.view.tabview.TabBarView;
import com.alvolia.www.lawyerclient.view.tabview.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frame_contract_model_public)
public class ContractModelPublicFrame extends ModelFrame implements GetDataListener, ItemClickListener, ItemChildViewClickListener, OnRefreshListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, TabClickListener {


    @ViewById
    RefreshView lvMain;
    @ViewById
    TabBarView tabBar;

    /**
     * Holds the tab models handed to the tab bar, one per label, in display order.
     */
    List<TabModel> tablist;
    private ContractModelAdapter adapter;
    private List<ContractDataModel> datalist;

    @AfterViews
    void init() {
        // initList must run before onRefresh, because onRefresh dereferences adapter and would
        // throw a NullPointerException while it is still null.
        initList();
        initRefreshLayout();
        initTabBar();
        onRefresh();
    }

    private void initRefreshLayout() {
    }

    /**
     * Each of the five labels gets the same colour scheme. Selected tabs show orange text and an
     * orange line, unselected tabs show black text, and the background is white in both states.
     */
    private void initTabBar() {
        tablist = new ArrayList<>();
        int textColorSelected = R.color.orange;
        int textColorUnselected = R.color.black;
        int backgroundSelected = android.R.color.white;
        int backgroundUnselected = android.R.color.white;
        int lineColor = R.color.orange;
        String[] tabs = new String[]{"刑事", "婚姻", "房产", "分割", "民事"};//服务分类
        for (int i = 0; i < tabs.length; i++) {
            String str = tabs[i];
            TabModel model = new TabModel();
            model.setText(str);
            model.setResIdTextColorSelected(textColorSelected);
            model.setResIdTextColorUnselected(textColorUnselected);
            model.setBackgroundSelected(backgroundSelected);
            model.setBackgroundUnelected(backgroundUnselected);
            model.setLineColorResId(lineColor);
            tablist.add(model);
        }
        // The fragment is registered as listener, so a tab tap arrives in onTabClick with the
        // tab's position and its model.
        tabBar.setListener(this);
        tabBar.initViewData(tablist);
    }

    private void initList() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            ContractDataModel model = new ContractDataModel();
            model.setName("借款合同");
            model.setPrice((i + 10) + "元");
            // Prices follow the loop index, running from "10元" for the first entry to "39元" for
            // the thirtieth.
            datalist.add(model);
        }
        // No span lookup is set here, so each entry fills one of the two cells and the thirty
        // entries make fifteen rows.
        lvMain.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Every entry is bound with the single item_contractmodel layout.
        adapter = new ContractModelAdapter(R.layout.item_contractmodel, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
        int padding = getResources().getDimensionPixelOffset(R.dimen.nSize5);
        // With nSize5 at N pixels, the list gets N on the left and right, none on top and 2N at
        // the bottom.
        lvMain.setRecycleviewPadding(padding, 0, padding, padding * 2);
    }


    @Override
    public void onTabClick(int position, TabModel tabModel) {

    }


    /**
     * This one method satisfies both the library's OnRefreshListener and
     * SwipeRefreshLayout.OnRefreshListener, since both declare onRefresh() with no arguments.
     */
    @Override
    public void onRefresh() {
        // Turns off load-more on the adapter; init calls this last, once the adapter exists.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onItemChildViewClick(int viewResID, int position) {
        switch (viewResID) {
            default:
                break;
        }
    }

    @Override
    public void getData(Object data, String type) {
        // type must not be null, since equals is called on it; only results tagged "data" enter
        // this branch.
        if (type.equals("data")) {

        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }


}
