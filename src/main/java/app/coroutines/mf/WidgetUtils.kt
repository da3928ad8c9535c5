/*
 * Holds shared helpers for a player-style UI. They cover Compose buttons and a settings header
 * row, merging track metadata into a PlayerState, turning a Glance emittable tree into a
 * LayoutProto node tree, debug naming of resources and call sites, and small numeric and
 * theme-attribute utilities. buildWidgetNode recurses through the emittable children and relies on
 * resolveSize and the two alignment mappers for each node. resolveAttrInt reads through
 * readThemeAttr, and SettingsSection embeds SettingsIconButton. None of the functions keep state
 * between calls, so they need no call order.
 */
package app.coroutines.mf

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.glance.BackgroundModifier
import androidx.glance.Emittable
import androidx.glance.EmittableImage
import androidx.glance.EmittableWithChildren
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.EmittableSizeBox
import androidx.glance.appwidget.RemoteViewsRoot
import androidx.glance.appwidget.isSelectableGroup
import androidx.glance.appwidget.proto.LayoutProto.DimensionType
import androidx.glance.appwidget.proto.LayoutProto.HorizontalAlignment
import androidx.glance.appwidget.proto.LayoutProto.LayoutNode
import androidx.glance.appwidget.proto.LayoutProto.LayoutType
import androidx.glance.appwidget.proto.LayoutProto.NodeIdentity
import androidx.glance.appwidget.proto.LayoutProto.VerticalAlignment
import androidx.glance.appwidget.resolveDimension
import androidx.glance.findModifier
import androidx.glance.isDecorative
import androidx.glance.layout.ContentScale
import androidx.glance.layout.EmittableBox
import androidx.glance.layout.EmittableColumn
import androidx.glance.layout.EmittableRow
import androidx.glance.layout.EmittableSpacer
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.text.EmittableText
import androidx.glance.unit.Dimension
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ExtendedShortcutActionModelWrapper
import app.shortcut.ShortcutProvider
import app.ui7.TypedArrayAttrReader
import buttons.ButtonSize
import buttons.ButtonType
import components.FilledTextButton
import controls.OutlinedTextButton
import graphics.toImageBitmap
import headphone.playback.PlaybackStatus2
import headphone.playback.PlayerTheme
import images.UrlImage
import palette.AppPalette
import player.PlayerState
import spacing.ButtonSpacing
import theme.AppTheme
import themes.resolveDrawableAttr
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.appwidget.proto.LayoutProto.ContentScale as ProtoContentScale

const val ZERO_FLAGS = 0
const val ZERO_MODE = 0

/**
 * Both branches pass the same modifier, text, regular corner radius, small text-type sizing and
 * spacing of 20, so only the colour treatment changes with enabled. The enabled branch also caps
 * the width at 225 dp.
 */
@Composable
fun TextAction(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    if (enabled) {
        FilledTextButton(
            modifier = modifier,
            text = text,
            contentColor = AppPalette.colors.onAccent,
            iconColor = AppPalette.colors.onAccent,
            maxWidth = 225.dp,
            containerColor = AppPalette.colors.accent,
            cornerRadius = AppTheme.dimensions.cornerRadius.regular,
            type = ButtonType.TEXT,
            size = ButtonSize.Small,
            spacing = ButtonSpacing(20),
            onClick = onClick
        )
    } else {
        // Arguments here are positional, so their order must match OutlinedTextButton's parameter
        // list exactly. Any reordering there silently swaps colours or nulls.
        OutlinedTextButton(
            modifier,
            false,
            text,
            AppPalette.colors.surfaceVariant,
            AppTheme.dimensions.cornerRadius.regular,
            null,
            null,
            null,
            null,
            ButtonType.TEXT,
            AppPalette.colors.onAccent,
            ButtonSize.Small,
            Arrangement.Center,
            ButtonSpacing(20),
            onClick
        )
    }
}

/**
 * The row holds a 40 dp spacer, a 32 dp-tall logo and a 40 dp box. With SpaceBetween, the
 * equal-width ends keep the logo centred in the row.
 */
@Composable
fun SettingsSection(
    selected: Boolean,
    showSettingsButton: Boolean = true,
    onSettingsClick: () -> Unit,
    drawable: Drawable? = null,
    imageUrl: String? = null
) {
    val context = LocalContext.current
    // Falls back to the themed default logo when no drawable is given.
    val bitmap = remember(drawable) {
        // remember is keyed only on drawable, so the conversion to a bitmap runs once per drawable
        // instance instead of on every recomposition. A null result from the attribute lookup
        // leaves bitmap null.
        if (drawable != null) {
            drawable.toImageBitmap()
        } else {
            resolveDrawableAttr(context, 2130969540, 2131232704)?.toImageBitmap()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val cornerRadius = AppTheme.dimensions.cornerRadius.regular
        // Matches the 40 dp box at the other end, which keeps the logo centred.
        Spacer(Modifier.size(40.dp))
        // imageUrl wins over bitmap. When both are absent the middle slot is empty and only the
        // two 40 dp ends remain.
        if (imageUrl != null) {
            UrlImage(Modifier.height(32.dp), imageUrl)
        } else if (bitmap != null) {
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.height(32.dp)
            )
        }
        // The box is laid out even when showSettingsButton is false, so hiding the button does not
        // shift the logo.
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            if (showSettingsButton) {
                SettingsIconButton(
                    selected = selected,
                    cornerRadius = cornerRadius,
                    onClick = onSettingsClick
                )
            }
        }
    }
}

/**
 * Chooses the selected or unselected icon through a theme attribute with a fallback resource,
 * recomputing only when selected changes. If the lookup yields null, nothing is emitted, including
 * the click target.
 */
@Composable
fun SettingsIconButton(
    selected: Boolean,
    cornerRadius: Dp,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val icon = remember(selected) {
        resolveDrawableAttr(
            context,
            if (selected) 2130969546 else 2130969545,
            if (selected) 2131232161 else 2131232160
        )?.toImageBitmap()
    }
    val description = stringResource(2132017189)
    if (icon != null) {
        // clip comes before background and clickable, so the fill and the touch ripple both follow
        // the rounded corners. The description sits on the container and the inner image has none,
        // so accessibility reads the button once.
        Box(
            modifier = Modifier
                .semantics { contentDescription = description }
                .size(40.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .background(AppTheme.backgroundColors.icon.container)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                bitmap = icon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.backgroundColors.icon.content)
            )
        }
    }
}

/**
 * The reader's result is cast with as Number. A null or non-numeric value therefore throws here
 * rather than producing a default.
 */
fun resolveAttrInt(attr: Int, context: Context): Int =
    (context.readThemeAttr(attr, TypedArrayAttrReader.COLOR) as Number).toInt()

/**
 * Each text field takes the first non-blank value from the track, then from the receiver, then
 * from a string resource. For example, a track title of "" with a current title of "Song" yields
 * "Song".
 */
fun PlayerState.withTrackDefaults(
    context: Context,
    track: PlayerTheme
): PlayerState {
    val title = track.title?.takeUnless { it.isBlank() }
        ?: this.title?.takeUnless { it.isBlank() }
        ?: context.resources.getString(2132019461)
    val artist = track.artist?.takeUnless { it.isBlank() }
        ?: this.artist?.takeUnless { it.isBlank() }
        ?: context.resources.getString(2132019461)
    val duration = track.duration?.toLong() ?: this.duration
    // A zero position from the track keeps the current one.
    val position = track.position?.takeIf { it != 0 }?.toLong() ?: this.position
    // The receiver's playing flag is ignored. Any status other than PLAYING, including null, gives
    // false.
    val isPlaying = track.status == PlaybackStatus2.PLAYING
    return PlayerState(title, artist, duration, position, isPlaying)
}

/**
 * Maps one emittable to a LayoutNode and recurses into its children. Any element type outside the
 * listed nine throws IllegalArgumentException, and that exception also aborts every parent call
 * further up the tree.
 */
fun buildWidgetNode(
    context: Context,
    element: Emittable
): LayoutNode {
    val builder = LayoutNode.newBuilder()
    builder.setType(
        when (element) {
            is EmittableBox -> LayoutType.BOX
            is EmittableRow -> if (element.modifier.isSelectableGroup) LayoutType.RADIO_ROW else LayoutType.ROW
            is EmittableColumn -> if (element.modifier.isSelectableGroup) LayoutType.RADIO_COLUMN else LayoutType.COLUMN
            is EmittableText -> LayoutType.TEXT
            is EmittableSpacer -> LayoutType.SPACER
            is EmittableImage -> LayoutType.IMAGE
            is RemoteViewsRoot -> LayoutType.REMOTE_VIEWS_ROOT
            is EmittableSizeBox -> LayoutType.SIZE_BOX
            else -> throw IllegalArgumentException("Unknown element type ${element.javaClass.canonicalName}")
        }
    )
    // An element with no width or height modifier counts as Wrap. resolveSize then maps the
    // dimension to a proto type, and that mapping depends on the API level.
    builder.setWidth(
        resolveSize(element.modifier.findModifier<WidthModifier>()?.width ?: Dimension.Wrap, context)
    )
    builder.setHeight(
        resolveSize(element.modifier.findModifier<HeightModifier>()?.height ?: Dimension.Wrap, context)
    )
    builder.setHasAction(element.modifier.findModifier<ActionModifier>() != null)
    // Only the presence of a background is recorded, not its colour.
    if (element.modifier.findModifier<BackgroundModifier>() != null) {
        builder.setIdentity(NodeIdentity.BACKGROUND_NODE)
    }
    // Only images, columns, rows and boxes get extra fields. A box sets both axes from its single
    // contentAlignment.
    when (element) {
        is EmittableImage -> {
            builder.setImageScale(
                when (element.contentScale) {
                    ContentScale.Fit -> ProtoContentScale.FIT
                    ContentScale.Crop -> ProtoContentScale.CROP
                    ContentScale.FillBounds -> ProtoContentScale.FILL_BOUNDS
                    else -> error("Unknown content scale ${element.contentScale}")
                }
            )
            // These three flags record only whether a description, a colour filter or an alpha
            // exists, never their values.
            builder.setHasImageDescription(!element.isDecorative())
            builder.setHasImageColorFilter(element.colorFilterParams != null)
            builder.setHasImageAlpha(element.alpha != null)
        }

        is EmittableColumn -> {
            builder.setHorizontalAlignment(toHorizontalAlignment(element.horizontalAlignment))
        }

        is EmittableRow -> {
            builder.setVerticalAlignment(toVerticalAlignment(element.verticalAlignment))
        }

        is EmittableBox -> {
            builder.setHorizontalAlignment(toHorizontalAlignment(element.contentAlignment.horizontal))
            builder.setVerticalAlignment(toVerticalAlignment(element.contentAlignment.vertical))
        }
    }
    // Children are converted in list order, so the proto tree mirrors the emittable tree node for
    // node.
    if (element is EmittableWithChildren) {
        builder.addAllChildren(element.children.map { buildWidgetNode(context, it) })
    }
    return builder.build()
}

/**
 * Frame 0 is this function and frame 1 is its direct caller. A call made through another wrapper
 * would therefore report the wrapper instead. The output looks like ".(Foo.kt:42) bar()".
 */
fun callerLocationWithMethod(): String {
    val element = Throwable().stackTrace[1]
    return ".(${element.fileName}:${element.lineNumber}) ${element.methodName}()"
}

fun callerLocation(): String {
    val element = Throwable().stackTrace[1]
    return ".(${element.fileName}:${element.lineNumber})"
}

/**
 * An id of -1 gives "UNKNOWN". Any lookup failure gives "?" followed by the id, so an unmapped id
 * of 5 returns "?5".
 */
fun resourceName(id: Int, context: Context): String =
    try {
        if (id != -1) {
            context.resources.getResourceEntryName(id)
        } else {
            "UNKNOWN"
        }
    } catch (e: Exception) {
        "?$id"
    }

/**
 * Any failure, including a view with no id, collapses to "UNKNOWN".
 */
fun viewName(view: View): String =
    try {
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }

/**
 * Uses the system display density rather than a Context, and truncates the result. For example, 10
 * dp at density 2.75 is 27.5, which becomes 27.
 */
fun dpToPx(dp: Int) =
    (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Unlike resourceName, a failed lookup is not caught here, so an unknown non-negative id throws.
 */
fun stateName(id: Int, layout: MotionLayout): String =
    if (id == -1) "UNDEFINED" else layout.context.resources.getResourceEntryName(id)

/**
 * For example, 5 yields "appWidgetLayout-5".
 */
fun Int.AppWidgetLayoutName() =
    "appWidgetLayout-$this"

/**
 * clip defaults to true only for positive elevation. With zero elevation and clip false, the
 * modifier is returned unchanged. Zero elevation with clip true still adds the layer so that
 * clipping applies. Ambient and spot colours are both the default shadow colour.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape,
    clip: Boolean = elevation > 0.dp
) = DefaultShadowColor.let { color ->
    if (elevation > 0.dp || clip) {
        then(
            ShadowGraphicsLayerElement(
                elevation = elevation,
                shape = shape,
                clip = clip,
                ambientColor = color,
                spotColor = color
            )
        )
    } else this
}

fun ShortcutProvider.toShortcutPair(experienceId: String): Pair<ExperienceSnapshot, ExtendedShortcutActionModel> {
    val shortcutActions = shortcutActions
    val shortcutExtendedActions = shortcutExtendedActions
    // Extended actions are used as they are only when the plain list is empty and an extended
    // model exists. In every other case the extended model is dropped, even when the plain list is
    // empty.
    return if (shortcutActions.isEmpty() && shortcutExtendedActions != null) {
        ExperienceSnapshot(experienceId, featureShortcutId, config) to shortcutExtendedActions
    } else {
        // All plain actions are wrapped together as a single extended action.
        ExperienceSnapshot(experienceId, featureShortcutId, config) to ExtendedShortcutActionModel(
            listOf(ExtendedShortcutActionModelWrapper(shortcutActions))
        )
    }
}

fun resolveSize(
    dimension: Dimension,
    context: Context
): DimensionType {
    // On S and newer only Expand is distinguished, and every other dimension, including Dp and
    // Fill, reports WRAP. On older releases the dimension is first resolved against the context,
    // and any resolved kind outside the four listed throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        return if (dimension is Dimension.Expand) DimensionType.EXPAND else DimensionType.WRAP
    }

    return when (dimension.resolveDimension(context)) {
        is Dimension.Dp -> DimensionType.EXACT
        is Dimension.Wrap -> DimensionType.WRAP
        is Dimension.Fill -> DimensionType.FILL
        is Dimension.Expand -> DimensionType.EXPAND
        else -> throw IllegalStateException("After resolution, no other type should be present")
    }
}

/**
 * Any vertical alignment other than these three throws IllegalStateException through error.
 */
fun toVerticalAlignment(alignment: GlanceAlignment.Vertical) = when (alignment) {
    GlanceAlignment.Vertical.Top -> VerticalAlignment.TOP
    GlanceAlignment.Vertical.CenterVertically -> VerticalAlignment.CENTER_VERTICALLY
    GlanceAlignment.Vertical.Bottom -> VerticalAlignment.BOTTOM
    else -> error("unknown vertical alignment $alignment")
}

/**
 * Any horizontal alignment other than these three throws IllegalStateException through error.
 */
fun toHorizontalAlignment(alignment: GlanceAlignment.Horizontal) = when (alignment) {
    GlanceAlignment.Horizontal.Start -> HorizontalAlignment.START
    GlanceAlignment.Horizontal.CenterHorizontally -> HorizontalAlignment.CENTER_HORIZONTALLY
    GlanceAlignment.Horizontal.End -> HorizontalAlignment.END
    else -> error("unknown horizontal alignment $alignment")
}

/**
 * NaN and the infinities return fixed words before any arithmetic, because scaling and truncating
 * them to Int cannot produce those results.
 */
fun formatFloat(value: Float): String {
    // For infinity and NaN.
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0) "-Infinity" else "Infinity"
    }

    // Values are rounded to one digit after the decimal point. Trailing zeros are not
    // displayed (e.g. 1.50 should instead be 1.5)
    val digitsAmount = max(1, 0)
    // digitsAmount is 1 here, so the multiplier is 10.
    val multiplier: Float = 10.0.pow(digitsAmount.toDouble()).toFloat()
    val scaled = value * multiplier
    // toInt truncates toward zero and clamps at the Int bounds, so scaled values outside that
    // range lose their magnitude. For negatives the sign picks the direction: -1.47 scales to
    // -14.7 and truncates to -14. The remainder of 0.7 is at least 0.5, so one is subtracted to
    // give -15, and the result is -1.5.
    val truncated = scaled.toInt()
    // Rounds half away from zero on the scaled value, e.g. 1.47 becomes 14.7, then 15, then 1.5, and 1.25
    // becomes 12.5, then 13, then 1.3.
    val processedFloat =
        (if (abs(scaled - truncated) >= 0.5f) truncated + (if (scaled < 0) -1 else 1) else truncated) / multiplier

    // Without decimal digits, the value is formatted as an integer.
    return if (digitsAmount > 0) {
        processedFloat.toString()
    } else {
        processedFloat.toInt().toString()
    }
}

fun Context.readThemeAttr(
    attr: Int,
    reader: (TypedArray, Int) -> Any?
): Any? {
    // Reads a single attribute into a one-slot TypedArray, so the reader is always called with
    // index 0.
    val array = obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
    val value = reader(array, 0)
    // The array is recycled right after the reader returns, so the reader must copy out its value
    // and not keep the array.
    array.recycle()
    return value
}
