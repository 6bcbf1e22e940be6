/*
 * Shows the lawyer's processes for status code 100210001 in a pull-to-refresh linear list. It lets
 * the adapter end a service through DaixieCallBack, sending that request with code 100210002.
 * Results from both requests come back through getData. A List becomes the new adapter data, while
 * a single MyPayMode shows a success toast and reloads the list.
 */
package com.alvolia.www.lawyerclient.frame;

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

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.view_refreshview)
public class DaibanNoneFrame extends ModelFrame implements GetDataListener, ItemChildViewClickListener, OnRefreshListener, DaixieCallBack {

    MyDaiBanAdapter adapter;
    private List<MyPayMode> list;
    @ViewById
    RefreshView lvMain;

    private void initList() {
        // The adapter starts with the still-null list and this fragment as its DaixieCallBack, so
        // item actions come back to CallBack below.
        adapter = new MyDaiBanAdapter(list,this);
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        lvMain.setDivider();
        lvMain.setAdapter(adapter);
        // Registering this fragment means a pull-down gesture calls onRefresh and reloads the
        // list.
        lvMain.setOnRefreshListener(this);
        lvMain.setItemChildViewClickListener(this);
    }


    @AfterViews
    void init() {
        initList();
        // The first list request is sent straight after setup; getData or getDataError later stops
        // the spinner.
        onRefresh();

    }

    @Override
    public void getData(Object data, String type) {
        // Cleared first, so the spinner stops whatever kind of result arrives, including null.
        lvMain.setRefreshing(false);
        // a list is the refreshed process list; a single item is the result of ending a service
        if (data != null && data instanceof List) {
            list = (List<MyPayMode>) data;
            adapter.setNewData(list);
        }else if(data!=null&&data instanceof MyPayMode){
            CustomToast.showRightToast(getContext(),"操作成功",Toast.LENGTH_SHORT);
            // A successful end request is followed by a fresh list request, so the item's new
            // state is loaded from the server.
            onRefresh();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // Errors only stop the indicator and keep the current rows visible.
        lvMain.setRefreshing(false);
    }

    @Override
    public void onItemChildViewClick(int viewResID, int position) {

    }


    @Override
    public void onRefresh() {
        // Code 100210001 selects this tab's list; DaibanDoneFrame uses 100210002 for its own list.
        Api.getInstance().lawyer_process_list(getContext(), 100210001, this,"");
    }

    @Override
    public void CallBack(MyPayMode item) {
        // Ending a service here sends code 100210002 together with the item's id; the answer
        // returns to getData.
        Api.getInstance().service_ending(getContext(), item.getId(), 100210002, this,"");
    }
}
