/*
 * Builds the header variant that carries actions: one padded, rounded row on a brush, with a
 * weighted title and up to two round buttons. Both buttons come from HeaderAction and differ only
 * in drawable, tint, corner and brush. hidePrimary removes the info button and its spacer
 * together, so the close button stays at the row's end.
 */
package app.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import theme.AppTheme

/**
 * Sheet header on a [background] brush: the [title], then two round action buttons, each drawn
 * with its own brush, corner and colours. The first calls [onPrimary] and is left out while
 * [hidePrimary]; the second (close) calls [onSecondary].
 */
@Composable
fun SheetHeader(
    title: String,
    titleColor: Color,
    hidePrimary: Boolean,
    background: Brush,
    primaryTextColor: Color,
    primaryIconColor: Color,
    primaryCornerRadius: Dp,
    primaryBackground: Brush,
    secondaryTextColor: Color,
    secondaryIconColor: Color,
    secondaryCornerRadius: Dp,
    secondaryBackground: Brush,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(background, RoundedCornerShape(16.dp)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take the width the buttons leave. With no maxLines it wraps as
        // far as it needs, and the row grows taller.
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            style = AppTheme.typography.title,
        )
        // The 8 dp spacer sits inside the condition, so a hidden primary button leaves no gap
        // before the close button.
        if (!hidePrimary) {
            // The primary action uses the platform info drawable.
            HeaderAction(android.R.drawable.ic_dialog_info, primaryIconColor, primaryCornerRadius, primaryBackground, onPrimary)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The close action uses the platform close/cancel drawable and is never hidden.
        HeaderAction(android.R.drawable.ic_menu_close_clear_cancel, secondaryIconColor, secondaryCornerRadius, secondaryBackground, onSecondary)
    }
}

@Composable
private fun HeaderAction(icon: Int, iconColor: Color, cornerRadius: Dp, background: Brush, onClick: () -> Unit) {
    // Each action is a fixed 36 dp box with no padding, so the whole box is the touch target. The
    // 20 dp icon is centred, and its null description leaves the action without a spoken label.
    Box(
        modifier = Modifier
            .size(36.dp)
            .background(background, RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(iconColor),
            modifier = Modifier.size(20.dp),
        )
    }
}
