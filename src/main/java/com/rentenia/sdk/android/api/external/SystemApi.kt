/*
 * Groups device-level operations: factory and pdlReset resets, device time, sound icon mode,
 * language selection and the current IxmeLin. Some calls declare MsdkException for Java callers,
 * and the others declare no exception.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.Throws

interface SystemApi {
    fun factoryReset() : Completable

    @Throws(MsdkException::class)
    fun pdlReset() : Completable

    /**
     * Time is passed in and returned as a String, and this interface does not define its format.
     */
    @Throws(MsdkException::class)
    fun setTime(time: String) : Completable

    fun setSoundIconMode(mode: SoundIconMode): Completable

    fun getSoundIconMode(): Single<SoundIconMode>

    @Throws(MsdkException::class)
    fun getTime() : Single<String>

    @Throws(MsdkException::class)
    fun setCurrentLanguage(language: String): Completable

    fun getCurrentLanguage(): Single<String>

    /**
     * Returns a single DeviceLanguage, whereas setCurrentLanguage and getCurrentLanguage use plain
     * strings.
     */
    fun getLanguages(): Single<DeviceLanguage>

    fun getCurrentIxmeLin(): Single<IxmeLin>
}
