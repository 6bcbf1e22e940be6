package com.alvolia.www.lawyerclient.until;

/**
 * 字符串转化成html
 */

public class StringHtmlUntil {
    /**
     * 字符串转化成html
     * 蓝色字体
     * @param string 字符串
     * @return html
     */
    public String formatStringBlue(String string) {
        // The text is inserted as is, so any markup characters in it are read as HTML. A null
        // argument becomes the text "null".
        return "<font color=\"#029dff\">" + string + "</font>";
    }

    /**
     * 字符串转化成html
     * 黄色字体
     * @param string 字符串
     * @return html
     */
    public String formatStringYellow(String string) {
        return "<font color=\"#ffa432\">" + string + "</font>";
    }

    /**
     * 字符串转化成html
     * 灰色字体
     * @param string 字符串
     * @return html
     */
    public String formatStringGray(String string) {
        return "<font color=\"#666666\">" + string + "</font>";
    }
}
