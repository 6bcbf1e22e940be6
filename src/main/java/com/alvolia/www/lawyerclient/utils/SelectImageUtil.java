package com.alvolia.www.lawyerclient.utils;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Starts a gallery pick or a camera capture on a TakePhoto, with compression on, so the result's
 * compress path is filled.
 */
public class SelectImageUtil {

    public void goAlbum(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        takePhoto.onPickFromGallery();
    }

    /**
     * The camera writes to a new file lawyer/<millis>.jpg on external storage (the temp dir when
     * that is not mounted).
     */
    public void goCamera(TakePhoto takePhoto) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory()
                : new File(System.getProperty("java.io.tmpdir"));
        File file = new File(root, "lawyer/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        takePhoto.onPickFromCapture(Uri.fromFile(file));
    }
}
