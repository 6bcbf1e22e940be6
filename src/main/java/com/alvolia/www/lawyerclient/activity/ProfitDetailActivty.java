/*
 * Shows a scrolling list of earnings entries in a RefreshView, filled at start-up with thirty
 * sample MyEarningModel rows built in code rather than loaded from anywhere. AndroidAnnotations
 * injects lvMain and then calls init, which sets the title and builds the list. The refresh,
 * load-more and item-click callbacks have empty bodies.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.ProfitDetailAdapter;
import com.alvolia.www.lawyerclient.model.MyEarningModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_profit_detail)
public class ProfitDetailActivty extends ModelFrameActivity implements OnRefreshListener, OnLoadMoreListener, ItemClickListener {

    private List<MyEarningModel> datalist;
    private ProfitDetailAdapter adapter;
    @ViewById
    RefreshView lvMain;

    @AfterViews
    void init() {
        setTitle("明细");
        initList();
    }

    /**
     * All thirty entries carry the same nick name and amount, and ProfitDetailAdapter renders them
     * with the item_profit_detail layout. Of the three listener interfaces, only item clicks are
     * attached to lvMain in this method.
     */
    private void initList() {
        datalist = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            MyEarningModel model = new MyEarningModel();
            model.setUser_nick_name("精英律师一号");
            model.setEarn_money(10489651);
            datalist.add(model);
        }

        lvMain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ProfitDetailAdapter(R.layout.item_profit_detail, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }
}
