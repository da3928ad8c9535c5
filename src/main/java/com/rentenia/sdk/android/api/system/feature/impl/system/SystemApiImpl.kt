/*
 * Public system API backed by an ISystemDataProvider. Time, language and reset calls pass straight
 * through. The voice pack string and the domain DeviceLanguage are converted to public model types
 * by injected mappers. Each conversion runs inside an Rx map step, so it happens once per emission
 * after the provider emits, and any mapper failure becomes the stream's error.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system

import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider
import com.rentenia.sdk.android.api.system.feature.SystemApi
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Created through javax.inject; the two mappers must accept the provider's output types, domain
 * DeviceLanguage and String, and produce the public model types this API returns.
 */
class SystemApiImpl<T> @Inject constructor(
    private val dataProvider: ISystemDataProvider<T>,
    private val coreDeviceLanguageMapper: Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>,
    private val ixmeLinMapper: Mapper<String, IxmeLin>
) : SystemApi {

    @Throws(MsdkException::class)
    override fun getTime(): Single<String> = dataProvider.getTime()

    @Throws(MsdkException::class)
    override fun setTime(time: String): Completable = dataProvider.setTime(time)

    /**
     * The mapper runs per emission; if it throws, the Single emits that error instead of a
     * IxmeLin.
     */
    override fun getCurrentIxmeLin(): Single<IxmeLin> =
        dataProvider.getCurrentIxmeLin().map { voiceString: String -> ixmeLinMapper.map(voiceString) }

    override fun getCurrentLanguage(): Single<String> = dataProvider.getCurrentLanguage()

    @Throws(MsdkException::class)
    override fun setCurrentLanguage(value: String): Completable = dataProvider.setCurrentLanguage(value)

    /**
     * The domain DeviceLanguage, holding a language and its packs, is converted by
     * coreDeviceLanguageMapper; an exception from the mapper becomes the Single's error instead of
     * a value.
     */
    override fun getLanguages(): Single<com.rentenia.sdk.android.api.model.system.DeviceLanguage> =
        dataProvider.getLanguages().map(coreDeviceLanguageMapper::map)

    override fun factoryReset(): Completable = dataProvider.factoryReset()

    @Throws(MsdkException::class)
    override fun pdlReset(): Completable = dataProvider.pdlReset()

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapDeviceLanguage(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
