/*
 * Builds a three-row bottom sheet in code and routes its clicks to a SelectImageListener. The
 * constructor creates each row through item, which registers the dialog itself as the row's click
 * listener. onClick then tells the rows apart by comparing the clicked view with the stored
 * fields. The window is made full width, pinned to the bottom and given a transparent background,
 * so only the rows show.
 */
package com.alvolia.www.lawyerclient.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with 相册 (album → selectPic), 拍照 (camera → takePic) and 取消. Each choice closes
 * the dialog first.
 */
public class SelectImageDialog extends Dialog implements View.OnClickListener {

    private final SelectImageListener listener;
    private final TextView tvAlbum, tvCamera, tvCancel;

    public SelectImageDialog(Context context, SelectImageListener listener) {
        super(context);
        this.listener = listener;
        // This must run before setContentView, or the window refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF2F2F2);
        tvAlbum = item(context, "相册");
        tvCamera = item(context, "拍照");
        tvCancel = item(context, "取消");
        int h = (int) (50 * dp);
        root.addView(tvAlbum, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        LinearLayout.LayoutParams cameraParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        // The grey root shows through this gap as a thin divider; max keeps it at least 1 px on
        // screens below density 1, where (int) dp would be 0.
        cameraParams.topMargin = Math.max(1, (int) dp);
        root.addView(tvCamera, cameraParams);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        // The larger 8 dp gap sets the cancel row apart from the two choices.
        cancelParams.topMargin = (int) (8 * dp);
        root.addView(tvCancel, cancelParams);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView item(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the sheet already closed; the cancel row
        // matches neither check, so it only closes the sheet.
        dismiss();
        if (v == tvAlbum) {
            listener.selectPic();
        } else if (v == tvCamera) {
            listener.takePic();
        }
    }
}
