package app.fota5;

/**
 * Represents the various stages of the TWS FOTA connection and validation process.
 */
public enum TwsConnectionStage {
    /**
     * Moving a constant changes the ordinal() of every constant after it.
     */
    Initialize,
    AgentQuery,
    AgentFota,
    PartnerConnect,
    PartnerQuery,
    PartnerFota,
    Commit,
    AgentDisconnect,
    PartnerDisconnect,
    AgentReconnect,
    CheckConnectedRolePass,
    Finish,
    UNKNOWN
}
