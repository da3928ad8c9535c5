/*
 * Resets the relay control's session by clearing the packed state, zeroing the value and then
 * deactivating it.
 */
package app.binding

import app.values.PackedValue

suspend fun Ab1568RelayFotaControl.resetSession() {
    valueState.update(PackedValue(0))
    setValue(0L)
    setActive(false)
}
