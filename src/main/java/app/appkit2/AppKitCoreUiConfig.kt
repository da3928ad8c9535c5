/*
 * Carries UI settings as a value object: flags for the account button, the display view and the
 * shortcuts scrollbar, plus three lists of Identifier values. The constructor takes
 * showOnlyComingSoonBundles but keeps no property for it. As a result, equals leaves it out,
 * hashCode mixes in a fixed false, and toString prints false.
 */
package app.appkit2

// showOnlyComingSoonBundles is accepted but not stored; it is always reported as false.
class AppKitCoreUiConfig(
    val showAccountButton: Boolean,
    showOnlyComingSoonBundles: Boolean,
    val disabledExperiences: List<Identifier>,
    val shouldShowDisplayView: Boolean,
    val additionalStoreExperiences: List<Identifier>,
    val availableExperiencesInGuestMode: List<Identifier>,
    val shouldShowShortcutsScrollbar: Boolean,
) {

    /**
     * Two configs that differ only in the showOnlyComingSoonBundles argument compare equal, since
     * that argument never reaches these checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppKitCoreUiConfig) return false

        if (showAccountButton != other.showAccountButton) return false
        // The Identifier lists are compared element by element in order, using each element's own
        // equals.
        if (disabledExperiences != other.disabledExperiences) return false
        if (shouldShowDisplayView != other.shouldShowDisplayView) return false
        if (additionalStoreExperiences != other.additionalStoreExperiences) return false
        if (availableExperiencesInGuestMode != other.availableExperiencesInGuestMode) return false
        if (shouldShowShortcutsScrollbar != other.shouldShowShortcutsScrollbar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = showAccountButton.hashCode()
        // A constant false fills the second slot, so every instance adds the same term here and
        // equal objects still hash equally.
        result = 31 * result + false.hashCode()
        result = 31 * result + disabledExperiences.hashCode()
        result = 31 * result + shouldShowDisplayView.hashCode()
        result = 31 * result + additionalStoreExperiences.hashCode()
        result = 31 * result + availableExperiencesInGuestMode.hashCode()
        result = 31 * result + shouldShowShortcutsScrollbar.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenteniaAppKitCoreUiConfig(showAccountButton=$showAccountButton, showOnlyComingSoonBundles=false, disabledExperiences=$disabledExperiences, shouldShowDisplayView=$shouldShowDisplayView, additionalStoreExperiences=$additionalStoreExperiences, availableExperiencesInGuestMode=$availableExperiencesInGuestMode, shouldShowShortcutsScrollbar=$shouldShowShortcutsScrollbar)"
    }
}
