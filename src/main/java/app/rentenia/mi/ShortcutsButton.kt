package app.rentenia.mi

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R

/**
 * The fast-mute sheet's button to the shortcut assignment screen, in the sheet's colours:
 * [background] behind the label, an [accent] border, [text] for the label.
 */
@Composable
fun ShortcutsButton(background: Color, accent: Color, text: Color, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(1.dp, accent),
        colors = ButtonDefaults.buttonColors(containerColor = background, contentColor = text),
    ) {
        Text(text = stringResource(R.string.shortcuts_button_p15), color = text)
    }
}
