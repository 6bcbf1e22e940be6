/*
 * Lists the member's personal cases in a pull-to-refresh view and keeps only those whose
 * order_status equals 100120002. A refresh empties the list and requests the first page. Each
 * request asks for 10 cases sorted by create_time descending, starting at the number of cases
 * already held. Replies tagged "data" come back through getData, which filters them and appends
 * the rest; an error only stops the refresh spinner.
 */
package com.alvolia.www.lawyerclient.frame;

import android.support.v7.widget.LinearLayoutManager;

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

@EFragment(R.layout.frame_company_case_complete)
public class PersonalCaseCompleteFrame extends ModelFrame implements GetDataListener, OnRefreshListener, OnLoadMoreListener, ItemClickListener {
    @ViewById
    RefreshView lvMain;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<CompanyCaseModel> datalist;
    private CompanyCaseCompleteAdapter adapter;

    @AfterViews
    void init() {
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

    private void requestData(int from) {
        // Without a login no request is sent, so the spinner is stopped here; otherwise getData or
        // getDataError stops it.
        if (this.isLogin()) {
            Member member = AppContext.getInstance().getMemberUser();
            HashMap<String, String> map = new HashMap<>();
            // The filter map is empty, so Gson sends it as "{}"; from is the offset and 10 is the
            // page size.
            Api.getInstance().getMyPersonalCaseList(getContext(), member.getId(), new Gson().toJson(map), "order by create_time desc", from, 10, this, "data");
        } else {
            lvMain.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onRefresh() {
        // Clearing before computing the offset makes requestData start at 0.
        datalist.clear();
        adapter.notifyDataSetChanged();
        requestData(datalist.size());
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of cases already shown, for example 10 after one full page was
        // kept.
        requestData(datalist.size());
    }

    @Override
    public void getData(Object data, String type) {
        if (type.equals("data")) {
            lvMain.setRefreshing(false);
            if (data != null && data instanceof List) {
                List<CompanyCaseModel> list = (List<CompanyCaseModel>) data;
                List<CompanyCaseModel> temp = new ArrayList<>();
                // Collects into temp every case to drop, meaning one with no order_status or any
                // status other than 100120002, then removes those from the reply, so only cases
                // with that status are appended.
                if (AllUtil.matchList(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        CompanyCaseModel item = list.get(i);
                        if (isObjectNotNull(item.getOrder_status())) {
                            if (item.getOrder_status() > 0 && item.getOrder_status() == 100120002) {
                            } else {
                                temp.add(item);
                            }
                        } else {
                            temp.add(item);
                        }
                    }
                    if (AllUtil.matchList(temp)) {
                        list.removeAll(temp);
                        temp.clear();
                    }
                }
                datalist.addAll(list);
            }
            // The adapter is notified even when the reply is not a list, which keeps the view in
            // step with a refresh that has already cleared it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvMain.setRefreshing(false);
    }
}
