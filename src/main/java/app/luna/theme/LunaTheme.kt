package app.luna.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppIcons
import theme.AppTheme

/** The assistant screens' colours: those of the app theme. */
@Composable
@ReadOnlyComposable
fun lunaColors(): AppColors = AppTheme.colors

/** The assistant screens' icons (drawable resource ids; info, close, ...): those of the app theme. */
val lunaIcons: AppIcons
    @Composable @ReadOnlyComposable get() = AppTheme.icons
