package com.rentenia.sdk.android.testing

import app.scheduling2.SchedulerProvider
import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/** Stands in for the headset behind an RPC transport: answers each RpcRequest with [answer]'s bytes. */
/** [stream], when it gives a list for a request, is what the headset streams back (then ends) to observeIncomingData(request). */
class FakeRpcTransport(
    private val stream: (RpcRequest) -> List<ByteArray>? = { null },
    private val answer: (RpcRequest) -> ByteArray,
) : ITransport<GeneratedMessageLite<*, *>> {
    val requests = mutableListOf<RpcRequest>()
    private val incoming = PublishSubject.create<ByteArray>()

    fun push(bytes: ByteArray) = incoming.onNext(bytes)

    override fun changeResponseTimeoutTo(time: Long) {}
    override fun sendData(data: ByteArray): Completable = Completable.complete()
    override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = Single.error(UnsupportedOperationException())
    override fun observeIncomingData(request: IRequest<GeneratedMessageLite<*, *>>?): Observable<ByteArray> =
        (request as RpcRequest?)?.let(stream)?.let { requests.add(request!!); Observable.fromIterable(it) } ?: incoming.hide()
    override fun getDataFromTheDevice(request: IRequest<GeneratedMessageLite<*, *>>): Single<ByteArray> =
        Single.fromCallable { (request as RpcRequest).also { requests.add(it) }.let(answer) }
    override fun makeAlive(): Single<Boolean> = Single.just(true)
    override fun clear() {}
}

/** SchedulerProvider running io/single/new-thread/main work on the calling thread; timers (current, computation) stay on computation threads. */
object TrampolineSchedulers : SchedulerProvider {
    override val ioScheduler: Scheduler get() = Schedulers.trampoline()
    override val singleScheduler: Scheduler get() = Schedulers.trampoline()
    override val newThreadScheduler: Scheduler get() = Schedulers.trampoline()
    override val mainScheduler: Scheduler get() = Schedulers.trampoline()
}

/** A device configuration holding only [features]. */
fun configOf(vararg features: com.rentenia.sdk.android.api.model.config.Feature) =
    com.rentenia.sdk.android.api.model.config.DeviceConfig(
        model = com.rentenia.sdk.android.api.model.config.DeviceModel.UNKNOWN,
        features = features.toList(),
        services = com.rentenia.sdk.android.api.model.config.service.DeviceServices())
