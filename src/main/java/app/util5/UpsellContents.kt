@file:JvmName("UpsellContents")

package app.util5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The upsell row of the web screen, shown while [visible]: a button with the offer [message] that
 * runs [onOfferClick] (a progress indicator instead while [isLoading]; the button takes taps when
 * [enabled] and [available] is not false), and a close (✕) button that runs [onCloseClick].
 */
@Composable
fun UpsellContent(
    visible: Boolean,
    isLoading: Boolean,
    enabled: Boolean,
    available: Boolean?,
    message: String,
    onOfferClick: () -> Any?,
    onCloseClick: () -> Any? = {}
) {
    if (!visible) return
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { onOfferClick() }, modifier = Modifier.weight(1f), enabled = enabled && available != false) {
                Text(message)
            }
        }
        TextButton(onClick = { onCloseClick() }) {
            Text("\u2715")
        }
    }
}
