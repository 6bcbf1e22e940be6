package com.alvolia.www.lawyerclient.model;

/**
 * A local menu row: label and drawable resource id.
 */
public class PersonalCaseItemModel {
    private String text;
    private int resId;

    public PersonalCaseItemModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
