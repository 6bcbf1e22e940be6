/*
 * Builds the whole popup in code: a rounded white column with a title, one check box per entry of
 * the law_types array, and an orange confirm button. The boxes list holds the check boxes in array
 * order. The confirm click reads which boxes are checked, passes the result to the listener and
 * then dismisses the popup. The popup is 80% of the activity's screen width and wraps its height.
 */
package com.alvolia.www.lawyerclient.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvolia.www.lawyerclient.R;
import com.alvolia.www.lawyerclient.i.SelectTypeListener;
import com.alvolia.www.lawyerclient.model.CaseTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup listing the service law types (string array law_types) as check boxes. 确定 hands the
 * checked ones to the listener as a List of CaseTypeModel (type and position 0) and closes it. The
 * checks stay as they were when the popup is shown again.
 */
public class PopSelectServiceLawType extends PopupWindow {

    /**
     * Kept in the order of the string array, so the list handed to the listener keeps that order
     * too.
     */
    private final List<CheckBox> boxes = new ArrayList<>();

    public PopSelectServiceLawType(Activity activity, Context context, final SelectTypeListener listener) {
        super(context);
        // Sizes are given in dp and turned into pixels with the screen density; at density 2 the
        // 16 dp padding becomes 32 px.
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackgroundDrawable(bg);

        TextView title = new TextView(context);
        title.setText("服务类型");
        title.setTextSize(17);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * dp)));

        for (String type : context.getResources().getStringArray(R.array.law_types)) {
            CheckBox box = new CheckBox(context);
            box.setText(type);
            box.setTextSize(15);
            box.setTextColor(0xFF333333);
            boxes.add(box);
            root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));
        }

        TextView tvOk = new TextView(context);
        tvOk.setText("确定");
        tvOk.setTextSize(16);
        tvOk.setTextColor(Color.WHITE);
        tvOk.setGravity(Gravity.CENTER);
        GradientDrawable okBg = new GradientDrawable();
        okBg.setColor(0xFFFFA432);
        okBg.setCornerRadius(4 * dp);
        tvOk.setBackgroundDrawable(okBg);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CaseTypeModel> chosen = new ArrayList<>();
                for (CheckBox box : boxes) {
                    // The check box text is the law type itself, so each chosen entry carries
                    // exactly the string from the array.
                    if (box.isChecked()) chosen.add(new CaseTypeModel(box.getText().toString()));
                }
                // When nothing is checked, an empty list is passed; the listener is still called
                // and the popup still closes.
                listener.selectTypeListener(chosen, 0, 0);
                dismiss();
            }
        });
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp));
        okParams.topMargin = pad;
        root.addView(tvOk, okParams);

        setContentView(root);
        // Width comes from the activity's display metrics, so on a 1080 px wide screen the popup
        // is 864 px wide.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes touches and the back key ahead of the activity under it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for touches outside to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
