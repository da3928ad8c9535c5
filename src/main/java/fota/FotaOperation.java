/*
 * Lists update operations; it has TwsCommit where FotaPhase has Commit.
 */
package fota;

public enum FotaOperation {
    StartFota,
    RestoreNewFileSystem,
    UpdateNvr,
    TwsCommit,
    Reset,
    Cancel,
    FotaComplete,
    UNKNOWN,
}
