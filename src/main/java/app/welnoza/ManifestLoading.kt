package app.welnoza

import app.flow6.AudioAppDataSource
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.AudioAppManifestResponse
import kotlinx.coroutines.withContext

/**
 * The audio app's manifest as the sheet loads it ([loadManifest]): the server's response itself,
 * which still holds the app id and the page url, fetched on the IO dispatcher.
 */
class RentaNexManifestRepository(val source: AudioAppDataSource) {
    suspend fun fetchManifest(): AudioAppManifestResponse =
        withContext(source.coroutineDispatchers.io) { source.api.getAudioAppManifest(source.featureId)!! }
}

/** The manifest source of the loader the view model was given (analyticsTracker). */
internal val RentaNexViewModel.manifestRepository: RentaNexManifestRepository
    get() = RentaNexManifestRepository(analyticsTracker.audioAppManifestRepository.audioAppManifestNetworkDataSource)

/** The loaded manifest, in its domain form, sends the open-feature events ([openFeatureEvents]). */
internal suspend fun RentaNexViewModel.onManifestLoaded(response: AudioAppManifestResponse) {
    openFeatureEvents(response.toDomain(manifestRepository.source.moshi))
}
