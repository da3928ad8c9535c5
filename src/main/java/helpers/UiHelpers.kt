/*
 * Holds shared UI building blocks and static helpers: composables for headers, language lists,
 * promo dialogs, styled labels, labeled rows and text-selection handle popups, plus plain
 * utilities for text-field ranges, integer parsing and packing, layout offsets, editor input
 * extras, RxJava subscriptions, Rx/Flow bridging, class ids, connectivity and hashing. Everything
 * callable lives in the companion object as @JvmStatic, so Java callers see ordinary static
 * methods. DirectionalBox builds on ExpandablePopup, which places content through
 * HandlePositionProvider. setSurroundingTextCompat and setStylusHandwritingEnabled both write into
 * the EditorInfo extras Bundle, creating it on first use. Shared mutable state is limited to the
 * volatile channel field and the handle bitmap, canvas and draw scope that createCachedPainter
 * keeps in SharedUi and reuses across calls.
 */
package helpers

import adapters.ActionAdapter
import adapters.ConsumerAdapter
import adapters.RxFunctions
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import binaryclass.BinaryClass
import binaryclass.ClassFinder
import bitmaps.DrawableBitmaps
import bridges.FlowSubscription
import buttons.Buttons
import buttonsizes.ButtonSize
import cache.IntKeyedMap
import com.google.common.base.Preconditions as Checks
import classnames.ClassId
import classnames.Name
import classnames.StandardPackages
import collectionsizing.IterableSizing
import collectionsizing.MapSizing
import collectors.ObservableCollector
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.rentenia.sdk.android.udc.impl.MigrationsFactory
import components.TextWeight
import components.TrailingType
import contentmodel.ContentSource
import dialogs.InfoDialog
import disposables.Disposable
import emptyobservers.EmptyObserver
import flows.BufferedFlow
import flows.Flow
import flows.FlowBuilders
import graph.Destination
import graph.GraphNode
import graph.GraphSteps
import handles.HandleSemantics
import images.Images
import inputapi30.EditorInfoApi30
import inputapi35.EditorInfoApi35
import io.grpc.c0_2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import labels.Labels
import languagenames.LanguageResources
import languages.Language
import lazyitems.ItemProvider
import lazyitems.MeasuredItem
import lazylayout.ItemMeasureScope
import layoutparams.LayoutConfig
import loading.LoadingIndicator
import location.LocationSettings
import metadata.MetadataVersion
import observers.CompletableCallbackObserver
import observers.SingleConsumerObserver
import platform.PlatformLocals
import platform.ViewConfig
import prefaccess.StringAccessor
import prefs.PreferenceDelegate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import resources.ThemeDrawables
import rows.ListRows
import rxfunctions.Action
import rxfunctions.Consumer
import selection.HandleLayout
import selection.HandlePositionProvider
import selection.HandleSize
import selection.OffsetProvider
import selection.drawHandleIcon
import seq.SequenceOps
import services.LocalDomainServicesProvider
import shared.SharedUi
import spacers.Spacers
import spacing.Gaps
import storage.DataStoreDelegate
import stubs.ActionStubs
import stubs.ConsumerStubs
import styledtext.StyledText
import androidx.compose.ui.platform.TestTagKt as TestTags
import theme.AppTheme

/**
 * Subclasses provide a content source and, optionally, a title resource id and a content color;
 * the two nullable getters may return null.
 */
abstract class UiHelpers {
    abstract fun getContent(): ContentSource

    abstract fun getTitleResId(): Int?

    abstract fun getContentColor(): Color?

    companion object {
        // Volatile so a value assigned on one thread is seen by readers on other threads; it stays
        // null until something assigns it.
        @Volatile @JvmField var channel: c0_2? = null

        // Wraps content in LocalDomainServicesProvider.Provide, so composables inside content run
        // within whatever that provider sets up.
        @Composable
        @JvmStatic
        fun ProvideContent(content: @Composable () -> Unit) {
            LocalDomainServicesProvider.Provide { content() }
        }

        // Lays out one row with SpaceBetween: a 40dp back button on the left, then a logo or a
        // title, then a subtitle button or a 28dp gap, followed by a 28dp spacer under the row.
        // The logo wins over the title when both are given; with neither, the middle slot is
        // empty.
        @Composable
        @JvmStatic
        fun HeaderWithBackButton(
            logo: Drawable? = null,
            title: String? = null,
            subtitle: String? = null,
            onBackButtonClick: () -> Unit,
            onSubtitleClick: () -> Unit = {}
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clip comes before background and clickable, so the tinted fill and the press
                // feedback both stay inside the rounded corners.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppTheme.shapes.button.radius))
                        .size(40.dp)
                        .then(Modifier.background(AppTheme.colors.brand.surface.copy(alpha = 0.15f), RectangleShape))
                        .clickable { onBackButtonClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The theme lookup may yield no drawable; then no icon is drawn, but the box
                    // still shows its tinted fill and still handles clicks.
                    val backDrawable = ThemeDrawables.resolve(LocalContext.current, 2130968736, 2131231597)
                    val backBitmap = if (backDrawable != null) DrawableBitmaps.toImageBitmap(backDrawable) else null
                    if (backBitmap != null) {
                        // The SrcIn color filter paints the icon's shape in the onSurface color,
                        // whatever colors the drawable had.
                        Images.BitmapImage(
                            backBitmap,
                            "",
                            Modifier.height(32.dp),
                            null,
                            BlendModeColorFilter(AppTheme.colors.brand.onSurface, BlendMode.SrcIn)
                        )
                    }
                }
                if (logo != null) {
                    // The logo is drawn at 32dp height with no tint and no content description.
                    Images.BitmapImage(DrawableBitmaps.toImageBitmap(logo), "", Modifier.height(32.dp), null, null)
                } else if (title != null) {
                    Text(title, color = AppTheme.colors.content.title, style = AppTheme.typography.title)
                }
                if (subtitle != null) {
                    // The subtitle is clickable only through onSubtitleClick, which defaults to
                    // doing nothing.
                    TextButton(onClick = onSubtitleClick) { Text(subtitle) }
                } else {
                    // Without a subtitle this gap fills the right-hand slot, so the row still has
                    // three children for SpaceBetween to spread.
                    Gaps.Horizontal(28.dp)
                }
            }
            Spacers.Height(28.dp)
        }

        // Chooses one of three states. A loading message shows only when isLoading is true and
        // languageListLoading is false. The Lottie animation shows whenever languageListLoading is
        // true, whatever isLoading is; for example, both true gives the animation. In every other
        // case it shows the header, the caption and one row per language.
        @Composable
        @JvmStatic
        fun LanguageList(
            isLoading: Boolean,
            languageListLoading: Boolean,
            languages: List<Language>,
            onLanguageClick: (Language) -> Unit
        ) {
            // The composition and its dynamic properties are remembered, so they survive
            // recomposition instead of being reloaded each time.
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(2131951645))
            // The "**" key path matches every layer, so the brand primary color filter tints the
            // whole animation.
            val dynamicProperties = rememberLottieDynamicProperties(
                rememberLottieDynamicProperty(
                    LottieProperty.COLOR_FILTER,
                    SimpleColorFilter(AppTheme.colors.brand.primary.toArgb()),
                    "**"
                )
            )
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                if (isLoading && !languageListLoading) {
                    Labels.Label(
                        text = stringResource(2132019132),
                        color = AppTheme.colors.status.info,
                        style = AppTheme.typography.body
                    )
                    Gaps.Vertical(16.dp)
                } else if (languageListLoading) {
                    // An iteration count of Int.MAX_VALUE keeps the animation looping for as long
                    // as this branch stays shown.
                    LottieAnimation(
                        compositionResult.value,
                        Modifier.size(120.dp).align(Alignment.CenterHorizontally),
                        iterations = Int.MAX_VALUE,
                        dynamicProperties = dynamicProperties
                    )
                } else {
                    Labels.Label(
                        text = stringResource(2132019129),
                        color = AppTheme.colors.content.body,
                        style = AppTheme.typography.body
                    )
                    // The same thickness is shared by the caption's dividers and every row
                    // divider, so all lines match.
                    val dividerThickness = 1.dp
                    SharedUi.CaptionText(
                        text = stringResource(2132019133),
                        textColor = AppTheme.colors.content.body.copy(alpha = 0.7f),
                        dividerThickness = dividerThickness,
                        dividerColor = AppTheme.colors.brand.primary.copy(alpha = 0.5f),
                        showTopDivider = true,
                        showBottomDivider = true,
                        weight = TextWeight.REGULAR
                    )
                    // Rows keep the list order; each click passes back the Language object of that
                    // row.
                    languages.forEachIndexed { index, language ->
                        val displayName = LanguageResources.displayName(language.code, language.name)
                        // Selected and unselected languages use different icons.
                        val iconDrawable = if (language.isSelected) {
                            // The selected and unselected icons are looked up by resource id; when
                            // the lookup returns null, the row gets a null icon.
                            LanguageResources.drawable(2131232687, LocalContext.current)
                        } else {
                            LanguageResources.drawable(2131232691, LocalContext.current)
                        }
                        val icon = if (iconDrawable != null) DrawableBitmaps.toImageBitmap(iconDrawable) else null
                        // The last row's divider is transparent, so no line shows under the final
                        // item, even though showDivider stays true. With three languages, only
                        // index 2 gets Color.Transparent.
                        val dividerColor = if (languages.lastIndex == index) {
                            Color.Transparent
                        } else {
                            AppTheme.colors.brand.primary.copy(alpha = 0.5f)
                        }
                        ListRows.Item(
                            text = displayName,
                            textColor = AppTheme.colors.content.body,
                            singleLine = true,
                            icon = icon,
                            iconTint = AppTheme.colors.brand.primary,
                            iconSize = 22.dp,
                            showDivider = true,
                            dividerThickness = dividerThickness,
                            dividerColor = dividerColor,
                            onClick = { onLanguageClick(language) }
                        )
                    }
                    // The 16dp bottom gap is added only in the list state, after the last row.
                    Gaps.Vertical(16.dp)
                }
            }
        }

        // Passes fixed string resource ids to InfoDialog in positional order. onSecondaryClick
        // defaults to onDismissRequested, so unless a caller overrides it, the secondary button
        // dismisses the dialog.
        @Composable
        @JvmStatic
        fun PromoDialog(
            modifier: Modifier = Modifier,
            onCtaButtonClick: () -> Unit,
            onDismissRequested: () -> Unit,
            onSecondaryClick: () -> Unit = onDismissRequested
        ) {
            InfoDialog(
                modifier,
                2132017493,
                2132017492,
                2132017512,
                2132017509,
                onDismissRequested,
                onCtaButtonClick,
                onSecondaryClick
            )
        }

        /**
         * Shows [content] in a non-focusable popup placed by the [offsetProvider] with the given [alignment].
         */
        @Composable
        @JvmStatic
        fun ExpandablePopup(
            offsetProvider: OffsetProvider,
            alignment: Alignment,
            content: @Composable () -> Unit
        ) {
            // Keyed on alignment and offsetProvider, so a new position provider is built only when
            // one of them changes.
            val positionProvider = remember(alignment, offsetProvider) {
                HandlePositionProvider(alignment, offsetProvider)
            }
            // In constructor order, the properties make the popup non-focusable and dismissible by
            // back press or an outside click, inherit the secure flag, exclude it from system
            // gestures and turn clipping off, so it may extend past the window bounds.
            Popup(
                popupPositionProvider = positionProvider,
                properties = PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false),
                content = content
            )
        }

        // Passes its values positionally to StyledText.Full and fills the other slots with fixed
        // nulls, zeros and flags. Many slots share a type, so the order must match that function's
        // parameter list exactly; a shifted argument would still compile.
        @Composable
        @JvmStatic
        fun LabelText(
            modifier: Modifier,
            text: String,
            textColor: Color,
            secondaryText: String,
            secondaryTextColor: Color,
            backgroundColor: Color,
            shadowDx: Float,
            shadowDy: Float,
            fontFamilyClass: String,
            leadingIconColor: Color,
            trailingIconColor: Color,
            shadowAlpha: Float,
            borderColor: Color,
            pressedColor: Color,
            leadingIconType: String?,
            onClick: () -> Unit,
            storageKey: String?,
            openLink: String?,
            trailingIconUrl: String?,
            progress: String?
        ) {
            StyledText.Full(
                Modifier, text, textColor, secondaryText, secondaryTextColor, backgroundColor, null, 0L, true,
                pressedColor, shadowDx, shadowDy, false, null, 0L, null, 0L, 0L, 0.0f, 0L, 0.0f, null, null, null,
                fontFamilyClass, leadingIconColor, trailingIconColor, 0.0f, borderColor, null, 0L, null, null, onClick,
                null, null, null, storageKey, openLink, null, progress, null
            )
        }

        // Same positional forwarding as LabelText, but to StyledText.Basic, with a shorter tail.
        // Its defaults use Color.Unspecified, empty strings and zero shadow offsets, and onClick
        // may be null.
        @Composable
        @JvmStatic
        fun LabelTextWithDefaults(
            modifier: Modifier,
            text: String = "",
            textColor: Color = Color.Unspecified,
            secondaryText: String = "",
            secondaryTextColor: Color = Color.Unspecified,
            backgroundColor: Color = Color.Unspecified,
            shadowDx: Float = 0f,
            shadowDy: Float = 0f,
            fontFamilyClass: String = "",
            leadingIconColor: Color = Color.Unspecified,
            trailingIconColor: Color = Color.Unspecified,
            shadowAlpha: Float,
            borderColor: Color = Color.Unspecified,
            pressedColor: Color = Color.Unspecified,
            leadingIconType: String?,
            onClick: (() -> Unit)? = null,
        ) {
            StyledText.Basic(
                Modifier, text, textColor, secondaryText, secondaryTextColor, backgroundColor, null, 0L, true,
                pressedColor, shadowDx, shadowDy, false, null, 0L, null, 0L, 0L, 0.0f, 0L, 0.0f, null, null, null,
                fontFamilyClass, leadingIconColor, trailingIconColor, 0.0f, borderColor, null, 0L, null, null, onClick,
                null
            )
        }

        /**
         * Shows a handle in a popup, anchored to its right or left depending on the text direction,
         * on whether it is the start handle and on whether the handles are crossed.
         */
        @Composable
        @JvmStatic
        fun DirectionalBox(
            offsetProvider: OffsetProvider,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: DpSize = DpSize.Unspecified,
            handleWidth: Float,
            modifier: Modifier,
        ) {
            // leftForDirection is true for left-to-right text when the handles are not crossed,
            // and for right-to-left text when they are crossed.
            val leftForDirection = direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                direction == ResolvedTextDirection.Rtl && handlesCrossed
            // The end handle takes the opposite side from the start handle. Example: Ltr, not
            // crossed, start handle gives isLeft true and TopRight alignment, while the end handle
            // gives TopLeft. With Rtl and not crossed, the start handle gets TopLeft.
            val isLeft = if (isStartHandle) leftForDirection else !leftForDirection
            val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
            // The semantics object is rebuilt only when the handle role, the offset provider or
            // the side changes.
            val semanticsProperties = remember(isStartHandle, offsetProvider, isLeft) {
                HandleSemantics(offsetProvider, isStartHandle, isLeft)
            }
            val semanticsModifier = modifier.semantics(mergeDescendants = false, properties = semanticsProperties)
            // This cast requires the current view configuration to be a ViewConfig; any other
            // implementation makes it throw ClassCastException.
            val viewConfig = PlatformLocals.viewConfiguration.current as ViewConfig
            ExpandablePopup(offsetProvider, alignment) {
                HandleLayout(viewConfig, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider)
            }
        }

        // The Spacer reserves exactly HandleSize, and all of its visuals come from drawHandleIcon.
        // composed lets that modifier use composition state inside the modifier chain. iconVisible
        // is passed as a lambda, not read here.
        @Composable
        @JvmStatic
        fun RtlAwareContainer(
            modifier: Modifier,
            iconVisible: () -> Boolean,
            isLeft: Boolean
        ) {
            Spacer(
                modifier
                    .size(HandleSize.width, HandleSize.height)
                    .composed { drawHandleIcon(iconVisible, isLeft) }
            )
        }

        // Draws one row, with a label that takes all remaining width and a trailing element chosen
        // by trailingType, then a divider under it. For a null iconBitmap, a blank 22x22 bitmap is
        // used, both as the default and as the fallback when the icon is shown.
        @Composable
        @JvmStatic
        fun LabeledContent(
            modifier: Modifier = Modifier,
            label: String,
            labelColor: Color,
            labelStyle: TextStyle?,
            iconBitmap: ImageBitmap? = ImageBitmap(22, 22),
            iconTint: Color = Color.Unspecified,
            iconSize: Dp = 22.dp,
            dividerThickness: Dp,
            dividerColor: Color,
            buttonText: String?,
            buttonTextColor: Color,
            progressColor: Color,
            trailingType: TrailingType,
            labelTag: String?,
            buttonTag: String?,
            iconTag: String? = null,
            progressTag: String? = null,
            onClick: () -> Unit
        ) {
            Column(modifier = modifier) {
                // The row centers its children vertically, so a short trailing button or spinner
                // lines up with the label's middle.
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                    // A weight of 1 with fill set to true lets the label take all width left over
                    // after the trailing element is measured. The 12dp vertical padding sets the
                    // row's minimum height.
                    Labels.Label(
                        modifier = TestTags.tag(Modifier.weight(1f, true).padding(vertical = 12.dp), labelTag),
                        text = label,
                        color = Color(labelColor.value),
                        style = labelStyle ?: AppTheme.typography.body
                    )
                    // Only TEXT, ICON and LOADING draw anything; any other TrailingType value
                    // leaves the trailing slot empty.
                    when (trailingType) {
                        TrailingType.TEXT -> {
                            // A null buttonText shows as an empty label; clicks go to the same
                            // onClick that the caller supplied.
                            Buttons.ActionButton(
                                modifier = TestTags.tag(Modifier.wrapContentSize(), buttonTag),
                                text = buttonText ?: "",
                                textColor = buttonTextColor,
                                size = ButtonSize.Small,
                                elevation = Dp(0f),
                                onClick = { onClick() }
                            )
                        }
                        TrailingType.ICON -> {
                            // The icon has no content description, so accessibility services do
                            // not read it aloud.
                            Icon(
                                iconBitmap ?: ImageBitmap(22, 22),
                                null,
                                TestTags.tag(Modifier.size(iconSize), iconTag),
                                iconTint
                            )
                        }
                        TrailingType.LOADING -> {
                            // The spinner has a fixed size of 22dp, whatever iconSize is.
                            LoadingIndicator.Spinner(TestTags.tag(Modifier.size(22.dp), progressTag), progressColor)
                        }
                        else -> {}
                    }
                }
                // The divider is drawn under the whole row for every trailing type, including the
                // empty one.
                Divider(color = dividerColor, thickness = dividerThickness)
            }
        }

        // An empty vararg returns the shared empty list instead of wrapping an empty array.
        // Otherwise the whole array, from 0 to indexes.size, is handed to b_2.
        @JvmStatic
        fun asIntList(vararg indexes: Int): List<Int> {
            return if (indexes.isEmpty()) {
                Collections.emptyList()
            } else com.google.common.primitives.b_2(0, indexes.size, indexes)
        }

        // Returns null when find finds nothing, and also when the found result's binaryClass is
        // null, because the cast is to a nullable type.
        @JvmStatic
        fun ClassFinder.findDeserializedClass(classId: ClassId, metadataVersion: MetadataVersion): BinaryClass? {
            val result = find(classId, metadataVersion) ?: return null
            return result.binaryClass as BinaryClass?
        }

        // Starts from the node found for startId, with true as the second argument. It then
        // applies GraphSteps.nextStart repeatedly and returns the last element of that sequence.
        // The final cast throws if that element is not a Destination.
        @JvmStatic
        fun GraphNode.resolveFirstBinding(): Destination {
            val start = findNode(startId, true)
            return SequenceOps.last(SequenceOps.generate(GraphSteps.nextStart, start)) as Destination
        }

        // Packs four bytes, most significant first. Example: 0x12, 0x34, 0x56 and 0x78 give
        // 0x12345678.
        @JvmStatic
        fun packBigEndian(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte): Int {
            // byte1 needs no mask, because shifting left by 24 pushes its sign-extended upper bits
            // out of the Int. A first byte of 0x80 or more makes the result negative.
            val a = (byte1.toInt() shl 24)
            // The lower bytes are masked with 0xFF before shifting. Without the mask, a byte of -1
            // would sign-extend and set every higher bit as well.
            val b = (byte2.toInt() and 0xFF) shl 16
            val c = (byte3.toInt() and 0xFF) shl 8
            val d = (byte4.toInt() and 0xFF)

            val packed = a or b or c or d
            return packed
        }

        // Measures the item at the index once and caches its placeables by index.
        @JvmStatic
        fun createPlaceable(
            measureScope: ItemMeasureScope,
            index: Int,
            constraints: Constraints,
            itemProvider: ItemProvider,
            offset: Long,
            layoutConfig: LayoutConfig,
            horizontalAlignment: Alignment.Horizontal?,
            verticalAlignment: Alignment.Vertical?,
            layoutDirection: LayoutDirection,
            reverseLayout: Boolean,
            lane: Int,
            placeablesCache: IntKeyedMap
        ): MeasuredItem {
            // The key is read on every call, even when the placeables come from the cache.
            val key = itemProvider.getKey(index)
            // The cache is keyed by index only. A cached list is reused even if different
            // constraints are passed later, so an entry is measured once for the life of
            // placeablesCache.
            val placeables = (placeablesCache.get(index) as List<Placeable>?)
                ?: measureScope.measurables(index).map { measurable: Measurable ->
                    measurable.measure(constraints)
                }.also {
                    placeablesCache.set(index, it)
                }
            return MeasuredItem(index, lane, placeables, offset, key, layoutConfig, horizontalAlignment, verticalAlignment, layoutDirection, reverseLayout)
        }

        // Uses selection.min, so a reversed selection still counts from its start. Example: "hello
        // world" with the cursor at 6 and maxChars 3 gives subSequence(3, 6), which is "lo ".
        // maxOf clamps the start at 0 near the beginning of the text.
        @JvmStatic
        fun getTextBeforeCursor(currentValue: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = currentValue.annotatedString
            val selection = currentValue.selection
            return text.subSequence(maxOf(0, selection.min - maxChars), selection.min)
        }

        // Counts from selection.max and clamps the end to the text length. Example: "hello world"
        // with the cursor at 6 and maxChars 10 gives subSequence(6, 11), which is "world".
        @JvmStatic
        fun getTextAfterCursor(currentValue: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = currentValue.annotatedString
            val selection = currentValue.selection
            return text.subSequence(selection.max, minOf(selection.max + maxChars, currentValue.annotatedString.text.length))
        }

        // A collapsed selection has min equal to max and returns an empty string.
        @JvmStatic
        fun getSelectedText(currentValue: TextFieldValue): AnnotatedString {
            val text = currentValue.annotatedString
            val selection = currentValue.selection
            return text.subSequence(selection.min, selection.max)
        }

        // Cases, traced through the code, when the block is smaller than the constraint.
        // Horizontal: if blockSize <= offset, return offset - blockSize; else if the free space is
        // greater than offset, return offset; else return 0. Vertical: free space greater than
        // offset returns offset; blockSize <= offset returns offset - blockSize; else return the
        // free space. Example: total 100, block 30, offset 50 gives 20 when horizontal and 50 when
        // vertical. Total 100, block 90, offset 80 gives 0 when horizontal and 10 when vertical.
        @JvmStatic
        fun computeOffset(vertical: Boolean, constraintOffset: Int, blockSize: Int, constraintBlockSize: Int): Int {
            if (blockSize < constraintBlockSize) {
                if (if (!vertical) blockSize <= constraintOffset else constraintBlockSize - blockSize > constraintOffset) {
                    return if (vertical) constraintOffset else constraintOffset - blockSize
                }
                if (if (vertical) blockSize <= constraintOffset else constraintBlockSize - blockSize > constraintOffset) {
                    return if (!vertical) constraintOffset else constraintOffset - blockSize
                }
                if (!vertical) {
                    return 0
                }
            } else if (vertical) {
                return 0
            }
            return constraintBlockSize - blockSize
        }

        // Scans the half-open range from fromIndex up to but not including toIndex and returns the
        // first match, or -1. Indexes outside the array throw.
        @JvmStatic
        fun indexOf(value: Int, fromIndex: Int, toIndex: Int, array: IntArray): Int {
            for (index in fromIndex until toIndex) {
                if (array[index] == value) {
                    return index
                }
            }
            return -1
        }

        // Reads an int flag before the object. The writer must have written a nonzero int before a
        // present object, or a zero int for null; otherwise the parcel is read out of step.
        @JvmStatic
        fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        // Copies the collection's numbers into an int array, slicing the backing array when possible.
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is com.google.common.primitives.b_2) {
                return Arrays.copyOfRange(collection.a_3, collection.b, collection.c)
            }
            // Other collections are snapshotted to an array. Each element is cast to Number and
            // truncated by toInt, so a Long above the Int range wraps, and a null or non-Number
            // element makes the cast throw.
            val array = collection.toTypedArray()
            return IntArray(array.size) { index -> (array[index] as Number).toInt() }
        }

        // Parses a decimal int, returning null when the text is not a number or does not fit in an int.
        @JvmStatic
        fun tryParseInt(s: String): Int? {
            var parsed: Long? = null
            // Returns from this block leave parsed null, which becomes a null result. Only a
            // leading '-' is accepted as a sign; '+' and whitespace fail the digit check.
            run parse@{
                if (s.isEmpty()) return@parse
                val start = if (s[0] == '-') 1 else 0
                // A lone "-" has no digits and fails here.
                if (start == s.length) return@parse
                var index = start + 1
                val first = s[start]
                // Characters at or above 0x80 are rejected without a lookup; only a looked-up
                // value from 0 to 9 counts as a digit.
                val firstDigit = if (first < '\u0080') com.google.common.primitives.c_2.a[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) return@parse
                // The digits accumulate as a negative number, because Long.MIN_VALUE has no
                // positive counterpart; this way "-9223372036854775808" can still be built.
                var accumulated = -firstDigit.toLong()
                val radix = 10L
                val limit = Long.MIN_VALUE / radix
                while (index < s.length) {
                    val c = s[index]
                    val digit = if (c < '\u0080') com.google.common.primitives.c_2.a[c.code].toInt() else -1
                    // If accumulated is already below limit, multiplying by 10 would pass
                    // Long.MIN_VALUE, so parsing stops before the multiplication.
                    if (digit < 0 || digit >= 10 || accumulated < limit) return@parse
                    val multiplied = accumulated * radix
                    // This check makes sure that subtracting the digit cannot wrap below
                    // Long.MIN_VALUE.
                    if (multiplied < digit + Long.MIN_VALUE) return@parse
                    accumulated = multiplied - digit
                    index++
                }
                // With a minus sign the negative total is already the answer. Without one,
                // Long.MIN_VALUE cannot be negated, so that input stays null.
                if (start != 0) {
                    parsed = accumulated
                } else if (accumulated != Long.MIN_VALUE) {
                    parsed = -accumulated
                }
            }
            val result = parsed
            // The Long result is narrowed only if it round-trips. "-2147483648" gives
            // Int.MIN_VALUE, while "2147483648" parses as a Long but fails the round trip and
            // returns null.
            return if (result != null && result == result.toInt().toLong()) result.toInt() else null
        }

        // Reports unavailable unless both the GPS and the network providers are enabled; one
        // provider alone still returns true. Any exception from the manager is swallowed and also
        // yields true.
        @JvmStatic
        fun LocationSettings.isLocationUnavailable(): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var bothEnabled = false
            try {
                val hasGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val hasNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (hasGps && hasNetwork) {
                    bothEnabled = true
                }
            } catch (_: Exception) {
            }
            return !bothEnabled
        }

        // Requires an active network with readable capabilities. Only Wi-Fi, cellular and Ethernet
        // transports count; any other transport returns false. Only the transport type is checked.
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }

        // Each call creates a new scope on Dispatchers.IO. Because of the SupervisorJob, a failing
        // child coroutine does not cancel its siblings or the scope.
        @JvmStatic
        fun createDataStore(name: String): DataStoreDelegate {
            val migrations = MigrationsFactory(8)
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return DataStoreDelegate(name, migrations, scope)
        }

        // Blocks the calling thread until block finishes and returns its value.
        @JvmStatic
        fun runBlockingCoroutine(block: suspend CoroutineScope.() -> Any?): Any? {
            // Clears any pending interrupt on this thread first. runBlocking checks the interrupt
            // flag while waiting and would otherwise end the block with InterruptedException.
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        // Saturates instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE and -3_000_000_000L
        // gives Int.MIN_VALUE.
        @JvmStatic
        fun clampToInt(r: Long): Int {
            return when(true) {
                r > Integer.MAX_VALUE -> return Int.MAX_VALUE
                r < Integer.MIN_VALUE -> return Int.MIN_VALUE
                else -> return r.toInt()
            }
        }

        /**
         * Sets the text that surrounds the selection. Password fields get no text, and text longer
         * than 2048 chars is clipped around the selection.
         */
        @JvmStatic
        fun EditorInfo.setSurroundingTextCompat(surroundingText: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.R) {
                EditorInfoApi30.setInitialSurroundingText(this, surroundingText)
            } else {
                if (sdkInt >= Build.VERSION_CODES.R) {
                    EditorInfoApi30.setInitialSurroundingText(this, surroundingText)
                } else {
                    // Orders the initial selection ends, so a selection written end before start
                    // still gives start <= end.
                    val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
                    val selectionEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
                    val length = surroundingText.length
                    // A negative start, for example when no selection is set, or an end past the
                    // text stores null text with a 0..0 selection.
                    if (selectionStart >= 0 && selectionEnd <= length) {
                        // Class and variation bits: text password, web password and number password.
                        val inputType = this.inputType and 0xfff
                        if (inputType != 129 && inputType != 225 && inputType != 18) {
                            // Text of up to 2048 chars is stored whole, with the selection
                            // unchanged.
                            if (length <= 2048) {
                                putSurroundingText(surroundingText, selectionStart, selectionEnd)
                            } else {
                                val selectionLength = selectionEnd - selectionStart
                                // A selection longer than 1024 chars is dropped from the copy;
                                // only text before and after it is kept, and the stored selection
                                // collapses.
                                val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                                val textAfterLength = surroundingText.length - selectionEnd
                                val budget = 2048 - keptSelection
                                // The text before the selection may use up to 80% of the budget,
                                // the text after takes the rest, and then the before part grows
                                // into any space the after part did not use. Example: length 5000
                                // and selection 3000..3010 give a budget of 2038. The before part
                                // is capped at 1630, the after part gets 408, and the before count
                                // ends at 1630, so the copy is 1370..3418 with the selection at
                                // 1630..1640.
                                var afterCount = min(textAfterLength, budget - min(selectionStart, (budget * 0.8).toInt()))
                                var beforeCount = min(selectionStart, budget - afterCount)
                                var copyStart = selectionStart - beforeCount
                                // If the copy would start on the low half of a surrogate pair, one
                                // char is skipped so no broken pair is stored.
                                if (Character.isLowSurrogate(surroundingText[copyStart])) {
                                    copyStart++
                                    beforeCount--
                                }
                                // In the same way, a trailing high surrogate is dropped, so the
                                // copy never ends in the middle of a pair.
                                if (Character.isHighSurrogate(surroundingText[selectionEnd + afterCount - 1])) {
                                    afterCount--
                                }
                                val newSelectionEnd = beforeCount + keptSelection
                                val total = newSelectionEnd + afterCount
                                // When the selection was dropped, the before and after pieces are
                                // joined with no selection text between them. Otherwise one
                                // contiguous slice, including the selection, is taken.
                                val newSurroundingText = if (keptSelection != selectionLength) {
                                    TextUtils.concat(
                                        surroundingText.subSequence(copyStart, copyStart + beforeCount),
                                        surroundingText.subSequence(selectionEnd, afterCount + selectionEnd),
                                    )
                                } else {
                                    surroundingText.subSequence(copyStart, total + copyStart)
                                }
                                putSurroundingText(newSurroundingText, beforeCount, newSelectionEnd)
                            }
                        } else {
                            putSurroundingText(null, 0, 0)
                        }
                    } else {
                        putSurroundingText(null, 0, 0)
                    }
                }
            }
        }

        // Creates the extras Bundle if it is missing, then writes the text and selection under the
        // androidx EditorInfoCompat keys. EditorInfoCompat reads surrounding text from those keys
        // on releases without platform support. Text is copied into a SpannableStringBuilder, so
        // later edits to the caller's text do not change the stored value; null is stored as null.
        @JvmStatic
        fun EditorInfo.putSurroundingText(surroundingText: CharSequence?, selectionHead: Int, selectionTail: Int) {
            if (extras == null) {
                extras = Bundle()
            }
            extras!!.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                surroundingText?.let(::SpannableStringBuilder)
            )
            extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionTail)
        }

        /**
         * Sets whether stylus handwriting is enabled in this editor, on the platform from API 35
         * and in the editor's extras.
         */
        @JvmStatic
        fun EditorInfo.setStylusHandwritingEnabled(enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EditorInfoApi35.setStylusHandwritingEnabled(this, enabled)
            }
            // The flag is written to the extras on every API level, so readers of the compat extra
            // see it even where the platform call above is skipped.
            if (this.extras == null) {
                this.extras = Bundle()
            }
            this.extras!!.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
        }

        // Parameters arrive as def, then key, but the delegate constructor takes key, then def;
        // callers must mind this swap.
        @JvmStatic
        fun createStringPreference(sharedPreferences: SharedPreferences, def: String, key: String): PreferenceDelegate {
            val handler = StringAccessor(3)
            return PreferenceDelegate(sharedPreferences, key, def, handler, 1)
        }

        // The stub check is by identity. Only the exact ConsumerStubs instances are swapped for
        // the shared empty consumer and the error-not-implemented consumer; any other lambda is
        // wrapped, even one that does nothing. The cast throws if subscribe returns another
        // observer type.
        @JvmStatic
        fun <T> subscribeSingleBy(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): SingleConsumerObserver {
            val successConsumer: Consumer =
                if (onSuccess === ConsumerStubs.onNextStub) RxFunctions.emptyConsumer else ConsumerAdapter(onSuccess, 3)
            val errorConsumer: Consumer =
                if (onError === ConsumerStubs.onErrorStub) RxFunctions.errorNotImplemented else ConsumerAdapter(onError, 3)
            return single.subscribe(successConsumer, errorConsumer) as SingleConsumerObserver
        }

        // Picks one of three subscriptions. Both handlers being stubs gives an EmptyObserver. An
        // error stub with a real onComplete gives a CompletableCallbackObserver that only gets the
        // completion action. Every other case subscribes with an error consumer plus either the
        // empty action or the wrapped onComplete. Each branch returns the object that was
        // subscribed, so it can be disposed.
        @JvmStatic
        fun subscribeCompletableBy(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable {
            val errorStub = ConsumerStubs.onErrorStub
            val completeStub = ActionStubs.onCompleteStub
            val disposable: Disposable
            if (onError === errorStub && onComplete === completeStub) {
                val emptyObserver = EmptyObserver(2)
                disposable = emptyObserver
                completable.subscribe(emptyObserver)
            } else if (onError === errorStub) {
                val callbackObserver = CompletableCallbackObserver(ActionAdapter(onComplete, 2))
                completable.subscribe(callbackObserver)
                disposable = callbackObserver
            } else {
                val action: Action = if (onComplete === completeStub) RxFunctions.emptyAction else ActionAdapter(onComplete, 2)
                disposable = completable.subscribe(ConsumerAdapter(onError, 3), action)
            }
            return disposable
        }

        // The defaults are the stub instances themselves, so an omitted handler is mapped by
        // identity to the shared empty consumer, the error-not-implemented consumer or the empty
        // action.
        @JvmStatic
        fun <T> subscribeObservableBy(
            observable: Observable<T>,
            onError: (Throwable) -> Unit = ConsumerStubs.onErrorStub,
            onComplete: () -> Unit = ActionStubs.onCompleteStub,
            onNext: (T) -> Unit
        ): Disposable {
            return observable.subscribe(
                if (onNext === ConsumerStubs.onNextStub) RxFunctions.emptyConsumer else ConsumerAdapter(onNext, 3),
                if (onError === ConsumerStubs.onErrorStub) RxFunctions.errorNotImplemented else ConsumerAdapter(onError, 3),
                if (onComplete === ActionStubs.onCompleteStub) RxFunctions.emptyAction else ActionAdapter(onComplete, 2)
            )
        }

        // Wraps the observable in an ObservableCollector, with null as its second argument, and
        // builds a callbackFlow around it.
        @JvmStatic
        fun <T> createFlow(observable: Observable<T>): BufferedFlow<T> {
            return FlowBuilders.callbackFlow(ObservableCollector(observable, null))
        }

        // The flow is bridged with EmptyCoroutineContext, so this call adds no dispatcher or job
        // of its own.
        @JvmStatic
        fun <T> createObservable(flow: Flow<T>): Observable<T> {
            val context = EmptyCoroutineContext
            return Observable.create(FlowSubscription(23, context, flow))
        }

        // Like the other class-id helpers, it puts the plain identifier into one fixed package
        // from StandardPackages.
        @JvmStatic
        fun auxiliaryClassId(name: String): ClassId {
            val packageName = StandardPackages.auxiliary
            val shortName = Name.identifier(name)
            return ClassId(packageName, shortName)
        }

        @JvmStatic
        fun baseClassId(name: String): ClassId {
            val packageName = StandardPackages.base
            val shortName = Name.identifier(name)
            return ClassId(packageName, shortName)
        }

        @JvmStatic
        fun tertiaryClassId(name: String): ClassId {
            val packageName = StandardPackages.tertiary
            val shortName = Name.identifier(name)
            return ClassId(packageName, shortName)
        }

        // Builds a value-to-key copy of the map; the copy is not returned.
        @JvmStatic
        fun invertEntries(map: LinkedHashMap<*, *>) {
            val entries: Iterable<Map.Entry<*, *>> = map.entries
            val capacity = MapSizing.capacity(IterableSizing.sizeOrDefault(entries, 10))
            val inverted = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
            for (entry in entries) {
                val key = entry.key
                inverted[entry.value] = key
            }
        }

        // Appends the short name of the standard suffix class to the given name, in that class's package.
        @JvmStatic
        fun suffixedClassId(name: Name): ClassId {
            val source = StandardPackages.suffixSource
            val packageName = source.packageFqName
            val shortName = Name.identifier(name.asString() + source.shortClassName.asString())
            return ClassId(packageName, shortName)
        }

        @JvmStatic
        fun secondaryClassId(name: String): ClassId {
            val packageName = StandardPackages.secondary
            val shortName = Name.identifier(name)
            return ClassId(packageName, shortName)
        }

        // Only the short name is used: "Int" becomes "UInt". The result is always in the base
        // package, whatever package classId had.
        @JvmStatic
        fun unsignedClassId(classId: ClassId): ClassId {
            val packageName = StandardPackages.base
            val shortName = Name.identifier("U" + classId.shortClassName.asString())
            return ClassId(packageName, shortName)
        }

        // Uses a new MessageDigest on every call, so calls share no digest state. The result is
        // the 32-byte SHA-256 hash, and an empty input is hashed normally. Null is returned only
        // when the algorithm is missing, after its stack trace is printed.
        @JvmStatic
        fun computeSha256(message: ByteArray): ByteArray? {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.reset()
                val res = messageDigest.digest(message)
                return res
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return null
        }

        // r keeps the low 32 bits, and r.toLong() == this holds only when the value fits. For
        // example, 5_000_000_000L truncates to 705032704, which fails the test. The test is passed
        // to Checks.checkArgument together with the value.
        @JvmStatic
        fun Long.toIntExact(): Int {
            val r = this.toInt()
            Checks.checkArgument(this, "Out of range: %s", r.toLong() == this)
            return r
        }

        /**
         * Draws a square with a quarter-circle handle of the given radius into a cached alpha bitmap,
         * reusing the bitmap, its canvas and the draw scope while the bitmap is large enough.
         */
        @JvmStatic
        fun createCachedPainter(scope: CacheDrawScope, radius: Float): ImageBitmap {
            // The edge is twice the rounded-up radius: a radius of 10.3 gives 11 * 2 = 22.
            val edge = ceil(radius).toInt() * 2
            var cachedBitmap = SharedUi.handleBitmap
            var cachedCanvas = SharedUi.handleCanvas
            var drawScope = SharedUi.handleDrawScope
            // The shared bitmap is kept while both of its sides are at least edge long; otherwise
            // a new Alpha8 bitmap and a canvas for it replace the shared pair. Bitmaps only grow,
            // so a reused one may be larger than edge.
            if (
                cachedBitmap == null ||
                cachedCanvas == null ||
                edge > cachedBitmap.asAndroidBitmap().width ||
                edge > cachedBitmap.asAndroidBitmap().height
            ) {
                cachedBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
                SharedUi.handleBitmap = cachedBitmap
                cachedCanvas = Canvas(cachedBitmap)
                SharedUi.handleCanvas = cachedCanvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                SharedUi.handleDrawScope = drawScope
            }
            // The size comes from the bitmap's real dimensions, not from edge, so drawing covers
            // the whole reused bitmap.
            val layoutDirection = scope.layoutDirection
            val androidBitmap = cachedBitmap.asAndroidBitmap()
            val size = Size(androidBitmap.width.toFloat(), androidBitmap.height.toFloat())
            // The shared draw scope's density, direction, canvas and size are saved here and
            // restored after drawing, so the next user of SharedUi.handleDrawScope finds them
            // unchanged.
            val params = drawScope.drawParams
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = params.canvas
            val previousSize = params.size
            params.density = scope
            params.layoutDirection = layoutDirection
            params.canvas = cachedCanvas
            params.size = size
            cachedCanvas.save()
            // Fills the full bitmap, then a radius-sized square at the top-left, then a circle
            // centered at (radius, radius).
            drawScope.drawRect(color = Color.Black, size = drawScope.size)
            drawScope.drawRect(color = Color(0xFF000000), size = Size(radius, radius))
            drawScope.drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
            cachedCanvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousLayoutDirection
            params.canvas = previousCanvas
            params.size = previousSize
            // Every caller gets the same shared bitmap, and the next call draws over it.
            return cachedBitmap
        }

        // Plain Int equality: two values are the same only if they are equal.
        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
