/*
 * Renders company case rows as title, tip and content like the completed-case adapter, but also
 * exposes a report button on each row. The layout comes from layoutResId.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import java.util.List;

public class CompanyCaseUncompleteAdapter extends BaseQuickAdapter<CompanyCaseModel, BaseViewHolder> {

    public CompanyCaseUncompleteAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        helper.setText(R.id.tvTitle, AllUtil.getSelfValue(item.getTitle()));
        helper.setText(R.id.tvTip, AllUtil.getSelfValue(item.getTip()));
        helper.setText(R.id.tvContent, AllUtil.getSelfValue(item.getContent()));
        // Taps on tvReport reach the adapter's item-child-click listener together with this row's
        // position.
        helper.addOnClickListener(R.id.tvReport);
    }
}
