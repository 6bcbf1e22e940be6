/*
 * Lists earnings as rows of source name and amount. The amount gets a leading plus sign and a
 * trailing currency unit, so an amount that prints as 30 is shown as "+ 30 元".
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.MyEarningModel;

import java.util.List;

public class ProfitDetailAdapter extends BaseQuickAdapter<MyEarningModel,BaseViewHolder> {
    public ProfitDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEarningModel item) {
        helper.setText(R.id.tvName,item.getEarn_source_name());
        helper.setText(R.id.tvMoney,"+ "+item.getEarn_money()+" 元");
    }
}
