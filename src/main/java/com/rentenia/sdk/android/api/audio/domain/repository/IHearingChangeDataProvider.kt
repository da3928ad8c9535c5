package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Interface that notifies user when ANC or Transparency mode changes with the [HearingChange] observer.
 *
 * A transparency or ANC mode change can be initiated by the user or other software components.
 */
interface IHearingChangeDataProvider {
    /**
     * Reports changes as they happen; NONE stands for no change made yet.
     */
    fun observeHearingChange(): p_2<HearingChange>
}
