/*
 * Draws the body of the default dialog from its navigation arguments: an optional loader or icon,
 * a title coloured by the error flag, optional text, and up to two buttons. Each button first
 * posts its answer to DefaultDialogContract's shared channel and then calls onDismiss, so the
 * answer is on the channel before the dialog closes.
 */
package dialogs

import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import text.AppText
import theme.AppTheme

/**
 * The default dialog of [args]: icon (or a spinner while it loads), title and text, and its
 * buttons. A button reports its answer on [DefaultDialogContract] (positive: true) and closes the
 * dialog through [onDismiss]. The card is drawn with [backgroundAlpha] as its opacity (opaque when
 * the theme sets none). [host] is the dialog's context.
 */
@Composable
fun DefaultDialogContent(
    args: DefaultDialogFragmentArgs,
    backgroundAlpha: Float,
    host: ContextWrapper,
    onDismiss: () -> Unit,
) {
    // The texts, icon and flags all come from the parcelled RenteniaDefaultDialogArgs inside the
    // navigation arguments.
    val dialog = args.dialogArgs
    AppTheme {
        // The same shape clips the card and fills its background, so the colour stops at the
        // rounded corners.
        val shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius.large)
        // A backgroundAlpha of 0 or below counts as unset. For example, 0f draws the card opaque
        // (1f), while 0.8f keeps it at 80% opacity.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(AppTheme.colors.background.elevated.copy(alpha = if (backgroundAlpha > 0f) backgroundAlpha else 1f), shape)
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val icon = dialog.icon
            // The loader takes precedence over the icon: with showLoader true, no icon is drawn
            // even when one is set.
            if (dialog.showLoader) {
                CircularProgressIndicator(color = AppTheme.colors.accent.primary)
                Spacer(Modifier.height(16.dp))
            } else if (icon != null) {
                Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(48.dp))
                // Both top branches end with the same 16 dp gap, so the title sits at one distance
                // below whichever is shown. With neither shown, no gap is added.
                Spacer(Modifier.height(16.dp))
            }
            // The title is shown in every case; isError switches its colour from the primary text
            // colour to the error status colour.
            AppText(
                text = dialog.title,
                color = if (dialog.isError) AppTheme.colors.status.error else AppTheme.colors.text.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
            )
            val content = dialog.content
            // Null and empty content both skip the text and its 8 dp gap.
            if (!content.isNullOrEmpty()) {
                Spacer(Modifier.height(8.dp))
                AppText(text = content, color = AppTheme.colors.text.secondary, style = AppTheme.typography.body, textAlign = TextAlign.Center)
            }
            val positive = dialog.positiveButton
            // A button appears only when its label is non-empty. With both labels null or empty,
            // this content calls neither report nor onDismiss.
            if (!positive.isNullOrEmpty()) {
                Spacer(Modifier.height(24.dp))
                // report(true) runs before onDismiss, so the positive answer is posted before the
                // dialog is closed.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = positive,
                    backgroundColor = AppTheme.colors.brand.primary,
                    textColor = AppTheme.colors.button.content,
                    onClick = {
                        DefaultDialogContract.report(true)
                        onDismiss()
                    },
                )
            }
            val negative = dialog.negativeButton
            // The negative button posts false. It keeps its 8 dp gap above it whether or not a
            // positive button is shown.
            if (!negative.isNullOrEmpty()) {
                Spacer(Modifier.height(8.dp))
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = negative,
                    textColor = AppTheme.colors.text.primary,
                    onClick = {
                        DefaultDialogContract.report(false)
                        onDismiss()
                    },
                )
            }
        }
    }
}
