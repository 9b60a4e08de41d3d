/*
 * Container that hosts the shared VideoAdView from getInstance and plays or pauses it by how much
 * of itself is on screen. On becoming visible it resets the player, feeds it videoUrl and
 * videoResponse, mounts it inside itself, sets playbackActive and starts listening for scrolls.
 * Each scroll refreshes visibleRect and calls updatePlayback. Hiding, losing window focus or
 * detaching pauses or detaches the player. setVideoUrl and setVideoResponse must run before the
 * view becomes visible, since their values are read only then.
 */
package com.open.ad.cloooud.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.polyunion.DeviceIdUtils;
import com.open.ad.polyunion.VideoAdView;

public class NativeVideoLayout extends FrameLayout {
    /**
     * Starts as the full screen from initRects and is refreshed from getGlobalVisibleRect on every
     * scroll.
     */
    public Rect visibleRect;
    public int[] location;
    /**
     * Captured on the first attach, so scroll listening can only start once the view has been
     * attached.
     */
    public ViewTreeObserver viewTreeObserver;
    /**
     * Starts true so the first VISIBLE event mounts the player. Once any other visibility sets it
     * false, the next VISIBLE only resumes.
     */
    public boolean windowVisible = true;
    /**
     * Becomes true when the player is mounted and false on release. While it is false,
     * updatePlayback unregisters the scroll listener.
     */
    public boolean playbackActive;
    public int number = 0;
    public CNativeVideoResponse videoResponse;
    public String videoUrl;


    public NativeVideoLayout(@NonNull Context context) {
        super(context);
        initRects();
    }

    public NativeVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRects();
    }

    public NativeVideoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRects();
    }

    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            NativeVideoLayout.this.getLocationInWindow(location);
            NativeVideoLayout.this.getGlobalVisibleRect(visibleRect);
            // Runs both on real scrolls and once directly from onVisibilityChanged to evaluate the
            // starting position.
            updatePlayback();
        }
    };

    public final void updatePlayback() {
        VideoAdView view = VideoAdView.getInstance(getContext());

        // Clamps the bottom edge to the screen height so a rect running past the screen does not
        // count as visible area.
        if (visibleRect.bottom > DeviceIdUtils.getScreenHeightPx(getContext())) {
            visibleRect.bottom = DeviceIdUtils.getScreenHeightPx(getContext());
        }
        if (!playbackActive) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
            return;
        }
        // Both edges above the screen means the view is scrolled fully out of sight.
        if (visibleRect.bottom < 0 && visibleRect.top < 0) {
            if (view.isPlaying()) {
                view.pause();
            }
        }else if ((visibleRect.bottom - visibleRect.top) < getHeight()*0.8) {
            view.pause();
        }else if ((visibleRect.bottom - visibleRect.top) > getHeight()*0.8) {
            if (view.isPaused()) {
                view.resume();
            }else if (view.isPlaying()){
                return;
            }else{
                view.startPlayback();
            }
        }
    }

    public final void initRects() {
        // Both sizes come from DeviceIdUtils and seed visibleRect before any scroll measurement
        // exists.
        int width = DeviceIdUtils.getScreenWidthPx(getContext());
        int height = DeviceIdUtils.getScreenHeightPx(getContext());
        visibleRect = new Rect(0, 0, width, height);
        // Two slots for the x and y that getLocationInWindow writes.
        location = new int[2];
    }

    public void release() {
        // Also makes any later updatePlayback call remove the scroll listener.
        playbackActive = false;
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewTreeObserver == null) {
            viewTreeObserver = getViewTreeObserver();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener);
            if (playbackActive) {
                // Only when this layout had mounted the player, so an unused layout leaves the
                // shared player alone.
                VideoAdView.getInstance(getContext()).detach();
            }
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        switch (visibility) {
            case View.VISIBLE:
                if (windowVisible || !playbackActive) {
                    // 首次可见时挂载播放器并开始监听滚动
                    windowVisible = true;
                    VideoAdView videoAdView = VideoAdView.getInstance(getContext());
                    // Resets the shared player before loading this layout's video, so content from
                    // elsewhere is replaced.
                    videoAdView.release();
                    videoAdView.setVideoPath(videoUrl);
                    videoAdView.setResponse(videoResponse);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    videoAdView.addToContainer(this, layoutParams);
                    playbackActive = true;
                    if (viewTreeObserver != null) {
                        // Removing before adding keeps the listener registered once even when this
                        // branch runs repeatedly.
                        viewTreeObserver.removeOnScrollChangedListener(scrollListener);
                        viewTreeObserver.addOnScrollChangedListener(scrollListener);
                        scrollListener.onScrollChanged();
                    }
                } else {
                    // Resumes only if this layout had already mounted the player.
                    if (playbackActive) {
                        VideoAdView.getInstance(getContext()).resume();
                        windowVisible = true;
                    }
                    return;
                }
                break;
            default:
                // Any non-VISIBLE value (INVISIBLE or GONE) marks the view hidden and pauses a
                // mounted player.
                windowVisible = false;
                if (playbackActive) {
                    VideoAdView.getInstance(getContext()).pause();
                }
                return;
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            if (playbackActive) {
                VideoAdView.getInstance(getContext()).pause();
            }
        } else if (playbackActive) {
            // When focus returns, a mounted player that is not playing is resumed regardless of
            // how much of the view is visible.
            if (!VideoAdView.getInstance(getContext()).isPlaying()) {
                VideoAdView.getInstance(getContext()).resume();
            }
        }
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setVideoResponse(CNativeVideoResponse videoResponse) {
        this.videoResponse = videoResponse;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
