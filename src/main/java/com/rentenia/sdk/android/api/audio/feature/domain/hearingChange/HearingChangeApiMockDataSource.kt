/*
 * Serves hearing-change events directly from the mock device's hearingChangeSubject, so values
 * emitted by that shared mock device reach whoever observes this API.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.hearingChange

import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.HearingChange
import io.reactivex.rxjava3.core.Observable

internal class HearingChangeApiMockDataSource(
  private val mockDevice: MockDevice
) : HearingChangeApi {

  override fun observeHearingChange(): Observable<HearingChange> = mockDevice.hearingChangeSubject
}
