package com.rentenia.sdk.android.api.audio.data.transparencyPreset

import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.ITransparencyPresetRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import vu.C_2
import vu.b_2

/**
 * T ties the transport and the request provider together, so requests and response parsers always
 * use the payload type the transport carries.
 */
class TransparencyPresetRequestDataProvider<T>(
    transport: ITransport<T>,
    private val requestProvider: ITransparencyPresetRequestProvider<T>
) : BaseDataProvider<T>(transport), ITransparencyPresetDataProvider {

    /**
     * Each call pairs a request with its matching parser. Reads go through getData and writes
     * through setData.
     */
    override fun getATOnCall(): C_2<State> =
        getData(
            requestProvider.getATOnCallRequest(),
            requestProvider::getATOnCallResponse
        )

    override fun getATOnMusic(): C_2<State> =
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
