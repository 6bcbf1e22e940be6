/*
 * Lets the user pick a customer enterprise from a refreshable list and hands the choice back to
 * the calling screen. init builds the list and then calls onRefresh itself to fetch the first page
 * through Api.lawyerServiceEnt. The reply arrives in getData, which swaps the list contents, and a
 * tap on a row stores that row and closes the screen.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.SelectCustAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.Enterprise;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_selectcustomer)
public class SeelectCustomerActivty extends ModelActivity implements GetDataListener, OnRefreshListener, ItemClickListener {

    @ViewById
    RefreshView lvMain;

    private SelectCustAdapter adapter;
    private List<Enterprise> datalist;

    @AfterViews
    void init() {
        setTitle("选择客户");
        initList();
        onRefresh();
    }

    /**
     * datalist is still null when the adapter is built, so rows appear only after getData passes a
     * List to setNewData.
     */
    private void initList() {
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectCustAdapter(R.layout.mycustomer_itemview, datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemClickListener(this);
        lvMain.setOnRefreshListener(this);
        lvMain.setDivider();
    }


    @Override
    public void onItemClick(Object itemData, int position) {
        // The chosen item goes into the shared AppContext map under key "cus", and result code 100
        // is set before finishing, so the caller reads the map when it sees that code.
        AppContext.getInstance().hashMap.put("cus", itemData);
        setResult(100);
        finish();
    }

    @Override
    public void onRefresh() {
        Api.getInstance().lawyerServiceEnt(context, this, "data");
    }

    @Override
    public void getData(Object data, String type) {
        // The spinner is stopped before the type check, so a reply that is not a List still ends
        // the refresh.
        lvMain.setRefreshing(false);
        if (data != null && data instanceof List) {
            datalist = (List<Enterprise>) data;
            adapter.setNewData(datalist);
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        lvMain.setRefreshing(false);
    }
}
