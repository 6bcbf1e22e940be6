/*
 * Binds MyCustomerModel items to rows that show a name and a logo loaded from the item's image URL
 * through GlideUtil. The layout given to the constructor must contain the tvName and logo views.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.MyCustomerModel;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class MyCustomerAdapter extends BaseQuickAdapter<MyCustomerModel,BaseViewHolder> {


    public MyCustomerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCustomerModel item) {
        helper.setText(R.id.tvName,item.getName());
        ImageView logo = helper.getView(R.id.logo);
        GlideUtil.displayImage(mContext,item.getImageUrl(),logo);
    }
}
