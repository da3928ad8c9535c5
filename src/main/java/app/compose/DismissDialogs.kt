@file:JvmName("DismissDialogs")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The three composables that [ScreenContentInvoker] restarts, each with the modifier and the three
 * callbacks it passes: [onDismissRequest] when the user leaves (back or outside tap),
 * [onCtaButtonClicked] for the main button and [onDismissClicked] for the dismiss button.
 */

/** Kind 0: the dismiss dialog (a call-to-action and a dismiss button). */
@Composable
fun showDismissDialog(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    onCtaButtonClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { Button(onClick = onCtaButtonClicked) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismissClicked) { Text(stringResource(android.R.string.cancel)) } },
        modifier = modifier,
    )
}

/** Kind 1: the same dialog. */
@Composable
fun renderDialog(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    onCtaButtonClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    showDismissDialog(modifier, onDismissRequest, onCtaButtonClicked, onDismissClicked)
}

/** Other kinds: the two buttons inline on a card, outside a dialog window. */
@Composable
fun renderContent(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
    onCtaButtonClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    Card(modifier = modifier) {
        Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onDismissClicked) { Text(stringResource(android.R.string.cancel)) }
            Button(onClick = onCtaButtonClicked) { Text(stringResource(android.R.string.ok)) }
        }
    }
}
