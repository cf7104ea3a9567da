package com.melrivia.youti.util.permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Live BasePermisitionActivity screens; the last one asks for permissions.
 */
public class ActivityManager {

    public static List<Activity> permissionActivilyList = new ArrayList<>();

    public static void addPermissionActivty(Activity activity) {
        permissionActivilyList.add(activity);
    }

    public static void removePermissionActiivty(Activity activity) {
        permissionActivilyList.remove(activity);
    }
}
