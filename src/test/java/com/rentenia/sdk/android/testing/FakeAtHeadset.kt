package com.rentenia.sdk.android.testing

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.service.DeviceServices
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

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
