/*
 * Loads a banner image from a string URL with Glide.
 */
package com.alvolia.www.lawyerclient.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: path is the image URL.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a String; any other type throws ClassCastException.
        Glide.with(context).load((String) path).into(imageView);
    }
}
