package com.alvolia.mydilog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message (HTML markup such as font colours) above one button. The button closes the dialog and
 * then calls onOk; the dialog cannot be cancelled any other way.
 */
public class SingDialog extends Dialog {

    public interface SingerDilog {
        void onOk();
    }

    public SingDialog(Context context, final SingerDilog listener, String htmlMessage, String buttonText, int buttonColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackgroundDrawable(bg);

        TextView tvMessage = new TextView(context);
        tvMessage.setTextColor(0xFF333333);
        tvMessage.setTextSize(16);
        tvMessage.setGravity(Gravity.CENTER);
        int pad = (int) (20 * dp);
        tvMessage.setPadding(pad, (int) (28 * dp), pad, (int) (28 * dp));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvMessage.setText(Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvMessage.setText(Html.fromHtml(htmlMessage));
        }
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));

        TextView tvOk = new TextView(context);
        tvOk.setText(buttonText);
        tvOk.setTextColor(buttonColor);
        tvOk.setTextSize(16);
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOk();
            }
        });
        root.addView(tvOk, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
