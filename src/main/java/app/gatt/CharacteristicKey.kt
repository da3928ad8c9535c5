/*
 * Identifies a GATT characteristic by its service UUID and characteristic UUID, and equality
 * compares both.
 */
package app.gatt

import java.util.UUID

data class CharacteristicKey(
    val serviceUuid: UUID,
    val characteristicUuid: UUID
) {
    override fun toString(): String = "Characteristic(service=$serviceUuid, characteristic=$characteristicUuid)"
}
