package device

/**
 * A device link's connection state (connected, disconnected, disconnecting, connecting): the
 * devices interactor's enum, under the name the BLE device classes import.
 */
typealias ConnectionState = com.rentenia.sdk.android.devices.interactor.ConnectionState
