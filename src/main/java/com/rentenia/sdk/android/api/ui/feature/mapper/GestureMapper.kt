/*
 * Translates gestures between the model and domain enums in both directions by matching constant
 * names.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper

import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture as DomainGesture

class GestureMapper @Inject constructor() : Mapper<Gesture, DomainGesture> {
    override fun map(data: Gesture): DomainGesture {
        // If no domain constant has the name, first throws NoSuchElementException.
        return DomainGesture.entries.first { it.name == data.name }
    }

    override fun reverseMap(data: DomainGesture): Gesture {
        // The reverse lookup fails in the same way when the names diverge.
        return Gesture.entries.first { it.name == data.name }
    }
}
