/*
 * Shows the six service types a lawyer can open and marks which are already open, with their fee.
 * The rows are built locally in initData, and every onResume asks the server for the member
 * record; getData then rebuilds the six rows, copies money, id and the open flag onto each row
 * whose charge_flag matches one of the member's charges, and hands the new list to the adapter.
 * Tapping a row puts it under "server" in the shared AppContext map and opens EditServerActivity_.
 */
package com.alvolia.www.lawyerclient.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvolia.brvahlib.i.ItemClickListener;
import com.alvolia.brvahlib.view.RefreshView;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.adapter.AddServerAdapter;
import com.alvolia.www.lawyerclient.api.Api;
import com.alvolia.www.lawyerclient.api.GetDataListener;
import com.alvolia.www.lawyerclient.model.AddServerModel;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.modelactivity.ModelActivity;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.single.Config;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

//开通服务
@EActivity(R.layout.addserver_layout)
public class AddServerActivity extends ModelActivity implements GetDataListener, ItemClickListener {

    @ViewById
    RefreshView lvlist;
    AddServerAdapter addServerAdapter;
    private List<AddServerModel> allList;
    private List<AddServerModel> chargeVOList;

    @AfterViews
    void init() {
        setTitle("开通服务");
        initData();
        // The adapter first shows the six closed rows built just above, until the server answer
        // arrives.
        addServerAdapter = new AddServerAdapter(allList);
        lvlist.setLayoutManager(new LinearLayoutManager(this));
        lvlist.setDivider();
        lvlist.setAdapter(addServerAdapter);
        lvlist.setItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made on the edit screen show up
        // when the user comes back.
        getServerMsg();
    }
    //获取我的服务信息
    private void getServerMsg() {
        Api.getInstance().my_charge_lawyers(this,this,"");
    }

    @Override
    public void getData(Object obj, String type) {
        lvlist.setVisibility(View.VISIBLE);
        if (obj!=null&&obj instanceof Member){
            // The rows are rebuilt before matching so every row starts closed again; without this,
            // a service that is no longer in the member's charges would keep its old open flag and
            // money.
            initData();
            Member memberUser = (Member) obj;
            chargeVOList = memberUser.getChargeVOList();
            initMatchServer();
            addServerAdapter.setNewData(allList);
        }
    }

    @Override
    public void getDataError(Throwable e, String strMsg) {

    }

    //初始化数据
    private void initData() {
        allList = new ArrayList<>();
        allList.add(new AddServerModel(Config.PayType_Phone,"电话咨询"));
        allList.add(new AddServerModel(Config.PayType_Im,"聊天咨询"));
        allList.add(new AddServerModel(Config.PayType_Meet,"线下约见"));
        allList.add(new AddServerModel(Config.PayType_DaiXie,"代写文书"));
        allList.add(new AddServerModel(Config.PayType_LvShiHan,"律师函"));
        allList.add(new AddServerModel(Config.PayType_ZiZhu,"自助打官司"));
    }

    //过滤已经开通的服务
    private void initMatchServer(){
        // Example: if the member has one charge whose charge_flag equals Config.PayType_Im, only
        // the "聊天咨询" row gets that charge's money and id and is marked open; the other five stay
        // closed.
        for (int i = 0; i < chargeVOList.size(); i++) {
            AddServerModel charged = chargeVOList.get(i);
            for (int j = 0; j < allList.size(); j++) {
                AddServerModel listed = allList.get(j);
                if (charged.getCharge_flag() == listed.getCharge_flag()){
                    listed.setMoney(charged.getMoney());
                    listed.setId(charged.getId());
                    listed.setOpen(true);
                }
            }

        }
    }

    //点击
    @Override
    public void onItemClick(Object obj, int pos) {
        // The row is handed over through the shared map rather than the intent, so the edit screen
        // must read the "server" key.
        AppContext.getInstance().hashMap.put("server",obj);
        EditServerActivity_.intent(this).start();
    }
}
