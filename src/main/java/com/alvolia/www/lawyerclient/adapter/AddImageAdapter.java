/*
 * Binds image thumbnails for ImageModel items, optionally forcing each image view to a square of a
 * given width.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.ImageModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
    /**
     * Side of the square image view in pixels; 0, the default, keeps the layout's own size.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public AddImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ImageView img = helper.getView(R.id.img);
        if (width > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
            params.width = width;
            params.height = width;
        }
        // Only the row at layout position 1 hides the delete icon, showing either its image or the
        // add placeholder when the URL fails matchString. Every other row shows its image with a
        // delete icon whose taps go to the adapter's child-click listener.
        if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.imgDelete, false);
            if (AllUtil.matchString(item.getImgUrl())) {
                GlideUtil.displayImage(mContext, item.getImgUrl(), helper.getView(R.id.img));
            } else {
                helper.setImageResource(R.id.img, R.mipmap.logo_add_img);
            }
        } else {
            GlideUtil.displayImage(mContext, item.getImgUrl(), img);
            helper.setVisible(R.id.imgDelete, true);
            helper.addOnClickListener(R.id.imgDelete);
        }

    }
}
