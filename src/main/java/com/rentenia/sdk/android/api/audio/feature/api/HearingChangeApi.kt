/*
 * Declares one stream of hearing changes; callers subscribe to the returned Observable for
 * updates.
 */
package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.HearingChange
import io.reactivex.rxjava3.core.Observable as p_2

interface HearingChangeApi {
    /**
     * Observe for hearing changes
     */
    fun observeHearingChange(): p_2<HearingChange>
}
