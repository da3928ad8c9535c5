package app.appkit2

/**
 * One bundle of the experience configuration: its product state, whether an upgrade can be bought
 * ([isNew]), whether it needs a signed-in user ([isEnabled]), the upgrade (experience) it unlocks,
 * when it was added and the firmware version it needs ([source]).
 */
data class BundleConfig(
    val id: String,
    val status: ProductState,
    val isNew: Boolean,
    val isEnabled: Boolean,
    val upgrade: Upgrade,
    val addedAt: String,
    val source: String?
) {
    /** The experience this bundle unlocks. */
    val experienceId: ExperienceType
        get() = upgrade.experienceType
}

/** Name the configuration uses for its bundles. */
typealias BundledExperience = BundleConfig
