/*
 * Bridges the domain hearing-change provider to the public API. Each domain event from the
 * provider's stream is converted by the injected mapper into the public HearingChange model.
 * Errors and completion from the provider pass through unchanged, since map only transforms
 * emitted values.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.hearingChange

import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange as DomainHearingChange
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Observable

internal class HearingChangeDataSource(
  private val audioLorvevelDataProvider: IHearingChangeDataProvider,
  private val hearingChangeMapper: Mapper<DomainHearingChange, HearingChange>
) : HearingChangeApi {

  override fun observeHearingChange(): Observable<HearingChange> = audioLorvevelDataProvider
    .observeHearingChange()
    .map(hearingChangeMapper::map)

}
