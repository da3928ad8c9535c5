/*
 * Bundles unrelated actions and object builders behind one no-argument function. The kind value
 * picks the branch, and first and second are untyped operands cast to whatever that branch
 * expects. Kinds 5 through 10 build and return a new object each time, such as a configured OkHttp
 * client or a repository or controller wired from scope holders. Every other kind runs a callback,
 * coroutine or sink and returns Unit, and operands that do not match the kind fail with
 * ClassCastException only when invoked.
 */
package app.audio.shortcuts

import app.quaridex.cache.AnalyticsTracker
import app.quaridex.cache.PreferencesHolder
import app.quaridex.cache.SavedShortcutRepository
import bundles.BundleRow
import com.rentenia.feature.quaridex.data.database.QuariDexDatabase
import quaridex.data.PlaybackRepository
import quaridex.data.SavedShortcutsRepository
import app.di11.ApiComponent
import app.transport.dispatch.AppScope
import app.di11.DataScope
import dispatchers.CoroutineDispatchers
import errors.ErrorMapper
import events.Sink
import httplog.HeaderRedactor
import app.injection.CacheLoggingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.appkit2.LogLevel
import network.RetryPolicy
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import session.SessionState
import app.streaming2.PlaybackController
import app.streaming2.SessionTokenManager
import ui2.BundleUi
import java.util.concurrent.TimeUnit

class LazyFactory(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                (first as CoroutineScope).launch { second as SessionState }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (first as Function1<BundleUi, Any?>).invoke(second as BundleUi)
            }
            4 -> {
                // Unlike kind 3, this unwraps the row to its bundle before handing it to a
                // callback of the same shape.
                val bundle = (second as BundleRow).bundle
                @Suppress("UNCHECKED_CAST")
                (first as Function1<BundleUi, Any?>).invoke(bundle)
            }
            1 -> {
                val tab = second as BroadcastTab

                    @Suppress("UNCHECKED_CAST")
                    (first as Function1<BroadcastTab, Any?>).invoke(tab)

            }
            5 -> {  // HTTP client
                val apiComponent = first as ApiComponent
                val logLevel = second as LogLevel

                val builder = OkHttpClient.Builder()
                // Connection failures are retried, and the call timeout bounds the whole call,
                // retries and redirects included, at 30 seconds.
                builder.retryOnConnectionFailure(true)
                builder.callTimeout(30L, TimeUnit.SECONDS)


               // The cache is reached through two .value reads on the component, so building the
               // client first resolves both holders.
               builder.cache(apiComponent.preferences.value.lazyService.value)
                builder.eventListener(CacheLoggingListener(5))

                // Body logging at debug level and below
                if (logLevel <= LogLevel.DEBUG) {
                    // Added as an application interceptor ahead of ErrorMapper, so it wraps the
                    // error mapping and logs the response as ErrorMapper returns it.
                    val loggingInterceptor = HttpLoggingInterceptor(HeaderRedactor(6))
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    builder.interceptors().add(loggingInterceptor)
                }

                // As a network interceptor it runs only around requests that reach the network, so
                // responses served from the cache skip it.
                builder.networkInterceptors().add(RetryPolicy(1))

                // Error mapping interceptor
                builder.interceptors().add(ErrorMapper(4))

                return builder.build()
            }
            6 -> {
                return SavedShortcutsRepository(
                    first as CoroutineDispatchers,
                    (second as QuariDexDatabase).savedShortcutDao()
                )
            }
            7 -> {
                return SavedShortcutRepository(
                    (first as DataScope).databaseHolder.value,
                    second as AnalyticsTracker,
                )
            }
            8 -> {
                return SessionTokenManager(
                    (first as AppScope).streamingRepository.value,
                    second as PreferencesHolder,
                )
            }
            // Three of the four dependencies come from the same AppScope, the token manager
            // included, rather than being built here.
            9 -> {
                return PlaybackController(
                    streamingRepository = (first as AppScope).streamingRepository.value,
                    playerRepository = (first as AppScope).mediaStateHolder.value,
                    analyticsRepository = second as AnalyticsTracker,
                    sessionTokenManager = (first as AppScope).sessionTokenManager.value,
                )
            }
            10 -> {
                return PlaybackRepository(
                    first as CoroutineDispatchers,
                    (second as AppScope).streamingApi,
                )
            }
            0 -> {  // Passes the selected stream's address and id on
                val stream = (first as BravonixViewState).selectedStream
                // With no selected stream the callback is not called and the branch falls through
                // to return Unit.
                if (stream != null) {
                    @Suppress("UNCHECKED_CAST")
                    (second as (String, String) -> Any?).invoke(stream.broadcastAddress, stream.streamId)
                }
            }
            else -> {
                (first as Sink).accept(second)
            }
        }
        // Reached by every kind except 5 through 10, including the else branch that hands second
        // to the Sink; any callback results are discarded.
        return Unit
    }
}
