/*
 * Marks a parameter update in progress, holding the value being applied.
 */
package processing

data class ApplyingState(val newValue: Any?) : UpdateState {
    override fun toString(): String = "Applying(newValue=$newValue)"
}
