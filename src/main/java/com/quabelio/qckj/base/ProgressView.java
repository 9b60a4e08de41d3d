/*
 * Draws a red progress arc that loops without end around a circle centred in the view. Each onDraw
 * adds 0.01 to progress, rebuilds the circle path, cuts from it a segment in proportion to
 * progress and strokes it with the paint that every constructor sets up. It then calls invalidate,
 * so the next frame repeats the same step.
 */
package com.quabelio.qckj.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import cn.pelvano.clsz.R;

import com.common.ext.DimensUtils;

public class ProgressView extends View {

    public Path circlePath = new Path();//圆形Path
    public Path segmentPath = new Path();//绘制片段Path
    public Paint paint = new Paint();
    public PathMeasure pathMeasure = new PathMeasure();
    public float progress;
    public Context context;
    public ProgressView(Context context) {
        super(context);
        this.context = context;
        setupPaint(context);
    }

    /**
     * Final because every constructor calls it, so a subclass cannot override it and run before
     * its own fields are set.
     */
    public final void setupPaint(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DimensUtils.dp(3));//线宽是3
        paint.setColor(context.getResources().getColor(R.color.red));//颜色是红色
        paint.setAntiAlias(true);//消除锯齿
        paint.setStrokeCap(Paint.Cap.ROUND);//圆角笔触
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupPaint(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupPaint(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        circlePath.reset();
        progress += 0.01;
        // Wraps back to zero, giving about a hundred frames per loop.
        if (progress >= 1) {
            progress = 0;
        }

        circlePath.addCircle(getWidth() / 2, getHeight() / 2, DimensUtils.dp(15), Path.Direction.CW);
        segmentPath.reset();
        pathMeasure.setPath(circlePath, false);
        float stopD = pathMeasure.getLength() * progress;//当前进度对应的路径长度
        // A fixed start offset along the path; while stopD is below 15, as at progress 0.05 on a
        // circumference near 188 (radius 30 pixels), getSegment returns false and nothing is
        // drawn.
        float startD = 15F;
        pathMeasure.getSegment(startD, stopD, segmentPath, true);//截取一部分存入segmentPath中
        canvas.drawPath(segmentPath, paint);
        invalidate();
    }
}
