package app.fota

/** A state of a firmware update, as FotaPluginImpl's progress flow emits it. */
typealias FotaState = ota.OtaState

/** The firmware image has been fully transferred; the device reboots next. */
typealias FotaTransferFinished = ota.OtaFinishState

/** Emitted once the device is back online after a finished transfer. */
object FotaUpdateSucceeded : ota.OtaState()
