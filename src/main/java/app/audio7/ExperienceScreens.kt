/*
 * Builds the UI for an editor where the user picks an experience tab, then one of its shortcut
 * options, and confirms it for a primary, secondary or tertiary position; the companion also holds
 * standalone helpers. ExperienceEditor drives the flow: ActionButtons is a fixed header,
 * ExperienceTabs and an option list scroll beneath it, and TypeLabel is a fixed confirm button at
 * the bottom. The current selection arrives only through selectedShortcutPairForEdit, and every
 * click leaves through a callback, so the caller owns the state and must recompose with the new
 * pair for the UI to change. The other helpers cover a bounded thread pool, intensity short names,
 * trace section names, a Bluetooth permission check, style chaining and grid sampling through a
 * projective transform. Every companion function is @JvmStatic, so Java callers can use them as
 * static methods.
 */
package app.audio7

import F7.DesignTheme
import Qn.VerticalSpacer
import android.content.Context
import android.os.Build
import android.os.Trace
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.shortcut.GroupKind
import app.shortcut.ShortcutGroup
import app.shortcut.ShortcutOption
import com.google.zxing.NotFoundException
import app.bluetooth.scan.ShortcutTextSection as AppText
import app.util3.FilterableOptionList
import app.util3.WideActionButton
import m2.PillButton
import app.ui.compose3.OptionList
import app.display.Experience
import app.display.PositionDisplayView
import app.display.PrimaryPositionView
import app.display.SecondaryPositionView
import app.display.TertiaryPositionView
import tuning.Intensity
import t4.OutlinedPillButton
import theme.AppTheme
import ui.compose.lambdas.ButtonContentType
import ui.compose.lambdas.ButtonSize
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses supply describe and select, but no companion function calls either one, so the
 * helpers below work without an instance.
 */
abstract class ExperienceScreens {

    abstract fun describe(): String

    abstract fun select(key: String, candidates: List<*>): List<*>

    companion object {
        @JvmStatic
        @Composable
        fun ShowSectionHeader(
            modifier: Modifier,
            title: String,
            isCollapsed: Boolean,
            backgroundColor: Color,
            contentColor: Color,
            collapsedBackgroundColor: Color,
            collapsedContentColor: Color,
            borderColor: Color,
            horizontalPadding: Dp,
            onFilterClicked: () -> Unit,
        ) {
            // Collapsed shows the filled pill in labelMedium type and expanded shows the outlined
            // pill in labelSmall type; both report the same onFilterClicked, so callers must flip
            // isCollapsed themselves.
            if (isCollapsed) {
                PillButton(
                    modifier = modifier,
                    text = title,
                    containerColor = collapsedBackgroundColor,
                    contentColor = collapsedContentColor,
                    borderColor = backgroundColor,
                    horizontalPadding = horizontalPadding,
                    contentType = ButtonContentType.TEXT,
                    size = ButtonSize.Small,
                    horizontalArrangement = Arrangement.Center,
                    textVariant = n1.f_2(14),
                    textStyle = DesignTheme.typography.labelMedium,
                    onClick = onFilterClicked,
                )
            } else {
                OutlinedPillButton(
                    modifier = modifier,
                    text = title,
                    contentColor = contentColor,
                    horizontalPadding = horizontalPadding,
                    borderColor = borderColor,
                    size = ButtonSize.Small,
                    horizontalArrangement = Arrangement.Center,
                    textStyle = DesignTheme.typography.labelSmall,
                    textVariant = n1.f_2(14),
                    onClick = onFilterClicked,
                )
            }
        }

        @JvmStatic
        @Composable
        fun ActionButtons(saveButtonText: String, onBackButtonClick: () -> Unit, onSaveCLick: () -> Unit) {
            // The zIndex of 10 draws this header above lower-z siblings in the same parent, so
            // content scrolling in the column below cannot paint over it.
            Box(
                Modifier
                    .padding(20.dp, 24.dp, 20.dp, 8.dp)
                    .zIndex(10f),
            ) {
                // The navigation icon calls onBackButtonClick and the action icon calls
                // onSaveCLick; the action description string is formatted with saveButtonText as
                // its argument.
                ScreenHeader(
                    title = saveButtonText,
                    titleColor = AppTheme.colors.textPrimary,
                    centerTitle = true,
                    navigationIcon = painterResource(AppTheme.icons.back),
                    navigationIconTint = DesignTheme.colors.iconButton.content,
                    navigationIconBackground = DesignTheme.colors.iconButton.container,
                    navigationIconSize = DesignTheme.dimensions.iconButton.iconSize,
                    actionIcon = painterResource(AppTheme.icons.close),
                    navigationDescription = stringResource(2132017183),
                    actionIconTint = DesignTheme.colors.iconButton.content,
                    actionIconBackground = DesignTheme.colors.iconButton.container,
                    actionIconSize = DesignTheme.dimensions.iconButton.iconSize,
                    secondaryActionIcon = painterResource(AppTheme.icons.closeCircle),
                    actionDescription = stringResource(2132017184, saveButtonText),
                    onNavigationClick = { onBackButtonClick() },
                    onActionClick = { onSaveCLick() },
                )
            }
        }

        @JvmStatic
        @Composable
        fun TypeLabel(
            modifier: Modifier,
            hasExperiences: Boolean,
            type: PositionDisplayView,
            currentSelection: Pair<Experience?, ShortcutOption?>?,
            onAddClick: (Pair<Experience?, ShortcutOption?>?, PositionDisplayView) -> Unit,
        ) {
            // The when is used as a value and has no else branch, so these three subtypes must
            // cover every PositionDisplayView; adding a new subtype means adding its label here.
            val labelRes =
                when (type) {
                    is PrimaryPositionView -> 2132019255
                    is SecondaryPositionView -> 2132019256
                    is TertiaryPositionView -> 2132019252
                }
            // enabled is taken as given; ExperienceEditor passes whether an option is selected, so
            // the button stays disabled until both halves of the selection pair can be sent.
            WideActionButton(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(20.dp, 8.dp, 20.dp, 40.dp),
                enabled = hasExperiences,
                text = stringResource(labelRes),
                containerColor = AppTheme.colors.accentColor,
                contentColor = AppTheme.colors.textPrimary,
                cornerRadiusPercent = 90f,
                borderColor = DesignTheme.colors.outline.border,
                borderWidth = DesignTheme.dimensions.iconButton.borderWidth,
                textStyle = DesignTheme.typography.bodyMedium,
                onClick = { onAddClick(currentSelection, type) },
            )
        }

        @JvmStatic
        @Composable
        fun ExperienceEditor(
            modifier: Modifier,
            title: String,
            isEditModeBool: Boolean,
            type: PositionDisplayView,
            scrollState: ScrollState,
            showLevelComputationLayout: Boolean,
            experiences: List<Pair<Experience, ShortcutGroup>>,
            selectedShortcutPairForEdit: Pair<Experience?, ShortcutOption?>?,
            selectedLevelType: String,
            onExperienceClick: (Experience) -> Unit,
            onShortcutClick: (ShortcutOption) -> Unit,
            onFilterClick: (String) -> Unit,
            onCloseButtonClick: () -> Unit,
            onBackButtonClick: () -> Unit,
            onSaveClick: (Pair<Experience?, ShortcutOption?>?, PositionDisplayView) -> Unit,
        ) {
            // Flattens each group into one (experience, shortcut) pair per shortcut; an experience
            // whose group has no shortcuts adds no pair, so later lookups for it fall back to an
            // empty option list.
            val shortcutsByExperience =
                experiences.flatMap { (experience, group) ->
                    group.shortcuts.map { experience to it }
                }
            // The editor takes 70% of the available height, and only the inner column scrolls, so
            // the header and the confirm button stay in place while tabs and options scroll
            // between them.
            Column(Modifier.fillMaxHeight(0.7f)) {
                // The close callback goes into the slot ActionButtons calls when its action icon
                // is clicked.
                ActionButtons(title, onBackButtonClick, onCloseButtonClick)
                // imePadding adds bottom padding while the soft keyboard is shown, so input inside
                // the option list is not covered by it.
                Column(
                    Modifier
                        .verticalScroll(scrollState)
                        .imePadding(),
                ) {
                    VerticalSpacer(12.dp)
                    val experienceList = experiences.map { it.first }
                    val tabs = experienceList.mapTo(ArrayList()) { it.id to it.title }
                    val selectedExperienceId = selectedShortcutPairForEdit?.first?.id
                    // A tab click carries only an id, which is mapped back to the Experience by
                    // firstOrNull; with duplicate ids the first experience wins, and an id that
                    // matches nothing is ignored.
                    ExperienceTabs(tabs, selectedExperienceId, showLevelComputationLayout) { id ->
                        experienceList.firstOrNull { it.id == id }?.let(onExperienceClick)
                    }
                    val selectedExperience = selectedShortcutPairForEdit?.first
                    if (selectedExperience != null) {
                        // Options come from the first flattened shortcut whose experience equals
                        // the selected one, so only that shortcut's options are listed; if none
                        // matches, the list is empty and only the heading shows.
                        val options =
                            shortcutsByExperience
                                .firstOrNull { it.first == selectedExperience }
                                ?.second
                                ?.options
                                ?: emptyList()
                        // Found with ==, so Experience equality decides the match; when nothing
                        // matches, group is null and the else branch renders a plain OptionList.
                        val group = experiences.firstOrNull { it.first == selectedExperience }
                        AppText(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                            text = stringResource(2132019253),
                            color = AppTheme.colors.textPrimary,
                            style = DesignTheme.typography.titleSmall,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Clip,
                            maxLines = 2,
                        )
                        // The !! below cannot fail, because the kind check is true only when group
                        // and its second are present.
                        if (group?.second?.kind == GroupKind.LIST) {
                            val items = options.map { it.id to it.label }
                            // selectedShortcutPairForEdit needs no ?. here, because reaching this
                            // branch means its first was non-null, so the pair itself is non-null.
                            val selectedOptionId = selectedShortcutPairForEdit.second?.id
                            FilterableOptionList(
                                items,
                                selectedOptionId,
                                selectedLevelType,
                                group!!.second,
                                { filter -> onFilterClick(filter) },
                                { id -> options.firstOrNull { it.id == id }?.let(onShortcutClick) },
                            )
                        } else {
                            val items = options.map { it.id to it.label }
                            val selectedOptionId = selectedShortcutPairForEdit.second?.id
                            // Unlike the filterable list, this one gets no level type or filter
                            // callback; both lists resolve a clicked id back to an option the same
                            // way, ignoring unknown ids.
                            OptionList(
                                items,
                                selectedOptionId,
                                { id -> options.firstOrNull { it.id == id }?.let(onShortcutClick) },
                            )
                        }
                    }
                    VerticalSpacer(12.dp)
                }
                // Placed outside the scrolling column, so the confirm button is always visible; it
                // sends the current pair and position type to onSaveClick.
                TypeLabel(
                    Modifier.testTag("add_button"),
                    selectedShortcutPairForEdit?.second != null,
                    type,
                    selectedShortcutPairForEdit,
                    onSaveClick,
                )
            }
        }

        @JvmStatic
        @Composable
        fun ExperienceTabs(
            items: ArrayList<Pair<String, String>>,
            selectedId: String?,
            showIndicator: Boolean,
            onItemClick: (String) -> Unit,
        ) {
            // The list state is remembered across recompositions, so the scroll position and the
            // canScrollForward check below persist between frames.
            val listState = rememberLazyListState()
            // Bring the selected entry into view whenever the entries change.
            LaunchedEffect(items) {
                // LaunchedEffect compares its key by equality, so a new list with the same
                // contents does not restart this effect, and a change to selectedId alone does not
                // scroll; an id not found gives -1 and no scroll.
                val index = items.indexOfFirst { it.first == selectedId }
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
            AppText(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                text = stringResource(2132019257),
                color = AppTheme.colors.textPrimary,
                style = DesignTheme.typography.titleSmall,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Clip,
                maxLines = 2,
            )
            VerticalSpacer(20.dp)
            val indicatorColor = AppTheme.colors.accentColor.copy(alpha = 0.3f)
            LazyRow(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // The divider is drawn along the bottom edge whenever the caller asks
                            // for it or more tabs remain off-screen to the right; once the row is
                            // scrolled to its end with showIndicator false, the line disappears.
                            if (showIndicator || listState.canScrollForward) {
                                drawLine(
                                    color = indicatorColor,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = 1.dp.toPx(),
                                )
                            }
                        }.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
                state = listState,
            ) {
                // The selected tab uses the primary text color and all others the accent color; a
                // null selectedId matches no tab, so every tab shows the accent color.
                items(items) { (id, title) ->
                    AppText(
                        modifier =
                            Modifier
                                .clickable { onItemClick(id) }
                                .padding(8.dp),
                        text = title,
                        color = if (id == selectedId) AppTheme.colors.textPrimary else AppTheme.colors.accentColor,
                        style = DesignTheme.typography.bodyMedium,
                    )
                }
            }
        }

        @JvmStatic
        fun newDefaultExecutor(isTaskExecutor: Boolean): ExecutorService {
            // The factory's behavior depends only on isTaskExecutor; this function only sizes the
            // pool.
            val factory = x4.d_2(isTaskExecutor)
            // The pool size is the processor count minus one, clamped to between 2 and 4: 8
            // processors give min(7, 4) = 4, 4 processors give 3, and 2 processors give min(1, 4)
            // = 1, raised to 2.
            return Executors.newFixedThreadPool(
                max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )
        }

        @JvmStatic
        fun shortName(intensity: Intensity): String =
            when (intensity) {
                // Every Intensity entry has a branch and there is no else, so a new entry must get
                // a short name here.
                Intensity.SOFTER -> "soft"
                Intensity.RECOMMENDED -> "rec"
                Intensity.RICHER -> "rich"
            }

        // Trace section names are limited to 127 characters.
        @JvmStatic
        fun beginTraceSection(sectionName: String) {
            // A 200-character name keeps only its first 127 characters, while a name of 127 or
            // fewer passes through unchanged.
            Trace.beginSection(if (sectionName.length > 127) sectionName.substring(0, 127) else sectionName)
        }

        // Extension on dw.g_2; it reads two values from the receiver for the same index and
        // combines them into a gw.b_2.
        @JvmStatic
        fun dw.g_2.classIdAt(index: Int): gw.b_2 =
            com.google.common.util.concurrent.n_2.W(this.b(index), this.a(index))

        // Extension on dw.g_2; it wraps the receiver's c value at index through gw.f_2.d.
        @JvmStatic
        fun dw.g_2.nameAt(index: Int): gw.f_2 = gw.f_2.d(this.c(index))

        @JvmStatic
        fun Context.hasBluetoothConnectPermission(): Boolean =
            if (Build.VERSION.SDK_INT >= 31) {
                // On API 31 and above, the check goes through F1.a_2.a, and 0 counts as granted;
                // below 31, the platform check is used, and its 0 result is
                // PackageManager.PERMISSION_GRANTED.
                F1.a_2.a(this, "android.permission.BLUETOOTH_CONNECT") == 0
            } else {
                checkCallingOrSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0
            }

        // Chains the referenced global styles onto the given style, creating one when needed.
        @JvmStatic
        fun resolveStyle(style: nm.f_2?, styleIds: Array<String>?, globalStyles: Map<String, nm.f_2>): nm.f_2? {
            // With no base style, the result is null when no ids are given.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                // A single id returns the map's own instance (or null when the id is absent)
                // rather than a newly chained style.
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                // Several ids build a fresh style and apply each referenced global in array order,
                // so with ids a then b, b is applied after a; missing ids pass null to a(...).
                if (styleIds.size > 1) {
                    val chained = nm.f_2()
                    for (id in styleIds) {
                        chained.a(globalStyles[id])
                    }
                    return chained
                }
            } else {
                // With a base style, the referenced globals are applied onto that same object, so
                // the caller's style is changed in place and returned.
                if (styleIds != null && styleIds.size == 1) {
                    style.a(globalStyles[styleIds[0]])
                    return style
                }
                // An empty array matches neither branch with a base style, so the style comes back
                // unchanged.
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.a(globalStyles[id])
                    }
                }
            }
            // This is also reached when style is null and styleIds is empty, so that case yields
            // null.
            return style
        }

        // Samples a dimensionX x dimensionY grid from the image through the perspective transform.
        @JvmStatic
        @Throws(NotFoundException::class)
        fun sampleGrid(image: zp.b_2, dimensionX: Int, dimensionY: Int, transform: zp.e_2): zp.b_2 {
            // A zero or negative size throws instead of returning an empty grid.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.c
            }
            val bits = zp.b_2(dimensionX, dimensionY)
            // points holds one row as interleaved x,y pairs, so each row needs 2 * dimensionX
            // floats; for dimensionX 3 that is six floats.
            val max = dimensionX * 2
            val points = FloatArray(max)
            for (y in 0 until dimensionY) {
                val rowCenter = y + 0.5f
                var x = 0
                while (x < max) {
                    // x / 2 is integer division, so it gives the column; adding 0.5 targets the
                    // cell center, so x = 4 gives column 2 and the point 2.5.
                    points[x] = x / 2 + 0.5f
                    points[x + 1] = rowCenter
                    x += 2
                }
                x = 0
                while (x < max) {
                    val pointX = points[x]
                    val pointY = points[x + 1]
                    // This is a projective mapping: x' = (a*x + d*y + g) / den and y' = (b*x + e*y
                    // + h) / den with den = c*x + f*y + i; with a = e = i = 1 and the other terms
                    // 0, every point stays where it was.
                    val denominator = transform.f * pointY + transform.c * pointX + transform.i
                    points[x] = (transform.d * pointY + transform.a * pointX + transform.g) / denominator
                    points[x + 1] = (transform.e * pointY + transform.b * pointX + transform.h) / denominator
                    x += 2
                }

                // Nudge points lying just outside the image back onto its border, from both ends.
                val width = image.a
                val height = image.b
                var nudged = true
                var offset = 0
                // Each pass stops at the first point that needs no nudge, so only runs of edge
                // points at the row ends are clamped; toInt truncates toward zero, so -1.3 becomes
                // -1 and is clamped to 0, while -0.6 already becomes 0.
                while (offset < max && nudged) {
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    // A point more than one pixel outside the image on either axis means the
                    // transform missed the image, so sampling fails rather than clamping.
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw NotFoundException.c
                    }
                    nudged = false
                    if (pointX == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (pointX == width) {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                // This pass repeats the clamping from the last pair backward, so edge points at
                // the far end of the row are corrected too.
                nudged = true
                offset = max - 2
                while (offset >= 0 && nudged) {
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw NotFoundException.c
                    }
                    nudged = false
                    if (pointX == -1) {
                        points[offset] = 0f
                        nudged = true
                    } else if (pointX == width) {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }

                var index = 0
                while (index < max) {
                    try {
                        // For each truncated point where image.b returns true, bits.f is called
                        // with column index / 2 and row y; interior points were never
                        // range-checked.
                        if (image.b(points[index].toInt(), points[index + 1].toInt())) {
                            bits.f(index / 2, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        throw NotFoundException.c
                    }
                    index += 2
                }
            }
            return bits
        }
    }
}
