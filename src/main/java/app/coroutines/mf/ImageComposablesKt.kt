/*
 * Small Compose and Glance helpers: theme wrappers, a click-blocking loading overlay, a widget
 * card, drawing of image sources, float pairs packed into a Long, and mappings from model values
 * to strings or resource ids. The helpers share no state and can be called in any order. The only
 * coupling is that lerpPacked reads the same bit layout that packFloats writes, with the first
 * float in the high half and the second in the low half.
 */
package app.coroutines.mf

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import components.LoadingIndicator
import app.entry.Entry
import app.image.ImageSource
import app.model.ActiveStatus
import app.model.ChannelType
import app.model.FailedStatus
import app.model.IdleStatus
import app.model.PausedStatus
import app.model.PlainText
import app.model.ResourceImage
import app.model.ResourceText
import app.model.Status
import app.model.StoppedStatus
import app.model.UiText
import app.model.UrlImage
import app.resources.drawableFrom
import app.theme.AppTheme
import app.themecolors.themeColors
import androidx.glance.background
import androidx.glance.GlanceModifier as WidgetModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.unit.ColorProvider
import app.widget.layout.WidgetCardBody
import androidx.glance.layout.Column as WidgetColumn
import androidx.glance.layout.fillMaxSize as fillMaxWidgetSize
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    AppTheme {
        content()
    }
}

fun contentTypeOf(value: String): ContentType = ContentType(value)

/** Full-size layer above other content that swallows clicks and shows a loading indicator. */
@Composable
fun LoadingOverlay() {
    // The clickable has an empty handler and no indication, so it consumes taps before they reach
    // content beneath and shows no ripple; the interaction source is remembered so it survives
    // recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize(1f)
            .zIndex(10f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator(color = themeColors().primary.base)
    }
}

/** Packs two floats into one long, the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The low half is masked because toLong sign-extends: for second = -1f the raw bits 0xBF800000
    // become 0xFFFFFFFFBF800000, which would overwrite the high half; with the mask and first = 1f
    // the result is 0x3F800000BF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

@Composable
fun ThemedScreen(content: @Composable () -> Unit) {
    AppTheme {
        content()
    }
}

@Composable
fun WidgetCard(
    modifier: WidgetModifier,
    header: @Composable () -> Unit,
    background: ColorProvider,
    cornerRadius: Float = 12f,
    content: @Composable () -> Unit,
) {
    // Rounded corners use the system widget radius only on API 31 and above, and older versions
    // get the empty modifier; the cornerRadius parameter goes to WidgetCardBody, not to this outer
    // column.
    WidgetColumn(
        modifier = modifier.fillMaxWidgetSize()
            .background(background)
            .appWidgetBackground()
            .then(if (Build.VERSION.SDK_INT >= 31) WidgetModifier.cornerRadius(android.R.dimen.system_app_widget_background_radius) else WidgetModifier),
    ) {
        WidgetCardBody(header, cornerRadius, content)
    }
}

@Composable
fun ImageSource.ToComposableImage(size: Dp?) {
    // Both branches apply size only when it is given, otherwise the image keeps its content's
    // size, and tint becomes a color filter only when it is non-null.
    when (this) {
        is ResourceImage -> {
            val context = LocalContext.current
            val drawable = drawableFrom(resId, context)
            // A resource that yields no drawable renders nothing.
            if (drawable != null) {
                var modifier: Modifier = Modifier
                if (size != null) {
                    modifier = modifier.size(size)
                }
                Image(
                    bitmap = drawable.toBitmap().asImageBitmap(),
                    contentDescription = "",
                    modifier = modifier,
                    colorFilter = tint?.let { ColorFilter.tint(it) },
                )
            }
        }
        is UrlImage -> {
            var modifier: Modifier = Modifier
            if (size != null) {
                modifier = modifier.size(size)
            }
            // Coil loads the data asynchronously with a crossfade, and rememberAsyncImagePainter
            // keeps the painter across recompositions.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(data)
                .crossfade(true)
                .build()
            val painter = rememberAsyncImagePainter(request)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = modifier,
                colorFilter = tint?.let { ColorFilter.tint(it) },
            )
        }
    }
}

/** Linearly interpolates both halves of two packed float pairs. */
fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
    // Each half is unpacked with the layout packFloats writes and interpolated on its own: start
    // (0, 0) to stop (2, 4) at fraction 0.5 gives (1, 2).
    val first = lerp(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
    val second = lerp(
        Float.fromBits((start and 0xffffffffL).toInt()),
        Float.fromBits((stop and 0xffffffffL).toInt()),
        fraction,
    )
    // Repacks the result in the same layout, masking the low half against sign extension.
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

fun ChannelType.typeName(): String = when (this) {
    ChannelType.Call -> "call"
    ChannelType.General -> "general"
}

fun Entry.keyString(): String {
    val key = key
    // A key with parts 3 and 7 gives "3-7".
    return "${key.first}-${key.second}"
}

fun Status.labelRes(): Int = when (this) {
    // IdleStatus and StoppedStatus return the same resource id, so both show one label.
    IdleStatus -> 2132019230
    is ActiveStatus -> 2132019228
    PausedStatus -> 2132019231
    is FailedStatus -> 2132019227
    StoppedStatus -> 2132019230
}

@Composable
fun UiText.asString(): String = when (this) {
    is ResourceText -> LocalContext.current.getString(resId)
    is PlainText -> value
}
