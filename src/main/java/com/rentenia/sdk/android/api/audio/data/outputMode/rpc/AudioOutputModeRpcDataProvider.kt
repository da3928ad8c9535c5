/*
 * Reads and writes the audio output mode as Rx streams by pairing each request from the request
 * provider with that provider's matching parser and handing both to the base class getData or
 * setData helper.
 */
package com.rentenia.sdk.android.api.audio.data.outputMode.rpc

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * [IAudioOutputModeDataProvider] implementation.
 * Requests are built and parsed by [requestProvider] and sent through the given transport.
 */
class AudioOutputModeRpcDataProvider(
    transport: ITransport<GeneratedMessageLite<*, *>>,
    private val requestProvider: IAudioOutputModeRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport),
    IAudioOutputModeDataProvider {
    /**
     * @see IAudioOutputModeDataProvider.getOutputMode
     */
    override fun getOutputMode(): C_2<AudioOutputMode> {
        // The request is built as soon as this method is called. The parser is passed as a
        // function reference for getData to apply to the reply bytes.
        return getData(
            requestProvider.provideGetOutputModeRequest(),
            requestProvider::parseGetOutputModeResponse
        )
    }

    /**
     * @see IAudioOutputModeDataProvider.setOutputMode
     */
    override fun setOutputMode(mode: AudioOutputMode): b_2 {
        // parseSetOutputModeResponse only checks that the reply decodes, so completion does not
        // confirm which mode the device now holds.
        return setData(
            requestProvider.provideSetOutputModeRequest(mode),
            requestProvider::parseSetOutputModeResponse
        )
    }
}
