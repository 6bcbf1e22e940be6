/*
 * Lists completed orders in a pull-to-refresh list. init wires up the adapter and starts the first
 * load through onRefresh, which requests lawyer_process_list with the fixed code 100210003 and
 * this activity as the listener. A List response replaces the adapter data, while a single
 * MyPayMode response shows a success toast and loads the list again. Any response or error stops
 * the refresh indicator.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.mytoast.CustomToast;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.MyDaiBanAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.callback.DaixieCallBack;
import com.alvolia.www.lawyerclient.model.MyPayMode;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 已完成订单
 */
@EActivity(R.layout.view_refreshview)
public class AlreadyDoneActivity extends ModelActivity implements GetDataListener, ItemChildViewClickListener, OnRefreshListener,DaixieCallBack {

    @ViewById
    RefreshView lvMain;

    MyDaiBanAdapter adapter;
    private List<MyPayMode> list;


    private void initList() {
        adapter = new MyDaiBanAdapter(list,this);
        lvMain.setLayoutManager(new LinearLayoutManager(this));
        lvMain.setDivider();
        lvMain.setAdapter(adapter);
        lvMain.setOnRefreshListener(this);
        lvMain.setItemChildViewClickListener(this);
    }

    @AfterViews
    void init() {
        setTitle("已完成订单");
        initList();
        // The first load uses the same request as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void getData(Object obj, String type) {
        // Stopped before the type checks, so the indicator also ends for null or unexpected
        // responses.
        lvMain.setRefreshing(false);
        if (obj!=null&&obj instanceof List){
            list = (List<MyPayMode>) obj;
            adapter.setNewData(list);
        }else if (obj!=null&&obj instanceof MyPayMode){
            CustomToast.showRightToast(this, "操作成功", Toast.LENGTH_SHORT);
            // After a successful action on an order, the list is fetched again so it shows the new
            // state.
            onRefresh();
        }
    }

    @Override
    public void getDataError(Throwable e, String strMsg) {
        lvMain.setRefreshing(false);
    }

    @Override
    public void onItemChildViewClick(int id, int pos) {

    }

    @Override
    public void onRefresh() {
        Api.getInstance().lawyer_process_list(this,100210003,this,"");
    }

    @Override
    public void CallBack(MyPayMode myDaibanModel) {

    }
}
