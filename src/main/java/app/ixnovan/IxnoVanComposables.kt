/*
 * Draws the shortcut widget with Glance and loads its network icons. showShortcutBar fills a fixed
 * 150dp box with an optional title row, then shows either a spinner or a row of shortcut cards.
 * showShortcutList keeps URL icons in a remembered state map keyed by URL, which loadBitmapFromUrl
 * fills through Coil; each write recomposes the row, so a URL card appears only once its bitmap
 * exists. Tapping the title row or the spinner runs clickAction, and each card runs an action that
 * calls onShortcutClick with its own shortcut.
 */
package app.ixnovan

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.action
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.logging.Logger2
import app.shortcut.ShortcutAction
import app.theme.WidgetColors
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun showShortcutBar(
    text: String?,
    shortcutActions: List<ShortcutAction>,
    onShortcutClick: (ShortcutAction) -> Unit,
    clickAction: Action,
    bitmap: Bitmap?,
    density: Float
) {
    Box(
        modifier = GlanceModifier.height(150.dp).fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = GlanceModifier.fillMaxWidth()) {
            // The avatar row appears with the title, its image only when there is a bitmap.
            // Otherwise only the shortcuts or the spinner show.
            if (text != null) {
                showAvatarImage(bitmap, text, Color.White, clickAction)
            }
            // An empty list counts as still loading, so a list that is really empty also shows the
            // spinner.
            if (shortcutActions.isEmpty()) {
                showLoadingIndicator(clickAction)
            } else {
                showShortcutList(density, shortcutActions, onShortcutClick, clickAction)
            }
        }
    }
}

@Composable
fun showClickableCard(
    icon: ImageProvider,
    label: String,
    modifier: GlanceModifier,
    colorFilter: ColorFilter?,
    onClick: Action
) {
    // Height is fixed at 70dp and the width comes from the caller's modifier. The label goes only
    // into semantics, because the image carries no content description.
    Box(
        modifier = modifier.height(70.dp)
            .background(WidgetColors.shortcutBackground.color)
            .cornerRadius(20.dp)
            .semantics { contentDescription = label }
            .clickable(onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(provider = icon, contentDescription = null, colorFilter = colorFilter)
    }
}

@Composable
fun showLoadingIndicator(clickAction: Action) {
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(modifier = GlanceModifier.clickable(clickAction))
    }
}

@Composable
@JvmName("showAvatarImage")
fun showAvatarImage(bitmap: Bitmap?, title: String, textColor: Color, clickAction: Action) {
    Row(
        modifier = GlanceModifier.fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(vertical = 12.dp)
            .clickable(clickAction),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null bitmap the row holds only the title text.
        bitmap?.let { Image(provider = ImageProvider(it), contentDescription = null) }
        Text(text = title, style = TextStyle(color = ColorProvider(textColor)))
    }
}

@Composable
fun showShortcutList(
    density: Float,
    shortcutActions: List<ShortcutAction>,
    onShortcutClick: (ShortcutAction) -> Unit,
    clickAction: Action
) {
    val context = LocalContext.current
    // Icons loaded from URLs, keyed by their URL
    val images = remember { mutableStateMapOf<String, Bitmap>() }
    // The effect starts only when some icon is a URL. Being keyed on the list, a new list cancels
    // the running load and starts over. The map is not reset, so URLs that were already loaded
    // keep their bitmaps.
    if (shortcutActions.any { it.shortcut.icon is ImageUrl }) {
        LaunchedEffect(shortcutActions) {
            shortcutActions.forEach { shortcutAction ->
                val icon = shortcutAction.shortcut.icon
                if (icon is ImageUrl) {
                    // Icons load one after another. A failed load returns null and writes nothing,
                    // so that card stays hidden.
                    loadBitmapFromUrl(context, icon.url, density)?.let { images[icon.url] = it }
                }
            }
        }
    }
    Row(
        modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        shortcutActions.forEach { shortcutAction ->
            val icon = shortcutAction.shortcut.icon
            // A resource icon gets its card at once; an ImageUrl one once it has loaded.
            val image = if (icon is ImageUrl) images[icon.url]?.let { ImageProvider(it) } else (icon as? ResourceId)?.let { ImageProvider(it.id) }
            if (image != null) {
                showClickableCard(
                    image,
                    shortcutAction.shortcut.name,
                    GlanceModifier.defaultWeight(),
                    null,
                    action { onShortcutClick(shortcutAction) }
                )
            }
        }
    }
}

suspend fun loadBitmapFromUrl(context: Context, url: String, density: Float): Bitmap? {
    // 40dp in pixels
    val sizePx = (40 * density).toInt()
    val request = ImageRequest.Builder(context)
        .data(url)
        .size(sizePx)
        .allowHardware(false)
        .build()
    return try {
        when (val result = context.imageLoader.execute(request)) {
            is SuccessResult -> result.drawable.toBitmapOrNull()
            is ErrorResult -> null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Logger2.instance.error("RenteniaIxnoVan failed to load image from url.", e)
        null
    }
}
