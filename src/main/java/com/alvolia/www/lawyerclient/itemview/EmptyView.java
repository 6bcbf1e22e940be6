package com.alvolia.www.lawyerclient.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Placeholder shown for an empty list. Its content is the view_empty_data layout, which the
 * generated EmptyView_ inflates into it.
 */
public class EmptyView extends RelativeLayout {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
