/*
 * Resolves the currently selected preset from a SELECTED_SET reply and emits it on a Single
 * emitter. The PresetEntry's type chooses the index kind, and both kinds keep the entry's index.
 * SheetState.USER gives a CustomIndex carrying customBandList as its bands. Any other type gives a
 * FactoryIndex without bands. A payload that is not a PresetEntry, or an error reported for
 * SELECTED_SET, unsubscribes and fails the emitter with an ApiException. Callbacks for other
 * parameters are ignored.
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

/**
 * Returns for [EqParameter.SELECTED_SET] the selected [Preset]
 */
internal class GaiaGetSelectedPresetSubscriber(
        private val customBandList: List<BandInfo>,
        private val emitter: D_2<Preset>,
        qcommManager: QualcommManager
) : BaseGaiaMusicProcessingSubscriber(qcommManager) {

    override fun onEQInfo(@Nullable parameter: EqParameter?, @NonNull data: Any) {
        if (parameter === EqParameter.SELECTED_SET) {
            // The type check smart-casts data, so its type and index can be read below without a
            // cast.
            if (data is PresetEntry) {
                // Example: a USER entry with index 1 gives Preset(CustomIndex(1)) holding
                // customBandList. A non-USER entry with index 3 gives Preset(FactoryIndex(3)).
                val preset = Preset(if (data.type == SheetState.USER)
                    PresetIndex.CustomIndex(data.index)
                else
                    PresetIndex.FactoryIndex(data.index))
                        .apply {
                            if (data.type == SheetState.USER)
                                setCurrentPreset(customBandList)
                        }
                emitter.onSuccess(preset)
            } else {
                unsubscribe()
                emitter.onError(ApiException("Error, the response for $parameter is invalid"))
            }
        }
    }

    override fun onEQError(@Nullable parameter: EqParameter?, errorCode: ErrorCode2?) {
        if (parameter === EqParameter.SELECTED_SET) {
            unsubscribe()
            emitter.onError(ApiException("Error response for $parameter, reason = $errorCode"))
        }
    }

    override fun getExecutionType(): ExecutionType {
        return ExecutionType.UI_THREAD
    }
}
