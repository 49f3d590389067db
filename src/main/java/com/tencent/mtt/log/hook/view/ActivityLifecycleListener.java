/*
 * Reacts only to onActivityResumed; the other lifecycle callbacks are left empty. When an activity
 * resumes while UserActionPlugin is running, the listener stores a weak reference to it in
 * ActivityRegister. It then passes the activity to UserActionPlugin.recordActivity and to
 * ActivityRegister.registerActivity, in that order.
 */
package com.tencent.mtt.log.hook.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * On each shown activity, while UserActionPlugin runs: records it as the current one, logs the
 * navigation and hooks its views.
 */
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // While the plugin is stopped a resume does nothing, so the stored current activity stays
        // whatever it was last.
        if (!UserActionPlugin.INSTANCE.isRunning()) {
            return;
        }
        ActivityRegister.activityRef = new WeakReference(activity);
        UserActionPlugin.INSTANCE.recordActivity(activity);
        ActivityRegister.registerActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    }
}
