package com.alvolia.www.lawyerclient.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText at most maxLength characters long and reports its length after every change,
 * with the EditText's id.
 */
public class EditNumChange implements TextWatcher {

    public interface EditChatNumCallBack {
        void chatNum(int Num, int id);
    }

    private final EditText editText;
    private final EditChatNumCallBack callBack;
    private final int maxLength;

    public EditNumChange(EditText editText, EditChatNumCallBack callBack, int maxLength) {
        this.editText = editText;
        this.callBack = callBack;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The cut runs this again, which reports the new length.
            s.delete(maxLength, s.length());
            return;
        }
        callBack.chatNum(s.length(), editText.getId());
    }
}
