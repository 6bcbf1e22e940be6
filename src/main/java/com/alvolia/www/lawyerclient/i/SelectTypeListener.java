/*
 * Callback that reports a chosen item together with its type and its list position.
 */
package com.alvolia.www.lawyerclient.i;

public interface SelectTypeListener {
    void selectTypeListener(Object data, int type, int position);
}
