/*
 * Draws the body of a message dialog chosen by an integer type: 0 shows the Bluetooth reset
 * message, 1 the about message, and any other value the game reset message. Each variant uses the
 * same layout, a rounded surface card with a title, a centered body text and a full-width button.
 * The button calls the onEvent passed in, while its label comes from one of the RowScope lambdas
 * declared in Dialogs.kt. Callers there call invoke inside a Compose Dialog.
 */
package app.ui.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rentenia.earbuds.R
import theme.appTypography
import theme.appColors

/**
 * Content of the message dialogs: a title, a centered message and a full-width button.
 */
class DialogContentLambda(
    val type: Int,
    val onEvent: () -> Unit
) {
    /**
     * Must run in a composable context, as the Dialog content blocks in Dialogs.kt provide.
     */
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched, so any other type, such as the 2 passed by DismissDialog,
        // falls to the game reset branch.
        when (type) {
            // background comes before padding in the chain, so the 24.dp padding sits inside the
            // colored rounded card rather than around it.
            0 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appColors().surface, RoundedCornerShape(16.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.dialog_bluetooth_reset_title),
                    color = appColors().onSurface,
                    style = appTypography().title
                )
                // 16.dp separates title and body and 24.dp separates body and button, and the
                // other branches repeat these sizes.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.dialog_bluetooth_reset_text),
                    color = appColors().onSurface,
                    textAlign = TextAlign.Center,
                    style = appTypography().body
                )
                Spacer(modifier = Modifier.height(24.dp))
                // A 24.dp corner radius on a 48.dp-high button is half its height, so the ends are
                // fully rounded. The label is dismissLambda, and onEvent is the caller's callback,
                // such as onConfirm from ConfirmActionDialog.
                Button(
                    onClick = onEvent,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors().primary,
                        contentColor = appColors().onPrimary
                    ),
                    content = dismissLambda
                )
            }
            // About message for type 1, shown by InfoDialog, with secondaryLambda as the button
            // label.
            1 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appColors().surface, RoundedCornerShape(16.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.dialog_about_title),
                    color = appColors().onSurface,
                    style = appTypography().title
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.dialog_about_text),
                    color = appColors().onSurface,
                    textAlign = TextAlign.Center,
                    style = appTypography().body
                )
                Spacer(modifier = Modifier.height(24.dp))
                Button(
                    onClick = onEvent,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors().primary,
                        contentColor = appColors().onPrimary
                    ),
                    content = secondaryLambda
                )
            }
            else -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appColors().surface, RoundedCornerShape(16.dp))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fallback branch showing the game reset message, with tertiaryLambda as the
                // button label.
                Text(
                    text = stringResource(R.string.dialog_game_reset_title),
                    color = appColors().onSurface,
                    style = appTypography().title
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.dialog_game_reset_text),
                    color = appColors().onSurface,
                    textAlign = TextAlign.Center,
                    style = appTypography().body
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Reached from DismissDialog, onEvent is onDismiss, so the button and a dismiss
                // request have the same effect.
                Button(
                    onClick = onEvent,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appColors().primary,
                        contentColor = appColors().onPrimary
                    ),
                    content = tertiaryLambda
                )
            }
        }
    }
}
