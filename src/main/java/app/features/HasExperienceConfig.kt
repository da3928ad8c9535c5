package app.features

/**
 * A feature of the app kit that brings voice packs of its own (an audio app): the names of its
 * voice-pack manifests (each fetched as "<name>ExperienceManifest.json") and whether it ships a
 * custom voice model, which the voice-pack lookup keys by experience id.
 */
interface HasExperienceConfig {
    /** The voice-pack manifest names of the feature; empty while its manifest is not loaded. */
    val ixmeLinNames: List<String>

    /** True when the feature ships its own (custom) voice model. */
    val hasCustomModel: Boolean
}
