package app.spatial

import control.CommandController as CommandControllerContract
import control.ControlAction
import app.di12.AppContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a spatial audio toggle command if a command controller is registered.
 */
internal val spatialToggle: suspend CoroutineScope.() -> Unit = {
	val controller = AppContainer.current().capabilities[CommandControllerContract::class.java]
		as? CommandControllerContract
	controller?.dispatchAction(ControlAction.SPATIAL_TOGGLE)
}
