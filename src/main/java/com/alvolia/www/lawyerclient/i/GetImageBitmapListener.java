/*
 * Callback that receives a loaded bitmap together with the list position it belongs to.
 */
package com.alvolia.www.lawyerclient.i;

import android.graphics.Bitmap;

public interface GetImageBitmapListener {
    void getBitmapSuccess(Bitmap bitmap, int position);
}
