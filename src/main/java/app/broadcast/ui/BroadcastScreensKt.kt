@file:JvmName("BroadcastScreensKt")
@file:OptIn(ExperimentalMaterialApi::class)

package app.broadcast.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.audio.shortcuts.BravonixViewState
import bravonix.model.BravonixBroadcast
import bravonix.model.BravonixSignalStrength
import theme.AppTheme

/**
 * The broadcaster column when the list has items and the empty state otherwise.
 * showShimmerPlaceholder only affects the empty branch.
 */
@Composable
fun showBroadcastList(
    broadcasters: List<BravonixBroadcast>,
    listIsRefreshing: Boolean,
    showShimmerPlaceholder: Boolean,
    onRefresh: () -> Unit,
    onBroadcasterClick: (BravonixBroadcast) -> Unit,
) {
    if (broadcasters.isNotEmpty()) {
        showBroadcastsColumn(broadcasters, listIsRefreshing, onRefresh, onBroadcasterClick)
    } else {
        showEmptyState(listIsRefreshing, showShimmerPlaceholder, onRefresh)
    }
}

/**
 * A header with the close icon, the broadcaster's name and its signal icon, followed by a
 * refreshable list of the broadcaster's streams built from state and the stream callbacks.
 * onRefresh and onBroadcastClose are not handed to the stream rows.
 */
@Composable
fun showBroadcastDetails(
    selectedBroadcaster: BravonixBroadcast,
    state: BravonixViewState,
    onRefresh: () -> Unit,
    onListenClick: (String, String) -> Unit,
    onSaveClick: (String, String) -> Unit,
    onBroadcastClose: () -> Unit,
    onStreamClose: () -> Unit,
) {
    Column(Modifier.padding(vertical = 24.dp)) {
        // The corner radius of the close button is the row's horizontal padding (12).
        val horizontalPadding = 12.dp
        // The close icon and the signal icon share the 32 size and the 4 padding.
        val iconSize = 32.dp
        val iconPadding = 4.dp
        val iconTint = AppTheme.colors.icon.primary
        Row(
            Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(2131231575),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(horizontalPadding))
                    .clickable { onBroadcastClose() }
                    .size(iconSize)
                    .padding(iconPadding),
                colorFilter = ColorFilter.tint(iconTint),
            )
            Spacer(Modifier.width(8.dp))
            Text(
                selectedBroadcaster.name,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.width(8.dp))
            val logoPainter = signalPainter(selectedBroadcaster.signal, iconTint)
            if (logoPainter != null) {
                Image(
                    logoPainter,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize).padding(iconPadding),
                )
            }
        }
        Spacer(Modifier.height(horizontalPadding))

        // Pull-to-refresh box with the stream list.
        val refreshState = rememberPullRefreshState(state.isRefreshing, onRefresh)
        Box(Modifier.fillMaxSize()) {
            val rows = remember(selectedBroadcaster, state, onSaveClick, onListenClick, onStreamClose) {
                ListItemContent(selectedBroadcaster.streams, state, selectedBroadcaster, onSaveClick, onListenClick, onStreamClose)
            }
            LazyColumn(Modifier.fillMaxWidth().pullRefresh(refreshState)) {
                items(selectedBroadcaster.streams.size) { index -> rows.content(this, index) }
            }
            PullRefreshIndicator(state.isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * One bordered, clickable broadcaster row: the signal icon when there is a signal, the name taking
 * the remaining width, and the trailing arrow icon when its drawable exists.
 *
 * The styling arguments (textColor to iconSpacing) are placeholders that the callers pass as zero
 * or null: the row always takes the theme's text and stroke colours and text style, a 12 corner
 * radius, start arrangement, 24 icons and 12 icon spacing.
 */
@Composable
@JvmName("showBroadcastItem")
fun showBroadcastItem(
    modifier: Modifier,
    broadcastName: String,
    logoSource: BravonixSignalStrength?,
    textColor: Color,
    borderColor: Color,
    cornerRadius: Dp,
    arrangement: Arrangement.Horizontal?,
    textStyle: TextStyle?,
    iconSize: Dp,
    iconSpacing: Dp,
    onBroadcastItemClick: () -> Unit,
) {
    val currentTextColor = AppTheme.colors.text.primary
    val currentBorderColor = AppTheme.colors.surface.stroke
    val currentTextStyle = AppTheme.typography.body
    val currentCornerRadius = 12.dp
    val currentArrangement = Arrangement.Start
    val currentIconSize = 24.dp
    val currentIconSpacing = 12.dp
    val iconTint = AppTheme.colors.icon.primary
    val leadingPainter = signalPainter(logoSource, currentTextColor)
    val shape = RoundedCornerShape(currentCornerRadius)
    Box(
        modifier
            .fillMaxWidth()
            .clip(shape)
            .border(BorderStroke(1.dp, currentBorderColor), shape)
            .background(Color.Transparent)
            .clickable { onBroadcastItemClick() }
            .padding(14.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = currentArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading spacer comes only with the signal icon.
            if (leadingPainter != null) {
                Image(leadingPainter, null, Modifier.size(currentIconSize), contentScale = ContentScale.Fit)
                Spacer(Modifier.width(currentIconSpacing))
            }
            Text(
                broadcastName,
                modifier = Modifier.weight(1f),
                color = currentTextColor,
                style = currentTextStyle,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.width(currentIconSpacing))
            Image(
                painterResource(2131231576),
                contentDescription = null,
                modifier = Modifier.size(currentIconSize),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconTint),
            )
        }
    }
}

/**
 * A 52-tall rounded block used as one shimmer row.
 */
@Composable
fun showItemPlaceholder() {
    placeholderBlock(52.dp)
}

/** The broadcasters in a refreshable list, one row each followed by 8 of spacing. */
@Composable
fun showBroadcastsColumn(
    list: List<BravonixBroadcast>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onBroadcasterClick: (BravonixBroadcast) -> Unit,
) {
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxWidth().pullRefresh(refreshState)) {
            items(list) { broadcast ->
                showBroadcastItem(
                    Modifier.fillMaxWidth(), broadcast.name, broadcast.signal, Color.Unspecified,
                    Color.Unspecified, 0.dp, null, null, 0.dp, 0.dp,
                ) { onBroadcasterClick(broadcast) }
                Spacer(Modifier.height(8.dp))
            }
        }
        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Scrollable empty state with a header, then either five placeholders or the info text, plus the
 * refresh indicator.
 */
@Composable
fun showEmptyState(
    isRefreshing: Boolean,
    showShimmerPlaceholder: Boolean,
    onRefresh: () -> Unit,
) {
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().pullRefresh(refreshState).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showListHeader()
            // The shimmer shows exactly five item placeholders.
            if (showShimmerPlaceholder) {
                Column {
                    repeat(5) { showItemPlaceholder() }
                }
            }
            // The info text appears only when the list is neither refreshing nor showing the
            // shimmer, so those states never stack.
            if (!isRefreshing && !showShimmerPlaceholder) {
                showInfoText(2132017389, Modifier)
            }
        }
        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** The list's title row, 8 in from the start, followed by 16 of spacing. */
@Composable
fun showListHeader() {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Spacer(Modifier.width(8.dp))
        Text(
            stringResource(2132017386),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Centered message from messageRes, followed by a fixed hint string 8 below it.
 */
@Composable
fun showInfoText(messageRes: Int, modifier: Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(messageRes),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(2132017388),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Like showItemPlaceholder but 110 tall; spacing and corner radius are the same.
 */
@Composable
fun showLoadingPlaceholder() {
    placeholderBlock(110.dp)
}

/** A rounded block of [height] in the stroke colour, 8 in from both sides, followed by 8 of spacing. */
@Composable
private fun placeholderBlock(height: Dp) {
    val spacing = 8.dp
    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .padding(horizontal = spacing)
            .background(AppTheme.colors.surface.stroke, RoundedCornerShape(12.dp))
    )
    Spacer(Modifier.height(spacing))
}

/**
 * The icon of a broadcast's signal strength: five bars, as many filled in [color] as the strength
 * gives (none for NO_SIGNAL), the others faded. A null strength has no icon.
 */
private fun signalPainter(signal: BravonixSignalStrength?, color: Color): Painter? {
    if (signal == null) return null
    val filled = when (signal) {
        BravonixSignalStrength.EXCELLENT -> 5
        BravonixSignalStrength.GOOD -> 4
        BravonixSignalStrength.FAIR -> 3
        BravonixSignalStrength.POOR -> 2
        BravonixSignalStrength.VERY_POOR -> 1
        BravonixSignalStrength.NO_SIGNAL -> 0
    }
    return SignalBarsPainter(filled, color)
}

/** Draws five rising bars side by side, the first [filled] of them in [color]. */
private class SignalBarsPainter(private val filled: Int, private val color: Color) : Painter() {

    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        val count = 5
        val gap = size.width / (count * 3)
        val barWidth = (size.width - gap * (count - 1)) / count
        for (i in 0 until count) {
            val barHeight = size.height * (i + 1) / count
            drawRoundRect(
                color = if (i < filled) color else color.copy(alpha = 0.25f),
                topLeft = Offset(i * (barWidth + gap), size.height - barHeight),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 4),
            )
        }
    }
}
