package app.experiences.model

/**
 * One experience the app kit lists, with the state of its manifest: the experiences integrator
 * keeps the accessible ones ([ExperienceManifestState]).
 */
class ExperienceEntry(private val id: String, val manifest: ExperienceManifest) {
    fun getId(): String = id
}

/** An experience's manifest as far as the integrator reads it: its state. */
class ExperienceManifest(val state: ExperienceManifestState)

/** Whether an experience's manifest is still pending or has been loaded, and whether it is on. */
sealed class ExperienceManifestState {
    abstract val enabled: Boolean

    class Pending(override val enabled: Boolean) : ExperienceManifestState()

    class Completed(override val enabled: Boolean) : ExperienceManifestState()
}
