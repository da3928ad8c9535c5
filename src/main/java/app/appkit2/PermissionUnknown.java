package app.appkit2;

/**
 * Shared PermissionState instance for an unknown permission, created once at class load.
 */
public final class PermissionUnknown implements app.appkit2.PermissionState {
    public static final PermissionUnknown INSTANCE;

    static {
        INSTANCE = new PermissionUnknown();
    }
}
