package app.hearing.data

import anc.AncMode

/**
 * True only for exactly ANC; TRANSPARENCY and OFF both give false.
 */
suspend fun DeviceController.isAncActive(): Boolean = deviceDataSource.getGainControl().getState() == AncMode.ANC
