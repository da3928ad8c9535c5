/*
 * Compose building blocks for a firmware update flow and for a device dashboard, where a FotaState
 * value decides which texts, buttons, icons and animations appear. FotaActionSection,
 * FotaStatusMessage, FotaTopBar and the two icon composables each map the state to their part of
 * the screen with `when` branches and state lists. AutoUpdateSection nests FotaStatusRow, which
 * builds three FotaInfoRow entries. Drawables are looked up from theme attributes through
 * LocalContext on every composition, and only the animation values are remembered. FOTA4MainScreen
 * stacks the app bar, an optional EarbudCard and a two-column grid filled by
 * dashboardSectionItems.
 */
package app.dashboard2

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.fota4.FotaError
import app.fota4.FotaState
import app.theme.AppTheme
import app.theme3.ThemeAttrResolver
import app.ui.appbar.AppBar
import app.ui.button.MainButton
import app.ui.components.ContentType2Button
import app.ui.components.EarbudCard
import app.ui.iconbutton.ImageButton
import app.ui.layout.HeightSpacer
import app.ui.spacing.HorizontalSpacer
import app.ui.spacing.VerticalSpacer
import app.ui.text.ShortcutText
import app.ui.text.ShortcutTextSection
import resources.drawableFromAttr
import app.util.attr.floatFromAttr
import components.toImageBitmap
import resources.loadDrawable as getDrawableById
import resources.drawableFromAttrOrDefault as getThemedDrawable
import app.util.theme.themedDimension
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.math.roundToInt
import ui.compose.lambdas.ContentType
import ui.compose.lambdas.PaddingSize

/**
 * Renders the auto-update section: a title, a note and the auto-update information rows.
 *
 * @param autoUpdateInProgress Selects the icon and tint of the first information row.
 */
@Composable
fun AutoUpdateSection(autoUpdateInProgress: Boolean) {
    // The spacers stay fixed: 20 dp between headline and note, then 56 dp before the status rows.
    Column {
        ShortcutTextSection(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2132017811),
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.headline,
            textAlign = TextAlign.Center,
            minLines = 1
        )

        VerticalSpacer(20.dp)

        ShortcutTextSection(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2132017809),
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            minLines = 1
        )

        VerticalSpacer(56.dp)

        // The second argument is showValue = true, so the FotaStatusRow header uses the title
        // style rather than the headline style.
        FotaStatusRow(autoUpdateInProgress, true)
    }
}

/**
 * Renders the status texts, the progress bar and the action buttons for the given FOTA state.
 *
 * @param state The current FOTA state, which decides which texts and buttons are shown.
 * @param shouldShowMessage Selects the alternative texts for an automatic update.
 * @param currentExperience Shows the preparing texts and an indeterminate progress bar.
 * @param progress The update progress in percent.
 * @param onStartButtonClick Called when the main button is clicked.
 * @param onCancelButtonClick Called when the cancel button is clicked.
 */
@Composable
fun FotaActionSection(
    state: FotaState,
    shouldShowMessage: Boolean,
    currentExperience: Boolean,
    progress: Int,
    onStartButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit
) {
    // Branches are tested in order, so currentExperience wins over any state. For example,
    // DOWNLOADING with currentExperience true shows the preparing title. States listed in no
    // branch, such as CHECKING, FAILED or DONE, give null.
    val title = when {
        currentExperience -> stringResource(2132017856)
        state == FotaState.DOWNLOADING -> if (shouldShowMessage) {
            stringResource(2132017817) ?: stringResource(2132017820)
        } else {
            stringResource(2132017819)
        }
        state == FotaState.INSTALLING -> if (shouldShowMessage) {
            stringResource(2132017841) ?: stringResource(2132017844)
        } else {
            stringResource(2132017843)
        }
        // AVAILABLE and RESET share one title, and shouldShowMessage alone picks which of the two
        // resources is used.
        state in listOf(FotaState.AVAILABLE, FotaState.RESET) ->
            stringResource(if (shouldShowMessage) 2132019464 else 2132017860)
        else -> null
    }

    // A null title becomes an empty string, so the section is still composed and the spacers below
    // keep their positions.
    ShortcutTextSection(
        modifier = Modifier.fillMaxWidth(),
        text = title ?: "",
        color = AppTheme.colors.text.primary,
        textStyle = AppTheme.typography.title,
        textAlign = TextAlign.Center,
        minLines = 1
    )

    VerticalSpacer(4.dp)

    // Same precedence as the title: currentExperience first, then DOWNLOADING and INSTALLING share
    // one subtitle, and AVAILABLE and RESET share another.
    val subtitle = when {
        currentExperience -> stringResource(2132017855)
        state in listOf(FotaState.DOWNLOADING, FotaState.INSTALLING) -> stringResource(2132017818)
        state in listOf(FotaState.AVAILABLE, FotaState.RESET) -> stringResource(2132017859)
        else -> null
    }

    ShortcutTextSection(
        modifier = Modifier.fillMaxWidth(),
        text = subtitle ?: "",
        color = AppTheme.colors.text.primary,
        textStyle = AppTheme.typography.body,
        textAlign = TextAlign.Center,
        minLines = 1
    )

    VerticalSpacer(36.dp)

    // The bar only appears in the three active states. CHECKING without currentExperience gets the
    // determinate bar, filled from whatever progress the caller passes.
    if (state in listOf(FotaState.DOWNLOADING, FotaState.CHECKING, FotaState.INSTALLING)) {
        if (currentExperience) {
            // No progress argument, so the bar runs indeterminate while the preparing texts are
            // shown.
            LinearProgressIndicator(
                modifier = Modifier
                    .width(72.dp)
                    .height(2.dp),
                color = AppTheme.colors.accent.primary
            )
        } else {
            // Percent is turned into the 0..1 fraction the indicator expects: progress 45 gives
            // 0.45, and 100 fills the bar.
            LinearProgressIndicator(
                progress = progress.toFloat() / 100,
                modifier = Modifier
                    .width(72.dp)
                    .height(2.dp),
                color = AppTheme.colors.accent.primary
            )
        }
    }

    VerticalSpacer(24.dp)

    // All six states share onStartButtonClick, so the caller must choose the action from the
    // current state. FAILED_WITH_TRY_AGAIN is also in the cancel list below, so it shows both
    // buttons.
    if (state in listOf(
            FotaState.AVAILABLE,
            FotaState.FAILED_WITH_TRY_AGAIN,
            FotaState.UP_TO_DATE,
            FotaState.FORCE,
            FotaState.DONE,
            FotaState.DONE_RESTART_REQUIRED
        )
    ) {
        val cornerRadius = AppTheme.dimensions.button.cornerRadius
        MainButton(
            modifier = Modifier.fillMaxWidth(),
            text = when (state) {
                FotaState.AVAILABLE -> stringResource(2132017858)
                FotaState.UP_TO_DATE, FotaState.DONE, FotaState.DONE_RESTART_REQUIRED -> stringResource(2132017861)
                FotaState.FAILED_WITH_TRY_AGAIN -> stringResource(2132017829)
                FotaState.FORCE -> stringResource(2132017810)
                else -> ""
            },
            backgroundColor = AppTheme.colors.accent.primary,
            borderColor = AppTheme.colors.accent.primary,
            textColor = AppTheme.colors.text.onAccent,
            cornerRadius = cornerRadius,
            size = PaddingSize.Large,
            icon = null,
            onClick = onStartButtonClick
        )

        VerticalSpacer(12.dp)
    }

    // FAILED, DOWNLOADING, INSTALLING and RESET show only this button. CHECKING matches neither
    // list and shows no button at all.
    if (state in listOf(
            FotaState.FAILED_WITH_TRY_AGAIN,
            FotaState.FAILED,
            FotaState.DOWNLOADING,
            FotaState.INSTALLING,
            FotaState.RESET
        )
    ) {
        ContentType2Button(
            text = stringResource(2132017876),
            color = AppTheme.colors.text.primary,
            size = PaddingSize.Large,
            icon = null,
            onClick = onCancelButtonClick
        )
    }
}

/**
 * Displays the FOTA background image, which pulses while downloading or installing,
 * with an optional drawable on top of it.
 *
 * @param fotaState The current FOTA state.
 * @param resourceManager Resolves the theme attribute of the background image.
 * @param whiteIcon Optional drawable shown in the center.
 */
@Composable
fun FotaStateIcon(
    fotaState: FotaState,
    resourceManager: ThemeAttrResolver,
    whiteIcon: Drawable?
) {
    val context = LocalContext.current
    // The theme attribute is resolved through resourceManager and then loaded on every
    // composition, so a theme switch picks up the new drawable.
    val backgroundDrawable = getDrawableById(resourceManager.resolveAttr(2130969378), context)

    // The transition runs in every state. The scale swings from 1.0 to 1.4 in 600 ms and back, and
    // is only applied below while downloading or installing.
    val pulseScale by rememberInfiniteTransition(label = "").animateFloat(
        initialValue = 1.0f,
        targetValue = 1.4f,
        animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
        label = ""
    )

    Column {
        VerticalSpacer(60.dp)

        // aspectRatio(1.0f) makes the box a square as wide as the parent, and both images are
        // centered in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.0f),
            contentAlignment = Alignment.Center
        ) {
            // In all other states the scale is a fixed 1.0, so the pulsing transition has no
            // visible effect.
            Image(
                painter = rememberDrawablePainter(backgroundDrawable),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .scale(
                        if (fotaState in listOf(FotaState.DOWNLOADING, FotaState.INSTALLING)) pulseScale else 1.0f
                    )
            )

            // When whiteIcon is null, only the background is drawn. Otherwise it is converted to a
            // bitmap on each composition and drawn at 110 dp.
            if (whiteIcon != null) {
                Image(
                    bitmap = whiteIcon.toImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier.size(110.dp)
                )
            }
        }
    }
}

/**
 * Displays the icon for the given FOTA state, which slides and fades in for the
 * finished and failed states.
 */
@Composable
fun AnimatedFotaIcon(
    fotaState: FotaState,
    showBackground: Boolean,
    resourceManager: ThemeAttrResolver
) {
    val context = LocalContext.current

    // All four drawables are loaded on each composition, and iconToShow below uses one of them.
    val defaultIcon = getDrawableById(resourceManager.resolveAttr(2130969418), context)
    val failedOrDownloadingIcon = getDrawableById(resourceManager.resolveAttr(2130969379), context)
    val doneIcon = getDrawableById(resourceManager.resolveAttr(2130969419), context)
    val forceUpdateIcon = getDrawableById(resourceManager.resolveAttr(2130969392), context)

    // DONE and DONE_RESTART_REQUIRED get doneIcon only when showBackground is true. Otherwise they
    // fall through to defaultIcon, like UP_TO_DATE, CHECKING and AVAILABLE.
    val iconToShow = when {
        fotaState in listOf(FotaState.FAILED, FotaState.FAILED_WITH_TRY_AGAIN, FotaState.DOWNLOADING) ->
            failedOrDownloadingIcon
        fotaState == FotaState.FORCE -> forceUpdateIcon
        (fotaState == FotaState.DONE || fotaState == FotaState.DONE_RESTART_REQUIRED) && showBackground -> doneIcon
        else -> defaultIcon
    }

    // The value is overwritten on every composition, so it always follows fotaState. It is true
    // for the failed, finished and up-to-date states.
    var visible by remember { mutableStateOf(false) }
    visible = fotaState in listOf(
        FotaState.FAILED,
        FotaState.FAILED_WITH_TRY_AGAIN,
        FotaState.DONE,
        FotaState.DONE_RESTART_REQUIRED,
        FotaState.UP_TO_DATE
    )

    // 400 dp is turned into whole pixels for the current density. At density 2.5 that is 1000 px.
    val offsetY = with(LocalDensity.current) { 400.dp.toPx() }.roundToInt()

    // On becoming visible, the icon waits 250 ms and then moves 400 dp down over 700 ms. When the
    // state leaves the list, it moves back to zero with the same timing.
    val offset by animateIntOffsetAsState(
        targetValue = if (visible) IntOffset(0, offsetY) else IntOffset(0, 0),
        animationSpec = tween(700, 250, FastOutSlowInEasing),
        label = "offset"
    )

    // The fade itself lasts 100 ms. It starts after 300 ms when appearing and after 500 ms when
    // hiding, so the icon turns opaque while it is still moving.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1.0f else 0.0f,
        animationSpec = tween(100, if (visible) 300 else 500, FastOutSlowInEasing),
        label = "offset"
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // The lambda form of offset reads the animated value during placement, so each animation
        // frame moves the image without recomposing it.
        Image(
            painter = rememberDrawablePainter(iconToShow),
            contentDescription = null,
            modifier = Modifier
                .size(444.dp)
                .alpha(alpha)
                .align(Alignment.Center)
                .offset { offset }
        )
    }
}

/**
 * Displays an icon, a title and a message for the given FOTA state.
 *
 * @param fotaState The current state of the FOTA process. Determines the title, message, and icon displayed.
 * @param updateError The reason of a failed update, if any. Used for determining specific error messages.
 * @param showBackground Selects the alternative message of a finished update.
 */
@Composable
fun FotaStatusMessage(
    fotaState: FotaState,
    updateError: FotaError?,
    showBackground: Boolean
) {
    val context = LocalContext.current
    // The finished states use the same id pair as the neutral FotaStatusRow rows. Every other
    // state uses the pair that FotaStatusRow shows while auto-update is in progress.
    val icon = if (fotaState in listOf(FotaState.DONE, FotaState.DONE_RESTART_REQUIRED, FotaState.UP_TO_DATE)) {
        getThemedDrawable(context, 2130969526, 2131231684)?.toImageBitmap()
    } else {
        getThemedDrawable(context, 2130969521, 2131231572)?.toImageBitmap()
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(140.dp)

        // A missing drawable leaves out only the icon; the 140 dp and 16 dp spacers still apply.
        if (icon != null) {
            Icon(
                bitmap = icon,
                contentDescription = "",
                modifier = Modifier.size(72.dp),
                tint = AppTheme.colors.accent.primary
            )
        }

        VerticalSpacer(16.dp)

        val titleString = when {
            fotaState == FotaState.DONE -> stringResource(2132017813)
            fotaState == FotaState.DONE_RESTART_REQUIRED -> stringResource(2132017815)
            fotaState == FotaState.UP_TO_DATE -> stringResource(2132017871)
            // The inner `when` has no else, so a new FotaError case will not compile until it is
            // handled here and in errorString. A null error gives an empty title.
            fotaState in listOf(FotaState.FAILED, FotaState.FAILED_WITH_TRY_AGAIN) -> when (updateError) {
                null -> null
                FotaError.LOW_BATTERY -> stringResource(2132017853)
                FotaError.CONNECTION_LOST -> stringResource(2132017831)
                FotaError.INSTALL_FAILED -> stringResource(2132017825)
            }
            else -> null
        }

        ShortcutText(
            text = titleString ?: "",
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.title
        )

        VerticalSpacer(4.dp)

        val errorString = when {
            // DONE is the only state whose message depends on showBackground. The failed states
            // take their message from updateError, just like the title.
            fotaState == FotaState.DONE -> stringResource(if (showBackground) 2132017867 else 2132017864)
            fotaState == FotaState.DONE_RESTART_REQUIRED -> stringResource(2132017814)
            fotaState == FotaState.UP_TO_DATE -> stringResource(2132017870)
            fotaState in listOf(FotaState.FAILED, FotaState.FAILED_WITH_TRY_AGAIN) -> when (updateError) {
                null -> null
                // 50 is passed as the format argument of this string resource.
                FotaError.LOW_BATTERY -> stringResource(2132017822, 50)
                FotaError.CONNECTION_LOST -> stringResource(2132017830)
                FotaError.INSTALL_FAILED -> stringResource(2132017824)
            }
            else -> null
        }

        ShortcutText(
            text = errorString ?: "",
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Displays the auto-update header followed by its description and the information rows.
 *
 * @param autoUpdateInProgress Selects the icon and tint of the first information row.
 * @param showValue Selects the title style of the header.
 */
@Composable
fun FotaStatusRow(
    autoUpdateInProgress: Boolean,
    showValue: Boolean
) {
    val context = LocalContext.current

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.Top) {
            // The header icon is tinted with the accent color. If it is missing, the 12 dp spacer
            // still indents the header text.
            val headerIcon = getThemedDrawable(context, 2130969542, 2131231909)?.toImageBitmap()
            if (headerIcon != null) {
                Image(
                    bitmap = headerIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.accent.primary)
                )
            }

            HorizontalSpacer(12.dp)

            ShortcutTextSection(
                text = stringResource(2132017839),
                color = AppTheme.colors.text.primary,
                textStyle = if (showValue) AppTheme.typography.title else AppTheme.typography.headline,
                maxLines = Int.MAX_VALUE
            )
        }

        VerticalSpacer(24.dp)

        // Secondary color and caption style set this text apart from the rows below. maxLines =
        // Int.MAX_VALUE lets it wrap freely.
        ShortcutTextSection(
            text = stringResource(2132017835),
            color = AppTheme.colors.text.secondary,
            textStyle = AppTheme.typography.caption,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )

        VerticalSpacer(24.dp)

        ShortcutTextSection(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2132017837),
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.body,
            maxLines = Int.MAX_VALUE
        )

        VerticalSpacer(20.dp)

        // Both ids depend on autoUpdateInProgress: true uses the first pair and the positive tint,
        // false uses the same pair and neutral tint as the two rows below.
        val firstIcon = getThemedDrawable(
            context,
            if (autoUpdateInProgress) 2130969521 else 2130969526,
            if (autoUpdateInProgress) 2131231572 else 2131231684
        )?.toImageBitmap()
        val firstText = stringResource(2132017833)
        val firstTint = if (autoUpdateInProgress) {
            AppTheme.colors.status.positive
        } else {
            AppTheme.colors.status.neutral
        }
        FotaInfoRow(firstIcon, firstText, firstTint)

        VerticalSpacer(20.dp)

        // The second and third rows never change: same icon ids and neutral tint, with only their
        // texts differing.
        FotaInfoRow(
            getThemedDrawable(context, 2130969526, 2131231684)?.toImageBitmap(),
            stringResource(2132017836),
            AppTheme.colors.status.neutral
        )

        VerticalSpacer(20.dp)

        FotaInfoRow(
            getThemedDrawable(context, 2130969526, 2131231684)?.toImageBitmap(),
            stringResource(2132017834),
            AppTheme.colors.status.neutral
        )
    }
}

/**
 * A row with an optional tinted icon followed by a text.
 */
@Composable
fun FotaInfoRow(
    icon: ImageBitmap?,
    text: String,
    tint: Color
) {
    // The 12 dp spacer is kept even without an icon, so text in icon-less rows starts 12 dp in
    // rather than after a 20 dp icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        if (icon != null) {
            // ColorFilter.tint colors every drawn pixel of the bitmap with the given tint, so the
            // row controls the icon color.
            Image(
                bitmap = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(tint)
            )
        }

        HorizontalSpacer(12.dp)

        ShortcutTextSection(
            text = text,
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.body,
            maxLines = Int.MAX_VALUE
        )
    }
}

/**
 * The top bar of the FOTA screen with an optional back button and a centered title.
 */
@Composable
fun FotaTopBar(
    fotaState: FotaState,
    isAutoUpdate: Boolean,
    showBackButton: Boolean,
    onBackButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // The smaller radius from the theme is used for the compact 40 dp back button.
    val cornerRadius = AppTheme.dimensions.button.smallCornerRadius

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This weighted box and the empty one at the end take equal widths, so the title stays
        // centered whether or not the back button is shown.
        Box(modifier = Modifier.weight(1f)) {
            if (showBackButton) {
                val size = PaddingSize.Small
                // padding reuses the padding of the same Small size that is passed as size.
                ImageButton(
                    modifier = Modifier.size(40.dp),
                    text = "",
                    backgroundColor = AppTheme.colors.accent.container,
                    borderColor = AppTheme.colors.accent.container,
                    tint = AppTheme.colors.accent.onContainer,
                    cornerRadius = cornerRadius,
                    image = drawableFromAttr(2130969537, context)?.toImageBitmap(),
                    contentType = ContentType.IMAGE,
                    size = size,
                    contentDescription = null,
                    padding = size.padding,
                    badge = null,
                    onClick = { onBackButtonClick() }
                )
            }
        }

        // Without auto-update, CHECKING, AVAILABLE and FORCE share one title, and every other
        // state shows the second.
        val title = if (isAutoUpdate) {
            stringResource(2132017851) ?: stringResource(2132017854)
        } else {
            stringResource(
                if (fotaState in listOf(FotaState.CHECKING, FotaState.AVAILABLE, FotaState.FORCE)) {
                    2132017872
                } else {
                    2132017857
                }
            )
        }

        ShortcutTextSection(
            text = title,
            color = AppTheme.colors.text.primary,
            textStyle = AppTheme.typography.headline,
            textAlign = TextAlign.Left,
            minLines = 1
        )

        // This empty box balances the left one; without it the title would shift right.
        Box(modifier = Modifier.weight(1f))
    }
}

/**
 * The dashboard with the app bar, an optional earbud card and the grid of sections.
 */
@Composable
fun <T> FOTA4MainScreen(
    earbudImage: ImageBitmap?,
    earbudName: String,
    earbudSubtitle: String?,
    isUpdateAvailable: Boolean,
    showEarbudCard: Boolean,
    isConnected: Boolean,
    showAddButton: Boolean,
    list: List<T>,
    onDisconnectClick: () -> Unit,
    onUpdateClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAddButtonClick: () -> Unit,
    onSectionClicked: (T) -> Unit,
    leftBatteryLevel: Int,
    rightBatteryLevel: Int
) {
    // If the theme does not define the dimension (null), the grid falls back to a 120 dp minimum
    // item size.
    val minItemSize = themedDimension(LocalContext.current, 2130969504) ?: 120.dp
    val context = LocalContext.current

    // The grid adds another 10 dp of its own, so its items are inset 20 dp from the screen edges.
    Column(modifier = Modifier.padding(horizontal = 10.dp)) {
        HeightSpacer(52.dp)

        AppBar(showBackButton = false, onSettingsClick = onSettingsClick)

        HeightSpacer(24.dp)

        if (showEarbudCard) {
            // zIndex 2 here against 1 on the grid keeps the card on top where the grid overlaps
            // it.
            Box(modifier = Modifier.zIndex(2.0f)) {
                // Arguments are positional, so their order must match EarbudCard's parameters. The
                // fixed false and the empty lambda fill two of its slots.
                EarbudCard(
                    earbudImage,
                    earbudName,
                    earbudSubtitle,
                    isConnected,
                    leftBatteryLevel,
                    rightBatteryLevel,
                    false,
                    isUpdateAvailable,
                    {},
                    onDisconnectClick,
                    onUpdateClick
                )
            }
        }

        // remember has no keys, so the height is read once and kept until this screen leaves the
        // composition. 0.0f is used when the attribute cannot be read.
        val itemHeight = remember { floatFromAttr(2130969503, context, 0.0f) }

        // Pulled up under the earbud card, which is drawn above it
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 10.dp)
                .offset(0.dp, (-44).dp)
                .zIndex(1.0f),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // All grid content comes from dashboardSectionItems, which receives the sections, the
            // add-button flag, the item height and minimum size, and both click callbacks.
            dashboardSectionItems(list, showAddButton, itemHeight, onSectionClicked, onAddButtonClick, minItemSize)
        }
    }
}
