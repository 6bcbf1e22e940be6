// Stand-in for TakePhoto (com.jph.takephoto.app): starts the system gallery or camera for a result
// that comes back to its TakePhotoActivity's takeSuccess / takeFail / takeCancel.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;

public interface TakePhoto {

    /** Picks one image with the system picker (ACTION_GET_CONTENT, image/*). */
    void onPickFromGallery();

    /** Takes a photo with the camera app (ACTION_IMAGE_CAPTURE), which writes it to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Re-encodes every result as a JPEG per config; the dialog flag is accepted but no dialog is shown. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
}
