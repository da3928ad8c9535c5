package com.rentenia.sdk.android.bravonix.feature.impl.receiver

import errors.ErrorFactory
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi
import vu.b_2
import vu.p_2

/**
 * Every method ignores its arguments and makes the same factory call with the same parameters, so
 * all operations fail alike.
 */
internal class BravonixReceiverApiUnavailable : BravonixReceiverApi {
    override fun scanForBroadcasts(): p_2<BravonixSource> {
        return a_2.s(null, null, 3, null, "error(...)")
    }

    override fun scanForSubgroups(source: BravonixSource): p_2<List<BravonixSubgroup>> {
        return a_2.s(null, null, 3, null, "error(...)")
    }

    override fun observeActiveBroadcast(): p_2<BravonixSource> {
        return a_2.s(null, null, 3, null, "error(...)")
    }

    override fun startBroadcast(
        source: BravonixSource,
        prefCode: String?,
        encryptionCode: String?
    ): b_2 {
        return ErrorFactory.completableError(null, null, 3, null)
    }

    override fun stopBroadcast(): b_2 {
        return ErrorFactory.completableError(null, null, 3, null)
    }
}
