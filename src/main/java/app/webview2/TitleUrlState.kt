/*
 * Holds an optional page title and its url; toString labels it UiState.
 */
package app.webview2

data class TitleUrlState(
    val title: String?,
    val url: String
) {
    override fun toString(): String = "UiState(title=$title, url=$url)"
}
