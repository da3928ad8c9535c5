/*
 * Adapts IAncGainDataProvider to AncGainApi by converting between the API Filter and the domain
 * Filter with two mappers, passing gain values through without rescaling. Reads map each emitted
 * domain filter, and writes map first, then delegate.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancGain

import com.rentenia.sdk.android.api.audio.domain.entity.Filter as DomainFilter
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncGainCommonDataSource(
    private val ancDataProvider: IAncGainDataProvider,
    private val domainFilterMapper: Mapper<Filter, DomainFilter>,
    private val filterMapper: Mapper<DomainFilter, Filter>,
) : AncGainApi {
    override fun getANCGain(): C_2<Filter> {
        // The provider is called as soon as getANCGain is invoked, while the mapping runs per
        // emitted value.
        val ancGain = ancDataProvider.getANCGain()
        return ancGain.map({ filter: DomainFilter ->
            filterMapper.map(filter)
        })
    }

    /**
     * The mapper runs eagerly at call time, so an exception from mapping is thrown here rather
     * than emitted as a Completable error.
     */
    override fun setANCGain(filter: Filter): b_2 =
        ancDataProvider.setANCGain(domainFilterMapper.map(filter))
}
