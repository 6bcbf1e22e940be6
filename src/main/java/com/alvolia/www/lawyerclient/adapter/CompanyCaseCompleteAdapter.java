/*
 * Renders company case rows as title, tip and content text, each passed through
 * AllUtil.getSelfValue before display. The caller chooses the row layout through layoutResId.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;

import java.util.List;

public class CompanyCaseCompleteAdapter extends BaseQuickAdapter<CompanyCaseModel, BaseViewHolder> {

    public CompanyCaseCompleteAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * Rows here register no child clicks, unlike those in CompanyCaseUncompleteAdapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        helper.setText(R.id.tvTitle, AllUtil.getSelfValue(item.getTitle()));
        helper.setText(R.id.tvTip, AllUtil.getSelfValue(item.getTip()));
        helper.setText(R.id.tvContent, AllUtil.getSelfValue(item.getContent()));
    }
}
