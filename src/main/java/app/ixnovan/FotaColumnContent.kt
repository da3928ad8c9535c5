package app.ixnovan

import androidx.compose.runtime.Composable

class FotaColumnContent(
    val items: List<*>,
    val modifier: p2.g_2,
    val spacing: Float,
    val callback: (Any?) -> Unit
) {

    @Composable
    operator fun u2.g_2.invoke() {
        // An empty list shows the loading indicator with the same modifier that the list would
        // use.
        if (items.isEmpty()) {
            showLoadingIndicator(modifier)
        } else {
            showShortcutList(spacing, items, callback, modifier)
        }
    }
}
