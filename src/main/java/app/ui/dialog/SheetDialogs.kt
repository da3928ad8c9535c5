/*
 * Provides the building blocks for sheet dialogs. SheetDialog frames any content on a rounded
 * surface inside a platform dialog window. ConfirmDialogContent gives the cancel/OK pair meant to
 * go inside such a frame. GradientButton is a standalone rounded, bordered button on a brush. All
 * of them only pass clicks back; whether a dialog stays shown is decided by the caller that
 * composes it.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.text.AppText
import theme.AppTheme

/** A dialog window over the sheet; a back press or an outside tap calls [onDismissRequest]. */
@Composable
fun SheetDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    // Default DialogProperties are used, so both a back press and an outside tap reach
    // onDismissRequest.
    Dialog(onDismissRequest = onDismissRequest) {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.surface.main, RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            content()
        }
    }
}

/** The confirm and cancel buttons of a confirmation dialog. */
@Composable
fun ConfirmDialogContent(onConfirm: () -> Unit, onCancel: () -> Unit) {
    // Cancel comes before OK with 8 dp between them. The Row has no width modifier, so End
    // arrangement moves the buttons only when the caller gives the row extra width.
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onCancel) {
            Text(text = stringResource(android.R.string.cancel), color = AppTheme.colors.text.secondary)
        }
        Spacer(modifier = Modifier.width(8.dp))
        TextButton(onClick = onConfirm) {
            Text(text = stringResource(android.R.string.ok), color = AppTheme.colors.accent.primary)
        }
    }
}

/** A rounded button on a [background] brush with a border; a tap calls [onClick]. */
@Composable
fun GradientButton(
    modifier: Modifier,
    text: String,
    textColor: Color,
    iconColor: Color,
    alpha: Float,
    borderColor: Color,
    cornerRadius: Dp,
    background: Brush,
    maxLines: Int,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Modifier order matters here. alpha fades the background, border and text together; the
    // border is drawn over the background; and clickable comes before padding, so the padded area
    // is tappable too.
    Box(
        modifier = modifier
            .alpha(alpha)
            .background(background, shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label uses the button typography and is limited to the caller's maxLines.
        AppText(text = text, color = textColor, style = AppTheme.typography.button, maxLines = maxLines)
    }
}
