package com.alvolia.www.lawyerclient.utils.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Thumbnails for WeChat, which refuses thumbnails of more than 32 KB (as JPEG).
 */
public class WXBitmapUtil {
    private static final int MAX_SIZE = 32 * 1024;

    /**
     * Scales the bitmap down until its JPEG encoding fits 32 KB and returns the result; null for a
     * null or recycled bitmap.
     */
    public static Bitmap compress(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap result = bitmap;
        while (isTooLarge(result) && result.getWidth() > 1 && result.getHeight() > 1) {
            int width = Math.max(1, result.getWidth() * 3 / 4);
            int height = Math.max(1, result.getHeight() * 3 / 4);
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return result;
    }

    /**
     * True while the bitmap's JPEG encoding is still over 32 KB.
     */
    public static boolean isTooLarge(Bitmap bitmap) {
        return toJpeg(bitmap).length > MAX_SIZE;
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] bytes = toJpeg(bmp);
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
