/*
 * Renders a personal contract list with two row kinds chosen by each item's type. Type 1 rows use
 * the personal header layout with search and add buttons. Type 2 rows show a contract with name,
 * price and an edit button.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ContractDataMultiModel;

import java.util.List;

public class ContractModelPrivateAdapter extends BaseMultiItemQuickAdapter<ContractDataMultiModel, BaseViewHolder> {

    Context mContext;

    public ContractModelPrivateAdapter(Context context, List data) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_contract_model_personal);
        addItemType(2, R.layout.item_contractmodel);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDataMultiModel item) {
        // getItemViewType returns the type registered in the constructor; a type other than 1 or 2
        // binds nothing here.
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.llSearch).addOnClickListener(R.id.llAddModel);
                break;
            case 2:
                helper.setText(R.id.tvName, item.getName());
                helper.setText(R.id.tvPrice, item.getPrice());

                helper.getView(R.id.tvEdit).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tvEdit);
                break;
        }
    }
}
