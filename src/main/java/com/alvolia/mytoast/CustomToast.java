package com.alvolia.mytoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * All callers share one Toast and its two views through static fields, so a new message replaces
 * the text and icon of the toast already in use.
 */
public class CustomToast {
    private static TextView mTextView;
    private static ImageView mImageView;
    public static Toast toast;

    /**
     * 设置Toast
     *
     * @param context
     */
    private static void setToast(Context context) {
        // 设置layout
        View inflate = LayoutInflater.from(context).inflate(R.layout.mytoast_layout, null);
        // 找到textview控件
        mTextView = inflate.findViewById(R.id.tvToastMsg);
        // 找到图片控件
        mImageView = inflate.findViewById(R.id.imgToast);
        // 创建Toast对象，传递上下文
        toast = new Toast(context);
        // 获取窗口管理器

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 获取屏幕高度
        int height = wm.getDefaultDisplay().getHeight();
        // 设置土司位于屏幕的何处
        toast.setGravity(Gravity.TOP, 0, height / 3);
        // 设置土司显示时间
        toast.setDuration(Toast.LENGTH_LONG);
        // 传递View给土司
        toast.setView(inflate);
    }

    /**
     * 显示错误提示框
     *
     * @param context
     *            上下文
     * @param str
     *            String内容
     * @param time
     *            显示时间
     */
    public static void showErrorToast(Context context, String str, int time) {
        setToast(context, str, R.drawable.common_toast_icon_info, time);
    }

    /**
     * 显示成功提示框
     *
     * @param context
     *            上下文
     * @param str
     *            String内容
     * @param time
     *            显示时间
     */
    public static void showRightToast(Context context, String str, int time) {
        setToast(context, str, R.drawable.common_toast_right, time);
    }

    /**
     * 显示提示信息
     *
     * @param context
     *            上下文
     * @param str
     *            String内容
     * @param res
     *            icon图标
     * @param time
     *            显示时间
     */
    private static void setToast(Context context, String str, int res,
                                 int time) {
        // The toast is built only on the first call, from the application context so that no
        // screen is held by these static fields; every later call reuses the same Toast and views.
        if (toast == null) {
            setToast(context.getApplicationContext());
        }
        mTextView.setText(str);
        mImageView.setBackgroundResource(res);
        // The time passed in replaces the LENGTH_LONG set when the toast was built.
        toast.setDuration(time);
        toast.show();
    }
}
