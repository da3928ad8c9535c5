package app.shortcuts.inject

/**
 * The shortcuts screen's pending selection: the experience it opens with. Set before the screen
 * is shown (crosssell7.OpenShortcutsAction), cleared by the screen once used or closed.
 */
class ShortcutSelection {
    var experienceId: String? = null

    /** [experienceId], under the name the shortcuts screen reads and clears it. */
    var selectedFeatureId: String?
        get() = experienceId
        set(value) {
            experienceId = value
        }
}

/** The selection's repository: the [store] that holds it. */
class SelectionRepository(val store: ShortcutSelection)

/** Reads or clears the selection through [repository]. */
class SelectionUseCase(val repository: SelectionRepository)
