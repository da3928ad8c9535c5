package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scanning.DiscoveredDeviceState
import theme.AppTheme

/**
 * One row of the scan list: the headset's name (a device without a name gets the generic title,
 * as in the scan list's item content), a progress mark while it connects. The row is clickable
 * only while the device is enabled (no other device connecting).
 */
@Composable
fun StyledDeviceConnectedRow(
    device: DiscoveredDeviceState,
    onConnectedClick: () -> Unit,
) {
    val title = device.device.name ?: stringResource(2132019081, stringResource(2132017322))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = device.isEnabled && !device.isConnecting, onClick = onConnectedClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
            maxLines = 1
        )
        if (device.isConnecting) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AppTheme.colors.brand.primary)
        }
    }
}
