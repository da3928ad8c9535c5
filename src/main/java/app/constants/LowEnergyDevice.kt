/*
 * Implements a low-energy DeviceConnection over a GattConnection. `description` declares two
 * notification subscriptions on ServiceUuid: the data characteristic goes to handler 0 and the
 * notify characteristic to handler 1, and the notify characteristic is also the key
 * characteristic. connect creates and stores the connection. disconnect, reconnect and
 * updateAutoConnect act on whatever connection is stored. updateConnectionState refreshes the
 * cached write and notify characteristics from the discovered services.
 */
package app.constants

import android.bluetooth.BluetoothDevice
import android.content.Context
import connection.ConnectionDatabase as p_2
import api.RequestHandler
import app.transport.CommandQueue
import characteristics.CharacteristicCache
import connection.DeviceConnection
import device.ConnectResult
import device.ConnectionState
import app.levels.DeviceInfo
import device.TransportType
import app.gatt.NotificationSpec
import app.gatt.GattDescription
import app.gatt.CharacteristicKey
import requests.DeviceRequestAdapter
import resources.ResourceStore
import java.util.UUID

class LowEnergyDevice(
	info: DeviceInfo,
	db: p_2,
	resourceStore: ResourceStore,
) : DeviceConnection(
		TransportType.LOW_ENERGY,
		info,
		db,
		resourceStore,
	) {
	var gatt: GattConnection? = null

	/**
	 * Kept here as well as on the connection so that connections created later by connect start
	 * with the current setting.
	 */
	var autoConnect = false

	val commandQueue = CommandQueue(this)

	val description = GattDescription(
		CharacteristicKey(
			ServiceUuid.spec.value as UUID,
			NotifyCharacteristicUuid.spec.value as UUID,
		),
		setOf(
			NotificationSpec(
				ServiceUuid.spec.value as UUID,
				DataCharacteristicUuid.spec.value as UUID,
				true,
				GattCallbackHandler(this, 0),
			),
			NotificationSpec(
				ServiceUuid.spec.value as UUID,
				NotifyCharacteristicUuid.spec.value as UUID,
				false,
				GattCallbackHandler(this, 1),
			),
		),
	)

	val characteristics = CharacteristicCache(1)

	val requestAdapter = DeviceRequestAdapter(this, 7)

	override fun connect(
		context: Context,
		device: BluetoothDevice,
	): ConnectResult? {
		// Each call builds a new connection and overwrites gatt.
		val connection = GattConnection(context, device, description, GattConnectionCallback(this))
		gatt = connection
		connection.autoConnect = autoConnect
		// gattClient may be null, in which case only the connection gets the flag.
		connection.gattClient?.autoConnect = connection.autoConnect
		return connection.connect(false)
	}

	override fun disconnect() {
		gatt?.disconnect()
	}

	override fun connectionState(): ConnectionState = state

	override fun requestHandler(): RequestHandler = requestAdapter

	override fun updateAutoConnect(
		autoConnect: Boolean,
	) {
		this.autoConnect = autoConnect
		gatt?.also {
			it.autoConnect = autoConnect
			it.gattClient?.autoConnect = autoConnect
		}
	}

	override fun reconnect(): ConnectResult {
		// Before any connect, gatt is null and the result is DEVICE_NOT_FOUND.
		return gatt?.connect(true)
			?: ConnectResult.DEVICE_NOT_FOUND
	}

	override fun updateConnectionState(
		value: ConnectionState,
	) {
		super.updateConnectionState(value)
		// If services are not yet known or ServiceUuid is absent, both cached characteristics
		// become null. Only the first service with that UUID is used.
		val services = gatt?.services
		val cache = characteristics
		val list = services?.get(ServiceUuid.spec.value as UUID)
		val service = list?.firstOrNull()
		cache.writeCharacteristic = service?.getCharacteristic(WriteCharacteristicUuid.spec.value as UUID)
		cache.notifyCharacteristic = service?.getCharacteristic(NotifyCharacteristicUuid.spec.value as UUID)
	}
}
