/*
 * Shared PermissionState instance for a pending permission, created once at class load.
 */
package app.appkit2;

public final class PermissionPending implements app.appkit2.PermissionState {
    public static final PermissionPending INSTANCE;

    static {
        INSTANCE = new PermissionPending();
    }
}
