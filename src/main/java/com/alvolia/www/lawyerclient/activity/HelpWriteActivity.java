/*
 * Shows a refreshable 代写文书 list built from thirty CompanyCaseModel entries made locally and drawn
 * by HelpWriteAdapter. The activity registers itself with lvMain for item clicks, pull-to-refresh
 * and load-more, and each of these callbacks only shows a tip with the event's name. No data is
 * fetched or changed after setup.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.HelpWriteAdapter;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelFrameActivity;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_help_write)
public class HelpWriteActivity extends ModelFrameActivity implements
        OnRefreshListener, OnLoadMoreListener, ItemClickListener {

    @AfterViews
    void init() {
        setTitle("代写文书");
        initList();
    }

    @ViewById
    RefreshView lvMain;
    private List<CompanyCaseModel> datalist;

    private void initList() {
        datalist = new ArrayList<>();
        // The index 0 to 29 goes into each text field, so item 3 gets the title "标题==3" and the
        // tip "3提示"; every entry is marked complete.
        for (int i = 0; i < 30; i++) {
            CompanyCaseModel model = new CompanyCaseModel();
            model.setTitle("标题==" + i);
            model.setTip(i + "提示");
            model.setComplete(true);
            model.setContent("内容==内容==内容==内容==内容==内容==内容==内容==内容==内容==内容==内容==内容==" + i);
            datalist.add(model);
        }
        // context comes from ModelFrameActivity; the layout manager is set before the adapter is
        // attached.
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HelpWriteAdapter(R.layout.item_help_write, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnLoadMoreListener(this);
        lvMain.setOnRefreshListener(this);
    }

    private HelpWriteAdapter adapter;

    @Override
    public void onItemClick(Object itemData, int position) {
        tip("onItemClick");
    }

    @Override
    public void onRefresh() {
        // Refreshing does not rebuild datalist, so the list stays as initList built it.
        tip("onRefresh");
    }

    @Override
    public void onLoadMore() {

        tip("onLoadMore");
    }
}
