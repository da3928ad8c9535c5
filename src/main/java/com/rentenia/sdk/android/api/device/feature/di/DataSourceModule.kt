/*
 * Wires the device-feature API interfaces into a Dagger graph, with one binding per transport
 * qualifier. For each qualifier, a companion @Provides method takes the data provider with that
 * same qualifier and the unqualified mappers between domain and API model types, then builds the
 * matching data source, which Dagger registers under that qualifier. Abstract @Binds methods
 * instead expose mock and unavailable implementations under @MOCK and @UNAVAILABLE. Every binding
 * is @ApiScope, so one scoped component yields a single shared instance per qualifier/type pair. A
 * consumer picks a transport only through the qualifier on its injection point.
 */
package com.rentenia.sdk.android.api.device.feature.di

import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus as DomainBatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.CallState as DomainCallState
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID as DomainDeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo as DomainDeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation as DomainDeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName as DomainDeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus as DomainEarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode as DomainTwsMode
import com.rentenia.sdk.android.api.device.feature.dataSource.CallStateDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceIdDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.DeviceInfoDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.MultipointDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.TwsDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.CallStateApiMockDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceApiMockDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceIdApiMockDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceInfoMockDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.MultipointApiMockDataSource
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.CallStateApiUnavailable
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceApiUnavailable
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceIdApiUnavailable
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceInfoUnavailable
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.MultipointApiUnavailable
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.TwsApiUnavailable
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.device.DeviceLocation
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.tws.TwsMode
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class DataSourceModule {

    companion object {

        @ApiScope
        @Provides
        @GAIA
        fun provideGaiaMultipointApi(
                @GAIA dataProvider: IMultipointDataProvider,
                stateMapper: Mapper<DomainState, State>
        ): MultipointApi {
            // The state mapper only converts domain State to API State, so this data source is
            // given the domain-to-API direction alone.
            return MultipointDataSource(dataProvider, stateMapper)
        }

        /**
         * Built exactly like the GAIA variant; only the qualifier on the result and on the
         * provider differs.
         */
        @ApiScope
        @Provides
        @RACE
        fun provideRaceMultipointApi(
                @RACE dataProvider: IMultipointDataProvider,
                stateMapper: Mapper<DomainState, State>
        ): MultipointApi {
            return MultipointDataSource(dataProvider, stateMapper)
        }

        @ApiScope
        @Provides
        @CUSTOMRACE
        fun provideRaceCustomMultipointApi(
                @CUSTOMRACE dataProvider: IMultipointDataProvider,
                stateMapper: Mapper<DomainState, State>
        ): MultipointApi {
            return MultipointDataSource(dataProvider, stateMapper)
        }

        /**
         * RPC variant, wired the same way as the GAIA one.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcMultipointApi(
                @RPC dataProvider: IMultipointDataProvider,
                stateMapper: Mapper<DomainState, State>
        ): MultipointApi {
            return MultipointDataSource(dataProvider, stateMapper)
        }

        /**
         * DeviceApi is provided for GAIA, RACE, RPC and AT, with none under CUSTOMRACE. The mapper
         * directions are mixed: name, location and earbuds status go from domain to API, while
         * domainStateMapper turns API State into domain State.
         */
        @ApiScope
        @Provides
        @GAIA
        fun provideGaiaDeviceApi(
                @GAIA dataProvider: IDeviceDataProvider,
                deviceNameMapper: Mapper<DomainDeviceName, DeviceName>,
                domainStateMapper: Mapper<State, DomainState>,
                deviceLocationMapper: Mapper<DomainDeviceLocation, DeviceLocation>,
                earbudsStatusMapper: Mapper<DomainEarbudsStatus, EarbudsStatus>
        ): DeviceApi {
            // The arguments are passed by position in DeviceDataSource's constructor order. Each
            // mapper has a distinct generic type, so swapping two of them fails to compile rather
            // than misrouting data.
            return DeviceDataSource(
                dataProvider,
                deviceNameMapper,
                domainStateMapper,
                deviceLocationMapper,
                earbudsStatusMapper
            )
        }

        /**
         * RACE variant of the DeviceApi wiring above.
         */
        @ApiScope
        @Provides
        @RACE
        fun provideRaceDeviceApi(
                @RACE dataProvider: IDeviceDataProvider,
                deviceNameMapper: Mapper<DomainDeviceName, DeviceName>,
                domainStateMapper: Mapper<State, DomainState>,
                deviceLocationMapper: Mapper<DomainDeviceLocation, DeviceLocation>,
                earbudsStatusMapper: Mapper<DomainEarbudsStatus, EarbudsStatus>
        ): DeviceApi {
            return DeviceDataSource(
                dataProvider,
                deviceNameMapper,
                domainStateMapper,
                deviceLocationMapper,
                earbudsStatusMapper
            )
        }

        /**
         * RPC variant of the DeviceApi wiring above.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcDeviceApi(
                @RPC dataProvider: IDeviceDataProvider,
                deviceNameMapper: Mapper<DomainDeviceName, DeviceName>,
                domainStateMapper: Mapper<State, DomainState>,
                deviceLocationMapper: Mapper<DomainDeviceLocation, DeviceLocation>,
                earbudsStatusMapper: Mapper<DomainEarbudsStatus, EarbudsStatus>
        ): DeviceApi {
            return DeviceDataSource(
                dataProvider,
                deviceNameMapper,
                domainStateMapper,
                deviceLocationMapper,
                earbudsStatusMapper
            )
        }

        /**
         * DeviceIdApi is provided under all five transport qualifiers. Its deviceInfoMapper runs
         * from API DeviceInfo to domain DeviceInfo, the reverse of the one DeviceInfoDataSource
         * receives, so the graph must hold bindings for both directions.
         */
        @ApiScope
        @Provides
        @GAIA
        fun provideGaiaDeviceIdApi(
                @GAIA dataProvider: IDeviceIdDataProvider,
                deviceIdMapper: Mapper<DomainDeviceID, DeviceID>,
                deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>
        ): DeviceIdApi =
            DeviceIdDataSource(dataProvider, deviceIdMapper, deviceInfoMapper)

        @ApiScope
        @Provides
        @RACE
        fun provideRaceSerialBasedDeviceIdApi(
                @RACE dataProvider: IDeviceIdDataProvider,
                deviceIdMapper: Mapper<DomainDeviceID, DeviceID>,
                deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>
        ): DeviceIdApi =
            DeviceIdDataSource(dataProvider, deviceIdMapper, deviceInfoMapper)

        /**
         * RPC variant of the DeviceIdApi wiring.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcDeviceIdApi(
                @RPC dataProvider: IDeviceIdDataProvider,
                deviceIdMapper: Mapper<DomainDeviceID, DeviceID>,
                deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>
        ): DeviceIdApi =
            DeviceIdDataSource(dataProvider, deviceIdMapper, deviceInfoMapper)

        /**
         * CallStateApi is provided for AT, CUSTOMRACE and RPC only. Each variant needs just the
         * domain-to-API call state mapper.
         */
        @ApiScope
        @Provides
        @AT
        fun provideAtCallStateApi(
                @AT dataProvider: ICallStateDataProvider,
                callStateMapper: Mapper<DomainCallState, CallState>
        ): CallStateApi = CallStateDataSource(dataProvider, callStateMapper)

        @ApiScope
        @Provides
        @AT
        fun provideAtDeviceApi(
                @AT dataProvider: IDeviceDataProvider,
                deviceNameMapper: Mapper<DomainDeviceName, DeviceName>,
                domainStateMapper: Mapper<State, DomainState>,
                deviceLocationMapper: Mapper<DomainDeviceLocation, DeviceLocation>,
                earbudsStatusMapper: Mapper<DomainEarbudsStatus, EarbudsStatus>
        ): DeviceApi {
            return DeviceDataSource(
                dataProvider,
                deviceNameMapper,
                domainStateMapper,
                deviceLocationMapper,
                earbudsStatusMapper
            )
        }

        /**
         * AT variant of the DeviceIdApi wiring.
         */
        @ApiScope
        @Provides
        @AT
        fun provideAtDeviceIdApi(
                @AT dataProvider: IDeviceIdDataProvider,
                deviceIdMapper: Mapper<DomainDeviceID, DeviceID>,
                deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>
        ): DeviceIdApi =
            DeviceIdDataSource(dataProvider, deviceIdMapper, deviceInfoMapper)

        /**
         * DeviceInfoApi has no dedicated provider interface and is built from the same
         * IDeviceDataProvider as DeviceApi. It adds a domain-to-API battery status mapper and the
         * domain-to-API device info mapper.
         */
        @ApiScope
        @Provides
        @AT
        fun provideAtDeviceInfoApi(
                @AT dataProvider: IDeviceDataProvider,
                batteryStatusMapper: Mapper<DomainBatteryStatus, BatteryStatus>,
                deviceInfoMapper: Mapper<DomainDeviceInfo, DeviceInfo>
        ): DeviceInfoApi =
            DeviceInfoDataSource(dataProvider, batteryStatusMapper, deviceInfoMapper)

        /**
         * GAIA variant of DeviceInfoApi.
         */
        @ApiScope
        @Provides
        @GAIA
        fun provideGaiaDeviceInfoApi(
                @GAIA dataProvider: IDeviceDataProvider,
                batteryStatusMapper: Mapper<DomainBatteryStatus, BatteryStatus>,
                deviceInfoMapper: Mapper<DomainDeviceInfo, DeviceInfo>
        ): DeviceInfoApi =
            DeviceInfoDataSource(dataProvider, batteryStatusMapper, deviceInfoMapper)

        /**
         * RACE variant of DeviceInfoApi.
         */
        @ApiScope
        @Provides
        @RACE
        fun provideRaceDeviceInfoApi(
                @RACE dataProvider: IDeviceDataProvider,
                batteryStatusMapper: Mapper<DomainBatteryStatus, BatteryStatus>,
                deviceInfoMapper: Mapper<DomainDeviceInfo, DeviceInfo>
        ): DeviceInfoApi =
            DeviceInfoDataSource(dataProvider, batteryStatusMapper, deviceInfoMapper)

        @ApiScope
        @Provides
        @CUSTOMRACE
        fun provideRaceCustomDeviceInfoApi(
                @CUSTOMRACE dataProvider: IDeviceDataProvider,
                batteryStatusMapper: Mapper<DomainBatteryStatus, BatteryStatus>,
                deviceInfoMapper: Mapper<DomainDeviceInfo, DeviceInfo>
        ): DeviceInfoApi =
            DeviceInfoDataSource(dataProvider, batteryStatusMapper, deviceInfoMapper)

        /**
         * RPC variant of DeviceInfoApi, which completes all five qualifiers for this API.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcDeviceInfoApi(
                @RPC dataProvider: IDeviceDataProvider,
                batteryStatusMapper: Mapper<DomainBatteryStatus, BatteryStatus>,
                deviceInfoMapper: Mapper<DomainDeviceInfo, DeviceInfo>
        ): DeviceInfoApi =
            DeviceInfoDataSource(dataProvider, batteryStatusMapper, deviceInfoMapper)

        @ApiScope
        @Provides
        @CUSTOMRACE
        fun provideRaceCallStateApi(
                @CUSTOMRACE dataProvider: ICallStateDataProvider,
                callStateMapper: Mapper<DomainCallState, CallState>
        ): CallStateApi =
            CallStateDataSource(dataProvider, callStateMapper)

        /**
         * RPC variant of CallStateApi.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcCallStateApi(
                @RPC dataProvider: ICallStateDataProvider,
                callStateMapper: Mapper<DomainCallState, CallState>
        ): CallStateApi =
            CallStateDataSource(dataProvider, callStateMapper)

        /**
         * The CUSTOMRACE DeviceIdApi is declared apart from the other DeviceIdApi methods. Dagger
         * ignores declaration order, so its position has no effect on resolution.
         */
        @ApiScope
        @Provides
        @CUSTOMRACE
        fun provideRaceCustomDeviceIdApi(
                @CUSTOMRACE dataProvider: IDeviceIdDataProvider,
                deviceIdMapper: Mapper<DomainDeviceID, DeviceID>,
                deviceInfoMapper: Mapper<DeviceInfo, DomainDeviceInfo>
        ): DeviceIdApi =
            DeviceIdDataSource(dataProvider, deviceIdMapper, deviceInfoMapper)

        @ApiScope
        @Provides
        @GAIA
        fun provideGaiaTwsApi(
            @GAIA dataProvider: ITwsDataProvider,
            twsModeMapper: Mapper<DomainTwsMode, TwsMode>
        ): TwsApi {
            // Only the domain-to-API TwsMode mapper is passed, so this source converts modes in
            // one direction.
            return TwsDataSource(dataProvider, twsModeMapper)
        }

        /**
         * RACE variant of TwsApi.
         */
        @ApiScope
        @Provides
        @RACE
        fun provideRaceTwsApi(
            @RACE dataProvider: ITwsDataProvider,
            twsModeMapper: Mapper<DomainTwsMode, TwsMode>
        ): TwsApi {
            return TwsDataSource(dataProvider, twsModeMapper)
        }

        /**
         * RPC variant of TwsApi.
         */
        @ApiScope
        @Provides
        @RPC
        fun provideRpcTwsApi(
            @RPC dataProvider: ITwsDataProvider,
            twsModeMapper: Mapper<DomainTwsMode, TwsMode>
        ): TwsApi {
            return TwsDataSource(dataProvider, twsModeMapper)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // mock
    ///////////////////////////////////////////////////////////////////////////

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockMultipointApi(dataSource: MultipointApiMockDataSource): MultipointApi

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockDeviceApi(dataSource: DeviceApiMockDataSource): DeviceApi

    /**
     * Each parameter type must be a subtype of the return type, or Dagger rejects the binding at
     * compile time.
     */
    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockDeviceIdApi(dataSource: DeviceIdApiMockDataSource): DeviceIdApi

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockDeviceInfoApi(dataSource: DeviceInfoMockDataSource): DeviceInfoApi

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockCallStateApi(dataSource: CallStateApiMockDataSource): CallStateApi

    ///////////////////////////////////////////////////////////////////////////
    // unavailable
    ///////////////////////////////////////////////////////////////////////////

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableMultipointApi(dataSource: MultipointApiUnavailable): MultipointApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableDeviceApi(dataSource: DeviceApiUnavailable): DeviceApi

    /**
     * Same aliasing pattern as above: the unavailable DeviceId implementation is bound to the
     * interface type.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableDeviceIdApi(dataSource: DeviceIdApiUnavailable): DeviceIdApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableDeviceInfoApi(dataSource: DeviceInfoUnavailable): DeviceInfoApi

    /**
     * Bound under its own qualifier, so it does not conflict with the AT, CUSTOMRACE or RPC
     * CallStateApi bindings.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableCallStateApi(dataSource: CallStateApiUnavailable): CallStateApi

    /**
     * This is the only non-transport TwsApi binding in the module, since the mock group has no
     * TwsApi entry.
     */
    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableTwsApi(dataSource: TwsApiUnavailable): TwsApi
}
