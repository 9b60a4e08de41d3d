/*
 * ImageView that clips its drawing to a shape with a straight top and sides and a curved bottom.
 * Each side ends 18dp above the bottom edge, and a quadratic curve with its control point at the
 * bottom centre joins them.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.widget.ImageView;

public class RoundedCornerImageView extends ImageView {

    public float density;

    public RoundedCornerImageView(Context context) {
        super(context);
        density = DeviceIdUtils.createDisplayMetrics(context).density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();

        path.moveTo(0, 0);
        path.lineTo(0, getHeight() - (int) (density * 18));
        // With its control point on the bottom edge, the curve reaches only halfway down at the
        // centre, 9dp above the bottom; at density 3 and height 300 the sides end at 246 and the
        // centre at 273.
        path.quadTo(getWidth() / 2, getHeight(), getWidth(), getHeight() - (int) (density * 18));
        path.lineTo(getWidth(), 0);
        path.close();

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip must be set before super.onDraw so that the image is drawn only inside the
        // path.
        canvas.clipPath(path);//裁剪

        super.onDraw(canvas);
    }
}
