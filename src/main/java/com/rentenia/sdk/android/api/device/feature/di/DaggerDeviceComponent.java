package com.rentenia.sdk.android.api.device.feature.di;

import Ur.b_2;
import Ur.c_2;
import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.api.device.DeviceApiInternal;
import com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom.LorvevelCustomCallStateDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom.LorvevelCustomCallStateRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.callstate.at.AtCallStateDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.callstate.at.AtCallStateRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.callstate.rpc.RpcCallStateDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.callstate.rpc.RpcCallStateRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelDeviceIdDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.LorvevelTwsDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelCustomDeviceRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.lorvevel.custom.LorvevelSerialBasedDeviceIdDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceIdDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.at.AtDeviceRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceIdProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaDeviceProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.gaia.GaiaTwsProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceIdDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcDeviceRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.device.rpc.RpcTwsDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.di.DataProviderModule_Companion_ProvideBatteryRequestProviderFactory;
import com.rentenia.sdk.android.api.device.data.di.DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory;
import com.rentenia.sdk.android.api.device.data.mapper.DomainRpcGenderMapper_Factory;
import com.rentenia.sdk.android.api.device.data.mapper.SideMapper_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.LorvevelMultipointDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom.LorvevelCustomMultipointDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom.LorvevelCustomMultipointRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.gaia.GaiaMultipointProvider_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointDataProvider_Factory;
import com.rentenia.sdk.android.api.device.data.multipoint.rpc.RpcMultipointRequestProvider_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.CallStateApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceIdApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.DeviceInfoMockDataSource_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.mock.MultipointApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.CallStateApiUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceApiUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceIdApiUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.DeviceInfoUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.MultipointApiUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.dataSource.unavailable.TwsApiUnavailable_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.BatteryStatusMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.CallStateMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceIdMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceInfoMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceLocationMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DeviceNameMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DomainDeviceInfoMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DomainGenderMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.EarbudsStatusMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.GenderMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.device.feature.mapper.TwsModeMapper_Factory;
import com.rentenia.sdk.android.api.model.config.ChipsetType;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.DeviceType;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import plugin.Plugins;

@DaggerGenerated
public final class DaggerDeviceComponent {
    /**
     * Holds only the static builder() entry point; the private constructor keeps it from being
     * instantiated.
     */
    private DaggerDeviceComponent() {
    }

    /**
     * Returns a fresh Builder each time, so builders never share the inputs set on them.
     */
    public static DeviceComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the component's inputs before build(). Every setter except rxScope rejects null at
     * the call, so a null shows up as a NullPointerException at the setter instead of later in
     * build().
     */
    public static final class Builder implements DeviceComponent.Builder {
        private ChipsetType chipsetType;
        private DeviceConfig deviceConfig;
        private DeviceType deviceType;
        private CoroutineRxScope rxScope;
        private SchedulerProvider scheduler;

        private TransportComponent transportComponent;

        private Plugins plugins;

        private VendorComponent vendorComponent;


        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {}

        @Override
        public Builder deviceConfig(DeviceConfig deviceConfig) {
            this.deviceConfig =  Objects.requireNonNull(deviceConfig);
            return this;
        }

        @Override
        public Builder chipsetType(ChipsetType type) {
            this.chipsetType = Objects.requireNonNull(type);
            return this;
        }

        @Override
        public Builder scheduler(SchedulerProvider scheduler) {
            this.scheduler = Objects.requireNonNull(scheduler);
            return this;
        }

        @Override
        public Builder deviceType(DeviceType type) {
            this.deviceType = Objects.requireNonNull(type);
            return this;
        }

        /**
         * rxScope is the one optional input: null is stored as given, and build() passes it on
         * unchecked.
         */
        @Override
        public Builder rxScope(@Nullable CoroutineRxScope rxScope) {

            this.rxScope = rxScope;
            return this;

        }

        @Override
        public Builder transportComponent(TransportComponent transportComponent) {
            this.transportComponent = Objects.requireNonNull(transportComponent);
            return this;
        }

        @Override
        public Builder plugins(Plugins plugins) {
            this.plugins = Objects.requireNonNull(plugins);
            return this;
        }

        @Override
        public Builder vendorComponent(VendorComponent vendorComponent) {
            this.vendorComponent = Objects.requireNonNull(vendorComponent);
            return this;
        }

        @Override
        public DeviceComponent build() {
            a_2.t(DeviceConfig.class, deviceConfig);
            a_2.t(ChipsetType.class, chipsetType);
            a_2.t(Plugins.class, plugins);
            a_2.t(DeviceType.class, deviceType);
            a_2.t(SchedulerProvider.class, scheduler);
            a_2.t(VendorComponent.class, vendorComponent);
            a_2.t(TransportComponent.class, transportComponent);

            // A new DeviceApiModule and TransportModule are made for every build(), so two
            // components built from separate builders never share module instances.
            return new DeviceComponentImpl(new DeviceApiModule(), new TransportModule(),vendorComponent, deviceConfig, chipsetType, rxScope, plugins, deviceType, scheduler, transportComponent);
        }
    }

    /**
     * The component graph. Each h_2 field is assigned once, during construction, and
     * getDeviceApi() reads only provideVoiceRepositoryProvider.
     */
    public static final class DeviceComponentImpl implements DeviceComponent {
        private final DeviceComponentImpl deviceComponentImpl = this;
        /**
         * Every binding is typed as a raw h_2, so the compiler cannot tell one binding from
         * another. An argument passed in the wrong position to a factory's create() still
         * compiles, so argument order has to be checked by hand.
         */
        h_2 vendorComponentProvider;
        h_2 deviceConfigProvider;
        h_2 bindUnavailableDeviceInfoApiProvider;
        h_2 bindMockDeviceInfoApiProvider;
        h_2 provideAtTransportProvider;
        h_2 transportComponentProvider;
        h_2 bindAtDeviceRequestProvider;
        h_2 atDeviceDataProvider;
        h_2 bindAtDeviceProvider;
        h_2 bindBatteryStatusMapperProvider;
        h_2 bindGenderMapperProvider;
        h_2 deviceInfoMapperProvider;
        h_2 bindDeviceInfoMapperProvider;
        h_2 provideAtDeviceInfoApiProvider;
        h_2 provideCustomRaceTransportProvider;
        h_2 bindLorvevelRaceCustomDeviceRequestProvider;
        h_2 lorvevelCustomDeviceRequestProvider;
        h_2 bindGenderMapperProvider2;
        h_2 bindLorvevelCustomDeviceProvider;
        h_2 lorvevelCustomDeviceDataProvider;
        h_2 schedulerProvider;
        h_2 provideBatteryRequestProvider;
        h_2 provideRaceCustomDeviceInfoApiProvider;
        h_2 bindSideMapperProvider;
        h_2 bindLorvevelDeviceProvider;
        h_2 lorvevelDeviceDataProvider;
        h_2 provideRaceDeviceInfoApiProvider;
        h_2 provideRpcTransportProvider;
        h_2 bindRpcDeviceRequestProvider;
        h_2 rpcDeviceRequestProvider;
        h_2 bindDomainRpcGenderMapperProvider;
        h_2 provideDeviceInfoRequestProvider;
        h_2 provideRpcDeviceInfoApiProvider;
        h_2 bindRpcDeviceProvider;
        h_2 rpcDeviceDataProvider;
        h_2 getQcommManagerProvider;
        h_2 bindGaiaDeviceProvider;
        h_2 gaiaDeviceProvider;
        h_2 provideGaiaDeviceInfoApiProvider;
        h_2 provideDeviceInfoApiProvider;
        h_2 bindUnavailableDeviceApiProvider;
        h_2 bindMockDeviceApiProvider;
        h_2 bindDeviceNameMapperProvider;
        h_2 bindDomainStateMapperProvider;
        h_2 bindDeviceLocationMapperProvider;
        h_2 bindEarbudsStatusMapperProvider;
        h_2 provideAtDeviceApiProvider;
        h_2 provideRaceDeviceApiProvider;
        h_2 provideRpcDeviceApiProvider;
        h_2 provideGaiaDeviceApiProvider;
        h_2 provideDeviceApiProvider;
        h_2 bindUnavailableDeviceIdApiProvider;
        h_2 bindMockDeviceIdApiProvider;
        h_2 atDeviceIdDataProvider;
        h_2 bindAtDeviceIdProvider;
        h_2 deviceIdMapperProvider;
        h_2 bindDeviceIdMapperProvider;
        h_2 bindDomainGenderMapperProvider;
        h_2 domainDeviceInfoMapperProvider;
        h_2 bindDomainDeviceInfoMapperProvider;
        h_2 provideAtDeviceIdApiProvider;
        h_2 lorvevelSerialBasedDeviceIdDataProvider;
        h_2 bindLorvevelDeviceIdProvider;
        h_2 provideRaceTransportProvider;
        h_2 provideRaceSerialBasedDeviceIdApiProvider;
        h_2 lorvevelDeviceIdDataProvider;
        h_2 bindLorvevelCustomDeviceIdProvider;
        h_2 provideRaceCustomDeviceIdApiProvider;
        h_2 bindGaiaDeviceIdProvider;
        h_2 gaiaDeviceIdProvider;
        h_2 provideGaiaDeviceIdApiProvider;
        h_2 rpcDeviceIdDataProvider;
        h_2 bindRpcDeviceIdProvider;
        h_2 provideRpcDeviceIdApiProvider;
        h_2 provideDeviceIdApiProvider;
        h_2 bindUnavailableTwsApiProvider;
        h_2 lorvevelTwsDataProvider;
        h_2 bindLorvevelTwsProvider;
        h_2 bindTwsModeMapperProvider;
        h_2 provideRaceTwsApiProvider;
        h_2 rpcTwsDataProvider;
        h_2 bindRpcTwsProvider;
        h_2 provideRpcTwsApiProvider;
        h_2 gaiaTwsProvider;
        h_2 bindGaiaTwsProvider;
        h_2 provideGaiaTwsApiProvider;
        h_2 provideTwsApiProvider;
        h_2 bindUnavailableMultipointApiProvider;
        h_2 bindMockMultipointApiProvider;
        h_2 lorvevelMultipointDataProvider;
        h_2 bindLorvevelMultipointProvider;
        h_2 bindStateMapperProvider;
        h_2 provideRaceMultipointApiProvider;
        h_2 bindLorvevelCustomMultipointRequestProvider;
        h_2 lorvevelCustomMultipointDataProvider;
        h_2 bindLorvevelCustomMultipointProvider;
        h_2 provideRaceCustomMultipointApiProvider;
        h_2 gaiaMultipointProvider;
        h_2 bindGaiaMultipointProvider;
        h_2 provideGaiaMultipointApiProvider;
        h_2 bindRpcMultipointRequestProvider;
        h_2 rpcMultipointDataProvider;
        h_2 bindRpcMultipointProvider;
        h_2 provideRpcMultipointApiProvider;
        h_2 provideMultipointApiProvider;
        h_2 bindUnavailableCallStateApiProvider;
        h_2 bindMockCallStateApiProvider;
        h_2 bindAtCallStateRequestProvider;
        h_2 atCallStateDataProvider;
        h_2 bindAtCallStateDataProvider;
        h_2 bindCallStateMapperProvider;
        h_2 provideAtCallStateApiProvider;
        h_2 bindLorvevelCallStateRequestProvider;
        h_2 lorvevelCustomCallStateDataProvider;
        h_2 bindLorvevelCallStateDataProvider;
        h_2 provideRaceCallStateApiProvider;
        h_2 bindRpcCallStateRequestProvider;
        h_2 rpcCallStateDataProvider;
        h_2 bindRpcCallStateDataProvider;
        h_2 provideRpcCallStateApiProvider;
        h_2 provideCallStateApiProvider;
        h_2 chipsetTypeProvider;
        h_2 deviceTypeProvider;
        h_2 rxScopeProvider;
        h_2 pluginsProvider;
        h_2 provideVoiceRepositoryProvider;

        /**
         * Builds the whole graph up front by running the four initialize methods in a fixed order.
         */
        public DeviceComponentImpl(
                DeviceApiModule deviceApiModule, TransportModule transportModule,
                VendorComponent vendorComponent,
                DeviceConfig deviceConfigParam,
                ChipsetType chipsetTypeParam,
                CoroutineRxScope rxScopeParam,
                Plugins pluginsParam,
                DeviceType deviceTypeParam,
                SchedulerProvider schedulerParam,
                TransportComponent transportComponent
                ) {

            // The order matters. create() receives whatever a field holds at the moment of the
            // call, so a field read before it is assigned passes null into the factory.
            // initialize2 reads bindAtDeviceProvider, schedulerProvider, deviceConfigProvider and
            // getQcommManagerProvider from initialize. initialize3 reads the transport and vendor
            // fields. initialize4 reads the six API selectors set in the first three.
            initialize(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize2(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize3(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize4(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
        }

        /**
         * Builds the transports, the per-chipset device data providers and the DeviceInfo
         * selector. Later initializers reuse the device data bindings built here.
         */
        private void initialize(final DeviceApiModule deviceApiModule, final TransportModule transportModule, final VendorComponent vendorComponent, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Plugins pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponent) {
            // Assigned first because provideRpcTransportProvider and every selector below read it.
            this.deviceConfigProvider = c_2.a(deviceConfigParam);
            this.bindUnavailableDeviceInfoApiProvider =
                    b_2.b(DeviceInfoUnavailable_Factory.create());
            this.bindMockDeviceInfoApiProvider =
                    b_2.b(DeviceInfoMockDataSource_Factory.create());
            // transportComponentProvider gets its first value inside this argument. The custom
            // race, race and Rpc transports all read that field later, so this statement has to
            // stay ahead of them.
            this.provideAtTransportProvider =
                    b_2.b(
                            TransportModule_ProvideAtTransportFactory.create(
                                    transportModule,
                                    transportComponentProvider = c_2.a(transportComponent)));
            this.bindAtDeviceRequestProvider =
                    b_2.b(AtDeviceRequestProvider_Factory.create());
            // The raw factory is also kept in atDeviceDataProvider. The wrapped field is the one
            // later factories receive. The same split between a raw factory and a wrapped bind
            // field is used for each data provider below.
            this.bindAtDeviceProvider =
                    b_2.b(
                            atDeviceDataProvider =
                                    AtDeviceDataProvider_Factory.create(
                                            provideAtTransportProvider, bindAtDeviceRequestProvider));
            this.bindBatteryStatusMapperProvider =
                    b_2.b(BatteryStatusMapper_Factory.create());
            // This mapper comes from the feature.mapper package. It feeds DeviceInfoMapper and, in
            // initialize2, DeviceIdMapper.
            this.bindGenderMapperProvider = b_2.b(GenderMapper_Factory.create());
            this.bindDeviceInfoMapperProvider =
                    b_2.b(
                            deviceInfoMapperProvider =
                                    DeviceInfoMapper_Factory.create(bindGenderMapperProvider));
            this.provideAtDeviceInfoApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory.create(
                                    bindAtDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            this.provideCustomRaceTransportProvider =
                    b_2.b(
                            TransportModule_ProvideCustomRaceTransportFactory.create(
                                    transportModule, transportComponentProvider));
            // bindGenderMapperProvider2 is a different GenderMapper, from the data.mapper package,
            // and is used only by the Lorvevel custom request provider. Swapping it with
            // bindGenderMapperProvider still compiles, because both are h_2.
            this.bindLorvevelRaceCustomDeviceRequestProvider =
                    b_2.b(
                            lorvevelCustomDeviceRequestProvider =
                                    LorvevelCustomDeviceRequestProvider_Factory.create(
                                            bindGenderMapperProvider2 =
                                                    b_2.b(
                                                            com.rentenia.sdk.android.api.device.data.mapper
                                                                    .GenderMapper_Factory.create())));
            // Wraps the same custom race request binding that LorvevelCustomDeviceDataProvider
            // receives next. LorvevelDeviceIdDataProvider in initialize2 receives that binding too,
            // so all three share it.
            this.provideBatteryRequestProvider =
                    b_2.b(
                            DataProviderModule_Companion_ProvideBatteryRequestProviderFactory.create(
                                    bindLorvevelRaceCustomDeviceRequestProvider));
            // Must be assigned before the Lorvevel custom device provider below reads it. The
            // Lorvevel, Gaia, AT device-id, Tws and multipoint providers read it later as well.
            this.schedulerProvider = c_2.a(schedulerParam);
            this.bindLorvevelCustomDeviceProvider =
                    b_2.b(
                            lorvevelCustomDeviceDataProvider =
                                    LorvevelCustomDeviceDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider,
                                            bindLorvevelRaceCustomDeviceRequestProvider,
                                            provideBatteryRequestProvider,
                                            schedulerProvider));
            this.provideRaceCustomDeviceInfoApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory.create(
                                    bindLorvevelCustomDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Assigned here, before LorvevelDeviceDataProvider reads it. The Lorvevel and Gaia Tws and
            // multipoint providers in initialize3 also use this field.
            this.vendorComponentProvider = c_2.a(vendorComponent);
            this.bindSideMapperProvider =
                    b_2.b(SideMapper_Factory.create());
            this.bindLorvevelDeviceProvider =
                    b_2.b(
                            lorvevelDeviceDataProvider =
                                    LorvevelDeviceDataProvider_Factory.create(
                                            vendorComponentProvider, bindSideMapperProvider, schedulerProvider));
            this.provideRaceDeviceInfoApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory.create(
                                    bindLorvevelDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // This is the only transport that takes deviceConfigProvider as well as the transport
            // component.
            this.provideRpcTransportProvider =
                    b_2.b(
                            TransportModule_ProvideRpcTransportFactory.create(
                                    transportModule, deviceConfigProvider, transportComponentProvider));
            this.bindDomainRpcGenderMapperProvider =
                    b_2.b(DomainRpcGenderMapper_Factory.create());
            this.bindRpcDeviceRequestProvider =
                    b_2.b(
                            rpcDeviceRequestProvider =
                                    RpcDeviceRequestProvider_Factory.create(bindDomainRpcGenderMapperProvider));
            // Built from the Rpc request binding, which RpcDeviceDataProvider receives again
            // alongside it.
            this.provideDeviceInfoRequestProvider =
                    b_2.b(
                            DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory.create(
                                    bindRpcDeviceRequestProvider));
            this.bindRpcDeviceProvider =
                    b_2.b(
                            rpcDeviceDataProvider =
                                    RpcDeviceDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcDeviceRequestProvider,
                                            provideDeviceInfoRequestProvider));
            this.provideRpcDeviceInfoApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory.create(
                                    bindRpcDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Created directly from the VendorComponent instance instead of through c_2 or b_2.
            // Only the Gaia device and Gaia device-id providers use it; Gaia Tws and Gaia
            // multipoint take vendorComponentProvider instead.
            this.getQcommManagerProvider = new GetQcommManagerProvider(vendorComponent);
            this.bindGaiaDeviceProvider =
                    b_2.b(
                            gaiaDeviceProvider =
                                    GaiaDeviceProvider_Factory.create(
                                            getQcommManagerProvider, schedulerProvider));
            this.provideGaiaDeviceInfoApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory.create(
                                    bindGaiaDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // The DeviceInfo selector receives the config together with every chipset variant:
            // unavailable, mock, AT, race custom, race, Rpc and Gaia. The variants are all h_2, so
            // their positions must match the factory's parameters exactly.
            this.provideDeviceInfoApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideDeviceInfoApiFactory.create(
                                    deviceApiModule,
                                    deviceConfigProvider,
                                    bindUnavailableDeviceInfoApiProvider,
                                    bindMockDeviceInfoApiProvider,
                                    provideAtDeviceInfoApiProvider,
                                    provideRaceCustomDeviceInfoApiProvider,
                                    provideRaceDeviceInfoApiProvider,
                                    provideRpcDeviceInfoApiProvider,
                                    provideGaiaDeviceInfoApiProvider));

        }


        /**
         * Builds the DeviceApi and DeviceId selectors on top of the device data bindings from
         * initialize.
         */
        private void initialize2(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Plugins pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
            this.bindUnavailableDeviceApiProvider =
                    b_2.b(DeviceApiUnavailable_Factory.create());
            this.bindMockDeviceApiProvider = b_2.b(DeviceApiMockDataSource_Factory.create());
            this.bindDeviceNameMapperProvider = b_2.b(DeviceNameMapper_Factory.create());
            this.bindDomainStateMapperProvider = b_2.b(DomainStateMapper_Factory.create());
            this.bindDeviceLocationMapperProvider =
                    b_2.b(DeviceLocationMapper_Factory.create());
            this.bindEarbudsStatusMapperProvider =
                    b_2.b(EarbudsStatusMapper_Factory.create());
            // The AT, race, Rpc and Gaia device APIs all share the same four mapper bindings, in
            // the same order.
            this.provideAtDeviceApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideAtDeviceApiFactory.create(
                                    bindAtDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            this.provideRaceDeviceApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceDeviceApiFactory.create(
                                    bindLorvevelDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            this.provideRpcDeviceApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRpcDeviceApiFactory.create(
                                    bindRpcDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            this.provideGaiaDeviceApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideGaiaDeviceApiFactory.create(
                                    bindGaiaDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            // Unlike the DeviceInfo selector, this one gets no race custom variant. Its list runs
            // unavailable, mock, AT, race, Rpc, Gaia.
            this.provideDeviceApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideDeviceApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableDeviceApiProvider,
                                    bindMockDeviceApiProvider,
                                    provideAtDeviceApiProvider,
                                    provideRaceDeviceApiProvider,
                                    provideRpcDeviceApiProvider,
                                    provideGaiaDeviceApiProvider));
            this.bindUnavailableDeviceIdApiProvider =
                    b_2.b(DeviceIdApiUnavailable_Factory.create());
            this.bindMockDeviceIdApiProvider = b_2.b(DeviceIdApiMockDataSource_Factory.create());
            // The AT device-id provider also depends on the Lorvevel device binding, the scheduler
            // and the config. So the AT path reaches the vendor component through
            // lorvevelDeviceDataProvider.
            this.bindAtDeviceIdProvider =
                    b_2.b(
                            atDeviceIdDataProvider =
                                    AtDeviceIdDataProvider_Factory.create(
                                            provideAtTransportProvider,
                                            bindAtDeviceRequestProvider,
                                            bindLorvevelDeviceProvider,
                                            schedulerProvider,
                                            deviceConfigProvider));
            this.bindDeviceIdMapperProvider =
                    b_2.b(
                            deviceIdMapperProvider = DeviceIdMapper_Factory.create(bindGenderMapperProvider));
            this.bindDomainGenderMapperProvider =
                    b_2.b(DomainGenderMapper_Factory.create());
            this.bindDomainDeviceInfoMapperProvider =
                    b_2.b(
                            domainDeviceInfoMapperProvider =
                                    DomainDeviceInfoMapper_Factory.create(
                                            bindDomainGenderMapperProvider));
            this.provideAtDeviceIdApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideAtDeviceIdApiFactory.create(
                                    bindAtDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // bindLorvevelDeviceIdProvider holds the serial-based provider.
            // provideRaceTransportProvider gets its first value inside this argument, so the
            // custom device-id provider below, which reads it, must stay after this statement.
            this.bindLorvevelDeviceIdProvider =
                    b_2.b(
                            lorvevelSerialBasedDeviceIdDataProvider =
                                    LorvevelSerialBasedDeviceIdDataProvider_Factory.create(
                                            provideRaceTransportProvider =
                                                    b_2.b(
                                                            TransportModule_ProvideRaceTransportFactory.create(
                                                                    transportModuleParam, transportComponentProvider)),
                                            bindLorvevelDeviceProvider));
            this.provideRaceSerialBasedDeviceIdApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory.create(
                                    bindLorvevelDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // Despite its name, bindLorvevelCustomDeviceIdProvider holds LorvevelDeviceIdDataProvider.
            // That provider is built on the race transport, not the custom race transport,
            // together with the custom race request binding.
            this.bindLorvevelCustomDeviceIdProvider =
                    b_2.b(
                            lorvevelDeviceIdDataProvider =
                                    LorvevelDeviceIdDataProvider_Factory.create(
                                            provideRaceTransportProvider, bindLorvevelRaceCustomDeviceRequestProvider));
            this.provideRaceCustomDeviceIdApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory.create(
                                    bindLorvevelCustomDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            this.bindGaiaDeviceIdProvider =
                    b_2.b(
                            gaiaDeviceIdProvider =
                                    GaiaDeviceIdProvider_Factory.create(
                                            getQcommManagerProvider, schedulerProvider));
            this.provideGaiaDeviceIdApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideGaiaDeviceIdApiFactory.create(
                                    bindGaiaDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            this.bindRpcDeviceIdProvider =
                    b_2.b(
                            rpcDeviceIdDataProvider =
                                    RpcDeviceIdDataProvider_Factory.create(
                                            provideRpcTransportProvider, bindRpcDeviceRequestProvider));
            this.provideRpcDeviceIdApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory.create(
                                    bindRpcDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // This is the only selector that gets two race variants: the serial-based one comes
            // first, then the custom one. Swapping them still compiles.
            this.provideDeviceIdApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideDeviceIdApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableDeviceIdApiProvider,
                                    bindMockDeviceIdApiProvider,
                                    provideAtDeviceIdApiProvider,
                                    provideRaceSerialBasedDeviceIdApiProvider,
                                    provideRaceCustomDeviceIdApiProvider,
                                    provideRpcDeviceIdApiProvider,
                                    provideGaiaDeviceIdApiProvider));

        }

        /**
         * Builds the Tws, multipoint and call state selectors. Here the Lorvevel and Gaia Tws and
         * multipoint providers use vendorComponentProvider directly, not getQcommManagerProvider.
         */
        private void initialize3(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Plugins pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponent) {
            this.bindUnavailableTwsApiProvider = b_2.b(TwsApiUnavailable_Factory.create());
            this.bindLorvevelTwsProvider =
                    b_2.b(
                            lorvevelTwsDataProvider = LorvevelTwsDataProvider_Factory.create(vendorComponentProvider));
            this.bindTwsModeMapperProvider = b_2.b(TwsModeMapper_Factory.create());
            // Tws has no mock data source. Every Tws API shares bindTwsModeMapperProvider.
            this.provideRaceTwsApiProvider =
                    b_2.b(DataSourceModule_Companion_ProvideRaceTwsApiFactory.create(bindLorvevelTwsProvider, bindTwsModeMapperProvider));
            this.bindRpcTwsProvider =
                    b_2.b(
                            rpcTwsDataProvider =
                                    RpcTwsDataProvider_Factory.create(
                                            provideRpcTransportProvider, bindRpcDeviceRequestProvider));
            this.provideRpcTwsApiProvider =
                    b_2.b(DataSourceModule_Companion_ProvideRpcTwsApiFactory.create(bindRpcTwsProvider, bindTwsModeMapperProvider));
            this.bindGaiaTwsProvider =
                    b_2.b(
                            gaiaTwsProvider = GaiaTwsProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            this.provideGaiaTwsApiProvider =
                    b_2.b(DataSourceModule_Companion_ProvideGaiaTwsApiFactory.create(bindGaiaTwsProvider, bindTwsModeMapperProvider));
            // The Tws selector gets only unavailable, race, Rpc and Gaia variants: no mock, no AT
            // and no race custom.
            this.provideTwsApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideTwsApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableTwsApiProvider,
                                    provideRaceTwsApiProvider,
                                    provideRpcTwsApiProvider,
                                    provideGaiaTwsApiProvider));
            this.bindUnavailableMultipointApiProvider =
                    b_2.b(MultipointApiUnavailable_Factory.create());
            this.bindMockMultipointApiProvider = b_2.b(MultipointApiMockDataSource_Factory.create());
            this.bindLorvevelMultipointProvider =
                    b_2.b(
                            lorvevelMultipointDataProvider =
                                    LorvevelMultipointDataProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            this.bindStateMapperProvider = b_2.b(StateMapper_Factory.create());
            // Every multipoint API shares bindStateMapperProvider.
            this.provideRaceMultipointApiProvider =
                    b_2.b(DataSourceModule_Companion_ProvideRaceMultipointApiFactory.create(bindLorvevelMultipointProvider, bindStateMapperProvider));
            this.bindLorvevelCustomMultipointRequestProvider =
                    b_2.b(LorvevelCustomMultipointRequestProvider_Factory.create());
            this.bindLorvevelCustomMultipointProvider =
                    b_2.b(
                            lorvevelCustomMultipointDataProvider =
                                    LorvevelCustomMultipointDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider,
                                            bindLorvevelCustomMultipointRequestProvider));
            this.provideRaceCustomMultipointApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory.create(
                                    bindLorvevelCustomMultipointProvider, bindStateMapperProvider));
            this.bindGaiaMultipointProvider =
                    b_2.b(
                            gaiaMultipointProvider =
                                    GaiaMultipointProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            this.provideGaiaMultipointApiProvider =
                    b_2.b(DataSourceModule_Companion_ProvideGaiaMultipointApiFactory.create(bindGaiaMultipointProvider, bindStateMapperProvider));
            this.bindRpcMultipointRequestProvider =
                    b_2.b(RpcMultipointRequestProvider_Factory.create());
            this.bindRpcMultipointProvider =
                    b_2.b(
                            rpcMultipointDataProvider =
                                    RpcMultipointDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcMultipointRequestProvider));
            this.provideRpcMultipointApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRpcMultipointApiFactory.create(
                                    bindRpcMultipointProvider, bindStateMapperProvider));
            // Here Gaia comes before Rpc, the reverse of the DeviceInfo, DeviceApi and DeviceId
            // selectors. An argument list copied from one of those would swap the two without a
            // compile error.
            this.provideMultipointApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideMultipointApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableMultipointApiProvider,
                                    bindMockMultipointApiProvider,
                                    provideRaceMultipointApiProvider,
                                    provideRaceCustomMultipointApiProvider,
                                    provideGaiaMultipointApiProvider,
                                    provideRpcMultipointApiProvider));
            this.bindUnavailableCallStateApiProvider = b_2.b(CallStateApiUnavailable_Factory.create());
            this.bindMockCallStateApiProvider = b_2.b(CallStateApiMockDataSource_Factory.create());
            this.bindAtCallStateRequestProvider = b_2.b(AtCallStateRequestProvider_Factory.create());
            this.bindAtCallStateDataProvider =
                    b_2.b(
                            atCallStateDataProvider =
                                    AtCallStateDataProvider_Factory.create(
                                            provideAtTransportProvider, bindAtCallStateRequestProvider));
            this.bindCallStateMapperProvider = b_2.b(CallStateMapper_Factory.create());
            // The AT, race and Rpc call state APIs share bindCallStateMapperProvider.
            this.provideAtCallStateApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideAtCallStateApiFactory.create(
                                    bindAtCallStateDataProvider, bindCallStateMapperProvider));
            this.bindLorvevelCallStateRequestProvider =
                    b_2.b(LorvevelCustomCallStateRequestProvider_Factory.create());
            // Call state for Lorvevel uses the custom race transport, as the custom device and
            // custom multipoint providers do.
            this.bindLorvevelCallStateDataProvider =
                    b_2.b(
                            lorvevelCustomCallStateDataProvider =
                                    LorvevelCustomCallStateDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider, bindLorvevelCallStateRequestProvider));
            this.provideRaceCallStateApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRaceCallStateApiFactory.create(
                                    bindLorvevelCallStateDataProvider, bindCallStateMapperProvider));
            this.bindRpcCallStateRequestProvider = b_2.b(RpcCallStateRequestProvider_Factory.create());
            this.bindRpcCallStateDataProvider =
                    b_2.b(
                            rpcCallStateDataProvider =
                                    RpcCallStateDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcCallStateRequestProvider));
            this.provideRpcCallStateApiProvider =
                    b_2.b(
                            DataSourceModule_Companion_ProvideRpcCallStateApiFactory.create(
                                    bindRpcCallStateDataProvider, bindCallStateMapperProvider));
            // The call state selector has no Gaia variant and no plain race variant. Its race
            // entry is the custom one built just above.
            this.provideCallStateApiProvider =
                    b_2.b(
                            DeviceApiModule_ProvideCallStateApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableCallStateApiProvider,
                                    bindMockCallStateApiProvider,
                                    provideAtCallStateApiProvider,
                                    provideRaceCallStateApiProvider,
                                    provideRpcCallStateApiProvider));

        }

        /**
         * Wraps the remaining inputs and builds the root binding. It must run last, because it
         * reads the selector fields set by the other three initializers.
         */
        private void initialize4(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Plugins pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
            this.chipsetTypeProvider = c_2.a(chipsetTypeParam);
            this.deviceTypeProvider = c_2.a(deviceTypeParam);
            // rxScopeParam may be null, because the builder accepts null for it. It is the only
            // input passed to c_2.b instead of c_2.a.
            this.rxScopeProvider = c_2.b(rxScopeParam);
            this.pluginsProvider = c_2.a(pluginsParam);
            // Root of the graph: all six API selectors plus the scheduler, chipset, device type,
            // scope, plugins and config. getDeviceApi() returns what this yields.
            this.provideVoiceRepositoryProvider =
                    b_2.b(
                            DeviceApiModule_ProvideVoiceRepositoryFactory.create(
                                    deviceApiModuleParam,
                                    provideDeviceInfoApiProvider,
                                    provideDeviceApiProvider,
                                    provideDeviceIdApiProvider,
                                    provideTwsApiProvider,
                                    provideMultipointApiProvider,
                                    provideCallStateApiProvider,
                                    schedulerProvider,
                                    chipsetTypeProvider,
                                    deviceTypeProvider,
                                    rxScopeProvider,
                                    pluginsProvider,
                                    deviceConfigProvider));
        }

        @Override
        public DeviceApiInternal getDeviceApi() {
            // The cast throws ClassCastException if the repository binding yields anything that is
            // not a DeviceApiInternal.
            return (DeviceApiInternal) provideVoiceRepositoryProvider.get();
        }

        /**
         * Reads the QualcommManager from the vendor component each time get() is called, not once
         * when the component is built.
         */
        public static final class GetQcommManagerProvider implements h_2 {
            private final VendorComponent vendorComponent;

            public GetQcommManagerProvider(VendorComponent vendorComponent) {
                this.vendorComponent = vendorComponent;
            }

            @Override
            public QualcommManager get() {
                QualcommManager qcommManager = vendorComponent.getQcommManager();
                // A null from the vendor component becomes a NullPointerException here, at the
                // first get(), not during build().
                if (qcommManager == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return qcommManager;
            }
        }
    }
}
