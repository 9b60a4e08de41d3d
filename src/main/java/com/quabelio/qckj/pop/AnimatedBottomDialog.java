/*
 * A Dialog that hides its title bar, can be cancelled, and dismisses itself by sliding its
 * window's decor view down by its own height over 300 ms. onTouchEvent starts that slide on a
 * press outside the decor view's bounds and swallows the rest of the outside gesture.
 */
package com.quabelio.qckj.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class AnimatedBottomDialog extends Dialog {


    public AnimatedBottomDialog(@NonNull Context context) {
        super(context);
        // Runs in the constructor so requestWindowFeature comes before any content is set, which
        // Android requires.
        setupWindow();
    }

    public void slideOutAndDismiss() {
        Window window = getWindow();
        if (window != null) {
            View view = window.getDecorView();
            // Moves from 0 to the view's current height, so an 800 px tall view ends 800 px below
            // its start.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
            animator.setDuration(300);
            animator.start();

            // Dismissal waits for the animation's end, so the slide is seen before the dialog goes
            // away.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dismiss();
                }
            });
        }
    }

    public final void setupWindow() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true); // 点击外部可以取消
    }


    // 判断触摸事件是否在对话框外
    public final boolean isTouchOutside(MotionEvent event) {
        View view = getWindow().getDecorView();
        return event.getX() < view.getLeft() || event.getX() > view.getRight() ||
                event.getY() < view.getTop() || event.getY() > view.getBottom();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isTouchOutside(event)) {

            slideOutAndDismiss(); // 触发消失动画
            return true;
        }
        if (isTouchOutside(event)) {
            // The rest of an outside gesture is consumed too, so touch-up does not cancel mid-slide.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
