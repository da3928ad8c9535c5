package app.shortcut2

import app.touch.TouchControlProperties
import control.ControlAction
import control.Destination
import repository.ConfigRepository
import repository.ConfigRepositoryApi

/**
 * What the shortcuts repository reads from the connected headset's touch controls, through
 * ShortcutManager.getRentenia(): the command-writing use case with its properties, the device
 * repository (available commands per destination) and the product configuration. The
 * touch-control feature sets it with ShortcutManager.setRentenia when it binds a headset and
 * clears it when the headset goes; while it is unset, ShortcutManager.isConnected is false.
 */
interface TouchControlAccess {
    val touchControlUseCase: TouchCommands
    val productConfigRepository: ConfigRepositoryApi
    val useCase: DeviceCommands

    fun getDevice(): ConfigRepository

    interface TouchCommands {
        val propertiesRepository: PropertiesSource
        val repository: CommandWriter
    }

    interface PropertiesSource {
        val flow: PropertiesState
    }

    interface PropertiesState {
        val properties: TouchControlProperties?
    }

    interface CommandWriter {
        /** Assigns [command] to the button gesture [destination] on the headset. */
        suspend fun setCommand(destination: Destination, command: ControlAction)
    }

    interface DeviceCommands {
        val repository: app.device7.DeviceRepository
    }
}
