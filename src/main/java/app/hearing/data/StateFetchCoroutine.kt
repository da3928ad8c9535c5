package app.hearing.data

import anc.AncMode

/**
 * Reads the mode from the gain control each time; nothing is cached.
 */
suspend fun DeviceController.fetchState(): AncMode = deviceDataSource.getGainControl().getState()
