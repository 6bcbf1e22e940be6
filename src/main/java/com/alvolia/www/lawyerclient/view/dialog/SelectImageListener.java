package com.alvolia.www.lawyerclient.view.dialog;

/**
 * Choice made in SelectImageDialog.
 */
public interface SelectImageListener {
    void selectPic();

    void takePic();
}
