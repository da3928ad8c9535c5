/*
 * Describes one action button as a value object: a shortcut sub-category, action and shortcut ids,
 * a destination, an integer name, an optional integer icon and a gesture. The sub-category is
 * wrapped in ActionButtonSubCategory and passed up to FeatureDescriptor. Equality, hashing and the
 * string form all use the same seven fields, so two buttons built from equal values compare equal
 * and land in the same hash slot.
 */
package app.appkit2

import app.shortcut.ActionButtonSubCategory
import app.shortcut.ShortcutType as ShortcutSubCategory
import control.Destination
import control.Gesture as Gesture2

class ActionButton(
    val subCategory: ShortcutSubCategory,
    val actionId: String,
    val shortcutId: String,
    val destination: Destination,
    val buttonName: Int,
    val buttonIcon: Int?,
    val gesture: Gesture2,
) : FeatureDescriptor(
    ActionButtonSubCategory(subCategory),
) {
    /**
     * The descriptor name is actionId, not the integer buttonName, so callers asking for a name
     * get the action id string.
     */
    override fun getName(): String {
        return actionId
    }

    /**
     * The description is the shortcut id string, returned unchanged.
     */
    override fun getDescription(): String {
        return shortcutId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionButton) return false

        if (subCategory != other.subCategory) return false
        if (actionId != other.actionId) return false
        if (shortcutId != other.shortcutId) return false
        if (destination != other.destination) return false
        if (buttonName != other.buttonName) return false
        if (buttonIcon != other.buttonIcon) return false
        if (gesture != other.gesture) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subCategory.hashCode()
        result = 31 * result + actionId.hashCode()
        result = 31 * result + shortcutId.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + buttonName.hashCode()
        // A null icon contributes 0, which matches equals treating two null icons as equal.
        result = 31 * result + (buttonIcon?.hashCode() ?: 0)
        result = 31 * result + gesture.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionButton(subCategory=$subCategory, actionId=$actionId, shortcutId=$shortcutId, destination=$destination, buttonName=$buttonName, buttonIcon=$buttonIcon, gesture=$gesture)"
    }
}
