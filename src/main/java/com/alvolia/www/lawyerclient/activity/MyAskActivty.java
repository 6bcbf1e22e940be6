/*
 * Shows a pull-to-refresh list of consultation entries loaded through Api.free_consult_list, with
 * this activity serving as the request listener and as the list's refresh and click listener. At
 * startup it builds an empty list and adapter and then requests data. Each successful response
 * replaces the whole list. A row click or a reply-view click stores the chosen entry in the shared
 * AppContext hashMap under "ask" before starting the next screen, which reads it from there.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.FreeAskEditMsgAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_my_ask)
public class MyAskActivty extends ModelActivity implements GetDataListener, OnRefreshListener, ItemClickListener, ItemChildViewClickListener {
    @ViewById
    RefreshView lvFree;
    private List<AskDetailModel> datalist;
    private FreeAskEditMsgAdapter adapter;

    @AfterViews
    void init() {
        setTitle("免费咨询");
        initList();
        // Called once directly so the list loads without a pull gesture; initList must run first
        // because getData uses lvFree and adapter.
        onRefresh();
    }

    private void initList() {
        datalist = new ArrayList<>();
        adapter = new FreeAskEditMsgAdapter(context, datalist);
        lvFree.setLayoutManager(new LinearLayoutManager(context));
        lvFree.setAdapter(adapter);
        lvFree.setItemClickListener(this);
        lvFree.setOnRefreshListener(this);
        // Only refresh is used, since each response replaces the full list rather than appending a
        // page.
        lvFree.setOnLoadMoreEnable(false);
    }

    @Override
    public void getData(Object data, String type) {
        // The spinner stops even when data is null or not a List; in that case the rows already
        // shown stay unchanged.
        lvFree.setRefreshing(false);
        if (data != null && data instanceof List) {
            // datalist is reassigned to the adapter's new data so click handlers index the same
            // rows the user sees.
            datalist = (List<AskDetailModel>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvFree.setRefreshing(false);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // position comes from the list view and indexes datalist, so the two must hold the same
        // rows.
        AppContext.getInstance().hashMap.put("ask", datalist.get(position));
        FreeAskDetailActivty_.intent(this).start();
    }

    @Override
    public void onRefresh() {
        Api.getInstance().free_consult_list(this, this, "");
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        if (viewId == R.id.llReply) {
            AppContext.getInstance().hashMap.put("ask", datalist.get(position));
            // Started with request code 1 rather than with plain start.
            AskReplyActivity_.intent(this).startForResult(1);
        }
    }
}
