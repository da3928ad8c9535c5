package com.rentenia.sdk.android.api.model.config

import com.rentenia.sdk.android.api.model.config.attribute.FeatureAttribute
import net.swiftzer.semver.SemVer

/**
 * One feature of a device configuration: what it is ([type]), which protocol serves it
 * ([serviceType]), its optional [attributes] and the firmware version it needs, if any.
 *
 * The protocol checks exist both as properties and as functions because callers use both forms;
 * each function returns its property.
 */
data class Feature(
    val type: FeatureType,
    val serviceType: FeatureServiceType,
    val attributes: List<FeatureAttribute>? = null,
    val minimumFirmwareVersion: String? = null
) {

    /**
     * [minimumFirmwareVersion] parsed; null when none is set or when it is not a semantic version.
     */
    val minimumSemanticFirmwareVersion: SemVer?
        get() = minimumFirmwareVersion?.let { SemVer.parseOrNull(it) }

    val isAtFeature: Boolean
        get() = serviceType == FeatureServiceType.BOS_AT

    /** RPC over its own service or over GAIA. */
    val isRpcFeature: Boolean
        get() = serviceType == FeatureServiceType.BOS_RPC || serviceType == FeatureServiceType.BOS_RPC_GAIA

    val isGaiaRpcFeature: Boolean
        get() = serviceType == FeatureServiceType.BOS_RPC_GAIA

    /** The vendor's own GAIA protocol. */
    val isGaiaFeature: Boolean
        get() = serviceType == FeatureServiceType.QCOMM_GAIA

    val isQualcommFeature: Boolean
        get() = serviceType == FeatureServiceType.QCOMM_GAIA

    /** RACE, plain or with customer commands. */
    val isLorvevelFeature: Boolean
        get() = serviceType == FeatureServiceType.LORVEVEL_RACE || serviceType == FeatureServiceType.LORVEVEL_RACE_CUSTOM

    val isLorvevelRaceCustomFeature: Boolean
        get() = serviceType == FeatureServiceType.LORVEVEL_RACE_CUSTOM

    val isMockFeature: Boolean
        get() = serviceType == FeatureServiceType.MOCK

    val isPlugin: Boolean
        get() = serviceType == FeatureServiceType.PLUGIN

    /** Served over the device's own byte-array protocol (FOTA on some devices). */
    val isProprietaryFeature: Boolean
        get() = serviceType == FeatureServiceType.PROPRIETARY

    @JvmName("atFeature")
    fun isAtFeature(): Boolean = isAtFeature

    @JvmName("rpcFeature")
    fun isRpcFeature(): Boolean = isRpcFeature

    @JvmName("gaiaRpcFeature")
    fun isGaiaRpcFeature(): Boolean = isGaiaRpcFeature

    @JvmName("gaiaFeature")
    fun isGaiaFeature(): Boolean = isGaiaFeature

    @JvmName("qualcommFeature")
    fun isQualcommFeature(): Boolean = isQualcommFeature

    @JvmName("lorvevelFeature")
    fun isLorvevelFeature(): Boolean = isLorvevelFeature

    @JvmName("lorvevelRaceCustomFeature")
    fun isLorvevelRaceCustomFeature(): Boolean = isLorvevelRaceCustomFeature

    @JvmName("mockFeature")
    fun isMockFeature(): Boolean = isMockFeature

    @JvmName("plugin")
    fun isPlugin(): Boolean = isPlugin

    @JvmName("proprietaryFeature")
    fun isProprietaryFeature(): Boolean = isProprietaryFeature

    /**
     * True when no minimum firmware version is set, or when [firmwareVersion] is known and at
     * least that minimum. An unknown firmware version never passes a minimum.
     */
    fun isFeatureAvailable(firmwareVersion: SemVer?): Boolean {
        val minimum = minimumSemanticFirmwareVersion ?: return true
        return firmwareVersion != null && firmwareVersion >= minimum
    }

    override fun toString(): String = buildString {
        append("$type ($serviceType)")
        minimumFirmwareVersion?.let { append(", firmware >= $it") }
        if (!attributes.isNullOrEmpty()) append(", attributes: $attributes")
    }
}
