/*
 * Header row that wraps a single FreeAakItemView and passes an AskDetailModel on to it.
 */
package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.model.AskDetailModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.askitemviewhead_layout)
public class AskItemViewHead extends RelativeLayout {
    @ViewById
    FreeAakItemView askItem;

    public AskItemViewHead(Context context) {
        super(context);
    }

    public AskItemViewHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AskItemViewHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * askItem is bound only after the layout is inflated, so this must be called after
     * construction through AskItemViewHead_ has finished, or askItem is null.
     */
    public void init(AskDetailModel askDetailModel){
        askItem.init(askDetailModel);
    }
}
