package app.core.holder

import android.bluetooth.BluetoothGattService
import java.util.UUID

/** A GATT callback event, matched against the pending request (GattRequest.isSameAction). */
abstract class ActionCallback(val status: Any?)

/** DeviceController.post and DispatchTask call the same event GattEvent. */
typealias GattEvent = ActionCallback

/** onMtuChanged: the negotiated [mtu]. */
class MtuChanged(status: Any?, val mtu: Int) : ActionCallback(status)

/** GattConnection.onMtuChanged reads the event that answers MtuRequest (MtuChanged) under this name. */
typealias MtuResponse = MtuChanged

/** onServicesDiscovered: the services grouped by UUID. */
class ServicesDiscovered(status: Any?, val services: Map<UUID, List<BluetoothGattService>>) : ActionCallback(status)

/** onDescriptorWrite (GattCallbackTask kind 0). */
class GattStatus(status: Any?) : ActionCallback(status)

/** onCharacteristicWrite (GattCallbackTask kind 1). */
class CharacteristicWrite(status: Any?, val characteristic: android.bluetooth.BluetoothGattCharacteristic) : ActionCallback(status)

/** onCharacteristicRead (CharacteristicNotifier kind 1): the value read. */
class CharacteristicRead(status: Any?, val characteristic: android.bluetooth.BluetoothGattCharacteristic, val value: ByteArray?) : ActionCallback(status)
