/*
 * One entry of the ask list. init copies the model's nickname, formatted create time, content and
 * case title into text views and loads the avatar as a circle. Tapping the reply area stores the
 * model in AppContext's shared map under "ask" and opens AskReplyActivity for a result with
 * request code 1.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.activity.AskReplyActivity_;
import com.alvolia.www.lawyerclient.model.AskDetailModel;
import com.alvolia.www.lawyerclient.single.AppContext;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * describe: 咨询列表的每个item
 */
@EViewGroup(R.layout.item_ask_free_edit_msg)
public class FreeAakItemView extends RelativeLayout {
    @ViewById
    TextView tvCaseType,//案件类型
            tvName,//昵称
            tvReplyCount,//回复数量
            tvTime,//时间
            tvContent;//内容
    @ViewById
    ImageView imgHead;//头像
    /**
     * The pattern gives 24-hour times to the second.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
    private AskDetailModel item;
    /**
     * Kept because launching the reply activity needs a Context.
     */
    private Context context;

    public FreeAakItemView(Context context) {
        super(context);
        this.context = context;
    }

    public FreeAakItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FreeAakItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Click
    void llReply(){
        // init must have run first, or null is stored under "ask".
        AppContext.getInstance().hashMap.put("ask",item);
        AskReplyActivity_.intent(context).startForResult(1);
    }
    public void init(AskDetailModel item){
        this.item = item;
        // getRef_users() must be non-null here, because it is read again for the avatar below.
        tvName.setText(item.getRef_users().getNick_name());
        tvTime.setText(df.format(new Date(item.getCreate_time())));
        tvContent.setText(item.getContent());
        tvCaseType.setText(item.getLaw_case_title());
        GlideUtil.displayImage_circle(context,item.getRef_users().getPhoto_img(),imgHead);
    }
}
