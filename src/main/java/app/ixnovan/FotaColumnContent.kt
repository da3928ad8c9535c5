/*
 * Fills a Glance column. An empty list shows the loading indicator; otherwise the items are cast
 * to shortcut actions and shown as a spaced list.
 */
package app.ixnovan

import androidx.compose.runtime.Composable

class FotaColumnContent(
    val items: List<*>,
    val modifier: androidx.glance.action.Action,
    val spacing: Float,
    val callback: (Any?) -> Unit
) {

    @Composable
    operator fun androidx.glance.layout.ColumnScope.invoke() {
        if (items.isEmpty()) {
            showLoadingIndicator(modifier)
        } else {
            showShortcutList(spacing, items as List<app.shortcut.ShortcutAction>, callback, modifier)
        }
    }
}
