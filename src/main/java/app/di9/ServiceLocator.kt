package app.di9

import android.content.Context
import app.di9.UnreadProvider as FactoryProvider
import app.injection.StoreDependencies
import app.logging.Logger2
import app.streams.state.StreamRecordSaver
import events2.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler

/** The locator's providers by id (StreamsFactory's ids 0 to 11). */
private typealias StorageProvider = StreamsFactory

class ServiceLocator(
  val context: Context
) {
  /**
   * Each property holds a Lazy, so its provider runs on the first read of value, not here.
   */
  val storage = lazy { StoreDependencies() }
  /**
   * Unlike its neighbours, this is built at construction.
   */
  val settingsStore = CoroutineExceptionHandler { _, throwable ->
    // Guess: the merged handler's body is not in the tree; an uncaught failure is logged.
    Logger2.instance.error("Bravonix coroutine failed", throwable)
  }
  val deviceInfo = lazy(StorageProvider(this, 10))
  val networkClient = lazy { EventBus() }

  init {
    // The instance is created but not kept
    lazy(FactoryProvider(28))
  }

  /**
   * lazy defaults to synchronized mode, so concurrent first reads run each provider once.
   */
  val bluetoothManager = lazy(StorageProvider(this, 11))
  val bannerSource = lazy(StorageProvider(this, 0))
  val voiceControlSource = lazy(StorageProvider(this, 1))
  val manifestSource = lazy(StorageProvider(this, 2))
  val downloadSource = lazy(StorageProvider(this, 3))
  val dialogueSource = lazy(StorageProvider(this, 4))
  val draneRixSource = lazy(StorageProvider(this, 5))
  val assetSource = lazy(StorageProvider(this, 6))
  val audioAppSource = lazy(StorageProvider(this, 7))
  val remoteConfig = lazy(StorageProvider(this, 8))
  val cacheSource = lazy(StorageProvider(this, 9))

  // The names StreamsFactory and the feature's callers read: the same lazies as above.
  @JvmField val errorHandler = settingsStore
  @JvmField val dispatchers = storage
  @JvmField val eventBus = networkClient
  @JvmField val coroutineScope = deviceInfo
  @JvmField val streamsDatabase = bluetoothManager
  @JvmField val primaryDaoSet = bannerSource
  @JvmField val secondaryDaoSet = voiceControlSource
  @JvmField val favoriteStreamsRepository = manifestSource
  @JvmField val lastPlayedStreamRepository = downloadSource

  /**
   * The favourites saver (StreamsFactory id 7, audioAppSource) that the shortcut screen's send
   * calls (app/audio/shortcuts SendEntryCoroutine, SendRequestCoroutine) save through.
   */
  @Suppress("UNCHECKED_CAST")
  val dashboardTracker: Lazy<StreamRecordSaver>
    get() = audioAppSource as Lazy<StreamRecordSaver>
}
