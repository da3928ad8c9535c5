package app.binding

import app.values.PackedValue

/**
 * The relay-FOTA session of an AB1568 headset pair, as [resetSession] reads it: its packed values
 * ([valueState]), its stored value and whether the session is active.
 */
class Ab1568RelayFotaControl {
    val valueState = PackedValueState()
    private var storedValue = 0L
    private var active = false

    fun setValue(value: Long) {
        storedValue = value
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /** The session's packed values: [update] replaces them. */
    class PackedValueState {
        var value = PackedValue(0)
            private set

        fun update(value: PackedValue) {
            this.value = value
        }
    }
}
