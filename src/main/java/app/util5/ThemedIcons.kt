@file:JvmName("ThemedIcons")

package app.util5

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The icon at [url], tinted in [tint] (24 dp unless [modifier] sizes it). */
@Composable
fun ThemedIcon(modifier: Modifier = Modifier.size(24.dp), tint: Color, url: String) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier, colorFilter = ColorFilter.tint(tint))
}
