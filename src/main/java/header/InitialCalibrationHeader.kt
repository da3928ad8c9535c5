/*
 * Lays out a calibration header as a vertical stack: a full-width icon row, then the title, then
 * the subtitle, all centred. The icon row is a Box whose children pin themselves to start, centre
 * and end. The logo's position therefore does not shift when the back or close icon is absent.
 * Both icons are optional and report taps through onBackClick and onCloseClick. The function holds
 * no state, so the caller decides on every recomposition which icons appear.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * The calibration screens' header: back (when shown) on the left, the logo in the middle and close
 * on the right, then the title and the subtitle below them.
 */
@Composable
fun InitialCalibrationHeader(
    title: String,
    titleColor: Color,
    showBackButton: Boolean,
    backContentDescription: String,
    logo: ImageBitmap,
    logoTint: Color,
    iconPadding: Dp,
    backIcon: ImageBitmap?,
    backIconTint: Color,
    closeIconTint: Color,
    closeIcon: ImageBitmap?,
    subtitle: String,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // CenterHorizontally centres the title and the subtitle within the full width.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // A Box overlays its children, so each icon places itself with align rather than by its
        // order. The full width lets CenterStart and CenterEnd reach the header's edges.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Both conditions must hold, so a null backIcon hides the button even when
            // showBackButton is true.
            if (showBackButton && backIcon != null) {
                // The description is set through semantics instead of the Image's own
                // contentDescription. Because clickable comes before padding, the iconPadding
                // margin is part of the tap target.
                Image(
                    bitmap = backIcon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(backIconTint),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .semantics { contentDescription = backContentDescription }
                        .clickable(onClick = onBackClick)
                        .padding(iconPadding),
                )
            }
            // The logo is neither clickable nor described, so accessibility services treat it as
            // decorative.
            Image(
                bitmap = logo,
                contentDescription = null,
                colorFilter = ColorFilter.tint(logoTint),
                modifier = Modifier.align(Alignment.Center),
            )
            // Close has no show flag of its own; passing a null closeIcon is the only way to hide
            // it.
            if (closeIcon != null) {
                // Uses the same clickable-then-padding order as back, pinned to CenterEnd.
                Image(
                    bitmap = closeIcon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(closeIconTint),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = onCloseClick)
                        .padding(iconPadding),
                )
            }
        }
        // The Row's centred arrangement keeps a short title in the middle, and TextAlign.Center
        // centres the lines of a wrapped one.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
            Text(text = title, color = titleColor, textAlign = TextAlign.Center)
        }
        // The subtitle is drawn in titleColor, since no separate subtitle colour is taken.
        Text(text = subtitle, color = titleColor, textAlign = TextAlign.Center)
    }
}
