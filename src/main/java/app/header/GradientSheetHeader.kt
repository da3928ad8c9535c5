package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A sheet header with a gradient title (the multipoint sheet's): the [title] drawn with
 * [titleBrush] ([titleColor] where the brush has no colour), a close button in a rounded tile
 * ([backgroundColor], [iconColor], [cornerRadius]; [closeContentDescription] for accessibility,
 * a tap calls [onClose]) and a divider line drawn with [dividerBrush] below.
 */
@Composable
fun SheetHeader(
    title: String,
    titleColor: Color,
    titleBrush: Brush,
    backgroundColor: Color,
    iconColor: Color,
    cornerRadius: Dp,
    dividerBrush: Brush,
    onClose: () -> Unit,
    closeContentDescription: String,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                color = titleColor,
                style = TextStyle(brush = titleBrush, fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
                modifier = Modifier.weight(1f),
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier.clip(RoundedCornerShape(cornerRadius)).background(backgroundColor),
            ) {
                Icon(painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel), contentDescription = closeContentDescription, tint = iconColor)
            }
        }
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(dividerBrush),
        ) {}
    }
}
