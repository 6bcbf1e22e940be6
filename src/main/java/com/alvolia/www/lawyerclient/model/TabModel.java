/*
 * Describes one tab's look and state: resource ids for the selected and unselected text colors and
 * backgrounds, the text size and the underline color, plus its text, position, selected flag and
 * an extra JSON string. Each field is a plain value with a getter and setter. Nothing here applies
 * the resources or keeps only one tab selected among several.
 */
package com.alvolia.www.lawyerclient.model;

public class TabModel{
    private int resIdTextColorSelected;//tab选中时字体颜色
    private int resIdTextColorUnselected;//tab未选中时字体颜色
    /**
     * Not checked against other tabs, so two tabs can hold the same position.
     */
    private int position;//位置
    private int backgroundSelected;//tab选中时背景
    private int backgroundUnelected;//tab未选中时背景
    private boolean isSelect;//是否被选中
    private String text;//tab文本
    /**
     * Carried as an opaque string; this class never parses it.
     */
    private String json;
    private int textSizeResId;//文本字体尺寸
    private int lineColorResId;//下划线颜色
    public int getBackgroundSelected() {
        return backgroundSelected;
    }

    public void setBackgroundSelected(int backgroundSelected) {
        this.backgroundSelected = backgroundSelected;
    }

    public int getBackgroundUnelected() {
        return backgroundUnelected;
    }

    public void setBackgroundUnelected(int backgroundUnelected) {
        this.backgroundUnelected = backgroundUnelected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select while the field is isSelect, so the plain assignment writes
     * the field without this.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getResIdTextColorSelected() {
        return resIdTextColorSelected;
    }

    public void setResIdTextColorSelected(int resIdTextColorSelected) {
        this.resIdTextColorSelected = resIdTextColorSelected;
    }

    public int getResIdTextColorUnselected() {
        return resIdTextColorUnselected;
    }

    public void setResIdTextColorUnselected(int resIdTextColorUnselected) {
        this.resIdTextColorUnselected = resIdTextColorUnselected;
    }

    public int getTextSizeResId() {
        return textSizeResId;
    }

    public void setTextSizeResId(int textSizeResId) {
        this.textSizeResId = textSizeResId;
    }

    public int getLineColorResId() {
        return lineColorResId;
    }

    public void setLineColorResId(int lineColorResId) {
        this.lineColorResId = lineColorResId;
    }
}
