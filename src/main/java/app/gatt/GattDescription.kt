/*
 * Pairs the pairing-induction characteristic with a set of notification specs, where equal specs
 * collapse into one.
 */
package app.gatt

data class GattDescription(
    val pairingInduction: CharacteristicKey,
    val notifications: Set<NotificationSpec>
) {
    override fun toString(): String = "GattDescription(pairingInduction=$pairingInduction, notifications=$notifications)"
}
