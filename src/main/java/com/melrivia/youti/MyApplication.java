/*
 * Sets up MMKV once per process, then registers activity lifecycle callbacks so that
 * ActivityUtils.activityList tracks which activities currently exist. Only the creation and
 * destruction callbacks touch the list; the other five callbacks are empty.
 */
package com.melrivia.youti;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melrivia.youti.util.ActivityUtils;
import com.tencent.mmkv.MMKV;

/**
 * Initialises MMKV before any activity or fragment is built, and keeps ActivityUtils' list of
 * live activities.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before any MMKV.defaultMMKV() call, and BaseActivity makes that call in a
        // field initialiser that runs as each activity is constructed.
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityUtils.activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Activity does not override equals, so removal matches this exact object; an
                // activity recreated on rotation is added again as a new entry.
                ActivityUtils.activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
        });
    }
}
