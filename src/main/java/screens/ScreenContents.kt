/*
 * Two entry points show the same centred message: each first registers a Back handler that calls
 * onDismiss, then hands its arguments to one private column layout. The only difference is that
 * sheetContent takes nullable button labels, which default to null, so a sheet can leave out
 * either button. The column resolves every id through stringResource, so each id must name a
 * string resource. Under the JVM file name, Java callers reach both functions as static members of
 * ScreenContents.
 */
@file:JvmName("ScreenContents")

package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A full-screen message: a title, a text and two buttons, all given as string resource ids (as
 * ui.text.TextPainterLambda passes its labels). Back runs [onDismiss].
 */
@Composable
fun screenContent(
    modifier: Modifier,
    titleRes: Int,
    textRes: Int,
    primaryLabelRes: Int,
    secondaryLabelRes: Int,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
) {
    // While this content is in composition, Back calls onDismiss in place of the default back
    // handling.
    BackHandler(onBack = onDismiss)
    // Both label ids are non-null here, so this screen always shows both buttons.
    MessageColumn(modifier, titleRes, textRes, primaryLabelRes, secondaryLabelRes, onPrimary, onSecondary)
}

/**
 * The same message in a sheet; a button whose label is null is not shown. Back runs [onDismiss].
 */
@Composable
fun sheetContent(
    modifier: Modifier,
    titleRes: Int,
    textRes: Int,
    primaryLabelRes: Int? = null,
    secondaryLabelRes: Int? = null,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
) {
    BackHandler(onBack = onDismiss)
    // If both labels are null, only the title and text show, for example a sheet that only
    // informs.
    MessageColumn(modifier, titleRes, textRes, primaryLabelRes, secondaryLabelRes, onPrimary, onSecondary)
}

/**
 * Both entry points share this layout, and the nullable labels let it serve the screen and the
 * sheet alike.
 */
@Composable
private fun MessageColumn(
    modifier: Modifier,
    titleRes: Int,
    textRes: Int,
    primaryLabelRes: Int?,
    secondaryLabelRes: Int?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // The padding follows the caller's modifier, so the caller's size and background also cover
    // the 24 dp inset; spacedBy puts 16 dp only between children, not before the first.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // fillMaxWidth is what lets TextAlign.Center take effect, since a wrap-width Text has no
        // room to centre in.
        Text(stringResource(titleRes), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        Text(stringResource(textRes), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        // A null label skips its button entirely; the primary action gets the filled Button and
        // the secondary the lower-emphasis TextButton.
        if (primaryLabelRes != null) {
            Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(primaryLabelRes)) }
        }
        if (secondaryLabelRes != null) {
            TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(secondaryLabelRes)) }
        }
    }
}
