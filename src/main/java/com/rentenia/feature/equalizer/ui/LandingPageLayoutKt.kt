/*
 * Renders the equalizer landing screen in Compose: a header row, then a vertically scrolling body
 * with a description, an optional horizontal row of preset chips and an optional embedded
 * fragment. The two top-level helpers bring the selected preset into view once, on first
 * composition, by checking the row's layout info before scrolling. Preset taps and the header
 * close button are reported through callbacks. The screen holds no selection state of its own and
 * draws the selected chip from each EqPreset's isSelected flag. The caller owns the vertical
 * ScrollState, while the preset row's list state is remembered here.
 */
package com.rentenia.feature.equalizer.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.bluetooth.scan.ShortcutTextSection
import app.chips.OutlinedChip
import app.loading.HeadDragIcon
import app.resources.themed
import app.shortcut.ui.loadDrawableBitmap
import app.shortcut.ui.toImageBitmap
import app.theme.RenteniaTokens as RenteniaTheme
import com.rentenia.feature.equalizer.ui.components.PresetChips as AppHelpers
import com.rentenia.feature.equalizer.R
import com.rentenia.feature.equalizer.domain.dto.EqPreset
import com.rentenia.feature.equalizer.domain.service.BridaNixFragment
import com.rentenia.feature.equalizer.ui.components.HeaderLayout
import com.rentenia.feature.equalizer.ui.components.LeadingIconType
import com.rentenia.feature.equalizer.ui.theme.EqualizerTheme

/**
 * An item counts as fully visible only when it is among the laid-out visible items and both of its
 * edges lie inside the viewport: offset at or after 0, and offset plus size at or before
 * viewportEndOffset. For example, offset 300 and size 120 with a viewport end of 400 gives an end
 * of 420, so the result is false. An index that has not been laid out also returns false.
 */
fun LazyListState.isItemFullyVisible(index: Int): Boolean {
    val layoutInfo = layoutInfo
    val item = layoutInfo.visibleItemsInfo.find { it.index == index } ?: return false
    val start = item.offset
    val end = start + item.size
    return start >= 0 && end <= layoutInfo.viewportEndOffset
}

/**
 * Scrolls only when the item is not fully visible, so a chip already on screen stays where it is.
 * Otherwise scrollToItem jumps there without animation and places the item at the start of the
 * viewport. Being suspend, it must run from a coroutine such as the LaunchedEffect below.
 */
suspend fun scrollToItemIfNotVisible(listState: LazyListState, index: Int) {
    if (!listState.isItemFullyVisible(index)) {
        listState.scrollToItem(index)
    }
}

@Composable
fun EqualizerLandingLayout(
    modifier: Modifier,
    topSpace: Dp = 24.dp,
    horizontalPadding: Dp = 20.dp,
    showCloseIcon: Boolean = false,
    presets: List<EqPreset> = emptyList(),
    scrollState: ScrollState,
    showBridaNix: Boolean = false,
    bridaNixFragment: BridaNixFragment? = null,
    fragmentManager: FragmentManager? = null,
    onPresetClick: (EqPreset) -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // Remembered so the preset row keeps its scroll position across recompositions; the same state
    // is read by the LaunchedEffect and passed to the LazyRow.
    val lazyListState = rememberLazyListState()

    // Keyed on Unit, so this runs once when the screen enters composition and not when presets
    // change; later changes of selection do not scroll the row. indexOfFirst gives -1 when nothing
    // is selected or the list is empty, and takeIf drops that case. For example, a selected preset
    // at index 5 while only 0 to 3 are fully shown leads to scrollToItem(5).
    LaunchedEffect(Unit) {
        presets.indexOfFirst { it.isSelected }
            .takeIf { it != -1 }
            ?.let { indexSelected ->
                scrollToItemIfNotVisible(lazyListState, indexSelected)
            }
    }
    Column(
        modifier.padding(top = topSpace),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
        ) {
            HeaderLayout(
                title = stringResource(R.string.eq_title),
                titleColor = EqualizerTheme.colors.featuresTypoPrimary,
                leadingIconType = LeadingIconType.Icon(loadDrawableBitmap(EqualizerTheme.drawables.featureIcon)),
                backgroundColor = RenteniaTheme.colors.backgroundColors.surface,
                contentColor = RenteniaTheme.colors.backgroundColors.accent,
                closeIcon = LocalContext.current.themed(R.attr.featureCloseIcon, R.drawable.icon_close)?.toImageBitmap(),
                onCloseButtonClick = onCloseButtonClick
            )
        }
        // Stacks the optional overlay over the scrolling body; both are children of this Box.
        Box(contentAlignment = Alignment.Center) {
            // Shown only while showCloseIcon is true. The overlay's matchParentSize takes the
            // Box's size from the scrolling column. zIndex 10 keeps the overlay above that column
            // even though the column is declared after it. The drag icon is centred on top.
            if (showCloseIcon) {
                // Covers the content below and swallows its clicks while shown
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .zIndex(10f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onClick = {},
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    HeadDragIcon(color = RenteniaTheme.colors.backgroundColors.accent)
                }
            }
            // Scrolls vertically with the caller's ScrollState. The LazyRow inside scrolls
            // horizontally, so the two do not compete for the same direction.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // maxLines is set to Int.MAX_VALUE, which puts no practical limit on the number of
                // lines the description can use.
                ShortcutTextSection(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .fillMaxWidth(),
                    text = stringResource(R.string.eq_description),
                    color = EqualizerTheme.colors.featuresTypoPrimary,
                    style = RenteniaTheme.typography.body,
                    maxLines = Int.MAX_VALUE,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // With an empty list, as in the preview, both the section title and the row are
                // skipped.
                if (presets.isNotEmpty()) {

                    ShortcutTextSection(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding)
                            .fillMaxWidth(),
                        text = stringResource(R.string.eq_preset_title),
                        color = EqualizerTheme.colors.featuresTypoPrimary,
                        style = RenteniaTheme.typography.title,
                        maxLines = Int.MAX_VALUE,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    LazyRow(
                        state = lazyListState,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Items are addressed by index and are not keyed. A 12 dp spacer is placed
                        // only before the first chip, and every chip is followed by one. This
                        // gives equal 12 dp margins at both ends and between chips.
                        items(presets.size) { index ->
                            val item = presets[index]
                            if (index == 0) {
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            val text = stringResource(item.nameResId) ?: stringResource(R.string.eq_preset_title)
                            // The selected preset is drawn as a filled StyledText on the highlight
                            // colour, and every other preset as an outlined chip. Both pass the
                            // same item to onPresetClick. Changing the selection is therefore left
                            // to the caller, which must supply a new presets list.
                            if (item.isSelected) {
                                AppHelpers.StyledText(
                                    text = text,
                                    textColor = EqualizerTheme.colors.featuresPrimary,
                                    gradientEndColor = EqualizerTheme.colors.featuresPrimary,
                                    gradientAngle = 90f,
                                    backgroundColor = RenteniaTheme.colors.selectionColors.highlight,
                                    cornerRadius = RenteniaTheme.dimensions.shapes.corner,
                                    onClick = { onPresetClick(item) }
                                )
                            } else {
                                OutlinedChip(
                                    text = text,
                                    textColor = EqualizerTheme.colors.featuresTypoPrimary,
                                    cornerRadius = RenteniaTheme.dimensions.shapes.corner,
                                    borderColor = RenteniaTheme.colors.backgroundColors.accent,
                                    onClick = { onPresetClick(item) }
                                )
                            }
                            Spacer(modifier = Modifier.width(12.dp))
                        }
                    }
                }
                // The fragment is embedded only when an instance is supplied and showBridaNix is
                // also true.
                if (bridaNixFragment != null && showBridaNix) {
                    Spacer(modifier = Modifier.height(40.dp))
                    // The factory runs when the AndroidView is created. The container's view id is
                    // set to bridaNixFragment.id so that the transaction's add, which targets that
                    // same id, places the fragment inside this container. If fragmentManager is
                    // null, the container stays empty. commit schedules the transaction and does
                    // not run it at once.
                    AndroidView(
                        factory = { context ->
                            FragmentContainerView(context).apply {
                                id = bridaNixFragment.id
                                fragmentManager?.let { fragmentManager ->
                                    val transaction = fragmentManager.beginTransaction()
                                    transaction.add(
                                        bridaNixFragment.id,
                                        bridaNixFragment.fragment,
                                        null,
                                    )
                                    transaction.commit()
                                }
                            }
                        },
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                    )
                }
                // Reuses topSpace, so the body ends with the same gap that the outer column has at
                // its top.
                Spacer(modifier = Modifier.height(topSpace))
            }
        }
    }
}

/**
 * Uses no presets and no fragment, so the preview shows only the header and the description.
 */
@Preview
@Composable
private fun EqualizerLayoutPreview() {
    EqualizerLandingLayout(
        modifier = Modifier,
        topSpace = 24.dp,
        horizontalPadding = 20.dp,
        showCloseIcon = false,
        presets = emptyList(),
        scrollState = rememberScrollState(),
        showBridaNix = false,
        bridaNixFragment = null,
        fragmentManager = null,
        onPresetClick = {},
        onCloseButtonClick = {},
    )
}
