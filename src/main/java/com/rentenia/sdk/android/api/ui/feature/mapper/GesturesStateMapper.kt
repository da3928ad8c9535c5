/*
 * Converts a domain gestures state into the model form. It copies the enabled flag and converts
 * each gesture status through the injected status mapper.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.ui.domain.entity.GEventStatus
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.model.gesture.GEventStatus as ModelGEventStatus
import com.rentenia.sdk.android.api.model.gesture.GesturesState as ModelGesturesState

class GesturesStateMapper @Inject constructor(
    private val gEventStatusMapper: Mapper<GEventStatus, ModelGEventStatus>
) : Mapper<GesturesState, ModelGesturesState> {
    /**
     * Each entry is converted in list order. An empty list yields an empty list, and a failing
     * entry aborts the whole conversion.
     */
    override fun map(data: GesturesState) =
        ModelGesturesState(data.isEnabled, data.gestures.map { gEventStatusMapper.map(it) })
}
