/*
 * Exercises paged loading on a list of thirty generated earnings rows. Each load-more request
 * sends a login call through Api and uses its reply only as a trigger. On success the same thirty
 * rows are appended again, and once getData sees index equal to 3, further loading is switched
 * off.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.ProfitDetailAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.MyEarningModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.testlist)
public class TestListctivty extends ModelFrameActivity implements BaseQuickAdapter.RequestLoadMoreListener, GetDataListener {

    @ViewById
    RefreshView lvMain;

    private ProfitDetailAdapter adapter;
    private List<MyEarningModel> datalist;
    private List<MyEarningModel> templist;

    @AfterViews
    void init() {
        initList();
    }
    int index;
    private void initList() {
        datalist = new ArrayList<>();
        templist = new ArrayList<>();
        // Both lists hold the same thirty objects, labelled "item==0" to "item==29" with amounts 0
        // to 29.
        for (int i = 0; i < 30; i++) {
            MyEarningModel model = new MyEarningModel();
            model.setEarn_source_name("item==" + i);
            model.setEarn_money(i);
            datalist.add(model);
            templist.add(model);
        }

        lvMain.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfitDetailAdapter(R.layout.item_profit_detail, datalist);
        lvMain.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // index counts requests, not replies, so a failed call also advances it.
        index++;
        print("index==" + index);
        Api.getInstance().Login(this, "10000000000", "YOUR_PASSWORD", this, "login");
    }

    @Override
    public void getData(Object data, String type) {
        // Each success re-adds the same thirty objects, so datalist holds 60 rows after one
        // successful load, 90 after two and 120 after three.
        datalist.addAll(templist);
        adapter.loadMoreComplete();
        adapter.setNewData(datalist);
        if (index == 3)
            lvMain.setOnLoadMoreEnable(false);
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // Ending the load state lets the next scroll to the bottom issue another request.
        adapter.loadMoreComplete();
    }
}
