/*
 * Sends the user to a screen for granting this app's permissions by hand. On one manufacturer it
 * first tries two vendor permission editors in turn. If neither starts, or on any other device, it
 * opens the system app-details page, and if that also fails, the general settings screen. Each
 * attempt goes through tryStart, which turns a missing or unexported target into false.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the screen where the user can grant this app's permissions by hand: the MIUI permission
 * editor on Xiaomi devices, the system app-details page everywhere else (and whenever the MIUI
 * screen cannot be opened).
 */
public class JumpPermissionManagement {

    private static final String MIUI_PERMISSION_EDITOR_ACTION = "miui.intent.action.APP_PERM_EDITOR";
    private static final String MIUI_SECURITY_CENTER = "com.miui.securitycenter";
    /** MIUI 8 and later. */
    private static final String MIUI_PERMISSIONS_EDITOR = "com.miui.permcenter.permissions.PermissionsEditorActivity";
    /** MIUI 5 to 7. */
    private static final String MIUI_APP_PERMISSIONS_EDITOR = "com.miui.permcenter.permissions.AppPermissionsEditorActivity";

    private JumpPermissionManagement() {
    }

    public static void GoToSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        // The manufacturer check runs first, so the editor intents are only tried on matching
        // devices; equalsIgnoreCase tolerates case differences in the build string.
        if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && goToMiuiPermissionEditor(activity)) {
            return;
        }
        goToAppDetails(activity);
    }

    private static boolean goToMiuiPermissionEditor(Activity activity) {
        // The newer editor class is tried before the older one, and the first that starts ends the
        // loop.
        String[] editors = {MIUI_PERMISSIONS_EDITOR, MIUI_APP_PERMISSIONS_EDITOR};
        for (String editor : editors) {
            Intent intent = new Intent(MIUI_PERMISSION_EDITOR_ACTION);
            intent.setClassName(MIUI_SECURITY_CENTER, editor);
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (tryStart(activity, intent)) {
                return true;
            }
        }
        return false;
    }

    private static void goToAppDetails(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI tells the details screen which app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        if (!tryStart(activity, intent)) {
            // Last resort: the general settings screen.
            tryStart(activity, new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static boolean tryStart(Activity activity, Intent intent) {
        try {
            // Both exceptions are caught: ActivityNotFoundException when nothing matches the
            // intent, and SecurityException when the target exists but refuses outside callers.
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (SecurityException e) {
            // Some vendor screens are not exported to other apps.
            return false;
        }
    }
}
