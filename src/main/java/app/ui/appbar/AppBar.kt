/*
 * Draws a top bar row with an optional back arrow and a settings icon, both platform drawables
 * tinted with the theme's primary text colour; clicks go straight to the caller's callbacks.
 */
package app.ui.appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The screen's app bar: a back arrow at the start when [showBackButton] (calling [onBackClick])
 * and a settings button at the end (calling [onSettingsClick]).
 */
@Composable
fun AppBar(
    showBackButton: Boolean,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted box fills the space before the settings icon even when it is empty, so
        // settings stays at the end whether or not the back arrow shows.
        Box(modifier = Modifier.weight(1f)) {
            if (showBackButton) {
                // clickable comes after size, so only the 24 dp icon takes taps. Neither icon in
                // the bar has a content description.
                Icon(
                    painter = painterResource(android.R.drawable.ic_menu_revert),
                    contentDescription = null,
                    tint = AppTheme.colors.text.primary,
                    modifier = Modifier.size(24.dp).clickable { onBackClick() },
                )
            }
        }
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_preferences),
            contentDescription = null,
            tint = AppTheme.colors.text.primary,
            modifier = Modifier.size(24.dp).clickable { onSettingsClick() },
        )
    }
}
