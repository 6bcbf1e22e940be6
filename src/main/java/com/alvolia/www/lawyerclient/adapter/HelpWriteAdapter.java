/*
 * Binds each CompanyCaseModel to a list row through BaseQuickAdapter. Its title, tip and content
 * go to three text views, and the imgState icon is shown only for items that are complete.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;

import java.util.List;

public class HelpWriteAdapter extends BaseQuickAdapter<CompanyCaseModel,BaseViewHolder> {
    public HelpWriteAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTip, item.getTip());
        helper.setText(R.id.tvContent, item.getContent());
        // This is set on every bind, so a recycled row that showed the icon has it hidden again
        // when it is bound to an incomplete item.
        helper.setVisible(R.id.imgState, item.isComplete());

    }
}
