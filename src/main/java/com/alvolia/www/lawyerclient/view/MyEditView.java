/*
 * Adds one input filter to a decimal number field. The filter checks the whole text that an edit
 * would produce against a pattern and rejects the edit when it does not match.
 */
package com.alvolia.www.lawyerclient.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Price input: digits with at most one decimal point and at most two decimals. Edits that would
 * break that are refused.
 */
public class MyEditView extends EditText {

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Filters already set, such as a maxLength from the layout, are kept, and this one is
        // appended after them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Accepts empty text, 12, 12., .5 and 12.34, but refuses 12.345 and 1.2.3.
                // Returning null keeps the edit, and returning an empty string drops the typed
                // characters.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        };
        setFilters(filters);
    }
}
