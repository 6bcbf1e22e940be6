/*
 * Shows orders as rows with the client's name and phone, a service-type label picked from the
 * charge flag, payment state, amount and an action button labelled by the process node. Tapping
 * the button passes that row's MyPayMode to the DaixieCallBack given at construction.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.callback.DaixieCallBack;
import com.alvolia.www.lawyerclient.model.MyPayMode;
import com.alvolia.www.lawyerclient.single.Config;

import java.util.List;

public class MyDaiBanAdapter extends BaseQuickAdapter<MyPayMode,BaseViewHolder> {

    private DaixieCallBack callBack;



    public MyDaiBanAdapter(@Nullable List<MyPayMode> data,DaixieCallBack callBack) {
        super(R.layout.maydaibanitem_layout, data);
        this.callBack=callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyPayMode item) {
        // The title reads "nickname(phone)". Every item must have ref users, or this line throws a
        // NullPointerException.
        helper.setText(R.id.tvTitle,item.getRef_users().getNick_name() +"("+item.getRef_users().getTel()+")");
        String tayeStae="";
        // A charge flag that matches none of the Config constants leaves the type label empty.
        switch (item.getCharge_flag()){
            case Config.PayType_Phone:
                tayeStae="电话咨询";
                break;
            case Config.PayType_Im:
                tayeStae="聊天咨询";
                break;
            case Config.PayType_Meet:
                tayeStae="线下约见";
                break;
            case Config.PayType_DaiXie:
                tayeStae="代写文书";
                break;
            case Config.PayType_LvShiHan:
                tayeStae="律师函";
                break;
            case Config.PayType_ZiZhu:
                tayeStae="自助打官司";
                break;
        }
        helper.setText(R.id.tvType,tayeStae);
     // Only a payed value of 100150000 shows 待支付; any other value shows 已支付.
     helper.setText(R.id.tvState,item.getPayed()==100150000?"待支付":"已支付");
        helper.setText(R.id.tvMoney,item.getMoney()+"");
        // Node 100210001 labels the button 接单 and node 100210002 labels it 完成. Any other node
        // hides the button and overwrites the payment state with 已完成.
        if(item.getProcess_node()==100210001) {
            helper.setText(R.id.tvSuit, "接单");
            helper.getView(R.id.tvSuit).setVisibility(View.VISIBLE);
        }
        else if(item.getProcess_node()==100210002) {
            helper.setText(R.id.tvSuit, "完成");
            helper.getView(R.id.tvSuit).setVisibility(View.VISIBLE);
        }else {
            helper.setText(R.id.tvState, "已完成");
            helper.getView(R.id.tvSuit).setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row calls back with the item it
        // currently shows. If the callback is null, a tap does nothing.
        helper.getView(R.id.tvSuit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null) {
                    callBack.CallBack(item);
                }
            }
        });
    }
}
