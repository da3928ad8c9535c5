package app.device.sync

/**
 * What a device-state sync waits for before it returns (SyncStrategyRunner runs one pipeline per
 * target): the left or right pipeline of the connection state, the session flow, the first idle
 * connection state, the guarded (retrying) pipeline, or all of them.
 */
sealed interface SyncTarget

object SyncTargetLeft : SyncTarget

object SyncTargetRight : SyncTarget

object SyncTargetSession : SyncTarget

object SyncTargetIdle : SyncTarget

object SyncTargetGuarded : SyncTarget

/** The dashboard's name for the guarded pipeline. */
typealias SyncTargetMulti = SyncTargetGuarded
