/*
 * Forwards system calls (language, time, resets, the IxmeLin voice pack) to SystemApi, and
 * sound-icon mode calls to SoundIconApi. Each result goes through the rx logged extensions, given
 * the scheduler provider and a tag equal to the method name. The two reset methods share
 * resetSubject, which observeDeviceReset exposes so callers learn when a reset has finished.
 */
package com.rentenia.sdk.android.api.system

import io.reactivex.rxjava3.subjects.PublishSubject
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.CustomVoicePacksSupportedAttribute
import com.rentenia.sdk.android.api.model.system.SoundIconMode
import com.rentenia.sdk.android.api.model.system.DeviceLanguage
import com.rentenia.sdk.android.api.model.system.IxmeLin
import com.rentenia.sdk.android.api.system.feature.InternalSystem
import com.rentenia.sdk.android.api.system.feature.SoundIconApi
import com.rentenia.sdk.android.api.system.feature.SystemApi
import com.rentenia.sdk.android.exceptions.MsdkException
import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SystemApiFacade(
    private val systemApi: SystemApi,
    private val soundIconApi: SoundIconApi,
    private val systemFeature: Feature?,
    private val schedulerProvider: SchedulerProvider,
) : InternalSystem {

    /**
     * Receives Unit after each successful factory or PDL reset. A PublishSubject replays nothing,
     * so a subscriber only sees resets that complete after it subscribes.
     */
    private val resetSubject = PublishSubject.create<Unit>()

    /**
     * doOnComplete sits after the logged wrapper, so resetSubject is notified only when the reset
     * completes. An error from the device emits nothing.
     */
    override fun factoryReset(): Completable =
        systemApi.factoryReset()
            .completableLogged(schedulerProvider, "factoryReset")
            .doOnComplete { resetSubject.onNext(Unit) }

    override fun getCurrentLanguage(): Single<String> =
        systemApi.getCurrentLanguage()
            .singleLogged(schedulerProvider, "getCurrentLanguage")

    // Devices without custom voice pack support always report the default pack.
    override fun getCurrentIxmeLin(): Single<IxmeLin> =
        (systemFeature?.attributes?.let { attributes ->
            if (attributes.contains(CustomVoicePacksSupportedAttribute))
                // The device is queried only when the attribute is present. A null feature or a
                // null attribute set also falls through the elvis to IxmeLin.Default, and that
                // default Single is logged the same way.
                systemApi.getCurrentIxmeLin()
            else null
        } ?: Single.just<IxmeLin>(IxmeLin.Default))
            .singleLogged(schedulerProvider, "getCurrentIxmeLin")

    override fun getLanguages(): Single<DeviceLanguage> =
        systemApi.getLanguages()
            .singleLogged(schedulerProvider, "getLanguages")

    override fun getSoundIconMode(): Single<SoundIconMode> =
        soundIconApi.getSoundIconMode()
            .singleLogged(schedulerProvider, "getSoundIconMode")

    @Throws(MsdkException::class)
    override fun getTime(): Single<String> =
        systemApi.getTime()
            .singleLogged(schedulerProvider, "getTime")

    /**
     * hide() keeps callers from casting the stream back to the subject and pushing their own reset
     * events.
     */
    override fun observeDeviceReset(): Observable<Unit> =
        resetSubject.hide()
            .observableLogged(schedulerProvider, "observeDeviceReset")

    /**
     * Emits on the same subject as factoryReset, so observers of observeDeviceReset cannot tell
     * which kind of reset happened.
     */
    @Throws(MsdkException::class)
    override fun pdlReset(): Completable =
        systemApi.pdlReset()
            .completableLogged(schedulerProvider, "pdlReset")
            .doOnComplete { resetSubject.onNext(Unit) }

    @Throws(MsdkException::class)
    override fun setCurrentLanguage(value: String): Completable =
        systemApi.setCurrentLanguage(value)
            .completableLogged(schedulerProvider, "setCurrentLanguage")

    override fun setSoundIconMode(mode: SoundIconMode): Completable =
        soundIconApi.setSoundIconMode(mode)
            .completableLogged(schedulerProvider, "setSoundIconMode")

    @Throws(MsdkException::class)
    override fun setTime(time: String): Completable =
        systemApi.setTime(time)
            .completableLogged(schedulerProvider, "setTime")
}
