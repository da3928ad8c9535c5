package designtheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The design system's colours as the store screens read them. */
class DesignColors(val primary: Color, val onPrimary: Color)

/** The design system's theme values. */
class DesignTheme(val colors: DesignColors)

/** The theme in force: the Material 3 colour scheme of the app's theme. */
@Composable
@ReadOnlyComposable
fun designTheme(): DesignTheme = DesignTheme(
    DesignColors(
        primary = MaterialTheme.colorScheme.primary,
        onPrimary = MaterialTheme.colorScheme.onPrimary,
    ),
)
