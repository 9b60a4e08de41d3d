/*
 * Tracks whether any activity of the app is in the resumed state by counting resumes minus pauses,
 * and exposes the result through isForeground(). Only the resume and pause callbacks change state;
 * the other lifecycle callbacks are empty.
 */
package app.identity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCounter implements
        ForegroundAware,
        Application.ActivityLifecycleCallbacks {
    /**
     * Resumed-minus-paused count; both callbacks clamp it back to zero if it goes negative, so a
     * pause seen without a matching resume cannot push it below zero for long.
     */
    public int counter = 0;
    public boolean isForeground = false;

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (counter < 0) {
            counter = 0;
        }
        // Only the 0-to-1 transition flips the flag, e.g. going from activity A to B pauses A (1
        // to 0, background) and then resumes B (0 to 1, foreground).
        if (counter == 0) {
            isForeground = true;
        }
        counter += 1;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        counter -= 1;
        // Checked before clamping, so a count of -1 from an unmatched pause still reports
        // background.
        if (counter <= 0) {
            isForeground = false;
        }
        if (counter < 0) {
            counter = 0;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
