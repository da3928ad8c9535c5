/*
 * Turns audio-curation notifications from the Gaia client into HearingChange values and pushes
 * them into an RxJava emitter. onInfo keeps the latest mode and feature state between calls, so
 * each notification is judged against the most recent value of the other. Mode and
 * auto-transparency updates defer to the cached feature state. A feature-state update either
 * re-derives the change from the cached mode or emits OFF. Errors are only logged, so the stream
 * stays open.
 */
package com.rentenia.sdk.android.api.audio.data.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.data.Reason as o_2
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureStatus as A_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureState as g_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.ModeType as h_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.ModeType as i_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode as q_2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureStatus as y_2
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.logger.SdkLog
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as d_2
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.AudioCurationSubscriber as a_2
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

internal class HearingChangeSubscriber(private val emitter: r_2<HearingChange>) : a_2 {

    /**
     * Latest mode received. It is reused when a later feature-state or auto-transparency update
     * needs to re-derive the change. It stays null until the first MODE notification arrives, or
     * becomes null if the data is of another type.
     */
    private var mode: q_2? = null
    /**
     * Latest feature state received. While it is null it counts as "not DISABLED", so mode updates
     * are still emitted.
     */
    private var acFeatureState: g_2? = null

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }

    override fun getSubscription(): d_2 {
        return QTILCategory.AUDIO_CURATION
    }

    override fun onError(info: AudioCurationInfo?, error: o_2?) {
        SdkLog.d("received error for info=$info due to $error, ignore and keep listening")
    }

    override fun onInfo(info: AudioCurationInfo?, data: Any?) {
        SdkLog.d("Received ACInfo $info, data=$data")
        var hearingChange: HearingChange? = null
        when (info) {
            AudioCurationInfo.MODE -> {
                // A payload of another type leaves mode null, which the mapper turns into ANC.
                mode = data as? q_2
                // A new mode emits nothing while the feature state is y_2.DISABLED; before any feature
                // state arrives it does emit.
                if(acFeatureState?.state != y_2.DISABLED) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.modeType)
                }
            }
            AudioCurationInfo.AC_FEATURE_STATE -> {
                // A payload of another type leaves this null, and its state is then not ENABLED,
                // so OFF is emitted. ENABLED with no mode yet emits ANC through the mapper's
                // fallback.
                acFeatureState = data as? g_2
                if(acFeatureState?.state == y_2.ENABLED) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.modeType)
                } else {
                    hearingChange = HearingChange.OFF
                }
            }
            AudioCurationInfo.AUTO_TRANSPARENCY_STATE -> {
                val state = data as? A_2
                // y_2.DISABLED falls back to the cached mode unless the feature state is y_2.DISABLED; any other
                // value emits nothing.
                if(state == y_2.ENABLED) {
                    hearingChange = HearingChange.TRANSPARENCY()
                } else if(state == y_2.DISABLED && acFeatureState?.state != y_2.DISABLED) {
                    hearingChange = mapFeatureTypeToHearingChange(mode?.modeType)
                } else if(state == y_2.DISABLED) {
                    hearingChange = HearingChange.OFF
                }
            }
            else -> {
            }
        }
        // Null means nothing is emitted, for example for unhandled info types or an
        // auto-transparency value that is neither ENABLED nor DISABLED.
        hearingChange?.let { emitter.onNext(it) }
    }

    /**
     * ANC_ALL and ANC_LEFT map to ANC, and AT_ALL and AT_LEFT map to TRANSPARENCY. Any other
     * value, including null, also gives ANC. Results carry no gain.
     */
    private fun mapFeatureTypeToHearingChange(data: i_2?): HearingChange {
        when(data){
            h_2.ANC_ALL, h_2.ANC_LEFT -> return HearingChange.ANC()
            h_2.AT_ALL, h_2.AT_LEFT -> return HearingChange.TRANSPARENCY()
            else -> {}
        }
        return HearingChange.ANC()
    }
}
