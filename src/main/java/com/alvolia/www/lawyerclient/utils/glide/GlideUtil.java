/*
 * Wraps Glide loads. The display methods load a url, path or resource id straight into an
 * ImageView, and displayImage_circle first passes the image through CircleTransform.
 * getImageBitmap decodes a url to a Bitmap and passes it to a listener callback tagged with the
 * caller's flag.
 */
package com.alvolia.www.lawyerclient.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.alvolia.www.lawyerclient.i.GetImageBitmapListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Image loading through Glide: urls or local file paths into views, round heads, and bitmaps for
 * sharing.
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void displayImage_circle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    /**
     * Loads the url as a bitmap and hands it to the listener with the given flag. Nothing is
     * loaded for a null or empty url.
     */
    public static void getImageBitmap(Context context, String url, final GetImageBitmapListener listener, final int flag) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Only a ready bitmap reaches the listener; a failed load calls nothing, so the
                // caller gets no failure signal.
                listener.getBitmapSuccess(resource, flag);
            }
        });
    }

    /**
     * Crops the centre square of the image to a circle.
     */
    static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Finds the side of the largest centred square; for example, 400 by 300 gives size
            // 300, x 50 and y 0, which cuts 50 pixels from each side.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of this size when one is available and allocates a new one
            // otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the square's pixels, and drawing a circle of radius size/2 at its
            // centre leaves the corners transparent. outWidth and outHeight are not used, so the
            // result is always size by size.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key for transformed images, so it must stay fixed
            // and differ from other transformations' ids.
            return "com.alvolia.www.lawyerclient.utils.glide.CircleTransform";
        }
    }
}
