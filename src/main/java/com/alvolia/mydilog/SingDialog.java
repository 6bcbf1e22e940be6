package com.alvolia.mydilog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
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
        LinearLayout root = DialogFrame.message(this, context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(htmlMessage));
        TextView tvOk = DialogFrame.button(context, buttonText, buttonColor);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onOk();
            }
        });
        DialogFrame.content(this, context, root, tvOk);
    }
}
