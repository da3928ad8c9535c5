package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The app theme for the control sheets; non-null [colors] or [typography] replace the theme's own
 * for [content].
 */
@Composable
fun ControlTheme(colors: AppColors?, typography: AppTypography?, content: @Composable () -> Unit) {
    AppTheme {
        CompositionLocalProvider(
            LocalAppColors provides (colors ?: LocalAppColors.current),
            LocalAppTypography provides (typography ?: LocalAppTypography.current),
        ) {
            content()
        }
    }
}
