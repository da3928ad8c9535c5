package app.constants

/** The bond (pairing) state of a Bluetooth device as BluetoothEventReceiver reports it. */
enum class BondState {
    NONE,
    BONDING,
    BONDED,
}

/** Told the new and the previous bond state of the watched device. */
typealias BondStateCallback = (BondState, BondState) -> Unit
