/*
 * Renders public contract templates with name and price, and no edit control.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ContractDataModel;

import java.util.List;

public class ContractModelAdapter extends BaseQuickAdapter<ContractDataModel, BaseViewHolder> {

    public ContractModelAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDataModel item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPrice, item.getPrice());

        // Hidden on every bind, so the edit button found in the row layout never appears in this
        // list.
        helper.getView(R.id.tvEdit).setVisibility(View.GONE);
        // Taps on the image and on the name are reported as child clicks.
        helper.addOnClickListener(R.id.img).addOnClickListener(R.id.tvName);
    }
}
