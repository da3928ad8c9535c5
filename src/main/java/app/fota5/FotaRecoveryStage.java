package app.fota5;

/**
 * Represents the key stages involved during the FOTA recovery process.
 */
public enum FotaRecoveryStage {
    /**
     * Moving a constant changes the ordinal() of every constant after it.
     */
    RestartFota,
    NeedToUpdateReconnectNvKey,
    StartFota,
    RestoreOldFileSystem,
    RestoreNewFileSystem,
    RestartNvKeyUpdate,
    Commit,
    UNKNOWN
}
