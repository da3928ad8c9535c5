package app.shortcut

/**
 * Where a shortcut action can be assigned: to an action button of the headset (ActionButton,
 * with the button's sub-category), to an AI/voice trigger (AI, with its sub-category), to the
 * case display view or to the hot words of voice control.
 */
sealed interface ShortcutCategory {

    /** The shortcut list shown on the display view of the charging case. */
    data object DisplayView : ShortcutCategory

    /** Shortcuts started by saying a hot word (voice control). */
    data object HotWords : ShortcutCategory

    /** General touch shortcuts, outside any action button. */
    data object General : ShortcutCategory

    /** A category name that this app version does not know. */
    data object Unknown : ShortcutCategory
}

/** The category of an action button shortcut, by the kind of button. */
typealias ActionButtonSubCategory = ActionButton

/** The category of an AI trigger shortcut, by the trigger. */
typealias AiSubCategory = AI

typealias DisplayViewSubCategory = ShortcutCategory.DisplayView

typealias HotWordsSubCategory = ShortcutCategory.HotWords

/** The first category of a feature's shortcut list: the case display view. */
typealias PrimaryCategory = ShortcutCategory.DisplayView

/** The second category of a feature's shortcut list: the hot words of voice control. */
typealias SecondaryCategory = ShortcutCategory.HotWords
