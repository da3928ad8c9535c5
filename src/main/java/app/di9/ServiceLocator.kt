package app.di9

import android.content.Context
import app.coroutines.CoroutineHolder
import app.di.providers.FactoryProvider

class ServiceLocator(
  val context: Context
) {
  /**
   * Each property holds a Lazy, so its provider runs on the first read of value, not here.
   */
  val storage = lazy(FactoryProvider(26))
  /**
   * Unlike its neighbours, this is built at construction.
   */
  val settingsStore = CoroutineHolder(Mw.v_2.a, 24)
  val deviceInfo = lazy(StorageProvider(this, 10))
  val networkClient = lazy(FactoryProvider(27))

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
}
