/*
 * Renders service entries with a name, a price in yuan and an opened or not-opened label.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.AddServerModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import java.util.List;

public class AddServerAdapter extends BaseQuickAdapter<AddServerModel, BaseViewHolder> {
    public AddServerAdapter(@Nullable List<AddServerModel> data) {
        super(R.layout.addserver_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddServerModel item) {
        helper.setText(R.id.tvTitle, AllUtil.getSelfValue(item.getName()));
        // The unit is appended before getSelfValue runs, so that helper sees the combined text
        // rather than the bare amount.
        helper.setText(R.id.tvMoney, AllUtil.getSelfValue(item.getMoney() + "元"));
        // isOpen picks the status text: true shows 已开通 and false shows 未开通.
        helper.setText(R.id.tvState, item.isOpen() ? "已开通" : "未开通");
    }
}
