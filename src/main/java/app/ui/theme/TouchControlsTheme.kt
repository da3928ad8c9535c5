package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.ui.shapes.LocalTouchControlsColors
import app.ui.shapes.LocalTouchControlsShapes
import app.ui.shapes.TouchControlsColors
import app.ui.shapes.TouchControlsShapes

/**
 * The touch controls theme (the source form of app.ui.shapes.TrackingLambda kind 0, which
 * SwitchingLambda kind 0 restarts): the default [TouchControlsColors] with a non-null [accent] or
 * [onAccent] replacing its own (each on its own), and the default [TouchControlsShapes], provided
 * together around [content].
 */
@Composable
fun TouchControlsTheme(accent: Color?, onAccent: Color?, content: @Composable () -> Unit) {
    val defaults = TouchControlsColors()
    val colors = defaults.copy(
        accent = accent ?: defaults.accent,
        onAccent = onAccent ?: defaults.onAccent,
    )
    CompositionLocalProvider(
        LocalTouchControlsColors provides colors,
        LocalTouchControlsShapes provides TouchControlsShapes(),
        content = content,
    )
}
