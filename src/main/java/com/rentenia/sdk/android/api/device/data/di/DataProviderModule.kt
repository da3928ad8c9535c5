/*
 * Chooses, for each transport, the concrete class Dagger injects for each device-side provider
 * interface: device data, device id, TWS, call state, multipoint, and the request builders that go
 * with them. Each binding is keyed by the interface plus a qualifier (AT, RACE, GAIA, RPC or
 * CUSTOMRACE). A consumer picks a protocol by putting the same qualifier on its injection point.
 * Request providers are generic over the wire format: ByteArray for AT and CUSTOMRACE, and
 * protobuf GeneratedMessageLite for RPC. The companion adds two unqualified bindings that reuse
 * already-bound request providers through a cast, so those bindings need the CUSTOMRACE and RPC
 * device request bindings to exist.
 */
package com.rentenia.sdk.android.api.device.data.di

import com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom.LorvevelCustomCallStateDataProvider
import com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom.LorvevelCustomCallStateRequestProvider
import com.rentenia.sdk.android.api.device.data.callstate.at.AtCallStateDataProvider
import com.rentenia.sdk.android.api.device.data.callstate.at.AtCallStateRequestProvider
import com.rentenia.sdk.android.api.device.data.callstate.rpc.RpcCallStateDataProvider
import com.rentenia.sdk.android.api.device.data.callstate.rpc.RpcCallStateRequestProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelTwsDataProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceRequestProvider
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelSerialBasedDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceDataProvider
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceRequestProvider
import com.rentenia.sdk.android.api.device.data.device.at.AtTwsDataProvider
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceIdProvider
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceProvider
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaTwsProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceRequestProvider
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcTwsDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.LorvevelMultipointDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom.LorvevelCustomMultipointDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom.LorvevelCustomMultipointRequestProvider
import com.rentenia.sdk.android.api.device.data.multipoint.gaia.GaiaMultipointProvider
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointDataProvider
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IBatteryRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceInfoRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class DataProviderModule {

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtDeviceProvider(provider: AtDeviceDataProvider): IDeviceDataProvider

    @ApiScope
    @Binds
    @RACE
    abstract fun bindLorvevelDeviceProvider(provider: LorvevelDeviceDataProvider): IDeviceDataProvider

    @ApiScope
    @Binds
    @GAIA
    abstract fun bindGaiaDeviceProvider(provider: GaiaDeviceProvider): IDeviceDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcDeviceProvider(provider: RpcDeviceDataProvider): IDeviceDataProvider

    /**
     * Device id has one binding per qualifier across AT, RACE, GAIA, RPC and CUSTOMRACE. Asking
     * for it under any other qualifier fails when Dagger builds the graph.
     */
    @ApiScope
    @Binds
    @AT
    abstract fun bindAtDeviceIdProvider(provider: AtDeviceIdDataProvider): IDeviceIdDataProvider

    /**
     * RACE is served by the serial-based id provider, while LorvevelDeviceIdDataProvider is bound
     * under CUSTOMRACE further down.
     */
    @ApiScope
    @Binds
    @RACE
    abstract fun bindLorvevelDeviceIdProvider(provider: LorvevelSerialBasedDeviceIdDataProvider): IDeviceIdDataProvider

    @ApiScope
    @Binds
    @GAIA
    abstract fun bindGaiaDeviceIdProvider(provider: GaiaDeviceIdProvider): IDeviceIdDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcDeviceIdProvider(provider: RpcDeviceIdDataProvider): IDeviceIdDataProvider

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtTwsProvider(provider: AtTwsDataProvider): ITwsDataProvider

    @ApiScope
    @Binds
    @RACE
    abstract fun bindLorvevelTwsProvider(provider: LorvevelTwsDataProvider): ITwsDataProvider

    @ApiScope
    @Binds
    @GAIA
    abstract fun bindGaiaTwsProvider(provider: GaiaTwsProvider): ITwsDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcTwsProvider(provider: RpcTwsDataProvider): ITwsDataProvider

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtCallStateDataProvider(provider: AtCallStateDataProvider): ICallStateDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcCallStateDataProvider(provider: RpcCallStateDataProvider): ICallStateDataProvider

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtCallStateRequestProvider(provider: AtCallStateRequestProvider): ICallStateRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcCallStateRequestProvider(provider: RpcCallStateRequestProvider): ICallStateRequestProvider<GeneratedMessageLite<*, *>>

    /**
     * Device request providers exist for AT, RPC and CUSTOMRACE. The CUSTOMRACE and RPC ones also
     * feed the two companion providers below.
     */
    @ApiScope
    @Binds
    @AT
    abstract fun bindAtDeviceRequestProvider(provider: AtDeviceRequestProvider): IDeviceRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcDeviceRequestProvider(provider: RpcDeviceRequestProvider): IDeviceRequestProvider<GeneratedMessageLite<*, *>>


    /**
     * Under RACE the same interface resolves to LorvevelDeviceDataProvider. Each qualifier gets
     * its own scoped instance, so the two never share state through this binding.
     */
    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCustomDeviceProvider(provider: LorvevelCustomDeviceDataProvider): IDeviceDataProvider

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCallStateDataProvider(provider: LorvevelCustomCallStateDataProvider): ICallStateDataProvider


    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCustomDeviceIdProvider(provider: LorvevelDeviceIdDataProvider): IDeviceIdDataProvider


    /**
     * Multipoint data is bound for RACE, RPC, GAIA and CUSTOMRACE, but not for AT.
     */
    @ApiScope
    @Binds
    @RACE
    abstract fun bindLorvevelMultipointProvider(provider: LorvevelMultipointDataProvider): IMultipointDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcMultipointProvider(provider: RpcMultipointDataProvider): IMultipointDataProvider

    @ApiScope
    @Binds
    @GAIA
    abstract fun bindGaiaMultipointProvider(provider: GaiaMultipointProvider): IMultipointDataProvider

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCallStateRequestProvider(provider: LorvevelCustomCallStateRequestProvider): ICallStateRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelRaceCustomDeviceRequestProvider(provider: LorvevelCustomDeviceRequestProvider): IDeviceRequestProvider<ByteArray>

    /**
     * Multipoint request providers exist only for RPC (protobuf messages) and CUSTOMRACE
     * (ByteArray). GAIA and RACE multipoint data providers have no matching request binding here.
     */
    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcMultipointRequestProvider(provider: RpcMultipointRequestProvider): IMultipointRequestProvider<GeneratedMessageLite<*, *>>

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCustomMultipointProvider(provider: LorvevelCustomMultipointDataProvider): IMultipointDataProvider

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindLorvevelCustomMultipointRequestProvider(provider: LorvevelCustomMultipointRequestProvider): IMultipointRequestProvider<ByteArray>

    companion object {


        // The result carries no qualifier, so consumers inject a plain
        // IBatteryRequestProvider<ByteArray>. It is the same scoped
        // LorvevelCustomDeviceRequestProvider object that @CUSTOMRACE
        // IDeviceRequestProvider<ByteArray> yields.
        @ApiScope
        @Provides
        fun provideBatteryRequestProvider(@CUSTOMRACE provider: IDeviceRequestProvider<ByteArray>): IBatteryRequestProvider<ByteArray> {


            // The cast succeeds only if LorvevelCustomDeviceRequestProvider also implements
            // IBatteryRequestProvider, and otherwise a ClassCastException is thrown when this is
            // provided. The ByteArray argument is erased and not checked at runtime.
            return provider as IBatteryRequestProvider<ByteArray>
        }

        // Exposes the @RPC device request provider, which is RpcDeviceRequestProvider, as an
        // unqualified IDeviceInfoRequestProvider. Both keys then hand out one object within the
        // scope.
        @ApiScope
        @Provides
        fun provideDeviceInfoRequestProvider(@RPC provider: IDeviceRequestProvider<GeneratedMessageLite<*, *>>): IDeviceInfoRequestProvider<GeneratedMessageLite<*, *>> {


            // The cast succeeds only if RpcDeviceRequestProvider also implements
            // IDeviceInfoRequestProvider. Otherwise a ClassCastException is thrown at provision
            // time, and the erased type argument is not checked.
            return provider as IDeviceInfoRequestProvider<GeneratedMessageLite<*, *>>
        }
    }
}
