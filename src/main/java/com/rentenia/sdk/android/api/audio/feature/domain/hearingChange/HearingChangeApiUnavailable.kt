/*
 * Stands in for the hearing-change API when the service cannot be used: observing fails at once
 * with MsdkServiceUnavailableException and never emits a value.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.hearingChange

import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.model.audio.HearingChange
import javax.inject.Inject
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException as UnavailableException
import io.reactivex.rxjava3.core.Observable

internal class HearingChangeApiUnavailable @Inject constructor() : HearingChangeApi {
  override fun observeHearingChange(): Observable<HearingChange> = Observable.error(UnavailableException())
}
