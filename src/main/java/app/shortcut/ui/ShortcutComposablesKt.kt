/*
 * Gathers Compose and Android View helpers for the shortcut screen. ShortcutList sorts shortcut
 * specs by their order, matches each against the launch history, and renders one ShortcutSlot per
 * spec inside a rounded panel. The matched app and target go back to the caller through the click
 * callback. showTitledContent draws a card with a title and body that can be clicked when a
 * handler is given. rememberLifecycleState turns a LiveData into Compose state tied to the current
 * lifecycle owner; the other functions cover view lookup, color and bitmap fallbacks, a message
 * dialog and an HTTP method check.
 */
@file:JvmName("ShortcutComposablesKt")

package app.shortcut.ui

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import theme.appColors as brandColors
import app.core.MessageDialog
import app.ui6.UiHelpers as ShortcutIcon
import model.LaunchRecord
import model.ShortcutSpec
import app.ui.compose2.withTag as withTestTag
import app.shortcut.StringTitle as ShortcutLabel
import spacing.HorizontalSpacer
import text.AppText
import theme.appColors
import theme.appDimens
import theme.appTypography
import tiles.ShortcutTile
import androidx.core.graphics.drawable.toBitmap
import drawables.getDrawableById

/**
 * The alpha argument fades only the container and border colors, while removable = false dims the
 * whole surface to 0.3. highlight switches the title to highlightColor in bold. accentColor is
 * used for the body unless it is Unspecified, its default, in which case bodyColor is used.
 */
@Composable
fun showTitledContent(
    modifier: Modifier = Modifier,
    title: String,
    titleColor: Color,
    body: String,
    bodyColor: Color,
    backgroundBrush: Brush,
    highlightColor: Color,
    titleBrush: Brush? = null,
    accentColor: Color = Color.Unspecified,
    containerColor: Color,
    alpha: Float = 1f,
    cornerRadius: Float,
    borderColor: Color = Color.Transparent,
    borderWidth: Float = 0f,
    highlight: Boolean,
    removable: Boolean = true,
    testTag1: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // A border is built only for a positive width; zero or a negative width gives no border,
    // whatever borderColor is.
    val border = if (borderWidth > 0f) BorderStroke(borderWidth.dp, borderColor.copy(alpha = alpha)) else null
    Surface(
        modifier = modifier.withTestTag(testTag1).alpha(if (!removable) 0.3f else 1f),
        shape = RoundedCornerShape(cornerRadius.dp),
        color = containerColor.copy(alpha = alpha),
        border = border,
        elevation = 0.dp,
    ) {
        // clickable comes before background and padding, so the whole padded area responds to
        // taps; with a null onClick the column is not clickable at all.
        Column(
            modifier = Modifier
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .background(backgroundBrush)
                .padding(16.dp),
        ) {
            Text(
                text = title,
                color = if (highlight) highlightColor else titleColor,
                fontWeight = if (highlight) FontWeight.Bold else FontWeight.Normal,
            )
            // When titleBrush is given, a full-width Box with 4dp vertical padding and that brush
            // sits between the title and the body.
            if (titleBrush != null) {
                Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).background(titleBrush))
            }
            Text(
                text = body,
                color = accentColor.takeOrElse { bodyColor },
            )
        }
    }
}

/**
 * Every slot is square, sized from appDimens().shortcut.slotSize, always enabled and never
 * selected. All slots share the same test tag, so a list of several items yields several nodes
 * with that tag.
 */
@Composable
fun ShortcutSlot(
    modifier: Modifier,
    label: ShortcutLabel,
    icon: ShortcutIcon?,
    onClick: () -> Unit
) {
    ShortcutTile(
        modifier = modifier.withTestTag("shortcut_slot_hotword"),
        label = label,
        icon = icon,
        selected = false,
        width = appDimens().shortcut.slotSize,
        height = appDimens().shortcut.slotSize,
        enabled = true,
        onClick = onClick,
    )
}

@Composable
fun ShortcutList(
    items: List<ShortcutSpec>,
    history: ArrayList<LaunchRecord>,
    onShortcutClick: (ShortcutSpec, Pair<*, *>?) -> Unit
) {
    // Sorting works on a copy, so the caller's list keeps its order; for example, specs with order
    // 2 and 1 render as the order-1 spec first.
    val sortedItems = items.sortedBy { it.order }
    // Heading text from a string resource, drawn at 60% of the primary text color and capped at
    // two lines.
    AppText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
        text = stringResource(2132019232),
        color = brandColors().textPrimary.copy(alpha = 0.6f),
        style = appTypography().bodySmall,
        textAlign = TextAlign.Start,
        maxLines = 2,
    )
    Box(
        modifier = Modifier
            .heightIn(min = 115.dp)
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                Brush.verticalGradient(
                    listOf(appColors().shortcut.background, appColors().shortcut.background)
                )
            ),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            sortedItems.forEachIndexed { index, shortcut ->
                val record = history.firstOrNull { it.spec == shortcut }
                // The pair is built only when the record has an app. A record that has a target
                // but no app still supplies an icon, yet passes null to onShortcutClick.
                val target = if (record?.app != null) Pair(record.app, record.target) else null
                ShortcutSlot(
                    modifier = Modifier.weight(1f),
                    label = ShortcutLabel(shortcut.title),
                    icon = record?.target?.appearance?.icon,
                    onClick = { onShortcutClick(shortcut, target) },
                )
                // Spacing only between slots, not after the last one.
                if (index != sortedItems.lastIndex) {
                    HorizontalSpacer(12.dp)
                }
            }
        }
    }
}

/**
 * Runs findViewById on each direct child, which covers that child's whole subtree, and returns the
 * first match in child order. currentView itself is never checked, and a non-ViewGroup or no match
 * gives null.
 */
fun findDescendantView(currentView: View, pickerDialogViewId: Int): View? {
    if (currentView is ViewGroup) {
        val childCount = currentView.childCount
        var i1 = ZERO
        while (i1 < childCount) {
            val view = currentView.getChildAt(i1).findViewById<View>(pickerDialogViewId)
            if (view != null) return view
            i1 = i1 + 1
        }
    }
    return null
}

@Composable
fun <T> rememberLifecycleState(scope: LiveData<T>, flow: T): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The first value is the LiveData's current value if it has been set, otherwise the fallback.
    // The state is remembered without keys, so a new scope does not reset it.
    val state = remember {
        @Suppress("UNCHECKED_CAST")
        mutableStateOf(if (scope.isInitialized) scope.value as T else flow)
    }
    // The effect re-subscribes whenever scope or the lifecycle owner changes, and removes the old
    // observer on dispose so no stale observer keeps writing to the state.
    DisposableEffect(scope, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        scope.observe(lifecycleOwner, observer)
        onDispose { scope.removeObserver(observer) }
    }
    return state
}

fun scanParentsForHint(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo,
    textView: TextView
) {
    if ((inputConnection == null) || (editorInfo.hintText != null)) return
    // Walks up the view parents; nothing is done with them.
    var view: ViewParent? = textView.parent
    while (view is View) {
        view = view.parent
    }
}

fun resolveColorOrDefault(colorRes: Int): Color {
    return try {
        // The Int is read as a packed ARGB value; for example, 0xFF000000 gives opaque black.
        // Unspecified is returned only if this call throws NotFoundException.
        Color(colorRes)
    } catch (e: Resources.NotFoundException) {
        Color.Unspecified
    }
}

fun requiresRequestBody(method: String): Boolean {
    // The comparison is exact and case-sensitive, so "get" counts as needing a body.
    return method != "GET" && method != "HEAD"
}

fun showMessage(
    frameLayout: FrameLayout,
    title: String?,
    message: String?,
) {
    val context = frameLayout.context
    // A null title or message becomes an empty string; the frame layout supplies only its context.
    MessageDialog(context).showDialog(title ?: "", message ?: "")
}

const val ZERO: Int = 0

fun Drawable.toImageBitmap(): ImageBitmap {
    // toBitmap with no arguments renders at the drawable's intrinsic width and height.
    return toBitmap().asImageBitmap()
}

@Composable
fun loadDrawableBitmap(@DrawableRes drawableRes: Int): ImageBitmap {
    val context = LocalContext.current
    val drawable = getDrawableById(drawableRes, context)
    // When no drawable is found, a blank 24x24 bitmap is returned, so callers always receive an
    // image.
    return drawable?.toImageBitmap() ?: ImageBitmap(24, 24)
}
