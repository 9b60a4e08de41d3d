// Stands in for MarqueeTextView (com.xiaweizi.marquee), a TextView whose text scrolls sideways,
// which is not served by the registries here. Only the members the app calls.
package com.xiaweizi.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private boolean paused = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        paused = false;
        setSelected(true);
    }

    public void pauseScroll() {
        paused = true;
        setSelected(false);
    }

    public void resumeScroll() {
        if (paused) {
            startScroll();
        }
    }

    public void stopScroll() {
        pauseScroll();
    }

    public boolean isPaused() {
        return paused;
    }
}
