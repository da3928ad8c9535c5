/*
 * Reads, writes and watches the bass level and on/off state of a device over a generic transport,
 * and converts between the level and a percentage. IBassRequestProvider builds each request and
 * parses each reply. A read sends its request and listens to the incoming data stream at the same
 * time, then keeps the first message that mentions CRUSHER and is not a notification. Unsolicited
 * CRUSHER notifications, meaning messages with no OK or ERROR line, go only to observeBass and are
 * parsed into a BassState. A percentage is the level times 10, and a level is the percentage
 * divided by 10 and rounded.
 */
package com.rentenia.sdk.android.api.bass.data

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.bass.domain.entity.BassState
import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.math.roundToInt

class BassRequestDataProvider<T> @Inject constructor(
        transport: ITransport<T>,
        private val requestProvider: IBassRequestProvider<T>
) : BaseDataProvider<T>(transport), BassDataProvider<T> {

    /**
     * The level is parsed from the first matching direct reply, with isNotification set to false.
     */
    override fun getBassLevel(): Single<Int> {
        return getBassData(requestProvider.bassLevelRequest)
                .map(::mapBassLevelResponse)
    }

    /**
     * A level of 7 gives 70.
     */
    override fun getBassPercent(): Single<Int> {
        return getBassLevel()
                .map(::toBassPercent)
    }

    private fun toBassPercent(bassLevel: Int): Int {
        return bassLevel.toLevelPercentage()
    }

    override fun getBassState(): Single<State> {
        return getBassData(requestProvider.getBassStateRequest())
                .map(::mapBassStateResponse)
    }

    override fun observeBass(): Observable<BassState> {
        // Only messages that pass isBassNotification reach toBassState, so direct replies to reads
        // never show up here.
        return observeDataWithFilter(null, filterFunction = ::isBassNotification, parseFunction = ::toBassState)
    }

    override fun setBassLevel(bassLevel: Int): Completable {
        return setData(requestProvider.setBassLevelRequest(bassLevel), requestProvider::setBassLevelResponse)
    }

    override fun setBassPercent(bassLemPercentage: Int): Completable {
        // A percentage becomes a level before it is sent: 74 becomes 7, and 75 becomes 8.
        return setBassLevel(bassLemPercentage.toAbsoluteLevel())
    }

    private fun Int.toAbsoluteLevel(): Int {
        // The division is done in Float so that roundToInt can round to the nearest level, with
        // ties going up: 7.5 gives 8 and -0.5 gives 0.
        return (toFloat() / 10).roundToInt()
    }

    override fun setBassState(state: State): Completable {
        return setData(requestProvider.setBassStateRequest(state), requestProvider::setBassStateResponse)
    }

    private fun getBassData(request: IRequest<T>): Single<ByteArray> {
        // Defer makes the transport call and the listening start on each subscription rather than
        // when the Single is created.
        return Single.defer { fetchBassData(request) }
    }

    private fun fetchBassData(request: IRequest<T>): Single<ByteArray> {
        // The reply may arrive on either stream, so both are merged. firstOrError emits the first
        // bass reply and disposes both streams, or fails with NoSuchElementException if they
        // complete with no match.
        return Observable.merge(transport.getDataFromTheDevice(request).toObservable(), transport.observeIncomingData())
                .filter { response ->
                    response.isBassDataResponse()
                }
                .firstOrError()
    }

    private fun ByteArray.isBassDataResponse(): Boolean {
        return isBassMessage(this) && !isNotification(this)
    }

    private fun mapBassLevelResponse(response: ByteArray): Int {
        return requestProvider.getBassLevelResponse(response, false)
    }

    private fun mapBassStateResponse(response: ByteArray): State {
        return requestProvider.getBassStateResponse(response, false)
    }

    @VisibleForTesting
    fun isBassMessage(response: ByteArray): Boolean {
        // Bytes are decoded with the platform default charset, and any message containing CRUSHER
        // anywhere counts as a bass message.
        return String(response).contains("CRUSHER")
    }

    // Direct replies end with OK or ERROR; anything else is an unsolicited notification.
    @VisibleForTesting
    fun isNotification(response: ByteArray): Boolean {
        val responseString = String(response)
        // The CRLF is part of the match, so a reply ending in a bare "OK\n" is still treated as a
        // notification.
        return !responseString.contains("OK\r\n") && !responseString.contains("ERROR\r\n")
    }

    private fun isBassNotification(response: ByteArray): Boolean {
        return isBassMessage(response) && isNotification(response)
    }

    private fun toBassState(response: ByteArray): BassState {
        // The level is parsed once and used for both the raw level and the percentage, for example
        // 4 and 40.
        val bassLevel = requestProvider.getBassLevelResponse(response, true)
        return BassState(requestProvider.getBassStateResponse(response, true), bassLevel, bassLevel.toLevelPercentage())

    }

    private fun Int.toLevelPercentage(): Int {
        // This undoes toAbsoluteLevel only for percentages that are multiples of 10.
        return this * 10
    }

    /** The method references and the filter above, as static calls (see BassRequestDataProviderInvoker). */
    companion object {
        @JvmStatic
        fun <T> toBassPercent(provider: BassRequestDataProvider<T>, bassLevel: Int): Int = provider.toBassPercent(bassLevel)

        /**
         * isBassDataResponse is an extension declared as a member, so it can only be called with
         * the provider in scope as a receiver, which is what with(provider) gives.
         */
        @JvmStatic
        fun <T> isBassDataResponse(provider: BassRequestDataProvider<T>, response: ByteArray): Boolean =
            with(provider) { response.isBassDataResponse() }

        @JvmStatic
        fun <T> mapBassLevelResponse(provider: BassRequestDataProvider<T>, response: ByteArray): Int = provider.mapBassLevelResponse(response)

        @JvmStatic
        fun <T> toBassState(provider: BassRequestDataProvider<T>, response: ByteArray): BassState = provider.toBassState(response)

        @JvmStatic
        fun <T> isBassNotification(provider: BassRequestDataProvider<T>, response: ByteArray): Boolean = provider.isBassNotification(response)

        @JvmStatic
        fun <T> mapBassStateResponse(provider: BassRequestDataProvider<T>, response: ByteArray): State = provider.mapBassStateResponse(response)
    }
}
