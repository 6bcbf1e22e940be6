/*
 * Fragment listing the current member's company cases that have order status 100120002. init
 * builds the empty list and calls onRefresh, which clears it and asks Api.getMyCompanyCaseList for
 * ten cases from offset 0, newest first, with an empty filter. The reply comes back to getData
 * tagged "data". There, other statuses are dropped, the rest is appended and the adapter is
 * notified. Errors and the logged-out case only stop the refresh spinner.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.CompanyCaseCompleteAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

//已完成案件
@EFragment(R.layout.frame_company_case_complete)
public class CompanyCaseCompleteFrame extends ModelFrame implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemClickListener, View.OnClickListener {
    @ViewById
    RefreshView lvMain;
    private CompanyCaseCompleteAdapter adapter;
    private List<CompanyCaseModel> datalist;

    @AfterViews
    void init() {
        // initList must run first, since onRefresh clears datalist and notifies the adapter.
        initList();
        onRefresh();
    }

    private void initList() {
        datalist = new ArrayList<>();
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyCaseCompleteAdapter(R.layout.item_company_case_completel, datalist);
        lvMain.setAdapter(adapter);

        lvMain.setItemClickListener(this);
        lvMain.setOnRefreshListener(this);
    }

    /**
     * start is the current item count; pages are 10 items, newest first. Nothing is requested when
     * not logged in, and the refresh spinner stops.
     */
    private void requestData(int start) {
        if (isLogin()) {
            Member me = AppContext.getInstance().getMemberUser();
            HashMap<String, String> map = new HashMap<>();
            // An empty map serializes to "{}", so no filter fields are sent.
            String json = new Gson().toJson(map);
            String order = "order by create_time desc";
            // The "data" tag is what getData checks, and this fragment receives the reply.
            Api.getInstance().getMyCompanyCaseList(getContext(), me.getId(), json, order, start, 10, this, "data");
        } else {
            lvMain.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(Object itemData, int position) {
    }

    @Override
    public void onRefresh() {
        datalist.clear();
        adapter.notifyDataSetChanged();
        // After the clear the size is 0, so a refresh always asks for the first page.
        requestData(datalist.size());
    }

    @Override
    public void onLoadMore() {
        // The offset counts only kept rows. For example, if the first page of 10 kept 4, this asks
        // from offset 4.
        requestData(datalist.size());
    }

    @Override
    public void getData(Object data, String type) {
        if (type.equals("data")) {
            // The spinner stops before the data check, so it stops even when data is not a list.
            lvMain.setRefreshing(false);
            // An empty 200 body arrives from RetrofitRequetUntil as a String and is skipped here.
            if (data != null && data instanceof List) {
                List<CompanyCaseModel> tempdata = (List<CompanyCaseModel>) data;

                // 只保留状态为 100120002 的案件
                List<CompanyCaseModel> removeItem = new ArrayList<>();
                // Keeps only cases with order status 100120002. Items failing isObjectNotNull, or
                // with a status of 0 or below, are dropped too.
                if (AllUtil.matchList(tempdata)) {
                    // For example, statuses 100120002, 5 and 0 leave only the first row.
                    for (int i = 0; i < tempdata.size(); i++) {
                        CompanyCaseModel item = tempdata.get(i);
                        if (isObjectNotNull(item.getOrder_status())) {
                            if (item.getOrder_status() > 0) {
                                if (item.getOrder_status() == 100120002) {

                                } else {
                                    removeItem.add(item);
                                }
                            } else {
                                removeItem.add(item);
                            }
                        } else {
                            removeItem.add(item);
                        }
                    }

                    // Rows are collected first and removed after the loop, so tempdata is not
                    // changed while i indexes it.
                    if (AllUtil.matchList(removeItem)) {
                        tempdata.removeAll(removeItem);
                        removeItem.clear();
                    }
                }

                // Rows are appended, so a refresh relies on onRefresh having emptied datalist.
                datalist.addAll(tempdata);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // An error leaves the list as it was and only stops the spinner.
        lvMain.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
