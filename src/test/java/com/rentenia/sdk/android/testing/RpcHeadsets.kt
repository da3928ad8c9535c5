@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.testing

import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.ThirdPartyApiModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.UseCaseModule
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainMimiPresetMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.StateMapper
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportModule
import com.rentenia.sdk.android.transport.gaia.GaiaRequestCreator
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment

/**
 * The SDK's RPC transport as TransportModule builds it for a device, over a link to [headset] (the
 * headset stand-in in stubs/) in the Bluetooth socket's place. Needs Robolectric with [ShadowDexFile].
 */
fun rpcTransport(headset: RpcHeadset): ITransport<GeneratedMessageLite<*, *>> =
    TransportModule().provideRpcTransport(headset.Link(), RuntimeEnvironment.getApplication(), TrampolineSchedulers, GaiaRequestCreator())

/** The SDK's third-party API wired as ThirdPartyComponent does for a device with an RPC MIMI feature and no DIRAC/LATENCY feature, over [headset]. */
fun rpcThirdParty(headset: RpcHeadset): ThirdPartyApi {
    val transport = rpcTransport(headset)
    val config = configOf(Feature(FeatureType.MIMI, FeatureServiceType.BOS_RPC))
    val data = DataProviderModule()
    val mimiProvider = data.provideRpcMimiProvider(data.provideThirdPartyDataComponent(TrampolineSchedulers, config))
    val uc = UseCaseModule()
    val sources = DataSourceModule()
    val rpcMimi = sources.bindRpcMimiApi(
        uc.provideRpcMimiDeleteProfileUseCase(transport, mimiProvider), uc.provideRpcMimiGetIntensityUseCase(transport, mimiProvider),
        uc.provideRpcMimiGetStateUseCase(transport, mimiProvider), uc.provideRpcMimiGetUserIdUseCase(transport, mimiProvider),
        uc.provideRpcMimiGetVersionUseCase(transport, mimiProvider), uc.provideRpcMimiSetIntensityUseCase(transport, mimiProvider),
        uc.provideRpcMimiSetPresetUseCase(transport, mimiProvider), uc.provideRpcMimiSetStateUseCase(transport, mimiProvider),
        uc.provideRpcMimiSetUserIdUseCase(transport, mimiProvider), DomainStateMapper(), StateMapper(), DomainMimiPresetMapper())
    val module = ThirdPartyApiModule()
    fun <T> never(): dagger.Lazy<T> = dagger.Lazy { error("not chosen") }
    val mimi = module.provideMimiApi(config, dagger.Lazy { sources.bindUnavailableMimiApi() }, never(), never(), never(), dagger.Lazy { rpcMimi })
    val dirac = module.provideDiracApi(config, dagger.Lazy { sources.bindUnavailableDiracApi() }, never())
    val latency = module.provideLatencyApiFacade(
        sources.bindAtLatencyApi(config, never(), never(), never(), never(), DomainLatencyModeMapper(), LatencyModeMapper()),
        TrampolineSchedulers, null, Observable.just(emptyList()), config)
    return module.provideThirdPartyRepository(dirac, mimi, latency)
}

/** A fresh headset stand-in (on and charged, nothing else set). */
fun rpcHeadset(name: String = "Buds") = RpcHeadset("00:11:22:33:44:55", name)

/** Waits up to 5 s for [done], as for a reply over the air. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) Thread.sleep(10)
}

/** SchedulerProvider running io/single/new-thread/main work on the calling thread; timers (current, computation) stay on computation threads. */
object TrampolineSchedulers : SchedulerProvider {
    override val ioScheduler: Scheduler get() = Schedulers.trampoline()
    override val singleScheduler: Scheduler get() = Schedulers.trampoline()
    override val newThreadScheduler: Scheduler get() = Schedulers.trampoline()
    override val mainScheduler: Scheduler get() = Schedulers.trampoline()
}

/** A device configuration holding only [features]. */
fun configOf(vararg features: com.rentenia.sdk.android.api.model.config.Feature) =
    com.rentenia.sdk.android.api.model.config.DeviceConfig(
        model = com.rentenia.sdk.android.api.model.config.DeviceModel.UNKNOWN,
        features = features.toList(),
        services = com.rentenia.sdk.android.api.model.config.service.DeviceServices())
