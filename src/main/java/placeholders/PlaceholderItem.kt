package placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** A loading stand-in for one list row: a rounded block in the stroke colour, then 8 dp of space. */
@Composable
fun PlaceholderItem() {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(88.dp)
            .background(AppTheme.colors.surface.stroke, RoundedCornerShape(12.dp))
    )
    Spacer(Modifier.height(8.dp))
}
