package rx

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.exceptions.api.UninitializedPluginScopeException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Thrown by the API facades when a plugin call needs the plugin coroutine scope and none is set.
 */
val uninitializedScopeError: Throwable
    get() = UninitializedPluginScopeException("Plugin scope is not initialized")

/** Runs the call on the provider's io scheduler and logs its result, failure and disposal under [tag]. */
fun <T : Any> Single<T>.singleLogged(schedulerProvider: SchedulerProvider, tag: String): Single<T> =
    subscribeOn(schedulerProvider.ioScheduler)
        .doOnSubscribe { SdkLog.d("$tag started") }
        .doOnSuccess { SdkLog.d("$tag success: $it") }
        .doOnError { SdkLog.e("$tag failed: ${it.message}") }
        .doOnDispose { SdkLog.d("$tag disposed") }

fun Completable.completableLogged(schedulerProvider: SchedulerProvider, tag: String): Completable =
    subscribeOn(schedulerProvider.ioScheduler)
        .doOnSubscribe { SdkLog.d("$tag started") }
        .doOnComplete { SdkLog.d("$tag completed") }
        .doOnError { SdkLog.e("$tag failed: ${it.message}") }
        .doOnDispose { SdkLog.d("$tag disposed") }

fun <T : Any> Observable<T>.observableLogged(schedulerProvider: SchedulerProvider, tag: String): Observable<T> =
    subscribeOn(schedulerProvider.ioScheduler)
        .doOnSubscribe { SdkLog.d("$tag subscribed") }
        .doOnNext { SdkLog.d("$tag next: $it") }
        .doOnComplete { SdkLog.d("$tag completed") }
        .doOnError { SdkLog.e("$tag failed: ${it.message}") }
        .doOnDispose { SdkLog.d("$tag disposed") }

/** Fails with CustomTimeoutException([message]) when no value arrives within [timeoutMs]. */
fun <T : Any> Single<T>.singleTimeout(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Single<T> =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Single.error(CustomTimeoutException(message)))

fun Completable.completableTimeout(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Completable =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Completable.error(CustomTimeoutException(message)))

fun <T : Any> Single<T>.withTimeout(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: () -> String): Single<T> =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Single.defer { Single.error(CustomTimeoutException(message())) })

fun Completable.withTimeout(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: () -> String): Completable =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Completable.defer { Completable.error(CustomTimeoutException(message())) })

/** Default answer time of a GAIA request. */
const val DEFAULT_TIMEOUT_MS = 1500L

fun Completable.withDefaultTimeout(schedulerProvider: SchedulerProvider, message: () -> String): Completable =
    withTimeout(DEFAULT_TIMEOUT_MS, schedulerProvider, message)

/** Emits [default] instead of failing when no value arrives within the default time. */
fun <T : Any> Single<T>.maybeTimeoutDefault(schedulerProvider: SchedulerProvider, default: T): Single<T> =
    timeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS, schedulerProvider.current, Single.just(default))

fun <A : Any, B : Any, C : Any, D : Any, R : Any> zipSingles(
    a: Single<A>, b: Single<B>, c: Single<C>, d: Single<D>, zipper: (A, B, C, D) -> R
): Single<R> = Single.zip(a, b, c, d) { x, y, z, w -> zipper(x, y, z, w) }

/** [withTimeout] in call form: fails with CustomTimeoutException(message()) when [single] gives no value in time. */
fun <T : Any> singleTimeoutFallback(single: Single<T>, timeoutMs: Long, schedulerProvider: SchedulerProvider, message: () -> String): Single<T> =
    single.withTimeout(timeoutMs, schedulerProvider, message)
