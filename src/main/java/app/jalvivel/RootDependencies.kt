package app.jalvivel

import android.content.Context
import app.appkit2.LogLevel
import app.coroutines.md.Luna
import app.data.TokenRefresher
import dispatchers.CoroutineDispatchers

/**
 * The root dependencies of one feature's network side (ResultFactory type 1, RentaNexComponent's
 * remote data part): keeps the context, base URL, feature id, log level and dispatchers it is built
 * with; its token refresher is over the feature's Luna.
 */
class RootDependencies(
    val context: Context,
    val baseUrl: String,
    val featureId: String,
    val logLevel: LogLevel,
    val dispatchers: CoroutineDispatchers,
) {
    val tokenRefresher: Lazy<TokenRefresher> = lazy { TokenRefresher(Luna.requireInstance(featureId)) }
}
