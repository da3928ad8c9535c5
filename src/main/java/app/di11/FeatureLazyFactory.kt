/*
 * Builds one FeatureComponent entry chosen by index, reading what it needs from the same
 * component, so first reads cascade through other entries. Indexes 0 to 9 each build one type, and
 * every other index builds a ConfigDao. Shared objects such as the mini-player repository come
 * from cached lazies, while wrappers like MiniPlayerFragmentUpdater, SettingsReader and
 * MiniPlayerStateUseCase are made fresh on each build. Entries must not depend on each other in a
 * cycle, or a lazy would be re-entered while it is being initialized.
 */
package app.di11

import analytics3.AnalyticsRecorder
import app.webview3.JsBridge
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import controller.PlayKitController
import coroutines.CoroutineDispatchers
import dao.ConfigDao
import dao.MetadataDao
import dao.PlaylistDao
import dao.TrackDao
import data.PlaykitConfig
import quaridex.data.SessionTokenStore
import app.miniplayer.CreateAndSetMiniPlayerFragmentIfNeededUseCase
import app.miniplayer.MiniPlayerFragmentUpdater
import repository.AnalyticsRepository
import app.quaridex.cache.UiCacheRepository as MiniPlayerRepository
import app.coroutine.resume.UiCacheStore
import retrofit2.Retrofit
import settings.SettingsAccessor
import settings.SettingsReader
import app.coroutine.resume.DispatchInitEventsUseCase
import usecase.MiniPlayerStateUseCase
import usecase.SetupUseCase
import app.streaming3.StreamingSessionTokenHolder

// Builds the FeatureComponent dependency selected by index.
class FeatureLazyFactory(val component: FeatureComponent, val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Reading miniPlayerUseCase builds index 1 first. Both then share the same cached
                // repository.
                val miniPlayerUseCase = component.miniPlayerUseCase.value as CreateAndSetMiniPlayerFragmentIfNeededUseCase
                SetupUseCase(
                    component.miniPlayerRepository(),
                    miniPlayerUseCase
                )
            }
            1 -> {
                // Passes the same cached repository both directly and inside a new updater.
                // Reading playerState forces playerScope and everything it pulls in.
                CreateAndSetMiniPlayerFragmentIfNeededUseCase(
                    component.miniPlayerRepository(),
                    MiniPlayerFragmentUpdater(
                        component.miniPlayerRepository()
                        ),
                    component.playerScope().playerState.value, component.featureId
                )
            }
            2 -> {
                // Forces dataScope and its trackDao entry.
                StreamingSessionTokenHolder(
                    component.dataScope().trackDao.value as TrackDao,
                    SettingsReader(component.settings())
                )
            }
            3 -> {
                // Forces sessionTokenStore, which is built over the context's data store with this
                // feature id.
                UiCacheStore(component.sessionTokenStore.value as SessionTokenStore)
            }
            4 -> {
                // Built from the id alone. Index 5 below and the player scope both read its
                // analyticsRepository.
                FeatureScope(component.featureId)
            }
            5 -> {
                // Reads the dispatchers, the per-id database and the feature scope's analytics
                // repository, so a first read of dataScope can create the Room database object.
                DataScope(
                    component.dispatchers.value as CoroutineDispatchers,
                    component.database.value as QuariDexDatabase,
                    (component.featureScope.value as FeatureScope).analyticsRepository.value as AnalyticsRepository
                )
            }
            6 -> {
                // Uses the developer Retrofit, not the quaridex one.
                ApiScope2(
                    component.featureId,
                    (component.apiComponent.value as ApiComponent).developerRetrofit.value as Retrofit,
                    component.dispatchers.value as CoroutineDispatchers
                )
            }
            7 -> {
                // UiCacheRepository reads the display density itself.
                MiniPlayerRepository()
            }
            8 -> {
                JsBridge(SettingsAccessor(component.settings(), 2))

            }
            9 -> {
                // Reading quariDexController builds most other entries, in the order the arguments
                // are listed: setupUseCase, playerScope with its use cases, dataScope's DAOs, the
                // streaming token holder and the dispatch use case.
                PlayKitController(
                    component.config.value as PlaykitConfig,
                    MiniPlayerFragmentUpdater(component.miniPlayerRepository()),
                    component.dispatchInitEventsUseCase.value as DispatchInitEventsUseCase,
                    component.dataScope().playlistDao.value as PlaylistDao,
                    component.dataScope().metadataDao.value as MetadataDao,
                    MiniPlayerStateUseCase(component.miniPlayerRepository()),
                    component.setupUseCase.value as SetupUseCase,
                    component.playerScope().playbackUseCase.value,
                    component.playerScope().queueUseCase.value,
                    component.playerScope().trackUseCase.value,
                    component.playerScope().volumeUseCase.value,
                    component.playerScope().progressUseCase.value,
                    component.playerScope().sessionUseCase.value,
                    component.streamingSessionTokenHolder.value as StreamingSessionTokenHolder,
                    component.playerScope().eventUseCase.value,
                    (component.featureScope.value as FeatureScope).analyticsRecorder.value as AnalyticsRecorder
                )
            }

            else -> {
                // Reached by index 10, which the component uses, and by any other index not
                // matched above.
                ConfigDao(component.config.value as PlaykitConfig)
            }

        }
    }
}
