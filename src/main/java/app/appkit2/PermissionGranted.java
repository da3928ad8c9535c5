/*
 * Shared PermissionState instance for a granted permission, created once at class load.
 */
package app.appkit2;

public final class PermissionGranted implements app.appkit2.PermissionState {
    public static final PermissionGranted INSTANCE;

    static {
        INSTANCE = new PermissionGranted();
    }
}
