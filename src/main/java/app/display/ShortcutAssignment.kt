package app.display

/**
 * Where a shortcut is assigned on the headset: an action button gesture, a position of the display
 * view, or a hot word.
 */
sealed interface ShortcutAssignment

/**
 * A shortcut on an action button gesture of the given sub category. The button is reached under
 * several names (button, target, control, id).
 */
class ActionSource(
    val button: ButtonDestinationShortcut,
    val subCategory: Any?,
) : ShortcutAssignment {
    val target: ButtonDestinationShortcut get() = button
    val control: ButtonDestinationShortcut get() = button
    val id: ButtonDestinationShortcut get() = button
    /** The stored gesture column ("<button>-<gesture>"). */
    val gesture: ButtonDestinationShortcut get() = button
    /** The stored side column: the sub category, call or general. */
    val side: app.shortcut.ShortcutType get() = subCategory as app.shortcut.ShortcutType

    override fun equals(other: Any?): Boolean =
        this === other || (other is ActionSource && button == other.button && subCategory == other.subCategory)

    override fun hashCode(): Int = 31 * button.hashCode() + (subCategory?.hashCode() ?: 0)

    override fun toString(): String = "ActionButton(button=$button, subCategory=$subCategory)"
}

/**
 * Value object keyed only by position.
 */
class PositionDisplayView(@JvmField val position: Int) : ShortcutAssignment {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PositionDisplayView) {
            return false
        }
        return position == other.position
    }

    // The hash is the position itself. For example, position 3 hashes to 3, so equal positions
    // always share a hash.
    override fun hashCode(): Int = Integer.hashCode(position)

    override fun toString(): String = "DisplayView(position=$position)"
}

/**
 * A shortcut started by a hot word. The hot word is reached under several names (hotword,
 * deepLink, selectedHotWord).
 */
class DeepLinkRequest(val hotword: HotWordsData) : ShortcutAssignment {
    val deepLink: HotWordsData get() = hotword
    val selectedHotWord: HotWordsData get() = hotword

    override fun equals(other: Any?): Boolean = this === other || (other is DeepLinkRequest && hotword == other.hotword)

    override fun hashCode(): Int = hotword.hashCode()

    override fun toString(): String = "HotWord(hotword=$hotword)"
}
