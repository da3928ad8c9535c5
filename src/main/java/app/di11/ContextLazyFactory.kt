package app.di11

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import coroutines.CoroutineDispatchers
import quaridex.data.SessionTokenStore
import quaridex.data.quaridexDataStore
import app.playback.session.MediaSessionRepository
import repository.AnalyticsRepository
import app.coroutine.resume.UiCacheStore
import retrofit2.Retrofit
import androidx.room.Room
import settings.SettingsReader
import app.coroutine.resume.DispatchInitEventsUseCase
import app.appkit.GetEqPresetsUseCase
import app.quaridex.ui.QuariDexUiDependencies

// Builds the context-bound FeatureComponent dependency selected by index.
class ContextLazyFactory(
    val context: Context,
    val component: FeatureComponent,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val featureId = component.featureId
                // One database per feature id, shared across components
                QuariDexDatabase.instances[featureId] ?: synchronized(QuariDexDatabase.Companion) {
                    QuariDexDatabase.instances[featureId]?.let { return@synchronized it }
                    val database = Room.databaseBuilder(context, QuariDexDatabase::class.java, "plk_db_" + featureId).build() as QuariDexDatabase
                    QuariDexDatabase.instances[featureId] = database
                    database
                }
            }
            1 -> {
                SessionTokenStore(
                    context.quaridexDataStore,
                    component.featureId
                )
            }
            2 -> {
                // Reading these builds the dispatchers, the API component with its quaridex
                // Retrofit, the UI cache store and the feature scope if they don't exist yet.
                PlayerScope(
                    context,
                    component.dispatchers.value as CoroutineDispatchers,
                    (component.apiComponent.value as ApiComponent).quariDexRetrofit.value as Retrofit,
                    component.uiCacheStore.value as UiCacheStore,
                    (component.featureScope.value as FeatureScope).analyticsRepository.value as AnalyticsRepository
                )
            }
            3 -> {
                // Forces playerScope and settings. The system services are looked up only when
                // this lazy is first built.
                MediaSessionRepository(
                    context,
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                    component.featureId,
                    SettingsReader(component.settings()),
                    component.playerScope().playbackController(),
                    component.imageLoader
                )
            }
            else -> {
                // Index 4 and above: the presets use case, the repository it reads (fetchAncSupport/fetchTransparencySupport)
                // and the feature's web-view bridge, the one its QuaridexNotifier sends through.
                val appKitRepository = (component.appKitScope.value as AppKitScope).appKitRepository.value
                DispatchInitEventsUseCase(
                    GetEqPresetsUseCase(context, appKitRepository),
                    appKitRepository,
                    QuariDexUiDependencies.forFeature(component.featureId).webViewBridgeDataSource
                )

            }
        }
    }
}
