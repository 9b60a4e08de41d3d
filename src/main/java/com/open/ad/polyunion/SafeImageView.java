package com.open.ad.polyunion;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

import ad.core.AdLogger;

/**
 * An ImageView that survives drawing a bitmap recycled while it is still shown: the draw error is
 * logged instead of ending the app.
 */
public class SafeImageView extends ImageView {

    public SafeImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            AdLogger.error(e);
        }
    }
}
