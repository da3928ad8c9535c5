/*
 * Holds a single url to show; toString labels it UiState.
 */
package app.webview2

data class UrlState(
    val url: String
) {
    override fun toString(): String = "UiState(url=$url)"
}
