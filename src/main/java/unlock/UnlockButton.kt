/*
 * Renders a full-width outlined button with a one-dp accent border and a fixed label from string
 * resources, so every unlock button reads the same; callers choose only colours, modifier and the
 * click action.
 */
package unlock

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R

/** The button that leads to buying a locked feature: outlined in [accentColor], labelled in [textColor]. */
@Composable
fun UnlockButton(textColor: Color, accentColor: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the button always takes the full
    // width its constraints allow.
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), border = BorderStroke(1.dp, accentColor)) {
        Text(text = stringResource(R.string.unlock_button_p15), color = textColor)
    }
}
