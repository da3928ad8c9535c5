package app.shortcut2

import app.device7.ConfigRepository as PropertiesRepository
import app.device7.DeviceRepository
import app.devices.DeviceServiceLocator
import app.touch.TouchControlProperties
import app.touchdata.TouchPropertiesDataSource
import control.ControlAction
import control.Destination
import provider.ControllerProvider
import repository.ConfigRepository
import repository.ConfigRepositoryApi

/**
 * The bound headset's touch controls ([TouchControlAccess]) over the touch-control feature's
 * locator, the one TouchControlsExperience.init builds when it binds a headset: the device
 * repository (the locator's touchRepository, over the headset's CommandController) for the
 * available commands, the configuration repository over the properties source for the product
 * configuration and the properties the feature handed in, and the headset's CommandController
 * for writing a command to a button gesture.
 */
class LocatorTouchControlAccess(private val locator: DeviceServiceLocator) : TouchControlAccess {

    private val deviceRepository: DeviceRepository
        get() = locator.touchRepository() as DeviceRepository

    private val propertiesRepository: PropertiesRepository
        get() = locator.getPropertiesRepository() as PropertiesRepository

    override val productConfigRepository: ConfigRepositoryApi
        get() = propertiesRepository

    override fun getDevice(): ConfigRepository = deviceRepository

    override val useCase: TouchControlAccess.DeviceCommands = object : TouchControlAccess.DeviceCommands {
        override val repository: DeviceRepository
            get() = deviceRepository
    }

    override val touchControlUseCase: TouchControlAccess.TouchCommands = object : TouchControlAccess.TouchCommands {
        override val propertiesRepository: TouchControlAccess.PropertiesSource = object : TouchControlAccess.PropertiesSource {
            override val flow: TouchControlAccess.PropertiesState = object : TouchControlAccess.PropertiesState {
                /** The properties the feature handed to its data source; null until then. */
                override val properties: TouchControlProperties?
                    get() = (this@LocatorTouchControlAccess.propertiesRepository.source as? TouchPropertiesDataSource)?.properties
            }
        }

        override val repository: TouchControlAccess.CommandWriter = object : TouchControlAccess.CommandWriter {
            /** The headset's CommandController assigns the command to the gesture (handleAction). */
            override suspend fun setCommand(destination: Destination, command: ControlAction) {
                (deviceRepository.renteniaDeviceDataSource as ControllerProvider).controller().handleAction(destination, command)
            }
        }
    }
}
