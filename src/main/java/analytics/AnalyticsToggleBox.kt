package analytics

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import components.SettingsSwitchRow

/**
 * The settings sheet's analytics (quality program) switch with its info button, as
 * SettingsFragment.SettingsScreen draws it in the quality-program dropdown: [alpha] dims the row
 * while the device is disconnected, the paddings are in dp.
 */
@Composable
fun AnalyticsToggleBox(
    enabled: Boolean,
    onChange: (Boolean) -> Unit,
    alpha: Float,
    thumbPadding: Float,
    trackPadding: Float,
    onInfoClick: () -> Unit
) {
    SettingsSwitchRow(
        checked = enabled,
        alpha = alpha,
        thumbPadding = thumbPadding.dp,
        trackPadding = trackPadding.dp,
        onCheckedChange = onChange,
        onInfoClick = onInfoClick
    )
}
