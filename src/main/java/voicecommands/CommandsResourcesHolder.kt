/*
 * Holds a device repository and a view-state mapper but defines no behaviour of its own.
 */
package voicecommands

import ixmelin.DeviceDataSourceHolder as DeviceRepository

class CommandsResourcesHolder(
    private val deviceRepository: DeviceRepository,
    private val commandsResourcesViewStateMapper: CommandsResourcesViewStateMapper
) {
}
