@file:JvmName("TextLines")

package compose.wrappers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Five lines of text, one under the other (kind 0 of ComposableInvoker passes five Strings and
 * nothing else; the first is read as the heading).
 */
@Composable
fun textLines(first: String, second: String, third: String, fourth: String, fifth: String) {
    Column {
        Text(text = first, style = AppTheme.typography.headline)
        Text(text = second, style = AppTheme.typography.body)
        Text(text = third, style = AppTheme.typography.body)
        Text(text = fourth, style = AppTheme.typography.body)
        Text(text = fifth, style = AppTheme.typography.body)
    }
}
