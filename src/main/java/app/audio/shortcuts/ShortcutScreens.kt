/*
 * Builds the Compose pieces of a shortcut screen from plain parameters: a two-tab bar, a banner
 * header, and a detail body with a save button, an assign card, a busy indicator and a quit
 * button. shortcutContent is the entry point. It uses its boolean flags to pick between the detail
 * body, a loading spinner and one of two headers. Callers hold all state, and user actions come
 * back only through the click callbacks. Apart from the interaction source remembered per tab,
 * nothing here keeps its own state. showScreen separately lays out a ScreenModel's title, text and
 * single action button.
 */
@file:JvmName("ShortcutScreens")

package app.audio.shortcuts

import app.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import screens.ScreenModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.appColors
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import text.AppText as AppLabel
import texts.AppText
import theme.AppTheme

/**
 * Card that shows whether a shortcut is assigned. isAssigned alone switches its background, icon
 * tint, label text and label color, and a tap anywhere on the row calls onClick.
 */
@Composable
fun assignShortcutCard(
    modifier: Modifier,
    isAssigned: Boolean,
    icon: Painter,
    onClick: () -> Unit,
) {
    // Clip comes before background and clickable so both the fill and the press ripple follow the
    // rounded card corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.card.corner))
            .background(if (isAssigned) appColors().accent.primary else appColors().surface)
            .clickable { onClick() }
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative icon with no content description. When unassigned the tint is Unspecified, so
        // the painter keeps its own colors instead of being recolored white.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (isAssigned) Color.White else Color.Unspecified,
        )
        Spacer(Modifier.width(8.dp))
        // The two string resources are picked by isAssigned, giving separate labels for the
        // assigned and not-assigned states.
        Text(
            text = if (isAssigned) stringResource(2132017405) else stringResource(2132017403),
            color = if (isAssigned) appColors().textPrimary else appColors().textSecondary,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * Fixed two-tab bar. A tab is drawn as selected when it equals selectedTab, so passing any other
 * Tab value leaves both tabs unselected.
 */
@Composable
fun tabBar(selectedTab: Tab, onTabClick: (Tab) -> Unit) {
    val tabs = listOf(ListTab.INSTANCE, EditTab.INSTANCE)
    Column {
        Row(Modifier.fillMaxWidth()) {
            for (tab in tabs) {
                // Each tabItem applies weight 1f inside this full-width row, so the two tabs split
                // the width evenly.
                tabItem(onTabClick, tab, selectedTab == tab)
            }
        }
        // Divider below the tabs
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(appColors().surface)
        )
    }
}

/**
 * Banner 250dp tall with the two text lines drawn over the image and centered horizontally. Each
 * line is limited to one line.
 */
@Composable
fun headerText(conversionMode: String, usbText: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_converter_banner),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = conversionMode,
                style = AppTheme.typography.title,
                color = appColors().textPrimary,
                maxLines = 1,
            )
            VerticalSpacer(4.dp)
            // The second line reuses the primary text color at half alpha so it reads as
            // secondary.
            AppText(
                text = usbText,
                style = AppTheme.typography.body,
                color = appColors().textPrimary.copy(alpha = 0.5f),
                maxLines = 1,
            )
        }
    }
}

/**
 * Circular save-style button whose icon, icon tint and fill all switch on isActivated.
 */
@Composable
fun actionButton(isActivated: Boolean, onClick: () -> Unit) {
    val iconRes: Int = if (isActivated) R.drawable.ic_shortcut_foreground else R.drawable.ic_shortcut_foreground_inactive
    val assignColor: Color = if (isActivated) appColors().onAccent else appColors().onSurface
    val assignColor2: Color = if (isActivated) appColors().accent.primary else appColors().surface
    // Clipping to a circle before clickable keeps the ripple round. Applying background before
    // padding insets the icon by 8dp on each side inside the 36dp filled circle.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .clickable { onClick() }
            .background(assignColor2, CircleShape)
            .padding(8.dp),
        colorFilter = ColorFilter.tint(assignColor),
    )
}

/**
 * Spinner used while loading. Its visibility is fixed at true, so it is present whenever this
 * function is composed.
 */
@Composable
fun emptyPlaceholder() {
    AnimatedVisibility(visible = true) {
        CircularProgressIndicator()
    }
}

/**
 * Chooses what the shortcut area shows. showDetails wins over every other flag and shows
 * ShortcutBody. isLoading matters only when the list is not empty and the selected tab is not
 * EditTab.
 */
@Composable
fun shortcutContent(
    title: String,
    isLoading: Boolean,
    isSaved: Boolean,
    isProcessing: Boolean,
    showDetails: Boolean,
    isEmpty: Boolean,
    isShortcutAssigned: Boolean,
    selectedTab: Tab,
    onAssignShortcutClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onQuitClicked: () -> Unit,
) {
    if (showDetails) {
        ShortcutBody(
            title,
            isSaved,
            isProcessing,
            isShortcutAssigned,
            onAssignShortcutClicked,
            onSaveClicked,
            onQuitClicked,
        )
    } else if (!isEmpty && selectedTab !is EditTab) {
        // Example: with showDetails false, isEmpty false, selectedTab ListTab and isLoading true,
        // the spinner is shown. With isLoading false, the header with the first title resource is
        // shown instead.
        if (isLoading) {
            VerticalSpacer(8.dp)
            emptyPlaceholder()
            VerticalSpacer(8.dp)
        } else {
            VerticalSpacer(8.dp)
            headerText(stringResource(2132017395), stringResource(2132017394))
            VerticalSpacer(8.dp)
        }
    } else {
        // Nothing to show yet, or the edit tab is open
        VerticalSpacer(8.dp)
        // Uses the same subtitle resource as the non-empty header; only the title resource
        // differs. Example: isEmpty false with selectedTab EditTab lands here even if isLoading is
        // true.
        headerText(stringResource(2132017393), stringResource(2132017394))
        VerticalSpacer(8.dp)
    }
}

/**
 * Detail view of one shortcut: a title row with the save button, the assign card, then either a
 * spinner or the banner and label, and a quit button at the bottom. Each button forwards to its
 * own callback.
 */
@Composable
fun ShortcutBody(
    title: String,
    isSaved: Boolean,
    isProcessing: Boolean,
    isShortcutAssigned: Boolean,
    onAssignShortcutClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onQuitClicked: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(16.dp)
        Row(Modifier.fillMaxWidth()) {
            // weight 1f lets the title take whatever width remains after the spacer and the 36dp
            // button. With one line and Visible overflow, basicMarquee scrolls a long title, up to
            // 5000 times.
            AppText(
                modifier = Modifier
                    .basicMarquee(iterations = 5000)
                    .weight(1f),
                text = title,
                style = AppTheme.typography.headline,
                color = appColors().textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Visible,
            )
            HorizontalSpacer(8.dp)
            actionButton(isSaved, onSaveClicked)
        }
        VerticalSpacer(16.dp)
        assignShortcutCard(
            Modifier.fillMaxWidth(),
            isShortcutAssigned,
            painterResource(2131231588),
            onAssignShortcutClicked,
        )
        VerticalSpacer(8.dp)
        // While isProcessing is true, only the spinner is shown in place of the banner image and
        // its label.
        if (isProcessing) {
            AnimatedVisibility(visible = true) {
                CircularProgressIndicator()
            }
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Banner image tinted with the surface color. The label is laid over it, starting
                // 16dp below the box's top edge.
                Image(
                    painter = painterResource(2131231594),
                    contentDescription = null,
                    modifier = Modifier
                        .height(100.dp)
                        .fillMaxWidth(),
                    colorFilter = ColorFilter.tint(appColors().surface),
                )
                AppText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(2132017402),
                    style = AppTheme.typography.body,
                    color = appColors().textSecondary,
                    maxLines = 1,
                )
            }
        }
        VerticalSpacer(8.dp)
        // Quit button: a filled accent circle, 50dp across, with the icon inset by 8dp. A tap
        // calls onQuitClicked.
        Image(
            painter = painterResource(2131231578),
            contentDescription = null,
            modifier = Modifier
                .background(appColors().accent.primary, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = onQuitClicked)
                .size(50.dp)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(appColors().iconAccent),
        )
        VerticalSpacer(40.dp)
    }
}

/**
 * One tab cell inside the bar's Row. Tapping anywhere on it calls onTabClick with this tab, and no
 * ripple appears because indication is null.
 */
@Composable
fun RowScope.tabItem(onTabClick: (Tab) -> Unit, tab: Tab, isSelected: Boolean) {
    // The interaction source is remembered so the same instance survives recomposition of this
    // tab.
    Column(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onTabClick(tab) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only EditTab gets an icon, shown in its active or inactive form according to
            // isSelected.
            if (tab is EditTab) {
                val drawable: ImageVector
                if (isSelected) {
                    drawable = ImageVector.vectorResource(R.drawable.ic_shortcut_foreground)
                } else {
                    drawable = ImageVector.vectorResource(R.drawable.ic_shortcut_foreground_inactive)
                }

                val color: Color
                if (isSelected) {
                    color = appColors().iconAccent
                } else {
                    color = appColors().iconInactive
                }

                Icon(drawable, contentDescription = null, tint = color)
                HorizontalSpacer(5.dp)
            } else {
                // Other tabs get a 24dp spacer in place of the icon. A Material Icon without a
                // size modifier defaults to 24dp, so both tabs have the same content height and
                // their labels line up.
                Spacer(Modifier.height(24.dp))
            }

            // Tab is an open interface, so every tab other than ListTab (EditTab) takes the edit label.
            val string: String = when (tab) {
                is ListTab -> stringResource(R.string.shortcut_toggle_list)
                else -> stringResource(R.string.shortcut_toggle_edit)
            }

            val style = AppTheme.typography.label
            val gray: Color
            // The selected label uses the accent text color; the unselected one uses the primary
            // text color.
            if (isSelected) {
                gray = appColors().textAccent
            } else {
                gray = appColors().textPrimary
            }

            AppLabel(
                text = string,
                style = style,
                color = gray,
                textAlign = TextAlign.Center,
            )
        }

        // Underline marking the selected tab
        val color1: Color
        if (isSelected) {
            color1 = appColors().indicator
        } else {
            color1 = Color.Transparent
        }

        // 2dp bar under each tab. It is transparent when unselected, so every tab reserves the
        // same height and nothing moves when the selection changes.
        Box(
            Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(color1)
        )
    }
}

/** A shortcut screen: the title and text of [model], and its action button ([onAction] gets the model). */
@Composable
fun showScreen(model: ScreenModel, onAction: (ScreenModel) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = model.title, style = MaterialTheme.typography.titleLarge)
        VerticalSpacer(8.dp)
        Text(text = model.text, style = MaterialTheme.typography.bodyMedium)
        VerticalSpacer(16.dp)
        // onAction receives the same model that was rendered, so the caller can tell which
        // screen's button was pressed.
        Button(onClick = { onAction(model) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = model.actionLabel)
        }
    }
}
