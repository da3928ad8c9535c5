/*
 * Holds two fixed service UUIDs; the primary one is the default that RfcommClient falls back to.
 */
package app.bluetooth2

import java.util.UUID

object BluetoothUuids {
    @JvmField val PRIMARY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") // SPP
    @JvmField val SECONDARY_UUID = UUID.fromString("00001107-D102-11E1-9B23-00025B00A5A5")
    @JvmField val DEFAULT_UUID = PRIMARY_UUID
}
