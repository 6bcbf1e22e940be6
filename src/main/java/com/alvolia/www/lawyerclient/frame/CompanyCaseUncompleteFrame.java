/*
 * Fragment listing the current member's company cases other than those with order status
 * 100120002. It uses the same Api.getMyCompanyCaseList call as the completed list. init creates
 * the PageUtil, builds the empty list and calls onRefresh, which clears it and asks for ten cases
 * from offset 0, newest first. getData removes rows with status 100120002 and appends the rest.
 * Tapping a row's tvReport view opens the case progress screen for that row's id.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.CompanyCaseUncompleteAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

//未完成案件
@EFragment(R.layout.frame_company_case_uncomplete)
public class CompanyCaseUncompleteFrame extends ModelFrame implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemClickListener, ItemChildViewClickListener {
    @ViewById
    RefreshView lvMain;
    private CompanyCaseUncompleteAdapter adapter;
    private List<CompanyCaseModel> datalist;
    private PageUtil page;

    @AfterViews
    void init() {
        // page is created before any row can be tapped, since the tvReport click uses it.
        page = new PageUtil(getContext());
        initList();
        onRefresh();
    }

    private void initList() {
        datalist = new ArrayList<>();
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyCaseUncompleteAdapter(R.layout.item_company_case_uncompletel, datalist);
        lvMain.setAdapter(adapter);

        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
        // Load-more is turned off and no load-more listener is set, so new requests come only from
        // onRefresh.
        lvMain.setOnLoadMoreEnable(false);
        lvMain.setOnRefreshListener(this);
    }

    /**
     * Sends the same request as the completed list: filter "{}", newest first, ten rows from
     * start, tagged "data". When logged out, only the spinner stops.
     */
    public void requestData(int start) {
        if (isLogin()) {
            Member me = AppContext.getInstance().getMemberUser();
            HashMap<String, String> map = new HashMap<>();
            String json = new Gson().toJson(map);
            String order = "order by create_time desc";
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
        // The size is 0 after the clear, so a refresh always asks for the first page.
        requestData(datalist.size());
    }

    @Override
    public void onLoadMore() {
        requestData(datalist.size());
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        switch (viewId) {
            case R.id.tvReport:
                // position indexes datalist, the same list the adapter was built on, so it names
                // the tapped row.
                long id = datalist.get(position).getId();
                page.goCaseProgressActivity(id);
                break;
        }
    }

    @Override
    public void getData(Object data, String type) {
        if (type.equals("data")) {
            // The spinner stops before the data check, so it stops even when data is not a list,
            // such as the String that RetrofitRequetUntil passes for an empty body.
            lvMain.setRefreshing(false);
            if (data != null && data instanceof List) {
                List<CompanyCaseModel> tempdata = (List<CompanyCaseModel>) data;

                // 去掉状态为 100120002 的案件
                List<CompanyCaseModel> removeItem = new ArrayList<>();
                // Drops only cases with status exactly 100120002. Cases with a status of 0 or
                // below, or failing isObjectNotNull, stay in this list.
                if (AllUtil.matchList(tempdata)) {
                    // For example, statuses 100120002, 5 and 0 keep 5 and 0 and drop the first
                    // row.
                    for (int i = 0; i < tempdata.size(); i++) {
                        CompanyCaseModel item = tempdata.get(i);
                        if (isObjectNotNull(item.getOrder_status())) {
                            if (item.getOrder_status() > 0) {
                                if (item.getOrder_status() == 100120002) {
                                    removeItem.add(item);
                                }
                            }
                        }
                    }

                    // Removing after the loop keeps tempdata unchanged while i indexes it.
                    if (AllUtil.matchList(removeItem)) {
                        tempdata.removeAll(removeItem);
                        removeItem.clear();
                    }
                }
                // Rows are appended, relying on onRefresh having emptied datalist first.
                datalist.addAll(tempdata);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // An error leaves the list unchanged and only stops the spinner.
        lvMain.setRefreshing(false);
    }

}
