/*
 * Fragment that shows thirty generated MyEarningModel rows through GroupProfitAdapter, with the
 * adapter's type set to 1. It registers itself for item clicks, refresh and load-more. Every
 * callback only calls tip with a fixed label.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.GroupProfitAdapter;
import com.alvolia.www.lawyerclient.model.MyEarningModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

//我答
@EFragment(R.layout.frame_ask_pay)
public class AskPayFrame extends ModelFrame implements OnRefreshListener, OnLoadMoreListener, ItemClickListener {
    @ViewById
    RefreshView lvMain;
    private List<MyEarningModel> datalist;
    private GroupProfitAdapter adapter;

    /**
     * Runs after view injection, so lvMain is set when initList uses it.
     */
    @AfterViews
    void init() {
        initList();
    }

    private void initList() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            MyEarningModel temp = new MyEarningModel();
            // Item i is named "person item==" plus i and earns i, so item 7 shows the name "person
            // item==7" and the money 7.
            temp.setEarn_source_name("person item" + "==" + i);
            temp.setEarn_money(i);
            datalist.add(temp);
        }
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupProfitAdapter(R.layout.item_group_profit, datalist);
        lvMain.setAdapter(adapter);

        adapter.setType(1);

        lvMain.setItemClickListener(this);
        lvMain.setOnLoadMoreListener(this);
        lvMain.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        tip("onItemClick");
    }

    @Override
    public void onRefresh() {
        tip("onRefresh");
    }

    @Override
    public void onLoadMore() {
        tip("onLoadMore");
    }
}
