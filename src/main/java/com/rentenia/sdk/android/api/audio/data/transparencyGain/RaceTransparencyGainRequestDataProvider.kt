/*
 * Reads and writes a device transparency setting over the transport given to the base class, using
 * two request stages each way. getTransparency fetches the transparency state first and, once that
 * succeeds, fetches the gain value, then merges both into one Transparency. setTransparency writes
 * the filter gain through the regular gain request and, only after that write completes, sends the
 * same gain as a real-time gain request. An error at any stage ends the chain, and later stages
 * are not run.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain

import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class RaceTransparencyGainRequestDataProvider<T>(transport: ITransport<T>,
                                                          private val transparencyRequestProvider: ITransparencyRequestProvider<T>,
                                                          private val transparencyGainRequestProvider: ITransparencyGainRequestProvider<T>,
                                                          private val realTimeGainRequestProvider: ITransparencyGainRaceRequestProvider<T>)
    : BaseDataProvider<T>(transport), ITransparencyGainDataProvider {

    override fun getTransparency(): Single<Transparency> {
        return transparencyRequestProvider.getTransparencyStateRequest()
                .let {
                    // The state response parser turns the reply into the state that later becomes
                    // the first Transparency argument.
                    getData(it, transparencyRequestProvider::getTransparencyStateResponse)
                }
                .flatMap { transparencyState ->
                    transparencyGainRequestProvider.getTransparencyRequest()
                            .let {
                                getData(it, transparencyGainRequestProvider::getTransparencyResponse)
                            }
                            .map { transparency ->
                                Transparency(transparencyState, transparency.value)
                            }
                }
    }

    override fun setTransparency(filter: Filter): Completable {
        // Both writes below send the same filter.gain, once as the stored setting and once as the
        // real-time setting.
        return transparencyGainRequestProvider.setTransparencyRequest(filter.gain)
                .let {
                    setData(it, transparencyGainRequestProvider::setTransparencyResponse)
                }
                .andThen(
                        Completable.defer {
                            realTimeGainRequestProvider.setRealTimeTransparencyGainRequest(filter.gain)
                                    .let {
                                        setData(it, realTimeGainRequestProvider::setRealTimeTransparencyGainResponse)
                                    }
                        }
                )
    }

}
