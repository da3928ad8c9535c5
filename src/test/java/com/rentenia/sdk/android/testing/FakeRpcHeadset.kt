package com.rentenia.sdk.android.testing

import com.google.protobuf.GeneratedMessageLite
import com.google.protobuf.MessageLite
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeoutException

/**
 * A headset at the RPC transport level: answers each RpcRequest ("service/method") with the bytes
 * a headset sends back (a protobuf reply, or a status byte 0 for a setter), records every request
 * and pushes notifications on subscriptions. A request it has no answer for times out, as on a
 * headset that doesn't serve the method.
 */
class FakeRpcHeadset : ITransport<GeneratedMessageLite<*, *>> {
    val requests = mutableListOf<RpcRequest>()
    private val answers = mutableMapOf<String, (GeneratedMessageLite<*, *>) -> ByteArray>()
    private val notifications = mutableMapOf<String, PublishSubject<ByteArray>>()
    private val streams = mutableMapOf<String, List<ByteArray>>()

    /** Answer [key] ("service/method") with what [reply] returns for the request message. */
    fun answer(key: String, reply: (GeneratedMessageLite<*, *>) -> ByteArray) { answers[key] = reply }
    fun answer(key: String, message: MessageLite) = answer(key) { message.toByteArray() }
    /** A setter's reply: status byte 0 (success). */
    fun ok(key: String) = answer(key) { byteArrayOf(0) }
    /** Answer a subscription to [key] with these frames, then end it (the headset's final frame). */
    fun stream(key: String, vararg messages: MessageLite) { streams[key] = messages.map { it.toByteArray() } }
    /** Push a notification to the subscription of [key]. */
    fun notify(key: String, message: MessageLite) = notifications.getValue(key).onNext(message.toByteArray())
    fun sent(key: String) = requests.filter { it.key == key }.map { it.data }

    override fun getDataFromTheDevice(request: IRequest<GeneratedMessageLite<*, *>>): Single<ByteArray> =
        Single.defer {
            val rpc = request as RpcRequest
            requests += rpc
            val reply = answers[rpc.key] ?: return@defer Single.error(TimeoutException("no answer to ${rpc.key}"))
            Single.just(reply(rpc.data))
        }

    override fun observeIncomingData(request: IRequest<GeneratedMessageLite<*, *>>?): Observable<ByteArray> {
        val rpc = request as RpcRequest
        requests += rpc
        streams[rpc.key]?.let { return Observable.fromIterable(it) }
        return notifications.getOrPut(rpc.key) { PublishSubject.create() }
    }

    /** The last response timeout the SDK set on this transport. */
    var responseTimeout: Long? = null
    override fun changeResponseTimeoutTo(time: Long) { responseTimeout = time }
    override fun sendData(data: ByteArray): Completable = Completable.complete()
    override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = Single.error(UnsupportedOperationException())
    override fun makeAlive(): Single<Boolean> = Single.just(true)
    override fun clear() {}
}

/** A device config holding the given features, as the SDK gets it for a device. */
fun deviceConfig(vararg features: Pair<FeatureType, FeatureServiceType>) =
    DeviceConfig(model = DeviceModel.UNKNOWN, features = features.map { Feature(it.first, it.second) }, services = DeviceServices())

/** A dagger.Lazy the module may pick. */
fun <T : Any> provider(value: () -> T): dagger.Lazy<Any> = dagger.Lazy { value() }

/** A dagger.Lazy the module must not pick. */
val notChosen: dagger.Lazy<Any> = dagger.Lazy { throw AssertionError("module picked a data source it should not") }

/**
 * A headset at the AT transport level: gets each AT command (CR LF stripped), answers with the
 * text [reply] returns for it (e.g. "OK" or "AT.X: 1\r\nOK"), records the commands and pushes
 * unsolicited lines to observers.
 */
class FakeAtHeadset(private val reply: (String) -> String) : ITransport<ByteArray> {
    val commands = mutableListOf<String>()
    val unsolicited: PublishSubject<ByteArray> = PublishSubject.create()

    override fun getDataFromTheDevice(request: IRequest<ByteArray>): Single<ByteArray> = Single.fromCallable {
        val command = String(request.data).trimEnd('\r', '\n')
        commands += command
        (reply(command) + "\r\n").toByteArray()
    }

    override fun observeIncomingData(request: IRequest<ByteArray>?): Observable<ByteArray> = unsolicited
    override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> = getDataFromTheDevice(object : IRequest<ByteArray> { override val data = data })
    override fun changeResponseTimeoutTo(time: Long) {}
    override fun sendData(data: ByteArray): Completable = Completable.complete()
    override fun makeAlive(): Single<Boolean> = Single.just(true)
    override fun clear() {}
}
