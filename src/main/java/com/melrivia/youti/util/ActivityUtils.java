package com.melrivia.youti.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live activities, kept by MyApplication's lifecycle callbacks.
 */
public class ActivityUtils {

    public static List<Activity> activityList = new ArrayList<>();

    // Finishes every live activity; the process stays (logout opens LoginActivity right after).
    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
