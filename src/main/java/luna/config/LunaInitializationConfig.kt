package luna.config

/**
 * One-time initialization configuration for Luna.
 * Contains static configuration that does not change at runtime.
 *
 * @property appVersion A version of an application
 * @property bundleId Unique identification of an application
 * @property terminalId An identification of the terminal
 * @property featureId An identification of a featured module
 */
data class LunaInitializationConfig(
  val featureId: String,
  val webSocketUrl: String,
  val sttEncoding: String,
  val bundleId: String,
  val appVersion: String,
  val terminalId: String,
  val useOnClientStt: Boolean = false,
  val useOnClientTts: Boolean = false,
)
