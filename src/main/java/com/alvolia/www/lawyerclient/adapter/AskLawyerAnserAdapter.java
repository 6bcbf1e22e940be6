/*
 * Renders lawyer replies with name, posting time, reply text and a circular head photo, using the
 * item_ask_free_detail_reply layout.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.LayAnswerModel;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AskLawyerAnserAdapter extends BaseQuickAdapter<LayAnswerModel, BaseViewHolder> {
    private int width;
    /**
     * Formats create_time as year-month-day and 24-hour time in the device's default zone, with
     * new Date treating the value as milliseconds since the epoch.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Context taken from the constructor and used to load the head photo.
     */
    private Context mContext;

    public void setWidth(int width) {
        this.width = width;
    }

    public AskLawyerAnserAdapter(Context context, List data) {
        super(R.layout.item_ask_free_detail_reply, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LayAnswerModel item) {
        helper.setText(R.id.tvName, item.getLawyer_name());
        helper.setText(R.id.tvTime, df.format(new Date(item.getCreate_time())));
        helper.setText(R.id.tvContent, item.getContent());
        GlideUtil.displayImage_circle(mContext, item.getLawyer_photo(), helper.getView(R.id.imgHead));
    }
}
