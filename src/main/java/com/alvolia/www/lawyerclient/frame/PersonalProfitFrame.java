/*
 * Shows the member's earnings records in a refreshable list. Each refresh calls Api.getEarn, and
 * getData hands the whole returned list to the adapter through setNewData instead of appending it,
 * so there is no paging. A failure only stops the spinner and keeps any rows already shown.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.GroupProfitAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.MyEarningModel;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * describe: 收益记录
 */
@EFragment(R.layout.frame_personal_profit)
public class PersonalProfitFrame extends ModelFrame implements OnRefreshListener,OnLoadMoreListener,ItemClickListener,GetDataListener {
    @ViewById
    RefreshView lvMain;
    private GroupProfitAdapter adapter;
    private List<MyEarningModel> datalist;
    @AfterViews
    void init(){
        initList();
        onRefresh();
    }
    private void initList(){
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupProfitAdapter(R.layout.item_group_profit,datalist);
        adapter.setType(1);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
    // No load-more listener is registered, and onLoadMore is empty, so the list is always a single
    // page.
    lvMain.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // getData ignores the tag, so any value passed here is handled the same way.
        Api.getInstance().getEarn(getActivity(),this,"");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(Object itemData, int position) {
    }

    @Override
    public void getData(Object data, String type) {
        // The spinner stops for every reply, even one that carries no list.
        lvMain.setRefreshing(false);
        if(data!=null&&data instanceof List){
            // The reference is replaced on each success, so only the latest list is held here.
            datalist = (List<MyEarningModel>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvMain.setRefreshing(false);
    }
}
