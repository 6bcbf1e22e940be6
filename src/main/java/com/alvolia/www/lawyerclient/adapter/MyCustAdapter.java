/*
 * Lists Member records, each showing a nickname, a phone number and a circular-cropped photo
 * loaded through GlideUtil.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.Member;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class MyCustAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
    public MyCustAdapter(int layoutResId, List<Member> data) {
        // The row layout is always mycustomer_itemview, which must contain the tvName, tvTel and
        // imgPic views.
        super(R.layout.mycustomer_itemview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Member item) {
        helper.setText(R.id.tvName, item.getNick_name());
        helper.setText(R.id.tvTel, item.getTel());
        ImageView imgPic = helper.getView(R.id.imgPic);
        GlideUtil.displayImage_circle(mContext,item.getPhoto_img(), imgPic);
    }
}
