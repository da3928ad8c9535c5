package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * Each run of the block sends one request built from preset; only setPresetResponse may parse its
 * reply.
 */
class MimiSetAgentPresetUseCase<T>(private val transport: ITransport<T>,
                                   private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(preset: MimiPreset): vu.b_2 = Fu.d_2({
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setPresetRequest(preset))
        Fu.c_2(Ku.f_2(dataFromTheDevice, mimiProvider::setPresetResponse, 1), 4)
    }, 0)
}
