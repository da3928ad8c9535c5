/*
 * Names a feature either by a core FeatureType, whose enum name serves as both id and name, or by
 * a free id for firmware sub-features. The companion holds one shared instance per core feature
 * and the sub-features that configurations attach to FEATURE entries. Matching by
 * isSameFeatureIdAndName looks at id and name only, so type and attributes take no part in it.
 */
package com.rentenia.sdk.android.api.model.config

import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import com.rentenia.sdk.android.api.model.config.attribute.SubFeature
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType

/**
 * A feature as the feature API names it: a core feature (id and name are the [FeatureType] name)
 * or a firmware sub-feature with its own id. [type] is the licensing type of runtime features and
 * null for core ones.
 */
open class ExtendedFeatureType(
    val id: String,
    open val name: String,
    open val type: DeviceFeatureType? = null,
    open val attributes: List<FeatureAttribute>? = null
) {

    /**
     * Core features get no licensing type and no attributes; ANC, for example, gets id and name
     * both "ANC".
     */
    constructor(featureType: FeatureType) : this(featureType.name, featureType.name)

    /**
     * Compares only id and name, so entries that differ in type or attributes, or that are of
     * different subclasses, still match.
     */
    fun isSameFeatureIdAndName(other: ExtendedFeatureType): Boolean =
        id == other.id && name == other.name

    /**
     * Lists type and attributes too, although the id-and-name comparison ignores them.
     */
    override fun toString(): String = "ExtendedFeatureType(id=$id, name=$name, type=$type, attributes=$attributes)"

    companion object {
        /**
         * One shared instance per core feature, each built from the FeatureType of the same name.
         */
        @JvmField val ANC = ExtendedFeatureType(FeatureType.ANC)
        @JvmField val ANC_GAIN = ExtendedFeatureType(FeatureType.ANC_GAIN)
        @JvmField val AUDIO_OUTPUT_MODE = ExtendedFeatureType(FeatureType.AUDIO_OUTPUT_MODE)
        @JvmField val BASS = ExtendedFeatureType(FeatureType.BASS)
        @JvmField val BRAVONIX_RECEIVER = ExtendedFeatureType(FeatureType.BRAVONIX_RECEIVER)
        @JvmField val EQ = ExtendedFeatureType(FeatureType.EQ)
        @JvmField val GESTURE = ExtendedFeatureType(FeatureType.GESTURE)
        @JvmField val LATENCY = ExtendedFeatureType(FeatureType.LATENCY)
        @JvmField val MIMI = ExtendedFeatureType(FeatureType.MIMI)
        @JvmField val MULTIPOINT = ExtendedFeatureType(FeatureType.MULTIPOINT)
        @JvmField val SIDE_TONE = ExtendedFeatureType(FeatureType.SIDE_TONE)
        @JvmField val SPATIAL_AUDIO = ExtendedFeatureType(FeatureType.SPATIAL_AUDIO)
        @JvmField val SYSTEM_SOUND_ICONS = ExtendedFeatureType(FeatureType.SYSTEM_SOUND_ICONS)
        @JvmField val TRANSPARENCY = ExtendedFeatureType(FeatureType.TRANSPARENCY)
        @JvmField val TRANSPARENCY_GAIN = ExtendedFeatureType(FeatureType.TRANSPARENCY_GAIN)
        @JvmField val UI = ExtendedFeatureType(FeatureType.UI)
        @JvmField val VOICE = ExtendedFeatureType(FeatureType.VOICE)
        @JvmField val VOICE_STREAMING = ExtendedFeatureType(FeatureType.VOICE_STREAMING)
        @JvmField val WEAR_DETECTION = ExtendedFeatureType(FeatureType.WEAR_DETECTION)

        /** Firmware sub-features, listed as attributes of a FEATURE entry in a configuration. */
        @JvmField val customEq = SubFeature("com.rentenia.custom_eq", "com.rentenia.custom_eq", DeviceFeatureType.LICENSED)
        /**
         * As with customEq, id and name are the same string; this one is licensed, while the three
         * below are fixed.
         */
        @JvmField val quaroRen = SubFeature("com.rentenia.quaroren", "com.rentenia.quaroren", DeviceFeatureType.LICENSED)
        @JvmField val remoteControl = SubFeature("com.rentenia.remote_selfie", "com.rentenia.remote_selfie", DeviceFeatureType.FIXED)
        @JvmField val spotifyOneTouch = SubFeature("com.rentenia.spotify_one_touch", "com.rentenia.spotify_one_touch", DeviceFeatureType.FIXED)
        /**
         * No sub-feature here passes dynamic, so all five keep the default true and are listed
         * among a device's dynamic features.
         */
        @JvmField val findMeTile = SubFeature("com.rentenia.find_me_tile", "com.rentenia.find_me_tile", DeviceFeatureType.FIXED)
    }
}
