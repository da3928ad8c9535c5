package app.display

import app.shortcut.ShortcutActionConfig

/**
 * An experience as its shortcuts see it: the experience (package) id, the id of the feature its
 * shortcuts belong to, and the configuration of its shortcut actions.
 */
class ExperienceSnapshot internal constructor(
    val experienceId: String,
    val featureShortcutId: String?,
    internal val config: ShortcutActionConfig,
) {
    val id: String get() = experienceId
    val shortcutId: String get() = experienceId
    val packageName: String get() = experienceId

    /** The feature id; the experience id when the experience names no feature. */
    val featureId: String get() = featureShortcutId ?: experienceId

    override fun equals(other: Any?): Boolean =
        this === other || (other is ExperienceSnapshot && experienceId == other.experienceId &&
            featureShortcutId == other.featureShortcutId && config == other.config)

    override fun hashCode(): Int = (31 * experienceId.hashCode() + (featureShortcutId?.hashCode() ?: 0)) * 31 + config.hashCode()

    override fun toString(): String = "ExperienceSnapshot(experienceId=$experienceId, featureShortcutId=$featureShortcutId, config=$config)"
}
