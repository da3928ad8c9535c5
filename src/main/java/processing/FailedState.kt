/*
 * Marks a parameter update that failed, keeping the attempted value and its exception.
 */
package processing

data class FailedState(val newValue: Any?, val cause: Exception) : UpdateState {
    override fun toString(): String = "Failed(newValue=$newValue, cause=$cause)"
}
