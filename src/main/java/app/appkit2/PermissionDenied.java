/*
 * Shared PermissionState instance for a denied permission, created once at class load.
 */
package app.appkit2;

public final class PermissionDenied implements app.appkit2.PermissionState {
    public static final PermissionDenied INSTANCE;

    static {
        INSTANCE = new PermissionDenied();
    }
}
