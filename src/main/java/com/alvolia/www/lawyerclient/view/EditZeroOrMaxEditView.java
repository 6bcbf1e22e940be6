package com.alvolia.www.lawyerclient.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Amount input: a leading zero before another digit is dropped ("05" becomes "5"), a leading point
 * gets a zero ("." becomes "0."), and once setMax has been called an amount above the maximum is
 * replaced by the maximum.
 */
public class EditZeroOrMaxEditView extends EditText implements TextWatcher {

    private double max = Double.MAX_VALUE;

    public EditZeroOrMaxEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(this);
    }

    public void setMax(double max) {
        this.max = max;
        afterTextChanged(getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each fix edits the text, which runs this again on the fixed text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else if (text.startsWith(".")) {
            s.insert(0, "0");
        } else if (!text.isEmpty() && Double.parseDouble(text) > max) {
            s.replace(0, s.length(), BigDecimal.valueOf(max).stripTrailingZeros().toPlainString());
        }
    }
}
