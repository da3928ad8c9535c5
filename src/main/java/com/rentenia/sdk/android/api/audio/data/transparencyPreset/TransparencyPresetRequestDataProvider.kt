/*
 * Exposes the transparency-preset settings for calls and for music as reactive reads and writes
 * over a transport of any message type T. Each member pairs a request built by the injected
 * request provider with that provider's matching response parser, then hands both to the base
 * class's getData or setData. All message encoding and decoding therefore stays in the request
 * provider.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyPreset

import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.ITransparencyPresetRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class TransparencyPresetRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: ITransparencyPresetRequestProvider<T>
) : BaseDataProvider<T>(transport), ITransparencyPresetDataProvider {

    /**
     * This is a custom getter, so every read builds a fresh request and a new Single instead of
     * reusing one.
     */
    override val ATOnCall: C_2<State> get() =
        getData(
            requestProvider.getATOnCallRequest(),
            requestProvider::getATOnCallResponse
        )

    override val ATOnMusic: C_2<State> get() =
        getData(
            requestProvider.getATOnMusicRequest(),
            requestProvider::getATOnMusicResponse
        )

    override fun setATOnCall(state: State): b_2 =
        setData(
            requestProvider.setATOnCallRequest(state),
            requestProvider::setATOnCallResponse
        )

    override fun setATOnMusic(state: State): b_2 =
        setData(
            requestProvider.setATOnMusicRequest(state),
            requestProvider::setATOnMusicResponse
        )
}
