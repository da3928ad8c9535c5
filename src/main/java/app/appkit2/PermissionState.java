/*
 * Marker interface implemented by the permission state singletons and MissingPermissions.
 */
package app.appkit2;

public interface PermissionState {
}
