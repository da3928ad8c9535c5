/*
 * Implements AncFilterApi for devices whose filter numbers are translated through FilterConverter
 * using hearing info. Every write first fetches AncTransparencyInfo from IHearingInfoDataProvider,
 * then fetches the ANC state for OFF requests, and finally sends a domain FilterState whose filter
 * number comes from the converter rather than the mapper. Supported IDs come from
 * FilterIdAttribute when it is present and from the filter provider otherwise.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter

import io.reactivex.rxjava3.core.Completable
import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState as DomainFilterState
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter.FilterConverter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import kotlin.Throws
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class AncFilterRpcDataSource @Inject constructor(
    private val ancAtDataProvider: IAncDataProvider,
    private val ancFilterDataProvider: IAncFilterDataProvider,
    private val hearingDataProvider: IHearingInfoDataProvider,
    private val domainFilterStateMapper: Mapper<FilterState, DomainFilterState>,
    private val filterStateMapper: Mapper<DomainFilterState, FilterState>,
    private val filterConverter: FilterConverter,
    private val ancFilterIdAttribute: FilterIdAttribute?
) : AncFilterApi {

    /**
     * After mapping, the filter field is overwritten with the domain filter number exactly as the
     * provider returned it, without passing through FilterConverter.
     */
    override val ANCFilter: C_2<FilterState>
        get() = ancFilterDataProvider.getANCFilter().map({ filterState: DomainFilterState ->
            filterStateMapper.map(filterState).apply { filter = filterState.filter }
        })

    /**
     * A configured attribute takes precedence; the provider is queried only when the attribute is
     * null.
     */
    override val supportedANCFilters: C_2<List<Int>>
        @Throws(MsdkServiceUnavailableException::class)
        get() = ancFilterIdAttribute?.let { C_2.just(it.filterIds) }
            ?: ancFilterDataProvider.getSupportedANCFilters()

    /**
     * Hearing info is fetched on every subscription, before the OFF check, so even a write that
     * ends up skipped costs one hearing-info request.
     */
    override fun setANCFilter(filter: FilterState): b_2 =
        hearingDataProvider.getHearingInfo().flatMapCompletable({ ancTransparencyInfo: AncTransparencyInfo ->
            applyRpcAncFilter(filter, this, ancTransparencyInfo)
        })

    companion object {
        /** The flatMapCompletable of [setANCFilter], as a static call for the merged holder SelectorLambda. */
        @JvmStatic
        fun applyRpcAncFilter(filter: FilterState, source: AncFilterRpcDataSource, ancTransparencyInfo: AncTransparencyInfo): b_2 =
            with(source) {
                if (filter.state == com.rentenia.sdk.android.api.model.common.State.OFF) {
                    // Switching off is skipped when ANC is already off
                    ancAtDataProvider.getANCState().flatMapCompletable({ domainState: State ->
                        if (domainState == State.OFF) {
                            // This branch does no conversion and no write, so FilterConverter is
                            // not called.
                            Completable.complete()
                        } else {
                            val domainFilterState = domainFilterStateMapper.map(filter)
                            // The converter's number replaces whatever filter value the mapper
                            // set, so the device receives the RPC numbering derived from
                            // ancTransparencyInfo.
                            domainFilterState.filter = filterConverter.getRpcAncFilterNumber(
                                filter.filter,
                                ancTransparencyInfo
                            )
                            ancFilterDataProvider.setANCFilter(domainFilterState)
                        }
                    })
                } else {
                    // Non-OFF states skip the ANC state read but still go through the same
                    // conversion before the write.
                    val domainFilterState = domainFilterStateMapper.map(filter)
                    domainFilterState.filter = filterConverter.getRpcAncFilterNumber(
                        filter.filter,
                        ancTransparencyInfo
                    )
                    ancFilterDataProvider.setANCFilter(domainFilterState)
                }
            }
    }
}
