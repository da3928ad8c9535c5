package app.fota5;

/**
 * Represents a set of actions to be performed during a TWS FOTA process.
 */
public enum TwsAction {
    /**
     * Moving a constant changes the ordinal() of every constant after it.
     */
    RoleSwitch,
    StartFota,
    StartNvKeyUpdate,
    TwsCommit,
    UNKNOWN
}
