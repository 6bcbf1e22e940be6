/*
 * Hides or shows the soft keyboard for a given EditText through the system InputMethodManager.
 */
package com.alvolia.www.lawyerclient.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public  class SoftKey {


    /** 去除软键盘
     *
     * @param editText  EditText
     * @param context  Context
     */
    public static void closeSoft(EditText editText, Context context) {
        // Focus is cleared before hiding so that the field does not keep focus. Hiding uses the
        // view's window token.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** 开启软键盘
     *
     * @param editText  EditText
     * @param context  Context
     */
    public static void openSoft(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike closeSoft, this does not change focus, so the field should already hold focus for
        // the keyboard to attach to it.
        imm.showSoftInput(editText, 0);
    }


}
