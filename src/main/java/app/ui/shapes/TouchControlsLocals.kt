package app.ui.shapes

import androidx.compose.runtime.staticCompositionLocalOf

/** The touch controls screens' colours, provided by app.ui.theme.TouchControlsTheme. */
val LocalTouchControlsColors = staticCompositionLocalOf { TouchControlsColors() }

/** The touch controls screens' sizes and shapes, provided by app.ui.theme.TouchControlsTheme. */
val LocalTouchControlsShapes = staticCompositionLocalOf { TouchControlsShapes() }
