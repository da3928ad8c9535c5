/*
 * Collects standalone helpers for the app: Compose pieces (a restore prompt with one clickable
 * underlined span, an animated toggle switch, and button wrappers that feed into HomeButton),
 * filters over Bundle2 lists, big-endian byte decoding, hex formatting, MIME guessing from a path
 * or URL, a builder for the personalization results dialog, a WorkManager enqueue for widget
 * requests, and small Glance modifier shortcuts. The functions do not call each other except where
 * one wrapper forwards to another, and they share no state at file level.
 */
@file:JvmName("AppHelpers")

package app.util3

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.mime.MIME_OVERRIDES
import app.model.Bundle2
import app.personalization.ui.PersonalizationResultsDialog
import app.proto.AsyncRequest
import app.state5.AsyncState
import app.state5.Failure
import app.state5.ResultUnit
import app.ui.button.style.ButtonContent
import app.ui.button.ButtonOptions
import app.ui.button.style.ButtonSize
import app.ui.compose2.withTag
import app.ui.style.LocalStoreColors
import app.ui.style.storeTypography
import app.widget.AsyncRequestSettings
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import androidx.compose.ui.graphics.ImageBitmap as z_2

/**
 * The text is one string resource formatted with a second resource as its argument. The code then
 * finds where that argument lands so it can underline it. start and end are plain locals, not
 * remembered state. They are set again on every composition while the annotated string is built,
 * and the click lambda reads them afterwards.
 */
@Composable
fun RestoreSignInPrompt(onRestoreClick: () -> Unit) {
    var start = 0
    var end = 0
    val text = buildAnnotatedString {
        // The span colour repeats the accent at 0.6 alpha that the merged TextStyle also sets, so
        // the whole prompt uses one tint.
        withStyle(SpanStyle(LocalStoreColors.current.accent.copy(alpha = 0.6f))) {
            val default = stringResource(2132019393, stringResource(2132019388))
            append(default)
            val clickable = stringResource(2132019388)
            // indexOf gives the first match. If the argument is not found, start stays -1 and end
            // stays 0, so the range -1 until 0 is empty and no click fires.
            start = default.indexOf(clickable)
            if (start != -1) {
                end = start + clickable.length
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }
        }
    }
    ClickableText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .withTag("app_sign_in_to_restore"),
        style = storeTypography().body.merge(
            TextStyle(color = LocalStoreColors.current.accent.copy(alpha = 0.6f), textAlign = TextAlign.Center)
        ),
        // Only the underlined part of the text triggers the restore action
        onClick = { offset -> if (offset in start until end) onRestoreClick() }
    )
}

/**
 * Keeps a slice only if it has at least one experience. The result is a new list and the input is
 * left as it was.
 */
fun filterNonEmptyExperiences(slices: ArrayList<Bundle2>): ArrayList<Bundle2> {
    return slices.filterTo(ArrayList()) { it.experiences.isNotEmpty() }
}

/**
 * A slice is dropped as a whole if any one of its experiences is disabled. For example, a slice
 * with experiences a and b and disabledExperiences ["b"] is removed entirely, including a.
 */
fun filterOutDisabledExperiences(slices: ArrayList<Bundle2>, disabledExperiences: List<String>): ArrayList<Bundle2> {
    return slices.filterTo(ArrayList()) { slice ->
        slice.experiences.none { experience -> disabledExperiences.contains(experience.id) }
    }
}

/**
 * This is the complement of filterOutPurchasedBundles. Together they split allBundles into two
 * lists that both keep the input order. Each List.contains check is linear, so the cost grows with
 * bundles times ids.
 */
fun filterPurchasedBundles(allBundles: List<Bundle2>, purchasedBundleIds: List<String>): ArrayList<Bundle2> {
    return allBundles.filterTo(ArrayList()) { bundle ->
        purchasedBundleIds.contains(bundle.id)
    }
}

fun filterOutPurchasedBundles(allBundles: List<Bundle2>, purchasedBundleIds: List<String>): ArrayList<Bundle2> {
    return allBundles.filterTo(ArrayList()) { bundle ->
        !purchasedBundleIds.contains(bundle.id)
    }
}

/**
 * Unlike filterOutDisabledExperiences, every bundle is kept and only its experience list is
 * trimmed. A bundle can therefore come out with no experiences; run filterNonEmptyExperiences
 * afterwards to drop those.
 */
fun retainSupportedExperiences(allBundles: List<Bundle2>, supportedExperiences: List<String>): ArrayList<Bundle2> {
    return allBundles.mapTo(ArrayList()) { bundle ->
        bundle.copy(experiences = bundle.experiences.filterTo(ArrayList()) { experience ->
            supportedExperiences.contains(experience.id)
        })
    }
}

@Composable
fun ToggleRow(
    modifier: Modifier,
    checked: Boolean,
    text: String,
    enabled: Boolean,
    toggleBackgroundCheckedColor: Color,
    toggleBackgroundUncheckedColor: Color,
    toggleBackgroundUncheckedAlpha: Float,
    toggleCircleCheckedCircleColor: Color,
    toggleCircleUncheckedCircleColor: Color,
    toggleCornerRadius: Dp,
    toggleCircleCornerRadius: Dp,
    toggleBorderColor: Color,
    toggleBorderWidth: Dp,
    toggleElevation: Dp,
    onToggle: (Boolean) -> Unit
) {
    val width = 35.dp
    val height = 20.dp
    val circleSize = 15.dp
    // With 2.5dp of padding on each side, the inner track is 30dp wide. The 15dp circle therefore
    // travels 15dp between bias -1 and bias 1.
    val trackPadding = 2.5.dp
    // Horizontal bias of the circle: -1 is the start, 1 is the end of the track
    val anim by animateFloatAsState(if (checked) 1f else -1f)
    val trackShape = RoundedCornerShape(toggleCornerRadius)
    // The outer box handles the border, shadow, click and alpha. The click has no ripple and is
    // ignored when enabled is false. A disabled toggle is also drawn at 0.3 alpha. The selected
    // semantics report the checked value to accessibility services.
    Box(
        Modifier
            .border(toggleBorderWidth, toggleBorderColor, trackShape)
            .shadow(toggleElevation, trackShape)
            .size(width, height)
            .clickable(
                remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { onToggle(!checked) }
            )
            .alpha(if (enabled) 1f else 0.3f)
            .withTag(null)
            .composed { semantics { selected = checked } },
        contentAlignment = Alignment.Center
    ) {
        // The inner box paints the track colour. When unchecked, the colour's own alpha is
        // replaced by toggleBackgroundUncheckedAlpha. The BiasAlignment driven by the animated
        // value slides the circle.
        Box(
            Modifier
                .size(width, height)
                .background(
                    if (checked) toggleBackgroundCheckedColor
                    else toggleBackgroundUncheckedColor.copy(alpha = toggleBackgroundUncheckedAlpha),
                    trackShape
                )
                .padding(start = trackPadding, end = trackPadding)
                .fillMaxHeight(),
            contentAlignment = BiasAlignment(anim, 0f)
        ) {
            val circleShape = RoundedCornerShape(toggleCircleCornerRadius)
            // The circle gets a 4dp shadow only while checked, which lifts it visually in the on
            // position.
            Box(
                Modifier
                    .size(circleSize)
                    .shadow(if (checked) 4.dp else 0.dp, circleShape)
                    .background(
                        if (checked) toggleCircleCheckedCircleColor else toggleCircleUncheckedCircleColor,
                        circleShape
                    )
            )
        }
    }
}

@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    elevation: Dp = 0.dp,
    textColor: Color,
    cornerRadius: Dp,
    subtitle: String? = null,
    leadingGraphic: z_2? = null,
    trailingGraphic: z_2? = null,
    backgroundGraphic: z_2? = null,
    contentType: ButtonContent = ButtonContent.TEXT,
    size: ButtonSize = ButtonSize.Large,
    maxLines: Int = 3,
    contentPadding: PaddingValues? = null,
    onClick: () -> Unit
) {
    // Forwards every argument unchanged and passes a null textStyle, so callers of StyledText
    // cannot supply one.
    StyledTextLayout(
        modifier = modifier,
        enabled = enabled,
        text = text,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        elevation = elevation,
        textColor = textColor,
        cornerRadius = cornerRadius,
        subtitle = subtitle,
        leadingGraphic = leadingGraphic,
        trailingGraphic = trailingGraphic,
        backgroundGraphic = backgroundGraphic,
        contentType = contentType,
        size = size,
        maxLines = maxLines,
        contentPadding = contentPadding,
        textStyle = null,
        onClick = onClick
    )
}

@Composable
fun StyledTextLayout(
    modifier: Modifier,
    enabled: Boolean = true,
    text: String,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    elevation: Dp = 0.dp,
    textColor: Color,
    cornerRadius: Dp,
    subtitle: String? = null,
    leadingGraphic: z_2? = null,
    trailingGraphic: z_2? = null,
    backgroundGraphic: z_2? = null,
    contentType: ButtonContent = ButtonContent.TEXT,
    size: ButtonSize = ButtonSize.Large,
    maxLines: Int = 3,
    contentPadding: PaddingValues? = null,
    textStyle: TextStyle?,
    onClick: () -> Unit
) {
    // ButtonOptions takes its leading arguments by position. Their order here must match its
    // constructor, or colours, flags and counts will land in the wrong slots.
    HomeButton(
        modifier,
        ButtonOptions(
            text,
            textColor,
            cornerRadius,
            subtitle,
            backgroundColor,
            disabledBackgroundColor,
            elevation,
            leadingGraphic,
            trailingGraphic,
            backgroundGraphic,
            enabled,
            4,
            contentType,
            maxLines,
            size = size,
            contentPadding = contentPadding,
            textStyle = textStyle
        ),
        onClick
    )
}

/**
 * Fills both axes by chaining the width helper with Glance fillMaxHeight.
 */
fun GlanceModifier.fillMaxSizeModifier(): GlanceModifier
= this.fillMaxWidthModifier().fillMaxHeight()

fun GlanceModifier.fillMaxWidthModifier(): GlanceModifier
= this.fillMaxWidth()

/**
 * Reads length bytes from startIndex with the first byte most significant. Masking with 0xFF stops
 * negative bytes from sign-extending into the higher bits. For example, bytes 0x01 0x02 with
 * length 2 give 0x0102, which is 258. Only length is range-checked, so a startIndex too close to
 * the end of the array throws from the array access. Length 0 returns 0.
 */
fun readIntBigEndian(startIndex: Int, length: Int, bytes: ByteArray): Int {
    if (length > 4 || length < 0) {
        throw IndexOutOfBoundsException("Length must be between 0 and 4")
    }
    var result = 0
    var shift = (length - 1) * 8
    for (i in startIndex until startIndex + length) {
        result = result or ((bytes[i].toInt() and 0xFF) shl shift)
        shift -= 8
    }
    return result
}

/**
 * Works the same way as readIntBigEndian, but the result is narrowed to Short. Bytes 0xFF 0xFE
 * therefore yield -2.
 */
fun readShortBigEndian(startIndex: Int, length: Int, bytes: ByteArray): Short {
    if (length > 2 || length < 0) {
        throw IndexOutOfBoundsException("Length must be between 0 and 2")
    }
    var result : Short = 0
    var shift = (length - 1) * 8
    for (i in startIndex until startIndex + length) {
        result = (result.toInt() or ((bytes[i].toInt() and 0xFF) shl shift)).toShort()
        shift -= 8
    }
    return result
}

/**
 * Wraps Glance height so callers can set it in one chained call.
 */
fun GlanceModifier.heightModifier(value: Dp): GlanceModifier
= this.height(value)

/**
 * Copies every remaining character of the reader into a string. The reader is not closed here, so
 * closing it stays with the caller. An IOException from reading propagates.
 */
@Throws(IOException::class)
fun readFully(reader: BufferedReader): String = StringWriter().also { reader.copyTo(it) }.toString()

/**
 * Each byte becomes "0x" plus two lowercase hex digits and a space, including after the last byte.
 * Negative bytes print as their unsigned form, so bytes 1 and -1 give "0x01 0xff ". A null array
 * gives the literal text "null".
 */
fun ByteArray?.toHexString(): String {
    if (this == null) return "null"
    val builder = StringBuilder(this.size * 2)
    for (byte in this) {
        builder.append(String.format("0x%02x ", byte))
    }
    return builder.toString()
}

/**
 * Strips the fragment first, then the query, then keeps the last path segment and the text after
 * its last dot. For example, "dir/Photo.JPG?v=1#top" becomes "jpg". The platform MimeTypeMap is
 * asked first, and MIME_OVERRIDES is consulted only when it returns null. A name with no dot, or
 * one ending in a dot, gives null.
 */
fun guessMimeType(input: String): String? {
    if (input.isBlank()) return null
    val withoutFragment = input.substringBefore('#')
    val withoutQuery = withoutFragment.substringBefore('?')
    val fileName = withoutQuery.substringAfterLast('/')
    val extension = fileName.substringAfterLast('.', "")
        .takeIf { it.isNotBlank() }
        ?.lowercase(Locale.ROOT)
    return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: MIME_OVERRIDES[it] }
}

/**
 * The levels are split into three parallel float arrays, so index i in each array describes the
 * same level. They are nested in a bundle under one key, and the dialog has to read them back with
 * these exact keys.
 */
fun createPersonalizationFragment(
    personalizationLevels: List<PersonalizationLevelsItem>
) : PersonalizationResultsDialog {
    val dialogFragment = PersonalizationResultsDialog()
    dialogFragment.arguments = Bundle().also {
        it.putBundle("extra_personalization_levels", bundleOf(
            "extra_personalization_levels_non_personalized" to
                personalizationLevels.map { level -> level.nonPersonalized }.toFloatArray(),
            "extra_personalization_levels_personalized" to
                personalizationLevels.map { level -> level.personalized }.toFloatArray(),
            "extra_personalization_levels_optimal" to
                personalizationLevels.map { level -> level.optimal }.toFloatArray()
        ))
    }
    return dialogFragment
}

/**
 * True only when the loading state is ResultUnit or Failure. Every other state, including null,
 * gives false.
 */
val AsyncState<*>.isSupportedType: Boolean
    get() = when (loadingState) {
        is ResultUnit -> true
        is Failure -> true
        else -> false
    }

/**
 * The caller fills the AsyncRequest builder, and the built proto is stored in the work input as
 * bytes under "request". Returns false without enqueueing anything when the gate is closed.
 * WorkManager limits the size of Data, so a very large request makes build throw.
 */
fun Context.enqueueWidgetUpdateWork(
    extraData: (AsyncRequest.Builder) -> Unit
) : Boolean {
    // Only runs when explicitly enabled, or on vivo devices below API 35
    if (!AsyncRequestSettings.enabled.get() &&
        (Build.MANUFACTURER != "vivo" || Build.VERSION.SDK_INT >= 35)
    ) return false
    val builder = AsyncRequest.newBuilder()
    extraData(builder)
    val request = builder.build()
    val workManager = WorkManager.getInstance(this)
    val data = Data.Builder()
        .putByteArray("request", request.toByteArray())
        .build()
    val updateRequest = OneTimeWorkRequestBuilder<AsyncRequestWorker>()
        .setInputData(data)
    // This work is not unique, so each call adds one more update run.
    workManager.enqueue(updateRequest.build())
    // Long-delayed work that is never expected to run; it only keeps the worker enabled
    val keepEnabledRequest = OneTimeWorkRequestBuilder<AsyncRequestWorker>()
        .setInitialDelay(3650, TimeUnit.DAYS)
        .setConstraints(Constraints.Builder().setRequiresCharging(true).build())
    // KEEP leaves any pending item with this name in place. Repeated calls therefore hold at most
    // one keep-enabled request.
    workManager.enqueueUniqueWork(
        "updateRequestWorkerKeepEnabled",
        ExistingWorkPolicy.KEEP,
        keepEnabledRequest.build()
    )
    return true
}

/**
 * Math.round on a Float rounds half up to an Int. So 1.5 becomes 2 and -1.5 becomes -1, and edges
 * can shift by one pixel compared with truncation.
 */
fun Rect.toRoundedIntRect(): IntRect =
    IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))

/**
 * Unlike the other Glance helpers, this is not an extension. It starts from an empty
 * GlanceModifier, so any modifiers the caller already has must be combined separately.
 */
fun widthModifier(value: Dp): GlanceModifier
= GlanceModifier.width(value)
