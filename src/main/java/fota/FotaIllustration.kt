package fota

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The illustration of the update intro: a plain round placeholder for the headset art, with a
 * progress ring over it while [loading]. [highlighted] draws the placeholder in full strength
 * instead of dimmed.
 */
@Composable
fun FotaIllustration(loading: Boolean, highlighted: Boolean) {
    Box(
        modifier = Modifier
            .size(160.dp)
            .background(Color(0xFF9E9E9E).copy(alpha = if (highlighted) 1f else 0.35f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp))
        }
    }
}
