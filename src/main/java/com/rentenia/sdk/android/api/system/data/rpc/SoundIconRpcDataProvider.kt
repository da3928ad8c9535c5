/*
 * Exposes the sound icon mode as Rx streams: a read returns a Single and a write returns a
 * Completable, imported here as C_2 and b_2. Each call takes a request from the injected request
 * provider and passes it, with the matching parser, to the inherited getData or setData. The
 * mapper converts between the public SoundIconMode and the domain entity SoundIconMode, using map
 * on the way out and reverseMap on the way back.
 */
package com.rentenia.sdk.android.api.system.data.rpc

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconDataProvider
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class SoundIconRpcDataProvider(
    transport: ITransport<GeneratedMessageLite<*, *>>,
    private val requestProvider: ISoundIconRequestProvider<GeneratedMessageLite<*, *>>,
    private val soundIconModeMapper: Mapper<SoundIconMode, com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode>,
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), ISoundIconDataProvider {

    override fun getSoundIconMode(): C_2<SoundIconMode> {
        val data = getData(
            requestProvider.provideGetSoundIconModeRequest(),
            requestProvider::parseGetSoundIconModeResponse
        )
        // Maps the device entity mode back to the public model mode
        return data.map { entityMode -> soundIconModeMapper.reverseMap(entityMode) }
    }

    /**
     * The public mode is mapped to the entity mode first, so the request provider only ever sees
     * the domain type.
     */
    override fun setSoundIconMode(mode: SoundIconMode): b_2 {
        return setData(
            requestProvider.provideSetSoundIconModeRequest(soundIconModeMapper.map(mode)),
            requestProvider::parseSetSoundIconModeResponse
        )
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        /**
         * JvmStatic lets Java call this as a static method; it just applies mapper to obj and
         * passes null through to the mapper as is.
         */
        @JvmStatic
        fun mapSoundIconMode(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
