package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bluetooth.scan.ShortcutTextSection
import app.store3.StoreColors
import app.store3.StoreDimensDefaults
import theme.AppTheme

/*
 * Source form of two compiled content lambdas whose composables are written nowhere else:
 * OptionalContent (an optional or spaced icon) and LabelContent (a dimmed label). The .java
 * classes are the compiler's frames of these lambdas.
 */

/** OptionalContent kinds 0 and 1: [painter] tinted in the store's primary text colour; nothing when null. */
fun optionalIconContent(painter: Painter?): @Composable () -> Unit = {
    if (painter != null) {
        val colors = StoreDimensDefaults.defaults.current as StoreColors
        Icon(painter = painter, contentDescription = null, tint = Color(colors.textPrimary.toULong()))
    }
}

/** OptionalContent's other kind: a gap of 8, then [painter] tinted in the theme's icon colour. */
fun spacedIconContent(painter: Painter): @Composable () -> Unit = {
    Spacer(modifier = Modifier.width(8.dp))
    Icon(painter = painter, contentDescription = null, tint = AppTheme.colors.icon.primary)
}

/** LabelContent kind 0: [label] in body type, the store's primary text colour at 40 % alpha. */
fun bodyLabelContent(label: String): @Composable () -> Unit = {
    val colors = StoreDimensDefaults.defaults.current as StoreColors
    Text(text = label, color = Color(colors.textPrimary.toULong()).copy(alpha = 0.4f), style = AppTheme.typography.body)
}

/**
 * LabelContent's other kind: [label] as a centred caption section (padding 4, at most two lines,
 * ellipsized) in the secondary text colour at 60 % alpha.
 */
fun captionLabelContent(label: String): @Composable () -> Unit = {
    ShortcutTextSection(
        modifier = Modifier.padding(4.dp),
        text = label,
        fontWeight = null,
        color = AppTheme.colors.text.secondary.copy(alpha = 0.6f),
        style = AppTheme.typography.caption,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
