package app.luna.domain

/**
 * The cloud-assistant (Luna) repository of the domain layer: the send and sync operations of one
 * cloud session, implemented by app.luna2.CloudSyncContext.
 */
interface LunaRepository
