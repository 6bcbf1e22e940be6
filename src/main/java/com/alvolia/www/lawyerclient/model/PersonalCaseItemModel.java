package com.alvolia.www.lawyerclient.model;

/**
 * A local menu row: label and drawable resource id.
 */
public class PersonalCaseItemModel {
    private String text;
    private int resId;

    public String getText() {
        return text;
    }

    public int getResId() {
        return resId;
    }
}
