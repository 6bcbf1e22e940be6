/*
 * Renders earnings rows as a source name and an amount in yuan, choosing when to prefix the amount
 * with a plus sign.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.MyEarningModel;

import java.util.List;

public class GroupProfitAdapter extends BaseQuickAdapter<MyEarningModel, BaseViewHolder> {
    /**
     * Display mode set through setType; 0 by default.
     */
    private int type;

    /**
     * 设置展示类型：为 1 时显示来源名称，金额为正时加 "+" 号
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
    }

    public GroupProfitAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEarningModel item) {
        // Without type 1, this flag check alone decides the prefix: a matching flag adds "+ "
        // whatever the amount's sign, and any other flag shows the bare amount.
        if (item.getEarn_flag() == 100130000) {
            helper.setText(R.id.tvName, item.getEarn_source_name());
            helper.setText(R.id.tvMoney, "+ " + item.getEarn_money() + " 元");
        } else {
            helper.setText(R.id.tvName, item.getEarn_source_name());
            helper.setText(R.id.tvMoney, item.getEarn_money() + " 元");
        }
        // With type 1 this runs after the flag check and overwrites it. 25 shows as "+ 25.0 元",
        // while 0 shows as "0.0 元" and -5 as "-5.0 元".
        if (type == 1) {
            helper.setText(R.id.tvName, item.getEarn_source_name());
            if (item.getEarn_money() > 0) {
                helper.setText(R.id.tvMoney, "+ " + item.getEarn_money() + " 元");
            } else {
                helper.setText(R.id.tvMoney, item.getEarn_money() + " 元");
            }
        }
    }
}
