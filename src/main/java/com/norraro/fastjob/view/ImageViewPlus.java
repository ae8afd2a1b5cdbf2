/*
 * Clips the image to a circle centred in the view, whose diameter is the shorter side.
 */
package com.norraro.fastjob.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its image clipped to a circle.
 */
public class ImageViewPlus extends AppCompatImageView {
    /**
     * Reused across draws to avoid allocating in onDraw.
     */
    private final Path path = new Path();

    public ImageViewPlus(Context context) {
        super(context);
    }

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Radius is half the shorter side: a 200x100 view gets a circle of radius 50 at (100, 50).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
