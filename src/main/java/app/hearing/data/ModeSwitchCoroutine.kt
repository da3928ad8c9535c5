package app.hearing.data

import anc.AncMode

/**
 * Disabling always sets OFF, never TRANSPARENCY, whatever mode was active.
 */
suspend fun DeviceController.setAncEnabled(enabled: Boolean) {
    if (enabled) {
        deviceDataSource.getGainControl().setState(AncMode.ANC)
    } else {
        deviceDataSource.getGainControl().setState(AncMode.OFF)
    }
}
