/*
 * Lists the user's customers, fetched with Api.getMyConsumer, in a pull-to-refresh view built from
 * the page_profit_detail layout. A refresh runs at startup and on each pull, and each response
 * replaces the list in both datalist and the adapter. Tapping a row opens a private chat through
 * RongYunUntil, using the tapped member's tel and nick name.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.MyCustAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;
import com.alvolia.www.lawyerclient.utils.rongyun.RongYunUntil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_profit_detail)
public class MyCustomerActivty extends ModelFrameActivity implements GetDataListener,
        OnRefreshListener, OnLoadMoreListener, ItemClickListener {
    @ViewById
    RefreshView lvMain;
    private List<Member> datalist;
    private MyCustAdapter adapter;

    @AfterViews
    void init() {
        setTitle("我的客户");
        initList();
        onRefresh();
    }

    private void initList() {
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        // datalist has not been assigned yet at this point, so rows appear only after getData
        // hands a list to setNewData.
        adapter = new MyCustAdapter(R.layout.mycustomer_itemview, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnRefreshListener(this);
        lvMain.setDivider();
    }


    @Override
    public void onItemClick(Object itemData, int position) {
        // Both arguments are read from datalist at the tapped position, which must match the
        // adapter's current rows.
        RongYunUntil.privateChat(this, datalist.get(position).getTel(), datalist.get(position).getNick_name());
    }

    @Override
    public void onRefresh() {
        Api.getInstance().getMyConsumer(this, this, "");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getData(Object data, String type) {
        // Refreshing stops whatever the payload is; null or non-List data leaves the displayed
        // rows unchanged.
        lvMain.setRefreshing(false);
        if (data != null && data instanceof List) {
            datalist = (List<Member>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvMain.setRefreshing(false);
    }

    /**
     * Builds five sample Members, named with suffixes 0 to 4, and feeds them through getData, so
     * they take the same path as an API response: the spinner stops and the adapter data is
     * swapped.
     */
    private void setData() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Member info = new Member();
            info.setNick_name("VIP客户" + i);
            info.setTel("联系电话：13800000000");
            datalist.add(info);
        }
        getData(datalist, "");

    }

}
