/*
 * Connects TransparencyGainApi to an ITransparencyGainDataProvider. It uses two injected mappers
 * to turn core models into domain models on the way in and domain models into core models on the
 * way out, and it keeps no state of its own.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import com.rentenia.sdk.android.api.audio.domain.entity.Filter as DomainFilter
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency as DomainTransparency

internal class TransparencyGainDataSource @Inject constructor(
    private val dataProvider: ITransparencyGainDataProvider,
    private val transparencyMapper: Mapper<DomainTransparency, Transparency>,
    private val domainFilterMapper: Mapper<Filter, DomainFilter>
) : TransparencyGainApi {

    override fun setTransparencyGain(filter: Filter): b_2 {
        // This mapping runs when the method is called, before subscription, so a mapper failure
        // throws to the caller instead of arriving as an Rx error.
        val domainValue = domainFilterMapper.map(filter)
        return dataProvider.setTransparency(domainValue)
    }

    override fun getTransparencyGain(): C_2<Transparency> {
        // Maps the emitted domain transparency to the core model
        return dataProvider.getTransparency().map({
            transparencyMapper.map(it)
        })
    }
}
