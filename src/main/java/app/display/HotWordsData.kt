package app.display

/**
 * A hot word at a position of the hot word list: its phrase is what starts the shortcut.
 */
data class HotWordsData(val position: Int, val action: String) {
    val phrase: String get() = action
    val id: Int get() = position
    val name: String get() = action
}
