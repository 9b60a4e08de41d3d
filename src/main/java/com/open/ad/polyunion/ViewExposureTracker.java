package com.open.ad.polyunion;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import core.ViewUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks views and reports which are visible or invisible. A check is triggered by a pre-draw of
 * the root view tree or by a newly tracked view. At most one check is pending at a time, run 100
 * ms after scheduling.
 */
public class ViewExposureTracker {
    private static final int VISIBILITY_CHECK_DELAY_MS = 100;


    /**
     * Checks whether a View is visible by its visible area or by its visible percentage.
     */
    public static class VisibilityChecker {
        public final Rect visibleRect = new Rect();

        /**
         * Returns true if the View is shown, its root View is attached, and the visible part
         * reaches minVisibleArea (if > 0) or minVisiblePercent of its total area.
         */
        public boolean isVisible(@Nullable final View rootView, @Nullable final View view,
                          final int minVisiblePercent, @Nullable final Integer minVisibleArea) {
            // Callers must pass a non-null rootView whenever view is non-null, because its parent
            // is read here. A detached root counts as not visible.
            if (view == null || view.getVisibility() != View.VISIBLE || rootView.getParent() == null) {
                return false;
            }

            if (!view.getGlobalVisibleRect(this.visibleRect)) {
                return false;
            }

            // Areas are computed in long so large sizes do not overflow int. For example, 50000 ×
            // 50000 = 2.5 billion, which exceeds the int range.
            final long visibleViewArea = (long) this.visibleRect.height() * this.visibleRect.width();
            final long totalViewArea = (long) view.getHeight() * view.getWidth();

            if (totalViewArea <= 0) {
                return false;
            }

            // A positive minVisibleArea overrides the percentage. Null or zero falls back to the
            // percentage.
            if (minVisibleArea != null && minVisibleArea > 0) {
                return visibleViewArea >= minVisibleArea;
            }

            // The comparison uses multiplication instead of integer division. For example, 5000 of
            // 10000 px² at 50% gives 500000 ≥ 500000, so the view is visible.
            return 100 * visibleViewArea >= (long) minVisiblePercent * totalViewArea;
        }
    }

    /**
     * The {@link TrackedView} class encapsulates the metadata and configurable properties of the
     * {@link View} being tracked.
     */
    public static class TrackedView {
        public int minVisiblePercent;
        /**
         * Lower threshold for reporting a view as invisible. Views between this and
         * minVisiblePercent appear in neither list.
         */
        public int fallbackPercent;


        /**
         * Helper field to remove stale entries from the
         * {@link ViewExposureTracker#trackedViews} map.
         */
        public long lastSeenTick;

        /**
         * 触发跟踪的父布局，需仍挂在界面上才算可见
         */
        public View rootView;


        @Nullable
        public Integer minVisibleArea;
    }


    @Nullable
    public VisibilityListener visibilityListener;

    public boolean scheduled;

    /**
     * Incremented on every trackViewState call. Used as the generation for stale removal.
     */
    public long tick = 0;

    @NonNull
    public final Map<View, TrackedView> trackedViews;

    @NonNull
    public final VisibilityChecker visibilityChecker;

    @NonNull
    public final Handler handler;

    @NonNull
    public final VisibilityCheckTask visibilityRunnable;

    @NonNull
    public final ArrayList<View> pendingRemovals;

    @NonNull
    @VisibleForTesting
    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    @NonNull
    @VisibleForTesting
    public WeakReference<ViewTreeObserver> observerRef;

    public ViewExposureTracker(@NonNull final Context context) {
        // WeakHashMap drops views that are garbage collected without an explicit removal. new
        // Handler() binds to the calling thread's Looper, so construct this on a Looper thread.
        this(context, new WeakHashMap<View, TrackedView>(10), new VisibilityChecker(), new Handler());
    }

    @VisibleForTesting
    public ViewExposureTracker(@NonNull final Context context,
                        @NonNull final Map<View, TrackedView> trackedViews,
                        @NonNull final VisibilityChecker visibilityChecker,
                        @NonNull final Handler handler) {
        this.trackedViews = trackedViews;
        this.visibilityChecker = visibilityChecker;
        this.handler = handler;
        this.visibilityRunnable = new VisibilityCheckTask();
        this.pendingRemovals = new ArrayList<>(50);
        // Returns true so drawing proceeds; it only schedules a check.
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                scheduleCheck();
                return true;
            }
        };

        this.observerRef = new WeakReference<>(null);
        attachObserver(context, null);
    }

    public void clear() {
        this.trackedViews.clear();
        this.handler.removeMessages(0);
        this.scheduled = false;
    }

    public final void removeStaleViews(long generation) {
        try {
            // Views are collected first and removed afterwards, because removing while iterating
            // trackedViews would throw ConcurrentModificationException.
            for (Map.Entry<View, TrackedView> entry : this.trackedViews.entrySet()) {
                if (entry.getValue().lastSeenTick < generation) {
                    this.pendingRemovals.add(entry.getKey());
                }
            }
            for (View view : this.pendingRemovals) {
                removeTrackedView(view);
            }

            this.pendingRemovals.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing while the stored observer is alive. Once it dies, it attaches to the root found
     * for the given view.
     */
    public final void attachObserver(@Nullable final Context context, @Nullable final View view) {
        if (context == null) {
            return;
        }

        ViewTreeObserver internalObserver = this.observerRef.get();
        if (internalObserver != null && internalObserver.isAlive()) {
            return;
        }

        View rootView = ViewUtil.findRootView(context, view);
        if (rootView == null) {
            return;
        }
        ViewTreeObserver externalObserver = rootView.getViewTreeObserver();
        if (externalObserver.isAlive()) {
            this.observerRef = new WeakReference<>(externalObserver);
            externalObserver.addOnPreDrawListener(this.preDrawListener);
        }
    }

    /**
     * Adds a View to be tracked. Duplicate calls will reset View's tracking metadata.
     *
     * @param rootView              View which triggered this tracking request
     * @param view                  non-null View to track
     * @param minPercentageViewed   minimum percent of a View's area required to be considered visible
     * @param fallbackViewable      minimum percentage below which the View is reported as invisible
     * @param minVisibleArea        minimum absolute area required (if > 0, takes precedence over percentage)
     */
    public void trackViewState(@NonNull final View rootView,
                               @NonNull final View view,
                               final int minPercentageViewed,
                               final int fallbackViewable,
                               @Nullable final Integer minVisibleArea) {
        if (rootView == null) {
            return;
        }
        if (view == null) {
            return;
        }

        try {
            attachObserver(view.getContext(), view);

            // Tracking the same view again reuses its entry and overwrites its settings. Only a
            // new view schedules a check.
            TrackedView trackedView = this.trackedViews.get(view);
            if (trackedView == null) {
                trackedView = new TrackedView();
                this.trackedViews.put(view, trackedView);
                scheduleCheck();
            }

            // The fallback never exceeds minPercentageViewed. For example, min 50 with fallback 70
            // gives 50, which leaves no in-between band.
            int minViewablePercent  = Math.min(fallbackViewable,minPercentageViewed);

            trackedView.rootView = rootView;
            trackedView.minVisiblePercent = minPercentageViewed;
            trackedView.fallbackPercent = minViewablePercent;
            trackedView.lastSeenTick = this.tick;
            trackedView.minVisibleArea = minVisibleArea;

            // Every 50th call drops views not re-tracked in the last 50 calls. For example, at
            // tick 100, entries with lastSeenTick below 50 are removed.
            this.tick++;
            if (this.tick % 50 == 0) {
                removeStaleViews(this.tick - 50);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }



    public void destroy() {
        clear();

        ViewTreeObserver observer = this.observerRef.get();
        if (observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        observerRef.clear();

        visibilityListener = null;
    }

    public void scheduleCheck() {
        if (this.scheduled) {
            return;
        }

        // The task resets scheduled as its first step, so pre-draws during a run can queue the
        // next check.
        this.scheduled = true;
        this.handler.postDelayed(this.visibilityRunnable, VISIBILITY_CHECK_DELAY_MS);
    }

    public void removeTrackedView(@NonNull final View view) {
        this.trackedViews.remove(view);
    }

    /**
     * Adds a View to be tracked. Duplicate calls will reset View's tracking metadata.
     *
     * @param view                  non-null View to track
     * @param minPercentageViewed   minimum percent of a View's area required to be considered visible
     * @param minVisibleArea        minimum absolute area required (if > 0, takes precedence over percentage)
     */
    public void trackView(@NonNull final View view,
                          final int minPercentageViewed,
                          @Nullable final Integer minVisibleArea) {
        trackViewWithParent(view, view, minPercentageViewed, minVisibleArea);
    }

    /**
     * Adds a View to be tracked. Duplicate calls will reset View's tracking metadata.
     *
     * @param rootView              View which triggered this tracking request
     * @param view                  non-null View to track
     * @param minPercentageViewed   minimum percent of a View's area required to be considered visible
     * @param minVisibleArea        minimum absolute area required (if > 0, takes precedence over percentage)
     */
    public void trackViewWithParent(@NonNull final View rootView, @NonNull final View view,
                                    final int minPercentageViewed,
                                    @Nullable final Integer minVisibleArea) {
        trackViewState(rootView, view, minPercentageViewed, minPercentageViewed, minVisibleArea);
    }



    public void setVisibilityListener(@Nullable final VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }


    /**
     * Runnable that checks the visibility of the tracked Views.
     */
    public class VisibilityCheckTask implements Runnable {
        @NonNull
        public final ArrayList<View> visibleViews = new ArrayList<>();
        @NonNull
        public final ArrayList<View> invisibleViews = new ArrayList<>();

        @Override
        public void run() {
            try {
                scheduled = false;

                for (final Map.Entry<View, TrackedView> entry : trackedViews.entrySet()) {
                    final View view = entry.getKey();
                    final int minVisiblePercent = entry.getValue().minVisiblePercent;
                    final int fallbackPercent=entry.getValue().fallbackPercent;
                    final Integer minVisibleArea = entry.getValue().minVisibleArea;
                    View rootView=entry.getValue().rootView;


                    // A view passing the main threshold is visible. One failing even the fallback
                    // (area ignored) is invisible. Views in between are reported in neither list.
                    if (visibilityChecker.isVisible(rootView, view, minVisiblePercent, minVisibleArea)) {
                        visibleViews.add(view);
                    } else if(!visibilityChecker.isVisible(rootView, view, fallbackPercent, null)){
                        invisibleViews.add(view);
                    }
                }

                // The same list instances are reused and cleared after the listener returns, so a
                // listener must copy them to keep them.
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(visibleViews, invisibleViews);
                }

                visibleViews.clear();
                invisibleViews.clear();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(@NonNull final List<View> visibleViews,
                                 @NonNull final List<View> invisibleViews);
    }
}
