package app.ui.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.store3.StoreColors
import app.theme.AppDesign
import app.theme.AppDesignTypography

/** The store's colours as Compose colours. */
class StoreStyleColors(val accent: Color)

/** The store's colours of the current composition; by default those of [StoreColors]. */
val LocalStoreColors = staticCompositionLocalOf {
    StoreStyleColors(accent = Color(StoreColors().accent.toULong()))
}

/** The store's text styles: those of the app's design tokens. */
@Composable
@ReadOnlyComposable
fun storeTypography(): AppDesignTypography = AppDesign.typography()
