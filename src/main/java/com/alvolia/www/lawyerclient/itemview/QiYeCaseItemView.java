/*
 * Renders one row of a case progress timeline: a circle marker between a top and a bottom
 * connector line, with the entry's title, date and optional picture. The first row instead shows
 * only an add-progress link. Callers fill a row through init, which resets every view's visibility
 * before applying the row's case. A tap on the add-progress link opens the editor for the model
 * stored by that init call.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.CaseProgressModel;
import com.alvolia.www.lawyerclient.utils.AllUtil;
import com.alvolia.www.lawyerclient.utils.PageUtil;
import com.alvolia.www.lawyerclient.utils.glide.GlideUtil;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * The child views come from R.layout.qiyecase_item and are assigned by the QiYeCaseItemView_
 * subclass after inflation, so they are still null inside these constructors.
 */
@EViewGroup(R.layout.qiyecase_item)
public class QiYeCaseItemView extends LinearLayout {

    @ViewById
    ImageView lineTop;

    @ViewById
    ImageView imgCircle;

    @ViewById
    ImageView lineBottom;

    @ViewById
    ImageView imgPic;

    @ViewById
    ImageView lineFirst;

    @ViewById
    TextView tvTitle;

    @ViewById
    TextView tvTime;

    @ViewById
    TextView tvAddProgress;

    @ViewById
    LinearLayout llMain;


    /**
     * Kept because PageUtil and GlideUtil both need it after construction.
     */
    Context context;
    private CaseProgressModel model;


    public QiYeCaseItemView(Context context) {
        super(context);
        this.context = context;
    }

    public QiYeCaseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public QiYeCaseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Uses the model from the latest init call, so init must run before the link is tapped; the id
     * is cast to int before it is passed on with 100.
     */
    @Click
    void tvAddProgress() {
        new PageUtil(context).goEditMyCaseActivity((int) model.getId(), 100);
    }

    public void init(int pos, boolean isLast, CaseProgressModel model) {
        this.model = model;
        // Every visibility is set here first, so calling init again on the same view keeps nothing
        // from an earlier position or model.
        lineTop.setVisibility(VISIBLE);
        lineBottom.setVisibility(VISIBLE);
        tvAddProgress.setVisibility(GONE);
        lineFirst.setVisibility(GONE);
        llMain.setVisibility(VISIBLE);
        if (pos == 0) { // 第一项只显示添加进度
            lineTop.setVisibility(INVISIBLE);
            llMain.setVisibility(GONE);
            tvAddProgress.setVisibility(VISIBLE);
            lineFirst.setVisibility(VISIBLE);
        } else {
            if (isLast) {
                lineBottom.setVisibility(INVISIBLE);
            }
            tvTitle.setText(AllUtil.getSelfValue(model.getTitle()));
            tvTime.setText(AllUtil.getSelfValue(getDateTime(model.getBusi_node_time())));

            String url = model.getImg();
            if (AllUtil.matchString(url)) {
                // img holds the entry's photo URLs joined by commas; the row shows the first.
                GlideUtil.displayImage(context, url.split(",")[0], imgPic);
                imgPic.setVisibility(VISIBLE);
            } else {
                imgPic.setVisibility(GONE);
            }
            // Only a model whose isCurrentStep is true gets the selected circle; every other row
            // gets the plain one.
            if (model.isCurrentStep()) {
                imgCircle.setBackgroundResource(R.drawable.casecircle_select);
            } else {
                imgCircle.setBackgroundResource(R.drawable.casecircle);
            }
        }

    }


    private void setImgPic() {

    }

    /**
     * 毫秒级数字转成字符串 "yyyy-MM-dd" 日期
     * @param timeStamp 毫秒级时间戳
     */
    public String getDateTime(long timeStamp) {
        // Formats in the device's default time zone, so one stamp can give different days: 0 gives
        // 1970-01-01 at UTC+8 but 1969-12-31 at UTC-5. A new formatter is built on each call, so
        // calls share no formatter state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(timeStamp);
        AllUtil.printMsg("时间==" + str);
        return str;
    }
}
