package app.connection

/** The kind of Bluetooth link a connection runs over: classic (RFCOMM) or low energy (GATT). */
enum class ConnectionType {
    CLASSIC,
    BLE,
}
