package com.alvolia.www.lawyerclient.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Title text that scrolls sideways when it is too long for one line.
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Single line with a marquee that runs repeatLimit times; selecting the view starts it without
     * it needing focus.
     */
    public void startMarquee(int repeatLimit) {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(repeatLimit);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSelected(true);
    }
}
