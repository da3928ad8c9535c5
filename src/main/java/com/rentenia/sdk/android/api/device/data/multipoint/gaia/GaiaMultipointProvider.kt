/*
 * Controls multipoint through the QualcommManager taken from the vendor component. Enable and
 * disable both go through setMultipointType, which wraps a GaiaSetHandsetServiceRequest in a
 * Completable with a 1500 ms timeout on the io scheduler. observeState builds one shared stream
 * fed by a GaiaHandsetServiceSubscriber and caches it in multipointStateObservable, so later
 * callers reuse it while it is cached. getState returns an error instead of querying the device.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.gaia

import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.MultipointType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber as c_2
import app.scheduling2.SchedulerProvider

class GaiaMultipointProvider @Inject constructor(
    vendorComponent: VendorComponent,
    private val schedulerProvider: SchedulerProvider
) : IMultipointDataProvider {

    private val qcommManager: QualcommManager = vendorComponent.qcommManager

    /**
     * Null when no stream is cached, so the next observeState call builds a new stream that will
     * register a fresh subscriber.
     */
    private var multipointStateObservable: Observable<State>? = null

    override fun disableMultipoint(): Completable {
        return setMultipointType(MultipointType.SINGLE_POINT)
    }

    override fun enableMultipoint(): Completable {
        return setMultipointType(MultipointType.MULTI_POINT)
    }

    override fun getState(): Single<State> {
        return Single.error(NotImplementedError())
    }

    override fun observeState(): Observable<State> {
        // Subscriber registered at the Qualcomm manager, removed again when the stream finishes
        var subscriber: c_2? = null
        // share() lets all subscribers of the cached stream use one registration at the manager.
        // doFinally sits after share, so it runs whenever any subscriber of the returned stream
        // terminates or is disposed. Each time it clears the cache and unsubscribes the registered
        // subscriber.
        return multipointStateObservable ?: Observable.create { emitter: ObservableEmitter<State> ->
            GaiaHandsetServiceSubscriber(emitter = emitter)
                .also { qcommManager.subscribe(it) }
                .also { subscriber = it }
        }.share().subscribeOn(schedulerProvider.ioScheduler).doFinally {
            multipointStateObservable = null
            subscriber?.let { qcommManager.unsubscribe(it) }
        }.also { multipointStateObservable = it }
    }

    /**
     * The emitter is passed into the request, which completes it after running. If that does not
     * happen within 1500 ms, the timeout fails the Completable with a TimeoutException.
     */
    private fun setMultipointType(multipointType: MultipointType): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            runSetMultipointType(multipointType, this, emitter)
        }
            .timeout(
                EXECUTION_TIMEOUT_MILLISECONDS.toLong(),
                TimeUnit.MILLISECONDS,
                schedulerProvider.ioScheduler
            )
    }

    /**
     * Builds the request for the given type and hands it to the provider's qcommManager for
     * execution.
     */
    private fun runSetMultipointType(
        multipointType: MultipointType,
        provider: GaiaMultipointProvider,
        emitter: CompletableEmitter
    ) {
        GaiaSetHandsetServiceRequest(emitter, multipointType)
            .also { provider.qcommManager.executeRequest(it) }
    }
}

/**
 * Limit for a set-multipoint request. It is converted to Long for the timeout operator.
 */
private const val EXECUTION_TIMEOUT_MILLISECONDS = 1500
