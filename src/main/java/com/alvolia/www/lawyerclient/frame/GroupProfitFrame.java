/*
 * Shows earnings entries in a pull-to-refresh linear list, with rows built from the
 * item_group_profit layout. The adapter is created before any data exists and gets type 1. Rows
 * appear only when getData receives a List, which also replaces the datalist field.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.GroupProfitAdapter;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.MyEarningModel;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frame_group_profit)
public class GroupProfitFrame extends ModelFrame implements OnRefreshListener, OnLoadMoreListener, ItemClickListener, GetDataListener {


    @ViewById
    RefreshView lvMain;
    private GroupProfitAdapter adapter;
    private List<MyEarningModel> datalist;

    @AfterViews
    void init() {
        initList();
        onRefresh();
    }


    private void initList() {
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        // datalist has not been assigned at this point, so the adapter begins with null and waits
        // for getData to supply rows.
        adapter = new GroupProfitAdapter(R.layout.item_group_profit, datalist);
        lvMain.setAdapter(adapter);
        adapter.setType(1);
        lvMain.setItemClickListener(this);
        // A pull-down gesture on the list calls onRefresh on this fragment.
        lvMain.setOnRefreshListener(this);
    }


    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getData(Object data, String type) {
        // Stopped before the type check, so the indicator clears for null or non-list results too.
        lvMain.setRefreshing(false);
        if (data != null && data instanceof List) {
            // The field is replaced along with the adapter data so both refer to the same latest
            // list.
            datalist = (List<MyEarningModel>) data;
            adapter.setNewData(datalist);

        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    private void setData() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 130; i++) {
            MyEarningModel model = new MyEarningModel();
            model.setEarn_source_name("精英律师一号");
            model.setEarn_money(1048.0);
            datalist.add(model);
        }
        getData(datalist, "");
    }
}
