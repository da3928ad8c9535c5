package ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import database.textButton
import java.util.Locale

/**
 * The message of [textButton] from string resource ids: the source form of the content lambda
 * that TextPainterLambda (kind 1) replays. A label id that is null gives an empty label, so that
 * button is not shown. Labels are upper-cased with Locale.ROOT, so the device language can't
 * change how they are cased.
 */
@Composable
fun textButtonContent(
    titleRes: Int,
    textRes: Int,
    primaryLabelRes: Int?,
    secondaryLabelRes: Int?,
    modifier: Modifier,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    textButton(
        modifier = modifier,
        title = stringResource(titleRes),
        titleColor = colors.onSurface,
        text = stringResource(textRes),
        textColor = colors.onSurface,
        noteColor = colors.onSurfaceVariant,
        horizontalPadding = 20.dp,
        verticalPadding = 20.dp,
        primaryLabel = (primaryLabelRes?.let { stringResource(it) } ?: "").uppercase(Locale.ROOT),
        primaryColor = colors.primary,
        primaryBorderColor = colors.primary,
        primaryLabelColor = colors.onPrimary,
        secondaryLabel = (secondaryLabelRes?.let { stringResource(it) } ?: "").uppercase(Locale.ROOT),
        secondaryLabelColor = colors.onSurface,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
    )
}
