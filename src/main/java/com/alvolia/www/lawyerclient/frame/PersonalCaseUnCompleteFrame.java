/*
 * Shows the signed-in member's personal cases in a pull-to-refresh list and leaves out cases with
 * one order status. init builds the list and adapter, then a refresh clears the rows and asks Api
 * for the first ten cases, newest first by create_time. Api answers through getData, which filters
 * the page and appends it, or through getDataError, which only stops the spinner. Tapping the
 * report button in a row opens that case's progress page.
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

/**
 * describe: 未完成案例
 */
@EFragment(R.layout.frame_company_case_uncomplete)
public class PersonalCaseUnCompleteFrame extends ModelFrame implements GetDataListener,OnRefreshListener,OnLoadMoreListener,ItemClickListener,ItemChildViewClickListener {
    /**
     * Bound from the layout before init runs, so it is non-null in every method here.
     */
    @ViewById
    RefreshView lvMain;
    private CompanyCaseUncompleteAdapter adapter;
    /**
     * This is the same list object the adapter receives at construction; it is cleared and
     * appended to but never reassigned.
     */
    private List<CompanyCaseModel> datalist;
    private PageUtil page;

    /**
     * initList must run before onRefresh, because onRefresh uses datalist and adapter.
     */
    @AfterViews
    void init(){
        page = new PageUtil(getContext());
        initList();
        onRefresh();
    }
    private void initList(){
        datalist = new ArrayList<>();
        lvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyCaseUncompleteAdapter(R.layout.item_company_case_uncompletel,datalist);
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
        // Paging is switched off and no load-more listener is set, so in practice only a refresh
        // requests data.
        lvMain.setOnLoadMoreEnable(false);
        lvMain.setOnRefreshListener(this);
    }

    /**
     * The offset is passed as from, with a fixed page size of 10. Results come back through
     * getData tagged "data". When not logged in, no request is sent, so neither getData nor
     * getDataError runs; the refresh spinner is stopped here instead.
     */
    public void requestData(int from){
        if(isLogin()) {
            Member member = AppContext.getInstance().getMemberUser();
            HashMap<String,String> map = new HashMap<>();
            // Nothing is put in the map, so the filter sent is an empty JSON object.
            Api.getInstance().getMyPersonalCaseList(getContext(),member.getId(),new Gson().toJson(map),"order by create_time desc",from,10,this,"data");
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
        requestData(datalist.size());
    }

    @Override
    public void onLoadMore() {
        // The offset equals the number of rows already held: with 10 loaded, from is 10 and the
        // request asks for the next ten.
        requestData(datalist.size());
    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        switch (viewId){
            case R.id.tvReport:
                // position indexes datalist directly, so it must match the adapter's row order;
                // clicks on other child views fall to default and do nothing.
                long caseId = datalist.get(position).getId();
                page.goCaseProgressActivity(caseId);
                break;
            default:
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Only replies tagged "data" are handled, which is the tag requestData passes.
        if(type.equals("data")){
            lvMain.setRefreshing(false);
            // A null or non-List reply adds nothing, but the adapter is still notified below.
            if(data!=null&&data instanceof List) {
                List<CompanyCaseModel> list = (List<CompanyCaseModel>) data;
                List<CompanyCaseModel> temp = new ArrayList<>();
                if (AllUtil.matchList(list)) {
                    // drop cases whose order status is 100120002
                    for (int i = 0; i < list.size(); i++) {
                        CompanyCaseModel item = list.get(i);
                        // An item with a null status is kept; only a positive status equal to
                        // 100120002 is collected.
                        if (isObjectNotNull(item.getOrder_status())&&item.getOrder_status().intValue() > 0) {
                            if (item.getOrder_status().intValue() == 100120002) {
                                temp.add(item);
                            }
                        }
                    }
                    if (AllUtil.matchList(temp)) {
                        // Removal edits the list returned by Api in place: for example, a page of
                        // 10 that holds 2 such cases leaves 8 to append.
                        list.removeAll(temp);
                        temp.clear();
                    }
                }
                datalist.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {
        // An error only stops the spinner, and the rows already shown stay.
        lvMain.setRefreshing(false);
    }
}
