@file:JvmName("DatabaseTransactions")

package database

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A message with a title, a text and up to two buttons: the primary one filled, the secondary one
 * plain text; a button whose label is empty is not shown. Its one caller,
 * ui.text.TextPainterLambda (kind 1), passes the labels upper-cased, the theme's text and accent
 * colours, 20 for both paddings, and leaves [note], [noteSize], [primaryBorderWidth] and
 * [secondaryBorder] at their defaults (the `$default` bits 5, 6, 13 and 17 of its call).
 */
@Composable
fun textButton(
    modifier: Modifier,
    title: String,
    titleColor: Color,
    text: String,
    textColor: Color,
    note: String? = null,
    noteSize: TextUnit = TextUnit.Unspecified,
    noteColor: Color,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    primaryLabel: String,
    primaryColor: Color,
    primaryBorderColor: Color,
    primaryBorderWidth: Dp = 0.dp,
    primaryLabelColor: Color,
    secondaryLabel: String,
    secondaryLabelColor: Color,
    secondaryBorder: BorderStroke? = null,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, color = titleColor, style = MaterialTheme.typography.titleLarge)
        Text(text, color = textColor, style = MaterialTheme.typography.bodyMedium)
        if (note != null) {
            Text(note, color = noteColor, fontSize = noteSize, style = MaterialTheme.typography.bodySmall)
        }
        if (primaryLabel.isNotEmpty()) {
            Button(
                onClick = onPrimary,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = primaryColor, contentColor = primaryLabelColor),
                border = if (primaryBorderWidth > 0.dp) BorderStroke(primaryBorderWidth, primaryBorderColor) else null,
            ) {
                Text(primaryLabel)
            }
        }
        if (secondaryLabel.isNotEmpty()) {
            TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth(), border = secondaryBorder) {
                Text(secondaryLabel, color = secondaryLabelColor)
            }
        }
    }
}
