package storetheme

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.graphics.Color
import javax.inject.Inject
import javax.inject.Singleton

/** Colours of the store screens. */
data class StoreColors(
    val background: Color,
    val textPrimary: Color,
    val accent: Color,
)

/** The store colours in force; the store screens read them through [LocalStoreColors]. */
object StoreTheme {
    val light = StoreColors(background = Color(0xFFFFFFFF), textPrimary = Color(0xFF111111), accent = Color(0xFF3D5AFE))
    val dark = StoreColors(background = Color(0xFF121212), textPrimary = Color(0xFFF2F2F2), accent = Color(0xFF8C9EFF))

    @Volatile
    var colors: StoreColors = light
}

val LocalStoreColors = compositionLocalWithComputedDefaultOf { StoreTheme.colors }

/**
 * Applies the app's day/night setting to the store screens: dark colours when the app runs in
 * night mode.
 */
@Singleton
class StoreThemeApplicator @Inject constructor(private val context: android.content.Context) {
    fun apply() {
        val nightMode = context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        StoreTheme.colors = if (nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) StoreTheme.dark else StoreTheme.light
    }
}
