/*
 * Holds an optional toolbar title and an optional left icon resource id; toString labels it State.
 */
package app.webview2

data class ToolbarState(
    val title: String?,
    val leftIcon: Int?
) {
    override fun toString(): String = "State(title=$title, leftIcon=$leftIcon)"
}
