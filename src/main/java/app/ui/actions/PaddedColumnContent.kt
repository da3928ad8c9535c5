/*
 * Lays out a top slot and a bottom slot in a padded column, with the bottom slot inset by the
 * given window insets and separated from the top by fixed gaps.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.spacing.VerticalSpacer

@Composable
fun PaddedColumnContent(
    verticalPadding: Int,
    horizontalPadding: Int,
    topContent: @Composable () -> Unit,
    topIndent: WindowInsets,
    bottomContent: @Composable ColumnScope.() -> Unit,
) {
    // There is no bottom padding here; the inner column's trailing spacer of verticalPadding gives
    // that space, inside the insets.
    Column(
        modifier = Modifier.padding(
            start = horizontalPadding.dp,
            top = verticalPadding.dp,
            end = horizontalPadding.dp,
        ),
    ) {
        topContent()
        VerticalSpacer(8.dp)
        Column(modifier = Modifier.windowInsetsPadding(topIndent)) {
            VerticalSpacer(16.dp)
            bottomContent()
            VerticalSpacer(verticalPadding.dp)
        }
    }
}
