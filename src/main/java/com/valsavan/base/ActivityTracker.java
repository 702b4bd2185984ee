package com.valsavan.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created; the App registers it for the
 * activity lifecycle. The foreground activity is the one created or resumed last (a screen may ask
 * for it while it is being created, e.g. to show a dialog on the first screen).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final List<Activity> activities = new ArrayList<>();
    private static Activity foregroundActivity;

    public static Activity getForegroundActivity() {
        return foregroundActivity;
    }

    /**
     * Finishes every open activity.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        foregroundActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foregroundActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (foregroundActivity == activity) {
            foregroundActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
