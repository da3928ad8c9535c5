package theme

import androidx.compose.ui.graphics.Color

/** The colours of the phone assistant's tile and shortcut icon. */
object AssistantTheme {

    class Colors(
        val backgroundStart: Color,
        val backgroundEnd: Color,
        val iconColor: Color,
    )

    @JvmField
    var colors = Colors(
        backgroundStart = Color(0xFF3D5AFE),
        backgroundEnd = Color(0xFF1A237E),
        iconColor = Color(0xFFFFFFFF),
    )
}
