package fota;

/**
 * Two targets an update can address: Fota or FileSystem.
 */
public enum FotaTarget2 {
    Fota,
    FileSystem,
}
