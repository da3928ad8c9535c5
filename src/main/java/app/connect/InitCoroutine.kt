package app.connect

import app.device.sync.SyncTargetRight
import app.dispatch3.sync

/**
 * Syncs the data store with SyncTargetRight as the target.
 */
internal suspend fun DeviceConnectionViewModel.initDataStore() {
    // The first parameter keeps its default value
    dataStore.sync(target = SyncTargetRight)
}
