package app.devices

import app.di12.AppContainer

/**
 * The stateless providers of the touch-control locator ([DeviceServiceLocator]): each builds one
 * object that needs nothing else of the locator. first: the headset's touch-control data source;
 * second: the touch-control properties (the settings the feature hands in); third: the coroutine
 * dispatchers; fourth: the cross-sell slot of the touch-control screen; sixth: the touch-control
 * event manager. The fifth's lazy is made and never read (nothing shows what it builds).
 */
object ControllerFactory {
    @JvmField
    val firstFactory: () -> Any = { TouchDeviceDataSource() }

    @JvmField
    val secondFactory: () -> Any = { app.touchdata.TouchPropertiesDataSource() }

    @JvmField
    val thirdFactory: () -> Any = { AppContainer.create() }

    @JvmField
    val fourthFactory: () -> Any = { TouchCrossSellState() }

    @JvmField
    val fifthFactory: () -> Any = { throw IllegalStateException("DeviceServiceLocator: no product is known for the fifth provider") }

    @JvmField
    val sixthFactory: () -> Any = { app.touchdata.TouchEventManager() }
}
