package app.stats

/**
 * The device features that a V3 plug-in serves (V3PluginBase.featureType); [value] is the feature
 * id that the plug-in's packets carry.
 *
 * Only the features that callers name are listed; the ids are numbered in that order, as no line
 * gives the device's own numbers.
 */
enum class FeatureId(val value: Int) {
    UPGRADE(0),
    EARBUD_FIT(1),
    VOICE_UI(2),
    ANC(3),
    AUDIO_CURATION(4),
    GESTURE_CONFIGURATION(5),
    MUSIC_PROCESSING(6),
}
