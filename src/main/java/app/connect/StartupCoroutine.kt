/*
 * Collects the current experience library configuration through RequiredFirmwareFlow with index 8,
 * suspending until the flow ends.
 */
package app.connect

import kotlinx.coroutines.flow.collect as p
import app.connect.RequiredFirmwareFlow as IndexedFlowCollector

internal suspend fun DeviceConnectionViewModel.startupFlow() {
    IndexedFlowCollector(experienceLibraryManager.currentConfiguration, 8).p()
}
