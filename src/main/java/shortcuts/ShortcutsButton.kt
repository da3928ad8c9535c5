/*
 * One full-width outlined button that runs onClick to open shortcut assignment.
 */
package shortcuts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.rentenia.earbuds.R
import theme.AppTheme

/** The button that opens the shortcut assignment screen. */
@Composable
fun ShortcutsButton(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        // The text colour comes from AppTheme, not from the button's own content colour.
        Text(text = stringResource(R.string.shortcuts_button_p15), color = AppTheme.colors.text.primary)
    }
}
