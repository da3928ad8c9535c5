package device

/**
 * The radio a device connection runs over. LowEnergyDevice is the one connection that names one
 * (Bluetooth Low Energy, GATT).
 */
enum class TransportType {
    LOW_ENERGY,
}
