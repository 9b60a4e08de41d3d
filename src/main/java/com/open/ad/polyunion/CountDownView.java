/*
 * Draws a circular countdown badge over a TextView. startAnimation runs a linear 0 to 100
 * ValueAnimator for countdownTime seconds, and each update converts the value to sweepAngle and
 * redraws. onDraw shrinks the ring and derives the number of seconds shown from that angle. If the
 * animator fails, tickRunnable takes over and counts remainingSeconds down once a second. Either
 * path ends by calling the CountdownListener, which cancelAnimation clears.
 */
package com.open.ad.polyunion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.open.ad.R;

public class CountDownView extends TextView {

    public Paint textPaint = new Paint();

    public Paint ringPaint;
    public float ringWidth;//圆环宽度
    public int ringColor;//圆环颜色

    public float sweepAngle;//弧形角度

    public int progressTextSize;//进度值文本大小
    public int progressTextColor;//进度值文本颜色

    public int countdownTime;//倒数时间，单位为秒

    public RectF arcBounds;//圆环绘制区域

    public int width;
    public int height;

    public CountdownListener countdownListener;
    public boolean jumpEnabled;
    public Context context;
    public Handler handler;
    /**
     * Starts at 5 and changes only in tickRunnable, so in jump mode a number appears only on that
     * fallback path.
     */
    public int remainingSeconds ;
    public ValueAnimator animator;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Insetting by half the stroke width keeps the ring inside the view; a 100×100 view with
        // ringWidth 3 gets bounds from 1.5 to 98.5.
        arcBounds = new RectF(ringWidth / 2 + 0f, ringWidth / 2 + 0f,
                width - ringWidth / 2, height - ringWidth / 2);
    }

    public CountDownView(Context context) {
        this(context, null);
        this.context = context;
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler(Looper.getMainLooper());
        remainingSeconds = 5;
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        ringColor = typedArray.getColor(R.styleable.CountDownView_ringColor, context.getResources().getColor(android.R.color.holo_orange_dark));
        // Read as a plain float, so the default of 3 is in pixels, not dp.
        ringWidth = typedArray.getFloat(R.styleable.CountDownView_yringWidth, 3);

        progressTextSize = typedArray.getDimensionPixelSize(R.styleable.CountDownView_progressTextSize, spToPx(18));
        progressTextColor = typedArray.getColor(R.styleable.CountDownView_progressTextColor, context.getResources().getColor(android.R.color.holo_orange_dark));

        countdownTime = typedArray.getInteger(R.styleable.CountDownView_countdownTime, 5);

        typedArray.recycle();

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setAntiAlias(true);//开启反锯齿
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置用来类型的paint对象的颜色，样式，线宽
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // Starting at -90 puts the arc's start at 12 o'clock. The sweep of sweepAngle - 360 is
        // negative, so at 0 the whole ring shows, at 90 three quarters (-270) remain, and at 360
        // the ring is gone.
        canvas.drawArc(arcBounds, -90, sweepAngle - 360, false, ringPaint);

        textPaint.setAntiAlias(true);  //开启抗锯齿
        textPaint.setTextAlign(Paint.Align.CENTER);

        //绘制当前进度值至圆环中
        int num = countdownTime - (int) (sweepAngle / 360 * countdownTime);
        String text = num + "";

        textPaint.setTextSize(progressTextSize);

        textPaint.setColor(progressTextColor);

        // 获取画笔的 FontMetricsInt 对象，用于计算文本的高度信息
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();

        // Centres the text vertically in the ring: the midpoint of the bounds minus the midpoint
        // of the font's top and bottom offsets.
        int baseline = (int) ((arcBounds.bottom + arcBounds.top - fontMetrics.bottom - fontMetrics.top) / 2);

        if (jumpEnabled) {
            textPaint.setTextSize(spToPx(12));
            // Below 5 the remaining seconds are appended to the skip label; at 5 only the label
            // shows.
            if (remainingSeconds < 5) {
                canvas.drawText("跳过" + remainingSeconds, arcBounds.centerX(), baseline - dpToPx(2), textPaint);
            } else {
                canvas.drawText("跳过", arcBounds.centerX(), baseline - dpToPx(2), textPaint);
            }
        } else {
            canvas.drawText(text, arcBounds.centerX(), baseline, textPaint);
        }
    }

    public final int dpToPx(int dpValue) {
        // Uses the system display metrics rather than this view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public final int spToPx(int spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    public final ValueAnimator createAnimator(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(0);
        return animator;
    }


    public void cancelAnimation() {
        if (animator != null) {
            // The listeners are removed first so that cancel() cannot reach onAnimationEnd and
            // report a finish.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // Clearing the listener also keeps a pending tickRunnable from reporting a finish.
        countdownListener = null;
    }

    public void startAnimation() {
        try {
            // The duration is read only here, so calling setCountdownTime after starting changes
            // the number shown but not the run time.
            animator = createAnimator(countdownTime * 1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float value = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                        // Maps the 0 to 100 value to whole degrees; 25 becomes 90.
                        sweepAngle = (int) (value / 100 * 360);
                        invalidate();
                    } catch (Throwable throwable) {
                        // Any failure here switches to the tickRunnable fallback, which runs once
                        // a second.
                        handler.post(tickRunnable);
                    }
                }
            });
            animator.start();

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (countdownListener != null)
                        countdownListener.onCountdownFinish();
                }
            });
        } catch (Throwable throwable) {
            handler.post(tickRunnable);
        }
    }

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run takes one off. Posted first with no delay from 5, it shows 4, 3, 2 and 1 at
            // one-second steps. It reaches 0 and reports the finish about four seconds after the
            // first post.
            remainingSeconds--;

            if (remainingSeconds <= 0) {
                handler.removeCallbacks(this);

                if (countdownListener != null) {
                    countdownListener.onCountdownFinish();
                }
            } else {
                invalidate(); // 更新文本
                handler.removeCallbacks(this); // 防止重复执行
                handler.postDelayed(this, 1000); // 每秒执行一次
            }
        }
    };


    public void setCountdownTime(int time) {
        countdownTime = time;
    }

    public void setIsJump(boolean isJump) {
        jumpEnabled = isJump;
    }

    public void setAddCountDownListener(CountdownListener listener) {
        this.countdownListener = listener;
    }

    public interface CountdownListener {
        void onCountdownFinish();
    }
}
