/*
 * Display states for a shortcut, one class per way it is assigned: a position of the display view,
 * a hot word, or an action button gesture with its type. Each keeps the experience and the
 * shortcut action and hands them out through provideLayout (the action) and provideContent (the
 * experience); the other properties only alias these fields. Equality and hashing cover every
 * constructor field, so two states are equal exactly when their source, experience and action (and
 * type, for gestures) match.
 */
package app.display

import app.shortcut.ShortcutActionModel

/**
 * A shortcut shown at a position of the display view.
 */
internal class DisplayViewShortcut(
    val actionSource: Int,
    val experience: ExperienceSnapshot,
    val action: ShortcutActionModel,
) : DisplayViewState() {
    val index: Int get() = actionSource
    val display: ExperienceSnapshot get() = experience
    val shortcut: ShortcutActionModel get() = action

    override fun provideLayout(): ShortcutActionModel = action

    override fun provideContent(): ExperienceSnapshot = experience

    override fun equals(other: Any?): Boolean = this === other || (other is DisplayViewShortcut &&
        actionSource == other.actionSource && experience == other.experience && action == other.action)

    /**
     * The fields are combined in declaration order with 31 as multiplier; for example, position 2
     * gives (31*2 + experience hash)*31 + action hash.
     */
    override fun hashCode(): Int = (31 * actionSource + experience.hashCode()) * 31 + action.hashCode()

    override fun toString(): String = "DisplayViewShortcut(actionSource=$actionSource, experience=$experience, action=$action)"
}

/**
 * A shortcut started by a hot word.
 */
internal class HotWordsShortcut(
    val actionSource: HotWordsData,
    val experience: ExperienceSnapshot,
    val action: ShortcutActionModel,
) : DisplayViewState() {
    val display: ExperienceSnapshot get() = experience
    val shortcut: ShortcutActionModel get() = action

    override fun provideLayout(): ShortcutActionModel = action

    override fun provideContent(): ExperienceSnapshot = experience

    override fun equals(other: Any?): Boolean = this === other || (other is HotWordsShortcut &&
        actionSource == other.actionSource && experience == other.experience && action == other.action)

    override fun hashCode(): Int = (31 * actionSource.hashCode() + experience.hashCode()) * 31 + action.hashCode()

    override fun toString(): String = "HotWordsShortcut(actionSource=$actionSource, experience=$experience, action=$action)"
}

/**
 * A shortcut on an action button gesture; type tells call shortcuts from general ones.
 */
internal class TouchControlShortcut(
    val actionSource: ButtonDestinationShortcut,
    val type: Any,
    val experience: ExperienceSnapshot,
    val action: ShortcutActionModel,
) : DisplayViewState() {
    /**
     * Here display is the button gesture, not the experience as in the other two classes.
     */
    val display: ButtonDestinationShortcut get() = actionSource
    val shortcut: ShortcutActionModel get() = action
    val control: ButtonDestinationShortcut get() = actionSource
    val assignment: ShortcutActionModel get() = action

    override fun provideLayout(): ShortcutActionModel = action

    override fun provideContent(): ExperienceSnapshot = experience

    override fun equals(other: Any?): Boolean = this === other || (other is TouchControlShortcut &&
        actionSource == other.actionSource && type == other.type && experience == other.experience && action == other.action)

    /**
     * The type takes part in both equality and the hash, so a call shortcut and a general shortcut
     * on the same gesture and action are distinct states.
     */
    override fun hashCode(): Int = ((31 * actionSource.hashCode() + type.hashCode()) * 31 + experience.hashCode()) * 31 + action.hashCode()

    override fun toString(): String = "TouchControlShortcut(actionSource=$actionSource, type=$type, experience=$experience, action=$action)"
}
