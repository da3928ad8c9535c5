package app.device

import com.rentenia.appkitapi.spatial.AppKitSpatialAudioCapability

/** The connected headset's spatial audio control, which the spatial audio screen reads and sets. */
class RenteniaDataSource(val capability: AppKitSpatialAudioCapability) {
    /** The capability of the headset this source was built for. */
    fun current(): AppKitSpatialAudioCapability = capability
}
