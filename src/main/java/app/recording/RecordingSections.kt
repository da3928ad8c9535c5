/*
 * Draws the recordings screen in Compose. RecordingScreen shows a list of cards when the state
 * holds any items, and an empty or loading view when it holds none. RecordingList turns each item
 * into a RecordingCard and binds the card's no-argument callbacks to that item's stream fields.
 * PlayerControls shows either a centred message or five placeholder rows. Both branches put
 * pull-to-refresh on their content and lay a PullRefreshIndicator over the top centre, driven by a
 * refreshing flag and the same onRefresh callback. The card holds no state of its own: every
 * visual choice, including which single action button appears, comes from its parameters.
 */
@file:JvmName("RecordingSections")
@file:OptIn(ExperimentalMaterialApi::class)

package app.recording

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import bravonix.model.BravonixSignalStrength
import buttons.PillButton
import components.FlexibleSpacer
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import controls.ButtonSize
import buttonstyle.ButtonType
import resources.loadDrawable
import components.toImageBitmap
import text.AppText as Label
import text.AppText as LimitedLabel
import placeholders.PlaceholderItem
import app.audio.shortcuts.BravonixViewState as RecordingsState
import sources.sourceIcon
import theme.appColors
import theme.appTypography
import androidx.compose.foundation.basicMarquee

/**
 * Shown when there are no items. The first flag drives the refresh spinner, and together with the
 * second flag it chooses between a message and placeholders. RecordingScreen passes isRefreshing
 * as isPlaying and isLoading as isListening.
 */
@Composable
fun PlayerControls(
    isPlaying: Boolean,
    isListening: Boolean,
    onRefresh: () -> Unit
) {
    // The refresh state follows isPlaying, so the spinner shows while that flag is true, and a
    // pull gesture calls onRefresh.
    val refreshState = rememberPullRefreshState(isPlaying, onRefresh)
    // pullRefresh reacts to nested-scroll events, so the column is made scrollable in order to
    // produce them.
    val scrollState = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(refreshState)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ListenButton()
            // The message appears only when both flags are false; if either is true, five
            // placeholder rows replace it. Example: isPlaying=false with isListening=true gives
            // the placeholders.
            if (!isPlaying && !isListening) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Label(
                            text = stringResource(2132017406),
                            color = appColors().textSecondary,
                            style = appTypography().bodyMedium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                Column {
                    PlaceholderItem()
                    PlaceholderItem()
                    PlaceholderItem()
                    PlaceholderItem()
                    PlaceholderItem()
                }
            }
        }
        // Placed after the Column inside the Box, so it draws over the content at the top centre
        // instead of scrolling with it.
        PullRefreshIndicator(isPlaying, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Shows one caller-chosen string resource in a full-width row, after an 8 dp indent. The label
 * does not fill the row, so centred alignment only acts within the label's own width, and the text
 * sits just after the indent.
 */
@Composable
fun ActionLabel(resId: Int) {
    Row(modifier = Modifier.fillMaxWidth()) {
        HorizontalSpacer(8.dp)
        Label(
            text = stringResource(resId),
            color = appColors().textSecondary,
            style = appTypography().bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders a fixed text label with no click handling, in the larger body style. It uses the same 8
 * dp indent and row layout as ActionLabel.
 */
@Composable
fun ListenButton() {
    Row(modifier = Modifier.fillMaxWidth()) {
        HorizontalSpacer(8.dp)
        Label(
            text = stringResource(2132017407),
            color = appColors().textSecondary,
            style = appTypography().bodyLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders two stacked, centred text labels, medium style then small style, with 8 dp between them.
 * The caller's modifier is extended with fillMaxWidth, so the Box centres them across the full
 * width. No click handlers are attached.
 */
@Composable
fun TwoActionButtons(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Label(
                text = stringResource(2132017412),
                color = appColors().textSecondary,
                style = appTypography().bodyMedium,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(8.dp)
            Label(
                text = stringResource(2132017411),
                color = appColors().textSecondary,
                style = appTypography().bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Entry point for the screen: a non-empty items collection shows the card list, otherwise the
 * fallback view. The two-string callbacks are reached only through the list branch; the fallback
 * receives only onRefresh.
 */
@Composable
fun RecordingScreen(
    state: RecordingsState,
    onRefresh: () -> Unit,
    onListenClick: (String, String) -> Unit,
    onSaveClick: (String, String) -> Unit,
    onViewClick: (String, String) -> Unit,
    onStreamClose: () -> Unit
) {
    if (state.items.isNotEmpty()) {
        RecordingList(
            state = state,
            onRefresh = onRefresh,
            onListenClick = onListenClick,
            onViewClick = onViewClick,
            onSaveClick = onSaveClick,
            onStreamClose = onStreamClose
        )
    } else {
        // isRefreshing drives the spinner, and together with isLoading it decides between
        // placeholders and the message.
        PlayerControls(state.isRefreshing, state.isLoading, onRefresh)
    }
}

/**
 * Stateless card. The top row holds a one-line scrolling title and a save icon. The bottom row
 * holds an optional source icon, badge and two tags, then one action button pushed to the end. A
 * null title falls back to a string resource, and null tags are left out. borderColor also serves
 * as the primary tag's fill.
 */
@Composable
fun RecordingCard(
    modifier: Modifier,
    title: String?,
    isSaved: Boolean,
    isLive: Boolean,
    isStreaming: Boolean,
    showBadge: Boolean,
    primaryTag: String?,
    secondaryTag: String?,
    source: BravonixSignalStrength?,
    borderColor: Color = appColors().outline,
    cornerRadius: Dp = 12.dp,
    onSaveClick: () -> Unit,
    onListenClick: () -> Unit,
    onViewClick: () -> Unit,
    onStreamClose: () -> Unit
) {
    // Clipping comes before the border, so the content and the outline share one rounded shape.
    // Padding comes last, so it lies inside the border.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(cornerRadius))
            .background(Color.Transparent)
            .padding(16.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // basicMarquee scrolls the single-line title sideways when it is wider than
                    // its space, repeating up to 5000 times. TextOverflow.Visible means no
                    // ellipsis is added to the text the marquee moves.
                    LimitedLabel(
                        modifier = Modifier.fillMaxWidth().basicMarquee(iterations = 5000),
                        text = title ?: stringResource(2132017401),
                        color = appColors().textSecondary,
                        style = appTypography().bodyMedium,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Visible
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // The icon resource depends on isSaved. clickable comes before padding, so the
                // whole 32 dp square is the touch target while the drawn icon shrinks by 4 dp on
                // each side.
                Image(
                    bitmap = ImageBitmap.imageResource(if (isSaved) 2131231580 else 2131231595),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .align(Alignment.CenterVertically)
                        .clickable { onSaveClick() }
                        .padding(4.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(appColors().iconTint)
                )
            }
            VerticalSpacer(16.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The source icon is drawn only if source is non-null and sourceIcon returns a
                // bitmap. Its spacer is skipped along with it, so no gap is left.
                if (source != null) {
                    val sourceBitmap = sourceIcon(source)
                    if (sourceBitmap != null) {
                        Image(bitmap = sourceBitmap, contentDescription = null)
                        HorizontalSpacer(8.dp)
                    }
                }
                if (showBadge) {
                    // If loadDrawable returns null, or conversion yields nothing, the badge and
                    // its spacer are both left out.
                    val badgeDrawable = loadDrawable(2131231584, LocalContext.current)
                    val badgeBitmap = if (badgeDrawable != null) badgeDrawable.toImageBitmap() else null
                    if (badgeBitmap != null) {
                        Image(
                            bitmap = badgeBitmap,
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(appColors().badgeTint)
                        )
                        HorizontalSpacer(8.dp)
                    }
                }
                // The primary tag is filled with borderColor, while the secondary tag is only
                // outlined with it. This is how the two tags differ in look.
                if (primaryTag != null) {
                    LimitedLabel(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(borderColor)
                            .padding(horizontal = 8.dp),
                        text = primaryTag,
                        color = appColors().textSecondary,
                        style = appTypography().labelSmall,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Visible
                    )
                    HorizontalSpacer(8.dp)
                }
                if (secondaryTag != null) {
                    LimitedLabel(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(8.dp))
                            .padding(horizontal = 8.dp),
                        text = secondaryTag,
                        color = appColors().textSecondary,
                        style = appTypography().labelSmall,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        overflow = TextOverflow.Visible
                    )
                    HorizontalSpacer(8.dp)
                }
                // Given weight 1f, it takes whatever width remains, which pushes the action button
                // to the row's end.
                FlexibleSpacer(Modifier.weight(1f), 1.dp)
                // The action button depends on whether the item is live and whether it is streaming
                when (isLive to isStreaming) {
                    // Live and not streaming: a listen button with an icon tinted in buttonIcon,
                    // calling onListenClick.
                    true to false -> {
                        // mutate() gives this drawable its own state, so setTint does not change
                        // other drawables loaded from the same resource.
                        val listenIcon = loadDrawable(2131231581, LocalContext.current)?.mutate()
                        if (listenIcon != null) {
                            listenIcon.setTint(appColors().buttonIcon.toArgb())
                        }
                        PillButton(
                            modifier = Modifier.width(90.dp),
                            text = stringResource(2132017409),
                            backgroundColor = appColors().primary,
                            highlightColor = appColors().primaryVariant,
                            textColor = appColors().onPrimary,
                            cornerRadius = 20.dp,
                            icon = listenIcon?.toImageBitmap(),
                            type = ButtonType.TEXT,
                            size = ButtonSize.Small,
                            iconSize = 14.dp,
                            onClick = onListenClick
                        )
                    }
                    // Live and streaming: a close button with a primaryVariant outline and
                    // onSecondary text, calling onStreamClose.
                    true to true -> {
                        // The icon is turned into a bitmap of 16 dp converted to pixels; at
                        // density 2.0 that is a 32 px square. The button itself is given iconSize
                        // 14 dp.
                        val iconPx = with(LocalDensity.current) { 16.dp.roundToPx() }
                        val closeIcon = loadDrawable(2131231578, LocalContext.current)?.mutate()
                        if (closeIcon != null) {
                            closeIcon.setTint(appColors().buttonIcon.toArgb())
                        }
                        PillButton(
                            modifier = Modifier.width(90.dp)
                                .border(1.dp, appColors().primaryVariant, RoundedCornerShape(20.dp)),
                            text = stringResource(2132017408),
                            backgroundColor = appColors().secondary,
                            highlightColor = appColors().secondaryVariant,
                            textColor = appColors().onSecondary,
                            cornerRadius = 20.dp,
                            icon = closeIcon?.let { it.toBitmap(iconPx, iconPx).asImageBitmap() },
                            type = ButtonType.TEXT,
                            size = ButtonSize.Small,
                            iconSize = 14.dp,
                            onClick = onStreamClose
                        )
                    }
                    // Streaming but not live: the same close action and icon as the case above.
                    // The outline uses surface and the text uses textSecondary instead.
                    false to true -> {
                        val iconPx = with(LocalDensity.current) { 16.dp.roundToPx() }
                        val closeIcon = loadDrawable(2131231578, LocalContext.current)?.mutate()
                        if (closeIcon != null) {
                            closeIcon.setTint(appColors().buttonIcon.toArgb())
                        }
                        PillButton(
                            modifier = Modifier.width(90.dp)
                                .border(1.dp, appColors().surface, RoundedCornerShape(20.dp)),
                            text = stringResource(2132017408),
                            backgroundColor = appColors().secondary,
                            highlightColor = appColors().secondaryVariant,
                            textColor = appColors().textSecondary,
                            cornerRadius = 20.dp,
                            icon = closeIcon?.let { it.toBitmap(iconPx, iconPx).asImageBitmap() },
                            type = ButtonType.TEXT,
                            size = ButtonSize.Small,
                            iconSize = 14.dp,
                            onClick = onStreamClose
                        )
                    }
                    // Neither live nor streaming: a button with no icon, using surface for both
                    // background and highlight, calling onViewClick.
                    false to false -> {
                        PillButton(
                            modifier = Modifier.width(90.dp),
                            text = stringResource(2132017417),
                            backgroundColor = appColors().surface,
                            highlightColor = appColors().surface,
                            textColor = appColors().onPrimary,
                            cornerRadius = 20.dp,
                            type = ButtonType.TEXT,
                            size = ButtonSize.Small,
                            iconSize = 14.dp,
                            onClick = onViewClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lazy list of cards with pull-to-refresh. Each card's callbacks are closures over its own item,
 * so a click reports that item's stream fields. onStreamClose is passed through unchanged and
 * carries no item data.
 */
@Composable
fun RecordingList(
    state: RecordingsState,
    onRefresh: () -> Unit,
    onListenClick: (String, String) -> Unit,
    onViewClick: (String, String) -> Unit,
    onSaveClick: (String, String) -> Unit,
    onStreamClose: () -> Unit
) {
    // Same refresh wiring as PlayerControls, but it reads isRefreshing directly. LazyColumn
    // already scrolls, so it produces the nested-scroll events that pullRefresh needs.
    val refreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .pullRefresh(refreshState)
        ) {
            // The items are copied with `toList()` and keyed only by position. Each callback gets
            // the stream's broadcast address and stream id.
            itemsIndexed(state.items.toList()) { index, item ->
                RecordingCard(
                    modifier = Modifier.fillMaxWidth(),
                    title = item.title,
                    isSaved = item.isSaved,
                    isLive = item.isLive,
                    isStreaming = item.isStreaming,
                    showBadge = item.showBadge,
                    primaryTag = item.primaryTag,
                    secondaryTag = item.secondaryTag,
                    source = item.source,
                    onSaveClick = { onSaveClick(item.stream.broadcastAddress, item.stream.streamId) },
                    onListenClick = { onListenClick(item.stream.broadcastAddress, item.stream.streamId) },
                    onViewClick = { onViewClick(item.stream.broadcastAddress, item.stream.streamId) },
                    onStreamClose = onStreamClose
                )
            }
        }
        // Placed after the LazyColumn in the Box, so it draws over the list at the top centre.
        PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
