package app.theme

import androidx.compose.runtime.Composable

/** The app's base theme for sheet content: the app theme ([theme.AppTheme]) around [content]. */
@Composable
fun OBaseTheme(content: @Composable () -> Unit) {
    theme.AppTheme { content() }
}
