package permissions

import android.bluetooth.BluetoothGattService
import app.constants.GattConnection
import app.gatt.NotificationSpec
import java.util.UUID

/**
 * Kind 1 only: the callback that GattConnection.registerCharacteristic runs once every service of
 * the current spec is registered. It goes on with the next spec. The other kinds (AppComponent's
 * lazy entries 13 and 14) have no role the code shows, and their calls do not fit this constructor.
 */
class MultiTaskLambda(
    private val connection: GattConnection,
    private val iterator: Iterator<NotificationSpec>,
    private val map: Map<UUID, List<BluetoothGattService>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        connection.registerServices(iterator, map)
    }
}
