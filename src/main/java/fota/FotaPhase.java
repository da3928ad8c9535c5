/*
 * Lists update phases in the same order as FotaOperation.
 */
package fota;

public enum FotaPhase {
    StartFota,
    RestoreNewFileSystem,
    UpdateNvr,
    Commit,
    Reset,
    Cancel,
    FotaComplete,
    UNKNOWN,
}
