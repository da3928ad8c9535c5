package app.device.status

import rentenia.device.EventBus

/**
 * The connection status of the headsets as the app state store holds it; the connection use case
 * (app.connection.ChartView.connectTo) reads the store through [bus].
 */
class DeviceStatus(@JvmField val bus: EventBus)
