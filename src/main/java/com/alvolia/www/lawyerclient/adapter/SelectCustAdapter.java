/*
 * Lists Enterprise records in the mycustomer_itemview row layout, showing a name, a phone number
 * and a circular-cropped photo loaded through GlideUtil.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.Enterprise;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class SelectCustAdapter extends BaseQuickAdapter<Enterprise, BaseViewHolder> {
    public SelectCustAdapter(int layoutResId, List<Enterprise> data) {
        // The layout is fixed, so Enterprise fields land in the same tvName, tvTel and imgPic
        // views that MyCustAdapter fills from Member.
        super(R.layout.mycustomer_itemview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Enterprise item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        ImageView imgPic = helper.getView(R.id.imgPic);
        GlideUtil.displayImage_circle(mContext,item.getPhoto_img(), imgPic);
    }
}
