/*
 * Binds each AskModel into one question row of the layout id passed to the constructor, filling
 * the text views and loading the head image.
 */
package com.alvolia.www.lawyerclient.adapter;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.AskModel;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Question rows: asker's round head image (a child click), name, time and question text.
 */
public class AskAdapter extends BaseQuickAdapter<AskModel, BaseViewHolder> {

    public AskAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskModel item) {
        // addOnClickListener registers imgHead, so a tap on it goes to the adapter's item-child
        // click listener, which RefreshView reports with the view's id.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvContent, item.getContent())
                .addOnClickListener(R.id.imgHead);
        GlideUtil.displayImage_circle(mContext, item.getImgUrl(), helper.getView(R.id.imgHead));
    }
}
