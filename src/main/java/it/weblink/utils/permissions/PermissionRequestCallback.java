/*
 * Reports whether a requested permission, named by its string, was granted or rejected.
 */
package it.weblink.utils.permissions;

public interface PermissionRequestCallback {

    void permissionGranted(String permission);

    void permissionRejected(String permission);
}
