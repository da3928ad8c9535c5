@file:JvmName("RxOperators")

package app.rx

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.completableLogged as loggedCompletable
import rx.observableLogged as loggedObservable
import rx.singleLogged as loggedSingle
import java.util.Optional
import java.util.concurrent.TimeUnit

/*
 * The SDK's Rx operators under the names that its callers import from app.rx: the logging
 * operators run the call on the io scheduler and log it (they are those of rx/RxLogging.kt), the
 * timeout operators fail with a CustomTimeoutException carrying the caller's message.
 */

/** Thrown by the API facades when a plugin call needs the plugin coroutine scope and none is set. */
val uninitializedScopeError: Throwable
    get() = rx.uninitializedScopeError

fun <T : Any> Single<T>.singleLogged(schedulerProvider: SchedulerProvider, name: String): Single<T> =
    loggedSingle(schedulerProvider, name)

fun Completable.completableLogged(schedulerProvider: SchedulerProvider, name: String): Completable =
    loggedCompletable(schedulerProvider, name)

fun <T : Any> Observable<T>.observableLogged(schedulerProvider: SchedulerProvider, name: String): Observable<T> =
    loggedObservable(schedulerProvider, name)

@JvmName("singleLoggedOf")
fun <T : Any> singleLogged(source: Single<T>, schedulerProvider: SchedulerProvider, name: String): Single<T> =
    source.loggedSingle(schedulerProvider, name)

@JvmName("completableLoggedOf")
fun completableLogged(source: Completable, schedulerProvider: SchedulerProvider, name: String): Completable =
    source.loggedCompletable(schedulerProvider, name)

@JvmName("observableLoggedOf")
fun <T : Any> observableLogged(source: Observable<T>, schedulerProvider: SchedulerProvider, name: String): Observable<T> =
    source.loggedObservable(schedulerProvider, name)

/** The same scheduling and logging for every device call of a facade. */
fun <T : Any> Single<T>.unifyScheduling(schedulerProvider: SchedulerProvider, name: String): Single<T> =
    loggedSingle(schedulerProvider, name)

fun Completable.unifyScheduling(schedulerProvider: SchedulerProvider, name: String): Completable =
    loggedCompletable(schedulerProvider, name)

fun <T : Any> Observable<T>.unifyScheduling(schedulerProvider: SchedulerProvider, name: String): Observable<T> =
    loggedObservable(schedulerProvider, name)

/** Fails with CustomTimeoutException([message]) when no value arrives within [timeoutMs]. */
fun <T : Any> Single<T>.timeOut(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Single<T> =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Single.error(CustomTimeoutException(message)))

fun Completable.completableTimeout(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Completable =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.current, Completable.error(CustomTimeoutException(message)))

@JvmName("completableTimeoutOf")
fun completableTimeout(source: Completable, timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Completable =
    source.completableTimeout(timeoutMs, schedulerProvider, message)

/** Like [timeOut], and logs the timeout. */
fun <T : Any> Single<T>.timeoutLogged(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Single<T> =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler, Single.defer {
        SdkLog.e(message)
        Single.error(CustomTimeoutException(message))
    })

fun Completable.timeoutLogged(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Completable =
    timeout(timeoutMs, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler, Completable.defer {
        SdkLog.e(message)
        Completable.error(CustomTimeoutException(message))
    })

/** Maps each item and drops the items that map to null. */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    map { Optional.ofNullable(mapper(it)) }.filter { it.isPresent }.map { it.get() }

fun Completable.timeOut(timeoutMs: Long, schedulerProvider: SchedulerProvider, message: String): Completable =
    completableTimeout(timeoutMs, schedulerProvider, message)
