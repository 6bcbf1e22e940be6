/*
 * Shows ImageModel pictures in a list through GlideUtil. Before each picture is bound, its image
 * view can be forced into a square whose side is a width the caller supplies.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ImageModel;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    /**
     * The width is read at bind time, so only rows bound after this call take the new size. Zero,
     * the default, or any negative value keeps the size set by the layout.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    private int width;


    public ImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ImageView iv = helper.getView(R.id.img);
        // The cast assumes the image view sits in a LinearLayout. For example, a width of 200
        // makes the view 200 by 200.
        if(width>0) {
            // make the image a square of the configured width
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            linearParams.width = width;
            linearParams.height = width;
        }
        GlideUtil.displayImage(mContext,item.getImgUrl(), iv);
    }
}
