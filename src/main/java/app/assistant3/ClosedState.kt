/*
 * A SessionController state that holds the ErrorState it closed with, shown as Closed(reason=...).
 */
package app.assistant3

data class ClosedState(
    val reason: ErrorState
): SessionController {
    override fun toString(): String = "Closed(reason=$reason)"
}
