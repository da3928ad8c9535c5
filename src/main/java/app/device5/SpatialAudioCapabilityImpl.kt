/*
 * Exposes the device's spatial audio through the kit's capability interface, backed by the SDK's
 * spatial audio API and a list of extended feature types. Reads and observations map SDK info to
 * the kit's state through toSpatialAudioState, and setState maps the other way onto a source mode.
 * The supported states are worked out from the feature list alone, without a device call.
 */
package app.device5

import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability
import com.rentenia.appkitapi.spatial.SpatialAudioState
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.api.model.config.attribute.SpatialNoFixedToHead
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo
import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

/**
 * The capability provided API to observe/change the spatial audio status
 */
class SpatialAudioCapabilityImpl(private val api: Api,
                                 private val featureTypes: List<ExtendedFeatureType>)
    : AppKitSpatialAudioCapability {

    override suspend fun getState(): SpatialAudioState {
        return api.spatialAudioApi.getInfo()
                .map { it.toSpatialAudioState() }
                .await()
    }

    override fun getSupportedStates(): List<SpatialAudioState> {
        val supportedStates = listOf(SpatialAudioState.OFF, SpatialAudioState.ROOM)
        // Head tracking is supported unless the spatial audio feature is flagged as not fixed to head
        val spatialAudioFeature = featureTypes
                .firstOrNull { it.isSameFeatureIdAndName(ExtendedFeatureType.SPATIAL_AUDIO) }
        // With no SPATIAL_AUDIO entry, or null attributes, the comparison is null != true, which
        // is true, so HEAD is still offered.
        val isHeadTrackingSupported =
                spatialAudioFeature?.attributes?.contains(SpatialNoFixedToHead) != true

        return if (isHeadTrackingSupported) {
            // The result is then OFF, ROOM, HEAD in that order. When the feature is flagged, only
            // OFF and ROOM are offered.
            supportedStates + SpatialAudioState.HEAD
        } else {
            supportedStates
        }
    }

    override fun isPhoneAudioProcessingSupported(): Boolean {
        return api.dolbySpatialApi.isClientHRTFProcessingSupported
    }

    override suspend fun observeStateChange(): Flow<SpatialAudioState> {
        // Each info emission is mapped to a state. An error from the SDK stream ends the flow with
        // that error.
        return api.spatialAudioApi
                .observeInfo()
                .map { it.toSpatialAudioState() }
                .asFlow()
    }

    override suspend fun setState(state: SpatialAudioState) {

        // NOT_AVAILABLE and any other state have no source mode, so they fall back to OFF.
        val sourceMode: SpatialAudioSourceMode = when (state) {
            SpatialAudioState.OFF -> SpatialAudioSourceMode.OFF
            SpatialAudioState.HEAD -> SpatialAudioSourceMode.FIXED_TO_HEAD
            SpatialAudioState.ROOM -> SpatialAudioSourceMode.FIXED_TO_ROOM
            else -> SpatialAudioSourceMode.OFF
        }

        api.spatialAudioApi
                .setMode(sourceMode)
                .await()
    }
}

/** The SDK's spatial audio info as the kit's state: not available, or its source mode (the inverse of setState). */
private fun SpatialAudioInfo.toSpatialAudioState(): SpatialAudioState =
    if (!isAvailable) {
        // Unavailable info is reported as NOT_AVAILABLE whatever its source mode.
        SpatialAudioState.NOT_AVAILABLE
    } else {
        when (audioSourceMode) {
            SpatialAudioSourceMode.OFF -> SpatialAudioState.OFF
            SpatialAudioSourceMode.FIXED_TO_HEAD -> SpatialAudioState.HEAD
            SpatialAudioSourceMode.FIXED_TO_ROOM -> SpatialAudioState.ROOM
        }
    }
