/*
 * Describes one characteristic to subscribe to, whether it is mandatory, and its handler.
 * Data-class equality also compares the handler object.
 */
package app.gatt

import java.util.UUID

data class NotificationSpec(
    val serviceUuid: UUID,
    val characteristicUuid: UUID,
    val mandatory: Boolean,
    val notify: Function1<*, *>
) {
    override fun toString(): String = "Notification(service=$serviceUuid, characteristic=$characteristicUuid, mandatory=$mandatory, notify=$notify)"
}
