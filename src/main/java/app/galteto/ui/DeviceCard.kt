/*
 * Builds the audio-device card in Compose: the device name, battery rings, switch-device and
 * settings buttons, and an optional update strip beneath it. DeviceCard lays the card Column out
 * first and then the device image in the same Box, so the image is drawn over the card's top-start
 * corner. Each battery ring comes from a GaltetoItemState whose batteryLevel flows through
 * BatteryIndicator into BatteryProgress, which picks the ring colour and the percentage text. The
 * update strip sits behind the card (zIndex 1 against 2) and is shifted up so the card overlaps
 * its top. Both action buttons look up their icon from a theme attribute and fall back to a
 * bundled drawable.
 */
package app.galteto.ui

import android.util.TypedValue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap

import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.models.GaltetoItemState
import com.rentenia.earbuds.presentation.models.GaltetoItemTypeState

import coil.compose.AsyncImage
import text.AppText
import theme.AppTheme
import drawables.getThemeDrawable

/**
 * Shows a full-width tappable strip with the "update available" text and an optional tinted icon,
 * and calls onUpdateClick on tap. Its height is fixed at 70dp. With the 24dp upward offset, about
 * 46dp of it shows below the card above. The offset moves only where the strip is drawn, so the
 * parent Column still reserves the full 70dp.
 */
@Composable
fun UpdateRow(onUpdateClick: () -> Unit) {
    val context = LocalContext.current
    // The drawable is turned into an ImageBitmap once for each context, not on every
    // recomposition. When the theme lookup yields null, the let is skipped and the icon stays
    // null, so no Image is drawn at all.
    val icon = remember(context) {
        getThemeDrawable(context, R.attr.updateIcon, R.drawable.ic_update)?.let { it.toBitmap().asImageBitmap() }
    }
    // The label is read here because stringResource is composable and cannot be called inside the
    // semantics lambda below.
    val label = stringResource(R.string.a11y_update_button)
    // Shifted up so that it slides under the card above it
    Column(
        modifier = Modifier.height(70.dp)
            .fillMaxWidth()
            .zIndex(1f)
            .offset(x = 0.dp, y = (-24).dp)
            .padding(start = 10.dp, end = 10.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onUpdateClick
            )
            .background(
                brush = Brush.linearGradient(
                    listOf(
                        AppTheme.colors.success.bright,
                        AppTheme.colors.success.dark
                    )
                )
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column's Arrangement.Bottom and the 12dp spacer under it keep this row in the lower,
        // uncovered part of the strip. The top 24dp of the strip lies under the card.
        Row(
            modifier = Modifier.fillMaxWidth()
                .semantics { contentDescription = label },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(width = 16.dp))
            // The weight gives the text all the width left after the two 16dp spacers and the
            // icon. An unlimited maxLines lets long translations wrap instead of being cut off.
            AppText(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.update_available),
                color = AppTheme.colors.content.secondary,
                style = AppTheme.typography.caption,
                maxLines = Int.MAX_VALUE
            )
            if (icon != null) {
                Image(
                    bitmap = icon,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.surface.accent)
                )
            }
            Spacer(modifier = Modifier.width(width = 16.dp))
        }
        Spacer(modifier = Modifier.height(height = 12.dp))
    }
}

/**
 * Builds the card for one device. The icon is used only when description is null. A null or
 * unhandled type shows no device battery rings. The vehicle ring appears only when vehicle is
 * non-null.
 */
@Composable
fun DeviceCard(
    icon: ImageBitmap?,
    earbudTitle: String,
    type: GaltetoItemTypeState?,
    vehicle: GaltetoItemState?,
    description: String?,
    isFotaUpdateAvailable: Boolean,
    onUpdateClick: () -> Unit,
    onSwitchDeviceClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // How far the card reaches past its parent on each side. The custom layout below relies on it.
    val horizontalBleed = 15.dp
    Box(
        // Lets the content extend past the parent's horizontal bounds on both sides
        modifier = Modifier.layout { measurable, constraints ->
            val bleed = horizontalBleed.roundToPx()
            // Constraints.offset adds 2*bleed to both the minimum and maximum width. The child can
            // therefore be up to 30dp wider than the parent allows, and it is always at least
            // 2*bleed wide.
            val placeable = measurable.measure(constraints.offset(horizontal = 2 * bleed))
            // The size reported to the parent takes back the 2*bleed, and placing at -bleed
            // centres the wider child. For example, with bleed = 30px and a 400px maximum, a
            // filling child is measured at 460px, reports 400px and spans x = -30 to 430. The
            // raised minimum width means the reported width is never negative.
            layout(placeable.width - 2 * bleed, placeable.height) {
                placeable.place(-bleed, 0)
            }
        }
    ) {
        // Holds the card and, under it, either the update strip or a 24dp spacer. zIndex 2 on the
        // card makes it draw over the strip's raised top edge.
        Column {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .zIndex(2f)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(AppTheme.colors.surface.stroke2, AppTheme.colors.surface.stroke)
                        )
                    )
            ) {
                // Puts a 110dp space for the device image on the left and the name, batteries and
                // actions on the right.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Placeholder for the device image drawn on top of the card
                    Box(
                        modifier = Modifier.size(110.dp)
                            .offset(x = (-10).dp, y = (-18).dp)
                    )
                    // A 10dp gap at the top and an 8dp gap at the bottom frame the name and
                    // battery row inside the rounded card.
                    Column {
                        Spacer(modifier = Modifier.height(height = 10.dp))
                        AppText(
                            modifier = Modifier.fillMaxWidth()
                                .testTag("audio_device_name"),
                            text = earbudTitle,
                            color = AppTheme.colors.content.onOutside,
                            style = AppTheme.typography.headline6,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.height(height = 12.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // The sealed-state check also smart-casts type, so each branch can
                            // read its own battery fields. Earbuds get separate left and right
                            // rings. Headset and speaker get one ring each, and both use the same
                            // test tag.
                            when (type) {
                                is GaltetoItemTypeState.Earbuds -> {
                                    BatteryIndicator(
                                        modifier = Modifier.align(Alignment.Top)
                                            .testTag(tag = "audio_device_battery_percentage_left"),
                                        state = type.leftEarbudState,
                                        iconId = R.drawable.ic_earbud_left
                                    )
                                    Spacer(modifier = Modifier.width(width = 8.dp))
                                    BatteryIndicator(
                                        modifier = Modifier.align(Alignment.Top)
                                            .testTag(tag = "audio_device_battery_percentage_right"),
                                        state = type.rightEarbudState,
                                        iconId = R.drawable.ic_earbud_right
                                    )
                                }
                                is GaltetoItemTypeState.Headset -> {
                                    BatteryIndicator(
                                        modifier = Modifier.align(Alignment.Top)
                                            .testTag(tag = "audio_device_battery_percentage"),
                                        state = type.state,
                                        iconId = R.drawable.ic_headphone_battery
                                    )
                                }
                                is GaltetoItemTypeState.Speaker -> {
                                    BatteryIndicator(
                                        modifier = Modifier.align(Alignment.Top)
                                            .testTag(tag = "audio_device_battery_percentage"),
                                        state = type.state,
                                        iconId = R.drawable.ic_speaker_battery
                                    )
                                }
                                else -> Unit
                            }
                            // The vehicle ring comes after the device's rings and is spaced 8dp
                            // from them. It has no test tag.
                            if (vehicle != null) {
                                Spacer(modifier = Modifier.width(width = 8.dp))
                                BatteryIndicator(
                                    modifier = Modifier.align(Alignment.Top),
                                    state = vehicle,
                                    iconId = R.drawable.ic_car
                                )
                            }
                            // The weighted spacer takes up the free width, which pushes
                            // DeviceActions to the end of the row.
                            Spacer(modifier = Modifier.weight(1f))
                            DeviceActions(
                                onSwitchDeviceClick = onSwitchDeviceClick,
                                onSettingsClick = onSettingsClick
                            )
                            Spacer(modifier = Modifier.width(width = 8.dp))
                        }
                        Spacer(modifier = Modifier.height(height = 8.dp))
                    }
                }
            }
            // Without an update, the 24dp spacer keeps the space below the card.
            if (isFotaUpdateAvailable) {
                UpdateRow(onUpdateClick = onUpdateClick)
            } else {
                Spacer(modifier = Modifier.height(height = 24.dp))
            }
        }
        // A non-null description is passed to AsyncImage as the load model and wins over icon. The
        // title goes on through semantics because the image's own contentDescription is null. When
        // both are null, no device image is drawn.
        if (description != null) {
            AsyncImage(
                modifier = Modifier.size(110.dp)
                    .semantics { contentDescription = earbudTitle },
                model = description,
                contentDescription = null
            )
        } else if (icon != null) {
            Image(
                bitmap = icon,
                contentDescription = earbudTitle,
                modifier = Modifier.size(110.dp)
            )
        }
    }
}

/**
 * Lays out the switch-device button and then the settings button in a row. Only the vertical
 * arrangement of the wrapping Column can be set, and it defaults to Bottom.
 */
@Composable
fun DeviceActions(
    verticalArrangement: Arrangement.Vertical = Arrangement.Bottom,
    onSwitchDeviceClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    Column(
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.End
    ) {
        Row {
            SwitchDeviceButton(onClick = onSwitchDeviceClick)
            SettingsButton(onSettingsClick = onSettingsClick)
        }
    }
}

/**
 * Draws one circular battery ring with an icon in the middle and a percentage below it. percent is
 * a fraction from 0 to 1: it is compared with 0.2 and 0.4 and multiplied by 100 for the text. For
 * example, 0.35 gives the warning colour and "35%", 0.15 gives the error colour, and 0.45 gives
 * the success colour. At 0 or below, the ring is faded to 30% opacity and no text is shown.
 */
@Composable
fun BatteryProgress(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.surface.main.copy(alpha = 0.2f),
    onSuccess: Color = AppTheme.colors.battery.percentage40,
    onWarning: Color = AppTheme.colors.battery.percentage20,
    onError: Color = AppTheme.colors.battery.percentage0,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    icon: Int,
    percent: Float
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The ring and the text below share the same 36dp width, so the text stays centred under
        // the ring.
        val size = 36.dp
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.size(size).alpha(if (percent <= 0.0f) 0.3f else 1.0f)
        ) {
            CircularProgressIndicator(
                progress = percent,
                modifier = Modifier.fillMaxSize(),
                color = if (percent < 0.2f) onError
                else if (percent < 0.4f) onWarning
                else onSuccess,
                strokeWidth = strokeWidth,
                trackColor = color,
                strokeCap = StrokeCap.Round
            )
            // fillMaxSize(0.5f) gives an 18dp box, and the 2dp inner padding leaves 14dp for the
            // icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.5f).padding(2.dp),
                tint = AppTheme.colors.surface.content
            )
        }
        if (percent > 0.0f)
            // toInt truncates, so 0.457 shows as "45%".
            BatteryPercentText(
                percent = (percent * 100).toInt(),
                modifier = Modifier.width(width = size).align(Alignment.CenterHorizontally)
            )
    }
}

/**
 * Passes the state's batteryLevel unchanged as the ring fraction and keeps all of
 * BatteryProgress's default colours and stroke width.
 */
@Composable
fun BatteryIndicator(
    modifier: Modifier = Modifier,
    state: GaltetoItemState,
    iconId: Int
) {
    BatteryProgress(
        modifier = modifier,
        icon = iconId,
        percent = state.batteryLevel
    )
}

/**
 * Shows the integer percentage with a % sign on one line. The padding is added after the caller's
 * modifier, so inside the caller's 36dp width the text gets 34dp.
 */
@Composable
fun BatteryPercentText(
    modifier: Modifier = Modifier,
    percent: Int
) {
    Text(
        text = "${percent}%",
        modifier = modifier.padding(start = 2.dp, top = 5.dp),
        color = AppTheme.colors.content.onOutside,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = AppTheme.typography.caption
    )
}

/**
 * A 40dp rounded square that calls onSettingsClick when tapped.
 */
@Composable
fun SettingsButton(
    onSettingsClick: () -> Unit
) {
    val context = LocalContext.current
    // The icon is resolved once for each context. If the theme defines the settings attribute, the
    // resourceId of the resolved reference is used, otherwise the bundled fallback drawable is
    // used.
    val iconId = remember(context) {
        val value = TypedValue()
        if (context.theme.resolveAttribute(R.attr.settings, value, true)) value.resourceId else R.drawable.nebula_shapes
    }
    // The padding comes first, so the 5dp margin on each side is neither clipped nor clickable.
    // The rectangular background still shows rounded corners because of the clip before it.
    Box(
        modifier = Modifier.padding(horizontal = 5.dp)
            .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius.medium))
            .size(40.dp)
            .background(
                color = AppTheme.colors.surface.variant,
                shape = RectangleShape
            )
            .clickable(role = Role.Button, onClick = onSettingsClick)
            .testTag("settings"),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = stringResource(R.string.a11y_settings_button),
            tint = AppTheme.colors.surface.onVariant
        )
    }
}

/**
 * Works like SettingsButton but reads the bluetooth theme attribute, uses its own fallback
 * drawable and calls onClick.
 */
@Composable
fun SwitchDeviceButton(
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Resolved once for each context, following the same attribute-or-fallback rule as the
    // settings icon.
    val iconId = remember(context) {
        val value = TypedValue()
        if (context.theme.resolveAttribute(R.attr.bluetooth, value, true)) value.resourceId else R.drawable.ic_switch_device
    }
    // The modifier order matches SettingsButton: an unclipped outer margin, then the clip, the
    // 40dp size, the background and the click target.
    Box(
        modifier = Modifier.padding(horizontal = 5.dp)
            .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius.medium))
            .size(40.dp)
            .background(
                color = AppTheme.colors.surface.variant,
                shape = RectangleShape
            )
            .clickable(role = Role.Button, onClick = onClick)
            .testTag("switch_device"),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = stringResource(R.string.a11y_switch_device_button),
            tint = AppTheme.colors.surface.onVariant
        )
    }
}
