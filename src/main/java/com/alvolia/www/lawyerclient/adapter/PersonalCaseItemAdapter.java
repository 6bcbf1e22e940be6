/*
 * Binds PersonalCaseItemModel entries to rows of a text label and an icon. GlideUtil loads the
 * icon from the item's resource id rather than a URL, and the layout must contain the tvName and
 * logo views.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.PersonalCaseItemModel;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.util.List;

public class PersonalCaseItemAdapter extends BaseQuickAdapter<PersonalCaseItemModel, BaseViewHolder> {
    public PersonalCaseItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCaseItemModel item) {
        helper.setText(R.id.tvName, item.getText());
        ImageView logo = helper.getView(R.id.logo);
        GlideUtil.displayImage(mContext, item.getResId(), logo);
    }
}
