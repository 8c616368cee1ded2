package it.weblink.utils.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a runtime permission and answers through the callback; the activity forwards
 * onRequestPermissionsResult here.
 */
public class PermissionRequest {

    private static final int REQUEST_CODE = 1200;
    /**
     * Only one request can wait at a time: a second request before the answer replaces the first
     * callback, which then gets no answer.
     */
    private static PermissionRequestCallback pendingCallback;

    public static void requestPermission(Activity activity, PermissionRequestCallback callback, String permission) {
        // From Android 11 WRITE_EXTERNAL_STORAGE gives nothing (the downloads go through MediaStore) and
        // from Android 13 it is always denied: there it counts as granted.
        boolean notNeeded = permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        // If the permission is already granted, the callback runs at once, synchronously, with no
        // dialog.
        if (notNeeded || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.permissionGranted(permission);
        } else {
            pendingCallback = callback;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code, or arriving when no callback is waiting, are ignored.
        if (requestCode != REQUEST_CODE || pendingCallback == null) return;
        PermissionRequestCallback callback = pendingCallback;
        // Cleared before the callback runs, so a callback that makes a new request sets a fresh
        // one.
        pendingCallback = null;
        for (int i = 0; i < permissions.length; i++) {
            // An empty grantResults, as with a cancelled request, counts as rejected.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.permissionGranted(permissions[i]);
            } else {
                callback.permissionRejected(permissions[i]);
            }
        }
    }
}
