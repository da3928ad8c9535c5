package app.input

import androidx.compose.ui.text.TextStyle

/** The inner padding of a dialog's text field, in dp. */
class ContentPadding(@JvmField val horizontal: Float, @JvmField val vertical: Float) {
    companion object {
        @JvmField
        val DEFAULT = ContentPadding(16f, 12f)
    }
}

/** The text style of a dialog's text field. */
class TextStyleHolder(@JvmField val style: TextStyle) {
    companion object {
        @JvmField
        val DEFAULT = TextStyleHolder(TextStyle.Default)
    }
}
