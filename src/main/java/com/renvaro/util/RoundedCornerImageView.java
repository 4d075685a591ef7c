/*
 * Builds a rounded-rectangle clip from the view's current size on every draw, so the corners stay
 * rounded after the view is resized.
 */
package com.renvaro.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its image to corners rounded by 8dp.
 */
public class RoundedCornerImageView extends ImageView {

    /**
     * These are reused across draws, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8dp to pixels: at a density of 2.0 the radius is 16px.
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image is cut to it; View.draw has already
        // drawn the background, so the background stays square.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
