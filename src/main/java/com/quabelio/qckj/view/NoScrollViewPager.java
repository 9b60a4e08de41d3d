package com.quabelio.qckj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Only user swipes are blocked. setCurrentItem is not overridden, so pages can still change from
 * code.
 */
public class NoScrollViewPager extends ViewPager {

    // true if we can scroll (are in a scrollable state), false otherwise
    public boolean pagingEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
        this.pagingEnabled = true;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }


    // call this method when you want to disable scrolling
    // scrolling is enabled by default
    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    /**
     * When paging is off, super is not called and nothing is intercepted, so child views still get
     * their touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    // touch events are ignored while paging is disabled
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
