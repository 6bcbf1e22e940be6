/*
 * Renders user questions with the asker's name and photo, time, content and case title, each with
 * a reply button that opens the reply screen for that question.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.activity.AskReplyActivity_;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FreeAskEditMsgAdapter extends BaseQuickAdapter<AskDetailModel, BaseViewHolder> {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context mContext;

    public FreeAskEditMsgAdapter(Context context, List data) {
        super(R.layout.item_ask_free_edit_msg, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailModel item) {
        // getRef_users() is read for both the name and the photo, so every item needs it set.
        helper.setText(R.id.tvName, item.getRef_users().getNick_name());
        helper.setText(R.id.tvTime, df.format(new Date(item.getCreate_time())));
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvCaseType, item.getLaw_case_title());
        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // the button always refers to the item now shown.
        helper.getView(R.id.llReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question is passed through the shared AppContext map under "ask" rather than
                // in the intent, and request code 1 marks the result.
                AppContext.getInstance().hashMap.put("ask", item);
                AskReplyActivity_.intent(mContext).startForResult(1);
            }
        });
        GlideUtil.displayImage_circle(mContext, item.getRef_users().getPhoto_img(), helper.getView(R.id.imgHead));
    }
}
