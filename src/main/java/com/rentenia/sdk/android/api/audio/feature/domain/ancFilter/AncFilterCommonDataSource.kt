/*
 * Adapts IAncFilterDataProvider to AncFilterApi, converting between the API FilterState and the
 * domain FilterState with the two injected mappers. The current filter is read from the filter
 * provider, while the supported filter IDs come only from the optional FilterIdAttribute. A write
 * that switches ANC off first consults the ANC state provider, so the order is a state read, then
 * a filter write.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState as DomainFilterState
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AncFilterCommonDataSource @Inject constructor(
    private val ancAtDataProvider: IAncDataProvider,
    private val ancFilterDataProvider: IAncFilterDataProvider,
    private val domainFilterStateMapper: Mapper<FilterState, DomainFilterState>,
    private val filterStateMapper: Mapper<DomainFilterState, FilterState>,
    private val ancFilterIdAttribute: FilterIdAttribute?
) : AncFilterApi {

    override val ANCFilter: C_2<FilterState>
        get() = ancFilterDataProvider.getANCFilter().map({ filterState: DomainFilterState ->
            filterStateMapper.map(filterState)
        })

    /**
     * A null attribute yields an error Single with MsdkException; the filter provider is never
     * asked for supported IDs here.
     */
    override val supportedANCFilters: C_2<List<Int>>
        get() = ancFilterIdAttribute?.let { C_2.just(it.filterIds) }
            ?: C_2.error(MsdkException("No Filter IDs were specified for this Device"))

    /**
     * Example: a state of OFF while the device reports ON maps the filter and writes it; a state
     * of OFF while the device reports OFF writes nothing.
     */
    override fun setANCFilter(filter: FilterState): b_2 =
        if (filter.state == com.rentenia.sdk.android.api.model.common.State.OFF) {
            // Switching off is skipped when ANC is already off
            ancAtDataProvider.getANCState().flatMapCompletable({ ancState: State ->
                if (ancState == State.OFF)
                    Completable.complete()
                else
                    ancFilterDataProvider.setANCFilter(domainFilterStateMapper.map(filter))
            })
        } else {
            // Any non-OFF state skips the ANC state read and writes directly.
            ancFilterDataProvider.setANCFilter(
                domainFilterStateMapper.map(
                    filter
                )
            )
        }

}
