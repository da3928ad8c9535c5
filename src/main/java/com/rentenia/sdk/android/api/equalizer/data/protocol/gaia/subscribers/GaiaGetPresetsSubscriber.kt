/*
 * Builds the list of available presets from an AVAILABLE_PRE_SETS reply and emits it on a Single
 * emitter. Each PresetEntry becomes a Preset that keeps the device's index. The index is a
 * CustomIndex when the type is SheetState.USER and a FactoryIndex otherwise, so the two kinds stay
 * distinguishable. customBandList is attached to every user preset through setCurrentPreset, and
 * factory presets get no bands. Errors for that parameter fail the emitter with an ApiException.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo as EqParameter
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqPreset as PresetEntry
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.PresetType as SheetState
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.SingleEmitter as D_2

internal class GaiaGetPresetsSubscriber(private val customBandList: List<BandInfo>,
                                        private val emitter: D_2<List<Preset>>,
                                        qcommManager: QualcommManager)
    : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.AVAILABLE_PRE_SETS) {
            data as List<PresetEntry>
            // Example: a USER entry with index 0 and a non-USER entry with index 2 produce two
            // presets. The first is Preset(CustomIndex(0)) holding customBandList, and the second
            // is Preset(FactoryIndex(2)) with no bands set.
            val presetsList = data.map { Preset(if (it.type == SheetState.USER)
                PresetIndex.CustomIndex(it.index)
            else
                PresetIndex.FactoryIndex(it.index))
                    .apply {
                        // The same customBandList instance is handed to every user preset in the
                        // list.
                        if (it.type == SheetState.USER) {
                            setCurrentPreset(customBandList)
                        }
                    }
            }
            emitter.onSuccess(presetsList)
        }
    }

    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.AVAILABLE_PRE_SETS) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
