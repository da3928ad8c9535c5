package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import Lq.o_2
import Yq.A_2
import Yq.g_2
import Yq.h_2
import Yq.i_2
import Yq.q_2
import Yq.y_2
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.logger.SdkLog
import app.dispatch10.d_2
import mr.a_2
import vu.r_2

/**
 * Keeps the last mode and feature state between callbacks, because each message is combined with
 * the cached value of the other.
 */
internal class HearingChangeSubscriber(private val emitter: r_2<HearingChange>) : a_2 {

    private var mode: q_2? = null
    private var acFeatureState: g_2? = null

    override fun getExecutionType(): jr.a_2 {
        return jr.a_2.UI_THREAD
    }

    override fun getSubscription(): d_2 {
        return kr.a_2.AUDIO_CURATION
    }

    /**
     * Errors are only logged; the subscription stays in place.
     */
    override fun onError(info: Lq.a_2?, error: o_2?) {
        SdkLog.d("received error for info=$info due to $error, ignore and keep listening")
    }

    override fun onInfo(info: Lq.a_2?, data: Any?) {
        SdkLog.d("Received ACInfo $info, data=$data")
        var hearingChange: HearingChange? = null
        when (info) {
            Lq.a_2.MODE -> {
                mode = data as? q_2
                // A new mode emits nothing while the feature state is y_2.b; before any feature
                // state arrives it does emit.
                if(acFeatureState?.b != y_2.b) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.b)
                }
            }
            Lq.a_2.AC_FEATURE_STATE -> {
                acFeatureState = data as? g_2
                // Any other feature state, including data that fails the cast, emits OFF.
                if(acFeatureState?.b == y_2.c) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.b)
                } else {
                    hearingChange = HearingChange.OFF
                }
            }
            Lq.a_2.AUTO_TRANSPARENCY_STATE -> {
                val state = data as? A_2
                // y_2.b falls back to the cached mode unless the feature state is y_2.b; any other
                // value emits nothing.
                if(state == y_2.c) {
                    hearingChange = HearingChange.TRANSPARENCY()
                } else if(state == y_2.b && acFeatureState?.b != y_2.b) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.b)
                } else if(state == y_2.b) {
                    hearingChange = HearingChange.OFF
                }
            }
            else -> {
            }
        }
        hearingChange?.let { emitter.onNext(it) }
    }

    private fun mapFeatureTypeToHearingChange(data: i_2?): HearingChange {
        when(data){
            h_2.a, h_2.d -> return HearingChange.ANC()
            h_2.b, h_2.c -> return HearingChange.TRANSPARENCY()
        }
        // A null or unlisted feature type defaults to ANC.
        return HearingChange.ANC()
    }
}
