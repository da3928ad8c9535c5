package voicecommands

import ixmelin.DeviceDataSourceHolder as DeviceRepository
import voicecommands.CommandResourcesViewStateMapper as CommandsResourcesViewStateMapper

/**
 * Holds the device repository and mapper and declares no members.
 */
class CommandsResourcesHolder(
    private val deviceRepository: DeviceRepository,
    private val commandsResourcesViewStateMapper: CommandsResourcesViewStateMapper
) {
}
