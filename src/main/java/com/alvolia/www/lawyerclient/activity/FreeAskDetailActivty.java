/*
 * Shows one free consultation, with the question as a header view and the lawyers' answers as a
 * list reloaded through Api.free_consult. The question model arrives through the AppContext
 * hashMap under "ask". init reads it, clears the map, builds the list and the header, and then
 * fetches. The reply button and each item's llReply both put the current model back under "ask"
 * and open AskReplyActivity for a result. Any returned result triggers a fresh load.
 */
package com.alvolia.www.lawyerclient.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import com.alvolia.brvahlib.i.ItemChildViewClickListener;
import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.i.OnLoadMoreListener;
import com.alvolia.brvahlib.i.OnRefreshListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.AskLawyerAnserAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.itemview.AskItemViewHead;
import com.alvolia.www.lawyerclient.itemview.AskItemViewHead_;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.model.LayAnswerModel;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.page_free_ask_detail)
public class FreeAskDetailActivty extends ModelActivity implements OnRefreshListener, OnLoadMoreListener, ItemChildViewClickListener, ItemClickListener,GetDataListener{

    @ViewById
    RefreshView lvMain;
    @ViewById
    Button btnInfo;
    private AskLawyerAnserAdapter adapter;
    AskItemViewHead head;
    private List<LayAnswerModel> answersList;
    AskDetailModel askDetailModel;

    /**
     * Needs the adapter, so it runs after initList. The header is built once from the model read
     * at launch and is not rebuilt on refresh.
     */
    private void initHead() {
        head = AskItemViewHead_.build(this);
        head.init(askDetailModel);
        adapter.addHeaderView(head);
    }

    @AfterViews
    void init() {
        btnInfo.setVisibility(View.VISIBLE);
        btnInfo.setText("回复");
        btnInfo.setBackgroundResource(0);
        btnInfo.setTextColor(getResources().getColor(R.color.background));
        // The model must be in the map before launch, because onRefresh reads its id.
        askDetailModel= (AskDetailModel) AppContext.getInstance().hashMap.get("ask");
        AppContext.getInstance().hashMap.clear();
        setTitle("咨询详情");
        // The order matters. initHead adds its view to the adapter built by initList, and
        // onRefresh's reply fills that adapter.
        initList();
        initHead();
        onRefresh();
    }

    private void initList() {
        answersList = new ArrayList<>();
        adapter = new AskLawyerAnserAdapter(this, answersList);
        lvMain.setLayoutManager(new LinearLayoutManager(context));
        lvMain.setAdapter(adapter);
        lvMain.setItemChildViewClickListener(this);
        lvMain.setItemClickListener(this);
    }

    @Override
    public void onItemClick(Object itemData, int position) {

    }

    @Override
    public void onRefresh() {
        // Loads by the current model's id, and getData then replaces askDetailModel with the
        // reply.
        Api.getInstance().free_consult(this,askDetailModel.getId(),this,"");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemChildViewClick(int viewId, int position) {
        if (viewId==R.id.llReply){
            AppContext.getInstance().hashMap.put("ask",askDetailModel);
            AskReplyActivity_.intent(this).startForResult(1);
        }
    }

    @Override
    public void getData(Object data, String type) {
        // Stops the refresh spinner for every reply, even one that is not an AskDetailModel.
        lvMain.setRefreshing(false);
        if (data!=null && data instanceof AskDetailModel){
            askDetailModel= (AskDetailModel) data;
            // The new list reaches the adapter through setNewData, while the header keeps showing
            // the question from launch.
            answersList=askDetailModel.getAnswersList();
            adapter.setNewData(answersList);
        }
    }

    @Click
    void btnInfo(){
        // Same hand-off as the llReply child click: the model is stored under "ask" before
        // AskReplyActivity starts.
        AppContext.getInstance().hashMap.put("ask",askDetailModel);
        AskReplyActivity_.intent(this).startForResult(1);
    }

    @Override
    public void getDataError(Throwable t, String strMsg) {

    }

    /**
     * Reloads for any request code and any result code, including a cancelled reply.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onRefresh();
    }
}
