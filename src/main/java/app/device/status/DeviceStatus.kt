package app.device.status

import rentenia.device.EventBus

/**
 * The connection status of the headsets as the app state store holds it; the connection use case
 * (app.connection.ChartView.connectTo) reads the store through [bus] and fetches the connected
 * headset's info through [repository] (a DeviceInfoRepository).
 */
class DeviceStatus(@JvmField val bus: EventBus, @JvmField val repository: Any? = null)
