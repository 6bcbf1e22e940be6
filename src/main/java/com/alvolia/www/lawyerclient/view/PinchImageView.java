/*
 * Keeps an image fitted in the view through one shared matrix and lets a pinch zoom it. Every
 * touch event goes to the scale detector, and its onScale callback multiplies the running scale
 * into the matrix. setImageDrawable and onSizeChanged both call fit, which rebuilds the matrix
 * from the drawable's size and the view's size and sets the running scale back to 1.
 */
package com.alvolia.www.lawyerclient.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows its image fitted and centred; two fingers zoom it between 1x and 4x around the pinch
 * point. A new image or size starts again from the fitted view.
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private Matrix matrix;
    private float scale = 1f;
    private ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale is clamped to 1..4 and only its ratio to the old scale is applied, so
                // the matrix never passes those bounds: at scale 3 with a gesture factor of 2,
                // newScale is 4 and the matrix is scaled by 4/3.
                float newScale = Math.max(1f, Math.min(scale * d.getScaleFactor(), MAX_SCALE));
                float factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture's events coming to this view.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // matrix is still null while the ImageView constructor sets an XML src.
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER fits the whole image inside the view, keeps its aspect ratio and centres it, so a
        // 200x100 image in a 400x400 view is drawn 400x200 with 100 px above and below.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }
}
