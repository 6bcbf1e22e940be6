/*
 * Builds a two-choice dialog on the shared DialogFrame. The message card comes first, then a
 * horizontal row holding the left button, a thin divider and the right button. Last,
 * DialogFrame.content attaches that row and sizes the window.
 */
package com.alvolia.mydilog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message above a left and a right button. Either button closes the dialog and then calls
 * onLeft or onRight; the dialog cannot be cancelled any other way.
 */
public class TwoButtonDialog extends Dialog {

    public interface BaseListener {
        void onLeft();

        void onRight();
    }

    public TwoButtonDialog(Context context, final BaseListener listener, String message, String leftText, String rightText) {
        super(context);
        LinearLayout root = DialogFrame.message(this, context, message);
        // Screen density, used here only for the divider's width.
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLeft = DialogFrame.button(context, leftText, 0xFF999999);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onLeft();
            }
        });
        // Width 0 with weight 1 on both buttons splits the width left after the divider equally
        // between them.
        buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View split = new View(context);
        split.setBackgroundColor(0xFFE5E5E5);
        // At least one pixel wide: at density 0.75, (int) 0.75 is 0 and is raised to 1; at density
        // 3 the divider is 3px.
        buttons.addView(split, new LinearLayout.LayoutParams(Math.max(1, (int) dp), ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvRight = DialogFrame.button(context, rightText, 0xFFFFA432);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onRight();
            }
        });
        buttons.addView(tvRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Must come last, because content adds the finished row to root and only then sets root as
        // the dialog's content.
        DialogFrame.content(this, context, root, buttons);
    }
}
