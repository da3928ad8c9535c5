/*
 * Handles GATT events for a GattConnection: index 0 drives the service-discovery step, and any
 * other index hands the event to onMtuChanged.
 */
package app.constants

import device.ConnectResult
import gattclient.GattError
import gattclient.GattEvent
import gattclient.GattTimeout
import app.core.holder.ServicesDiscovered

class DiscoveryEventHandler(
	val connection: GattConnection,
	val index: Int,
) : (GattEvent) -> Unit {

	override fun invoke(event: GattEvent) {
		when (index) {
			0 -> {
				when {
					// Events that arrive while the connection is not discovering services are
					// ignored.
					connection.state == GattState.DISCOVERING_SERVICE -> {
						when {
							event is GattTimeout -> connection.reportFailure(ConnectResult.TIME_OUT)
							event is GattError -> connection.reportFailure(ConnectResult.OPERATION_FAILED)
							// A status other than Code0.INSTANCE fails with DISCOVERY_FAILED.
							// Otherwise the services are stored and bonding starts.
							event is ServicesDiscovered -> when {
								event.status != Code0.INSTANCE ->
									connection.reportFailure(ConnectResult.DISCOVERY_FAILED)
								else -> {
									connection.serviceMap = event.services
									connection.induceBonding(0)
								}
							}
						}
					}
				}
			}

			else -> connection.onMtuChanged(event)
		}
	}
}
