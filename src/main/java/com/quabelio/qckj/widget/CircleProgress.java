package com.quabelio.qckj.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆形进度条: a ring drawn from startAngle, filled as the progress goes from 0 to maxProgress.
 */
public class CircleProgress extends View {

    public interface OnProgressListener {
        void onProgress(float progress, float maxProgress, float total);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float progress;
    private float maxProgress = 100f;
    private float startAngle = -90f;
    private boolean isClockwise = true;
    private long animDuration = 1000;
    private OnProgressListener onProgressListener;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float ringWidth = 4 * getResources().getDisplayMetrics().density;
        int ringColor = Color.LTGRAY;
        int ringProgressColor = Color.RED;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(ringColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ringProgressColor);
    }

    public void setAnimDuration(int duration) {
        animDuration = duration;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(value, maxProgress));
        if (onProgressListener != null) {
            onProgressListener.onProgress(progress * 100f / maxProgress, maxProgress, progress);
        }
        invalidate();
    }

    /**
     * Animates from the current progress (or from 0 when fromStart) to the given value and
     * returns the running animator.
     */
    public ValueAnimator animateProgress(float target, boolean fromStart) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromStart ? 0f : progress, target);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        float sweep = 360f * progress / maxProgress;
        canvas.drawArc(oval, startAngle, isClockwise ? sweep : -sweep, false, progressPaint);
    }
}
