/*
 * Binds CompanyCaseModel items to rows of the layout passed to the constructor. It copies the
 * title, tip and content into matching text views and, unlike HelpWriteAdapter, shows no
 * completion icon.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.CompanyCaseModel;

import java.util.List;

public class LawyerGroupAskAdapter extends BaseQuickAdapter<CompanyCaseModel, BaseViewHolder> {
    public LawyerGroupAskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCaseModel item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTip, item.getTip());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
