/*
 * Wires the device feature's object graph. A builder collects eight inputs, and the component
 * turns them into suppliers for transports, request and data providers, mappers and per-feature
 * data sources for the AT, Lorvevel, Lorvevel custom, Rpc and Gaia back ends, plus unavailable and
 * mock variants. Six selector bindings (device info, device, device id, Tws, multipoint and call
 * state) each receive the device config supplier together with their candidate implementations. A
 * voice repository binding combines all six with the scheduler, chipset type, device type,
 * optional rx scope and plugins. The constructor fills the supplier fields in four initialize
 * steps whose order matters, because later steps read fields that earlier steps assign.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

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

import io.reactivex.rxjava3.core.Observable;

/**
 * Holds no state of its own. The static builder() is the only way in, and the private constructor
 * keeps the outer class from being instantiated.
 */
@DaggerGenerated
public final class DaggerDeviceComponent {
    private DaggerDeviceComponent() {
    }

    /**
     * Returns a fresh Builder on every call, typed as the DeviceComponent.Builder interface, so
     * callers chain the setters and then call build.
     */
    public static DeviceComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores one value and returns this for chaining. Calling a setter twice replaces
     * the earlier value, so only the last value set reaches build. Values are not copied.
     */
    public static final class Builder implements DeviceComponent.Builder {
        /**
         * These fields stay null until their setter is called. build requires all of them except
         * rxScope.
         */
        private ChipsetType chipsetType;
        private DeviceConfig deviceConfig;
        private DeviceType deviceType;
        /**
         * This is the one input that may stay null: its setter has no null check and build does
         * not require it.
         */
        private CoroutineRxScope rxScope;
        private SchedulerProvider scheduler;

        private TransportComponent transportComponent;

        /**
         * Raw Observable with no element type, so nothing here checks what the plugins stream
         * emits.
         */
        private Observable plugins;

        private VendorComponent vendorComponent;


        /**
         * Private, so instances come only from DaggerDeviceComponent.builder().
         */
        private Builder() {}

        @Override
        public Builder deviceConfig(DeviceConfig deviceConfig) {
            // Rejects an explicit null at once with NullPointerException, so a bad value fails at
            // the call site instead of later inside build.
            this.deviceConfig =  Objects.requireNonNull(deviceConfig);
            return this;
        }

        @Override
        public Builder chipsetType(ChipsetType type) {
            // Same immediate null rejection as the other required setters.
            this.chipsetType = Objects.requireNonNull(type);
            return this;
        }

        @Override
        public Builder scheduler(SchedulerProvider scheduler) {
            // The scheduler is later wrapped once and shared by the Lorvevel, Gaia, AT device-id
            // and multipoint providers and the voice repository.
            this.scheduler = Objects.requireNonNull(scheduler);
            return this;
        }

        @Override
        public Builder deviceType(DeviceType type) {
            this.deviceType = Objects.requireNonNull(type);
            return this;
        }

        @Override
        public Builder rxScope(@Nullable CoroutineRxScope rxScope) {

            // Stores null as given. When it is null, initialize4 wraps it with
            // InstanceFactory.ofNullable instead of of.
            this.rxScope = rxScope;
            return this;

        }

        @Override
        public Builder transportComponent(TransportComponent transportComponent) {
            this.transportComponent = Objects.requireNonNull(transportComponent);
            return this;
        }

        @Override
        public Builder plugins(Observable plugins) {
            // Rejects null at once. The stream itself reaches only the voice repository binding.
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
            // These checks catch setters that were never called, which the setters' own null
            // checks cannot see. Preconditions.checkBuilderRequirement throws
            // IllegalStateException naming the missing class. rxScope is deliberately absent from
            // the list.
            Preconditions.checkBuilderRequirement(deviceConfig, DeviceConfig.class);
            Preconditions.checkBuilderRequirement(chipsetType, ChipsetType.class);
            Preconditions.checkBuilderRequirement(plugins, Observable.class);
            Preconditions.checkBuilderRequirement(deviceType, DeviceType.class);
            Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
            Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
            Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);

            // Each build makes a new DeviceApiModule and TransportModule, so two components never
            // share module instances. The module factories below take them as their first
            // argument.
            return new DeviceComponentImpl(new DeviceApiModule(), new TransportModule(),vendorComponent, deviceConfig, chipsetType, rxScope, plugins, deviceType, scheduler, transportComponent);
        }
    }

    /**
     * Owns the whole graph as supplier fields. None of the fields is final, and all are null until
     * the constructor has finished its four initialize steps.
     */
    public static final class DeviceComponentImpl implements DeviceComponent {
        private final DeviceComponentImpl deviceComponentImpl = this;
        /**
         * All fields use the raw Supplier type, so the compiler does not check which supplier goes
         * into which create parameter. Swapped arguments still compile. Fields named bind or
         * provide hold the DoubleCheck wrappers that consumers receive. Names like
         * atDeviceDataProvider, assigned inside a doubleCheck argument, keep the unwrapped
         * factory.
         */
        Supplier vendorComponentProvider;
        Supplier deviceConfigProvider;
        Supplier bindUnavailableDeviceInfoApiProvider;
        Supplier bindMockDeviceInfoApiProvider;
        Supplier provideAtTransportProvider;
        Supplier transportComponentProvider;
        Supplier bindAtDeviceRequestProvider;
        Supplier atDeviceDataProvider;
        Supplier bindAtDeviceProvider;
        Supplier bindBatteryStatusMapperProvider;
        Supplier bindGenderMapperProvider;
        Supplier deviceInfoMapperProvider;
        Supplier bindDeviceInfoMapperProvider;
        Supplier provideAtDeviceInfoApiProvider;
        Supplier provideCustomRaceTransportProvider;
        Supplier bindLorvevelRaceCustomDeviceRequestProvider;
        Supplier lorvevelCustomDeviceRequestProvider;
        Supplier bindGenderMapperProvider2;
        Supplier bindLorvevelCustomDeviceProvider;
        Supplier lorvevelCustomDeviceDataProvider;
        Supplier schedulerProvider;
        Supplier provideBatteryRequestProvider;
        Supplier provideRaceCustomDeviceInfoApiProvider;
        Supplier bindSideMapperProvider;
        Supplier bindLorvevelDeviceProvider;
        Supplier lorvevelDeviceDataProvider;
        Supplier provideRaceDeviceInfoApiProvider;
        Supplier provideRpcTransportProvider;
        Supplier bindRpcDeviceRequestProvider;
        Supplier rpcDeviceRequestProvider;
        Supplier bindDomainRpcGenderMapperProvider;
        Supplier provideDeviceInfoRequestProvider;
        Supplier provideRpcDeviceInfoApiProvider;
        Supplier bindRpcDeviceProvider;
        Supplier rpcDeviceDataProvider;
        Supplier getQcommManagerProvider;
        Supplier bindGaiaDeviceProvider;
        Supplier gaiaDeviceProvider;
        Supplier provideGaiaDeviceInfoApiProvider;
        Supplier provideDeviceInfoApiProvider;
        Supplier bindUnavailableDeviceApiProvider;
        Supplier bindMockDeviceApiProvider;
        Supplier bindDeviceNameMapperProvider;
        Supplier bindDomainStateMapperProvider;
        Supplier bindDeviceLocationMapperProvider;
        Supplier bindEarbudsStatusMapperProvider;
        Supplier provideAtDeviceApiProvider;
        Supplier provideRaceDeviceApiProvider;
        Supplier provideRpcDeviceApiProvider;
        Supplier provideGaiaDeviceApiProvider;
        Supplier provideDeviceApiProvider;
        Supplier bindUnavailableDeviceIdApiProvider;
        Supplier bindMockDeviceIdApiProvider;
        Supplier atDeviceIdDataProvider;
        Supplier bindAtDeviceIdProvider;
        Supplier deviceIdMapperProvider;
        Supplier bindDeviceIdMapperProvider;
        Supplier bindDomainGenderMapperProvider;
        Supplier domainDeviceInfoMapperProvider;
        Supplier bindDomainDeviceInfoMapperProvider;
        Supplier provideAtDeviceIdApiProvider;
        Supplier lorvevelSerialBasedDeviceIdDataProvider;
        Supplier bindLorvevelDeviceIdProvider;
        Supplier provideRaceTransportProvider;
        Supplier provideRaceSerialBasedDeviceIdApiProvider;
        Supplier lorvevelDeviceIdDataProvider;
        Supplier bindLorvevelCustomDeviceIdProvider;
        Supplier provideRaceCustomDeviceIdApiProvider;
        Supplier bindGaiaDeviceIdProvider;
        Supplier gaiaDeviceIdProvider;
        Supplier provideGaiaDeviceIdApiProvider;
        Supplier rpcDeviceIdDataProvider;
        Supplier bindRpcDeviceIdProvider;
        Supplier provideRpcDeviceIdApiProvider;
        Supplier provideDeviceIdApiProvider;
        Supplier bindUnavailableTwsApiProvider;
        Supplier lorvevelTwsDataProvider;
        Supplier bindLorvevelTwsProvider;
        Supplier bindTwsModeMapperProvider;
        Supplier provideRaceTwsApiProvider;
        Supplier rpcTwsDataProvider;
        Supplier bindRpcTwsProvider;
        Supplier provideRpcTwsApiProvider;
        Supplier gaiaTwsProvider;
        Supplier bindGaiaTwsProvider;
        Supplier provideGaiaTwsApiProvider;
        Supplier provideTwsApiProvider;
        Supplier bindUnavailableMultipointApiProvider;
        Supplier bindMockMultipointApiProvider;
        Supplier lorvevelMultipointDataProvider;
        Supplier bindLorvevelMultipointProvider;
        Supplier bindStateMapperProvider;
        Supplier provideRaceMultipointApiProvider;
        Supplier bindLorvevelCustomMultipointRequestProvider;
        Supplier lorvevelCustomMultipointDataProvider;
        Supplier bindLorvevelCustomMultipointProvider;
        Supplier provideRaceCustomMultipointApiProvider;
        Supplier gaiaMultipointProvider;
        Supplier bindGaiaMultipointProvider;
        Supplier provideGaiaMultipointApiProvider;
        Supplier bindRpcMultipointRequestProvider;
        Supplier rpcMultipointDataProvider;
        Supplier bindRpcMultipointProvider;
        Supplier provideRpcMultipointApiProvider;
        Supplier provideMultipointApiProvider;
        Supplier bindUnavailableCallStateApiProvider;
        Supplier bindMockCallStateApiProvider;
        Supplier bindAtCallStateRequestProvider;
        Supplier atCallStateDataProvider;
        Supplier bindAtCallStateDataProvider;
        Supplier bindCallStateMapperProvider;
        Supplier provideAtCallStateApiProvider;
        Supplier bindLorvevelCallStateRequestProvider;
        Supplier lorvevelCustomCallStateDataProvider;
        Supplier bindLorvevelCallStateDataProvider;
        Supplier provideRaceCallStateApiProvider;
        Supplier bindRpcCallStateRequestProvider;
        Supplier rpcCallStateDataProvider;
        Supplier bindRpcCallStateDataProvider;
        Supplier provideRpcCallStateApiProvider;
        Supplier provideCallStateApiProvider;
        /**
         * These five are read only by the voice repository binding and are therefore assigned in
         * initialize4.
         */
        Supplier chipsetTypeProvider;
        Supplier deviceTypeProvider;
        Supplier rxScopeProvider;
        Supplier pluginsProvider;
        Supplier provideVoiceRepositoryProvider;

        /**
         * Public, so it can be called without the builder. The builder is what enforces non-null
         * inputs, and a direct caller must also supply both modules.
         */
        public DeviceComponentImpl(
                DeviceApiModule deviceApiModule, TransportModule transportModule,
                VendorComponent vendorComponent,
                DeviceConfig deviceConfigParam,
                ChipsetType chipsetTypeParam,
                CoroutineRxScope rxScopeParam,
                Observable pluginsParam,
                DeviceType deviceTypeParam,
                SchedulerProvider schedulerParam,
                TransportComponent transportComponent
                ) {

            // The four steps must run in this order. initialize2 reads bindAtDeviceProvider,
            // bindLorvevelDeviceProvider, provideAtTransportProvider and other fields from the
            // first step. initialize3 reads the RPC and custom race transports. initialize4 reads
            // all six selectors. Moving a step earlier would hand null suppliers to the factories.
            initialize(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize2(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize3(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
            initialize4(deviceApiModule,transportModule,vendorComponent,deviceConfigParam,chipsetTypeParam,rxScopeParam,pluginsParam,deviceTypeParam,schedulerParam, transportComponent);
        }

        /**
         * Builds the AT, custom race and RPC transports, the device-info candidates and their
         * selector. It also builds pieces later steps reuse: the Lorvevel, AT and Rpc device
         * bindings, the shared mappers, the Rpc request binding and the QualcommManager supplier.
         */
        private void initialize(final DeviceApiModule deviceApiModule, final TransportModule transportModule, final VendorComponent vendorComponent, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Observable pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponent) {
            // Assigned first because the RPC transport, the AT device-id provider, every selector
            // and the voice repository read it.
            this.deviceConfigProvider = InstanceFactory.of(deviceConfigParam);
            // The unavailable and mock device-info sources take no dependencies. They are two of
            // the seven candidates handed to the device-info selector at the end of this method.
            this.bindUnavailableDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(DeviceInfoUnavailable_Factory.create());
            this.bindMockDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(DeviceInfoMockDataSource_Factory.create());
            // transportComponentProvider is assigned inside this argument, so it exists only from
            // this statement on. The custom race, RPC and race transports built later read that
            // field and would receive null if moved above.
            this.provideAtTransportProvider =
                    DoubleCheck.doubleCheck(
                            TransportModule_ProvideAtTransportFactory.create(
                                    transportModule,
                                    transportComponentProvider = InstanceFactory.of(transportComponent)));
            // The AT request binding is shared: AtDeviceDataProvider below and
            // AtDeviceIdDataProvider in initialize2 both receive this same wrapper.
            this.bindAtDeviceRequestProvider =
                    DoubleCheck.doubleCheck(AtDeviceRequestProvider_Factory.create());
            // Pairs the AT transport with the AT request binding. The wrapped result feeds both
            // the AT device-info source here and the AT device source in initialize2.
            this.bindAtDeviceProvider =
                    DoubleCheck.doubleCheck(
                            atDeviceDataProvider =
                                    AtDeviceDataProvider_Factory.create(
                                            provideAtTransportProvider, bindAtDeviceRequestProvider));
            // The battery status mapper and the device-info mapper go to all five device-info
            // sources: AT, custom race, race, Rpc and Gaia.
            this.bindBatteryStatusMapperProvider =
                    DoubleCheck.doubleCheck(BatteryStatusMapper_Factory.create());
            // This gender mapper comes from the feature.mapper package. DeviceInfoMapper here and
            // DeviceIdMapper in initialize2 both take this one wrapped binding.
            this.bindGenderMapperProvider = DoubleCheck.doubleCheck(GenderMapper_Factory.create());
            // Only the wrapped bindDeviceInfoMapperProvider is passed on. deviceInfoMapperProvider
            // keeps the unwrapped factory.
            this.bindDeviceInfoMapperProvider =
                    DoubleCheck.doubleCheck(
                            deviceInfoMapperProvider =
                                    DeviceInfoMapper_Factory.create(bindGenderMapperProvider));
            // Combines the AT device binding with the two shared mappers. The four device-info
            // sources that follow use the same three-argument shape with their own device binding.
            this.provideAtDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory.create(
                                    bindAtDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Takes the module and the transport component but, unlike the RPC transport, not the
            // config. Lorvevel custom device, custom multipoint and custom call-state providers
            // all read this transport.
            this.provideCustomRaceTransportProvider =
                    DoubleCheck.doubleCheck(
                            TransportModule_ProvideCustomRaceTransportFactory.create(
                                    transportModule, transportComponentProvider));
            // bindGenderMapperProvider2 is a different GenderMapper, from the data.mapper package,
            // and is used only by the Lorvevel custom request provider. Swapping it with
            // bindGenderMapperProvider still compiles, because both are h_2.
            this.bindLorvevelRaceCustomDeviceRequestProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelCustomDeviceRequestProvider =
                                    LorvevelCustomDeviceRequestProvider_Factory.create(
                                            bindGenderMapperProvider2 =
                                                    DoubleCheck.doubleCheck(
                                                            com.rentenia.sdk.android.api.device.data.mapper
                                                                    .GenderMapper_Factory.create())));
            // Wraps the same custom race request binding that LorvevelCustomDeviceDataProvider
            // receives next. LorvevelDeviceIdDataProvider in initialize2 receives that binding too,
            // so all three share it.
            this.provideBatteryRequestProvider =
                    DoubleCheck.doubleCheck(
                            DataProviderModule_Companion_ProvideBatteryRequestProviderFactory.create(
                                    bindLorvevelRaceCustomDeviceRequestProvider));
            // Must be assigned before the Lorvevel custom device provider below reads it. The
            // Lorvevel, Gaia, AT device-id, Tws and multipoint providers read it later as well.
            this.schedulerProvider = InstanceFactory.of(schedulerParam);
            // Gets the custom race transport, the custom race request binding, the battery request
            // binding built from that same request binding, and the scheduler. It is the only
            // provider here that receives the battery request binding.
            this.bindLorvevelCustomDeviceProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelCustomDeviceDataProvider =
                                    LorvevelCustomDeviceDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider,
                                            bindLorvevelRaceCustomDeviceRequestProvider,
                                            provideBatteryRequestProvider,
                                            schedulerProvider));
            // bindLorvevelCustomDeviceProvider is read only by this source. The device selector in
            // initialize2 has no custom race candidate.
            this.provideRaceCustomDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory.create(
                                    bindLorvevelCustomDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Assigned here, before LorvevelDeviceDataProvider reads it. The Lorvevel and Gaia Tws and
            // multipoint providers in initialize3 also use this field.
            this.vendorComponentProvider = InstanceFactory.of(vendorComponent);
            // Used only by LorvevelDeviceDataProvider below.
            this.bindSideMapperProvider =
                    DoubleCheck.doubleCheck(SideMapper_Factory.create());
            // The Lorvevel device provider reads the vendor component, side mapper and scheduler,
            // and no transport. Its wrapper is reused by the race device-info and race device
            // sources and by both the AT and serial-based device-id providers.
            this.bindLorvevelDeviceProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelDeviceDataProvider =
                                    LorvevelDeviceDataProvider_Factory.create(
                                            vendorComponentProvider, bindSideMapperProvider, schedulerProvider));
            // Race device-info source over the Lorvevel device binding, with the same two mappers
            // as the other device-info sources.
            this.provideRaceDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory.create(
                                    bindLorvevelDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // The only transport that also reads the device config. It is shared by the Rpc
            // device, device-id, Tws, multipoint and call-state providers.
            this.provideRpcTransportProvider =
                    DoubleCheck.doubleCheck(
                            TransportModule_ProvideRpcTransportFactory.create(
                                    transportModule, deviceConfigProvider, transportComponentProvider));
            // Used only by RpcDeviceRequestProvider.
            this.bindDomainRpcGenderMapperProvider =
                    DoubleCheck.doubleCheck(DomainRpcGenderMapper_Factory.create());
            // This Rpc request binding feeds the device-info request binding, the Rpc device
            // provider, the Rpc device-id provider and the Rpc Tws provider.
            this.bindRpcDeviceRequestProvider =
                    DoubleCheck.doubleCheck(
                            rpcDeviceRequestProvider =
                                    RpcDeviceRequestProvider_Factory.create(bindDomainRpcGenderMapperProvider));
            // Built from the Rpc request binding and then passed alongside it to
            // RpcDeviceDataProvider. That provider gets the request binding directly and also
            // through this wrapper.
            this.provideDeviceInfoRequestProvider =
                    DoubleCheck.doubleCheck(
                            DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory.create(
                                    bindRpcDeviceRequestProvider));
            // Takes three suppliers in this order: RPC transport, Rpc request binding, device-info
            // request binding. Raw types mean a reordering would not be caught.
            this.bindRpcDeviceProvider =
                    DoubleCheck.doubleCheck(
                            rpcDeviceDataProvider =
                                    RpcDeviceDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcDeviceRequestProvider,
                                            provideDeviceInfoRequestProvider));
            this.provideRpcDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory.create(
                                    bindRpcDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Not wrapped in DoubleCheck. Each get() on this supplier calls
            // vendorComponent.getQcommManager() again. Only the Gaia device and Gaia device-id
            // providers take it.
            this.getQcommManagerProvider = new GetQcommManagerProvider(vendorComponent);
            // The Gaia device provider reads the QualcommManager supplier and the scheduler, with
            // no transport binding.
            this.bindGaiaDeviceProvider =
                    DoubleCheck.doubleCheck(
                            gaiaDeviceProvider =
                                    GaiaDeviceProvider_Factory.create(
                                            getQcommManagerProvider, schedulerProvider));
            this.provideGaiaDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory.create(
                                    bindGaiaDeviceProvider,
                                    bindBatteryStatusMapperProvider,
                                    bindDeviceInfoMapperProvider));
            // Receives the module, the config supplier and all seven candidates. Nothing in this
            // class picks among them; they all go to DeviceApiModule_ProvideDeviceInfoApiFactory
            // together. Their order must follow that factory's create parameters.
            this.provideDeviceInfoApiProvider =
                    DoubleCheck.doubleCheck(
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
         * Builds the device and device-id candidates and their two selectors, plus the race
         * transport. It relies on initialize for the AT, Lorvevel, Rpc and Gaia device bindings,
         * the AT and RPC transports, the gender mapper, the QualcommManager supplier and the
         * scheduler and config suppliers.
         */
        private void initialize2(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Observable pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
            // The unavailable and mock device sources have no dependencies. With the AT, race, Rpc
            // and Gaia sources they make the six device candidates.
            this.bindUnavailableDeviceApiProvider =
                    DoubleCheck.doubleCheck(DeviceApiUnavailable_Factory.create());
            this.bindMockDeviceApiProvider = DoubleCheck.doubleCheck(DeviceApiMockDataSource_Factory.create());
            // These four mappers are handed, always in the same order, to each of the four device
            // sources below.
            this.bindDeviceNameMapperProvider = DoubleCheck.doubleCheck(DeviceNameMapper_Factory.create());
            this.bindDomainStateMapperProvider = DoubleCheck.doubleCheck(DomainStateMapper_Factory.create());
            this.bindDeviceLocationMapperProvider =
                    DoubleCheck.doubleCheck(DeviceLocationMapper_Factory.create());
            this.bindEarbudsStatusMapperProvider =
                    DoubleCheck.doubleCheck(EarbudsStatusMapper_Factory.create());
            // Reuses bindAtDeviceProvider from initialize, the same wrapper behind the AT
            // device-info source. Both sources therefore work from one AT device binding.
            this.provideAtDeviceApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideAtDeviceApiFactory.create(
                                    bindAtDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            // Reuses bindLorvevelDeviceProvider, the binding behind the race device-info source.
            this.provideRaceDeviceApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceDeviceApiFactory.create(
                                    bindLorvevelDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            // Reuses bindRpcDeviceProvider from initialize with the same four mappers.
            this.provideRpcDeviceApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRpcDeviceApiFactory.create(
                                    bindRpcDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            // Reuses bindGaiaDeviceProvider, so the Gaia device and device-info sources share one
            // Gaia device binding.
            this.provideGaiaDeviceApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideGaiaDeviceApiFactory.create(
                                    bindGaiaDeviceProvider,
                                    bindDeviceNameMapperProvider,
                                    bindDomainStateMapperProvider,
                                    bindDeviceLocationMapperProvider,
                                    bindEarbudsStatusMapperProvider));
            // Six candidates with no custom race entry, unlike the device-info and device-id
            // selectors, which have seven each.
            this.provideDeviceApiProvider =
                    DoubleCheck.doubleCheck(
                            DeviceApiModule_ProvideDeviceApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableDeviceApiProvider,
                                    bindMockDeviceApiProvider,
                                    provideAtDeviceApiProvider,
                                    provideRaceDeviceApiProvider,
                                    provideRpcDeviceApiProvider,
                                    provideGaiaDeviceApiProvider));
            // The unavailable and mock device-id sources take no inputs. They open the list of
            // seven device-id candidates.
            this.bindUnavailableDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(DeviceIdApiUnavailable_Factory.create());
            this.bindMockDeviceIdApiProvider = DoubleCheck.doubleCheck(DeviceIdApiMockDataSource_Factory.create());
            // The AT device-id provider also depends on the Lorvevel device binding, the scheduler
            // and the config. So the AT path reaches the vendor component through
            // lorvevelDeviceDataProvider.
            this.bindAtDeviceIdProvider =
                    DoubleCheck.doubleCheck(
                            atDeviceIdDataProvider =
                                    AtDeviceIdDataProvider_Factory.create(
                                            provideAtTransportProvider,
                                            bindAtDeviceRequestProvider,
                                            bindLorvevelDeviceProvider,
                                            schedulerProvider,
                                            deviceConfigProvider));
            // DeviceIdMapper reuses the feature gender mapper from initialize.
            // DomainDeviceInfoMapper gets its own DomainGenderMapper. Every device-id source
            // receives both mappers.
            this.bindDeviceIdMapperProvider =
                    DoubleCheck.doubleCheck(
                            deviceIdMapperProvider = DeviceIdMapper_Factory.create(bindGenderMapperProvider));
            // Used only by DomainDeviceInfoMapper below.
            this.bindDomainGenderMapperProvider =
                    DoubleCheck.doubleCheck(DomainGenderMapper_Factory.create());
            this.bindDomainDeviceInfoMapperProvider =
                    DoubleCheck.doubleCheck(
                            domainDeviceInfoMapperProvider =
                                    DomainDeviceInfoMapper_Factory.create(
                                            bindDomainGenderMapperProvider));
            // AT device-id source: the AT device-id provider plus the two device-id mappers.
            this.provideAtDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideAtDeviceIdApiFactory.create(
                                    bindAtDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // bindLorvevelDeviceIdProvider holds the serial-based provider.
            // provideRaceTransportProvider gets its first value inside this argument, so the
            // custom device-id provider below, which reads it, must stay after this statement.
            this.bindLorvevelDeviceIdProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelSerialBasedDeviceIdDataProvider =
                                    LorvevelSerialBasedDeviceIdDataProvider_Factory.create(
                                            provideRaceTransportProvider =
                                                    DoubleCheck.doubleCheck(
                                                            TransportModule_ProvideRaceTransportFactory.create(
                                                                    transportModuleParam, transportComponentProvider)),
                                            bindLorvevelDeviceProvider));
            // Wraps the serial-based provider held in bindLorvevelDeviceIdProvider with the two
            // device-id mappers.
            this.provideRaceSerialBasedDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory.create(
                                    bindLorvevelDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // Despite its name, bindLorvevelCustomDeviceIdProvider holds LorvevelDeviceIdDataProvider.
            // That provider is built on the race transport, not the custom race transport,
            // together with the custom race request binding.
            this.bindLorvevelCustomDeviceIdProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelDeviceIdDataProvider =
                                    LorvevelDeviceIdDataProvider_Factory.create(
                                            provideRaceTransportProvider, bindLorvevelRaceCustomDeviceRequestProvider));
            // Custom race device-id source over LorvevelDeviceIdDataProvider, again with both
            // device-id mappers.
            this.provideRaceCustomDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory.create(
                                    bindLorvevelCustomDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // Reads the same QualcommManager supplier and scheduler as the Gaia device provider in
            // initialize.
            this.bindGaiaDeviceIdProvider =
                    DoubleCheck.doubleCheck(
                            gaiaDeviceIdProvider =
                                    GaiaDeviceIdProvider_Factory.create(
                                            getQcommManagerProvider, schedulerProvider));
            // Gaia device-id source with the two shared device-id mappers.
            this.provideGaiaDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideGaiaDeviceIdApiFactory.create(
                                    bindGaiaDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // Reuses the RPC transport and Rpc request binding, without the device-info request
            // binding that RpcDeviceDataProvider also takes.
            this.bindRpcDeviceIdProvider =
                    DoubleCheck.doubleCheck(
                            rpcDeviceIdDataProvider =
                                    RpcDeviceIdDataProvider_Factory.create(
                                            provideRpcTransportProvider, bindRpcDeviceRequestProvider));
            // Rpc device-id source with the two shared device-id mappers.
            this.provideRpcDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory.create(
                                    bindRpcDeviceIdProvider,
                                    bindDeviceIdMapperProvider,
                                    bindDomainDeviceInfoMapperProvider));
            // Seven candidates, with the serial-based race source placed before the custom race
            // one. Because the suppliers are raw, this order must match the create parameters by
            // hand.
            this.provideDeviceIdApiProvider =
                    DoubleCheck.doubleCheck(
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
        private void initialize3(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Observable pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponent) {
            // The Tws group has no mock and no AT source. Its selector gets four candidates:
            // unavailable, race, Rpc and Gaia.
            this.bindUnavailableTwsApiProvider = DoubleCheck.doubleCheck(TwsApiUnavailable_Factory.create());
            // LorvevelTwsDataProvider takes only the vendor component supplier, not the scheduler
            // that the Lorvevel device and multipoint providers also read.
            this.bindLorvevelTwsProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelTwsDataProvider = LorvevelTwsDataProvider_Factory.create(vendorComponentProvider));
            // TwsModeMapper is shared by the race, Rpc and Gaia Tws sources.
            this.bindTwsModeMapperProvider = DoubleCheck.doubleCheck(TwsModeMapper_Factory.create());
            this.provideRaceTwsApiProvider =
                    DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideRaceTwsApiFactory.create(bindLorvevelTwsProvider, bindTwsModeMapperProvider));
            // Reuses the RPC transport and the Rpc device request binding from initialize rather
            // than a Tws-specific request provider.
            this.bindRpcTwsProvider =
                    DoubleCheck.doubleCheck(
                            rpcTwsDataProvider =
                                    RpcTwsDataProvider_Factory.create(
                                            provideRpcTransportProvider, bindRpcDeviceRequestProvider));
            this.provideRpcTwsApiProvider =
                    DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideRpcTwsApiFactory.create(bindRpcTwsProvider, bindTwsModeMapperProvider));
            // Gaia Tws reads the vendor component supplier and the scheduler.
            this.bindGaiaTwsProvider =
                    DoubleCheck.doubleCheck(
                            gaiaTwsProvider = GaiaTwsProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            this.provideGaiaTwsApiProvider =
                    DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideGaiaTwsApiFactory.create(bindGaiaTwsProvider, bindTwsModeMapperProvider));
            // The Tws selector receives the module, the config supplier and four candidates, in
            // the order race, Rpc, Gaia after the unavailable one.
            this.provideTwsApiProvider =
                    DoubleCheck.doubleCheck(
                            DeviceApiModule_ProvideTwsApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableTwsApiProvider,
                                    provideRaceTwsApiProvider,
                                    provideRpcTwsApiProvider,
                                    provideGaiaTwsApiProvider));
            // Multipoint candidates: unavailable, mock, race, custom race, Gaia and Rpc, six in
            // all, with no AT source.
            this.bindUnavailableMultipointApiProvider =
                    DoubleCheck.doubleCheck(MultipointApiUnavailable_Factory.create());
            this.bindMockMultipointApiProvider = DoubleCheck.doubleCheck(MultipointApiMockDataSource_Factory.create());
            // Reads the vendor component supplier and the scheduler, as the Gaia multipoint
            // provider below also does.
            this.bindLorvevelMultipointProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelMultipointDataProvider =
                                    LorvevelMultipointDataProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            // StateMapper is shared by all four multipoint sources.
            this.bindStateMapperProvider = DoubleCheck.doubleCheck(StateMapper_Factory.create());
            this.provideRaceMultipointApiProvider =
                    DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideRaceMultipointApiFactory.create(bindLorvevelMultipointProvider, bindStateMapperProvider));
            // Takes no inputs. It feeds only LorvevelCustomMultipointDataProvider, together with
            // the custom race transport from initialize.
            this.bindLorvevelCustomMultipointRequestProvider =
                    DoubleCheck.doubleCheck(LorvevelCustomMultipointRequestProvider_Factory.create());
            this.bindLorvevelCustomMultipointProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelCustomMultipointDataProvider =
                                    LorvevelCustomMultipointDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider,
                                            bindLorvevelCustomMultipointRequestProvider));
            this.provideRaceCustomMultipointApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory.create(
                                    bindLorvevelCustomMultipointProvider, bindStateMapperProvider));
            this.bindGaiaMultipointProvider =
                    DoubleCheck.doubleCheck(
                            gaiaMultipointProvider =
                                    GaiaMultipointProvider_Factory.create(vendorComponentProvider, schedulerProvider));
            this.provideGaiaMultipointApiProvider =
                    DoubleCheck.doubleCheck(DataSourceModule_Companion_ProvideGaiaMultipointApiFactory.create(bindGaiaMultipointProvider, bindStateMapperProvider));
            // Multipoint has its own Rpc request provider, unlike Tws, which reuses the device
            // request binding.
            this.bindRpcMultipointRequestProvider =
                    DoubleCheck.doubleCheck(RpcMultipointRequestProvider_Factory.create());
            // Pairs the shared RPC transport with the multipoint request binding above.
            this.bindRpcMultipointProvider =
                    DoubleCheck.doubleCheck(
                            rpcMultipointDataProvider =
                                    RpcMultipointDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcMultipointRequestProvider));
            this.provideRpcMultipointApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRpcMultipointApiFactory.create(
                                    bindRpcMultipointProvider, bindStateMapperProvider));
            // Here the Gaia candidate comes before the Rpc one, the reverse of the Tws order. Each
            // argument's position has to follow this factory's own create signature.
            this.provideMultipointApiProvider =
                    DoubleCheck.doubleCheck(
                            DeviceApiModule_ProvideMultipointApiFactory.create(
                                    deviceApiModuleParam,
                                    deviceConfigProvider,
                                    bindUnavailableMultipointApiProvider,
                                    bindMockMultipointApiProvider,
                                    provideRaceMultipointApiProvider,
                                    provideRaceCustomMultipointApiProvider,
                                    provideGaiaMultipointApiProvider,
                                    provideRpcMultipointApiProvider));
            // Call-state candidates: unavailable, mock, AT, race and Rpc. There is no Gaia or
            // custom race source.
            this.bindUnavailableCallStateApiProvider = DoubleCheck.doubleCheck(CallStateApiUnavailable_Factory.create());
            this.bindMockCallStateApiProvider = DoubleCheck.doubleCheck(CallStateApiMockDataSource_Factory.create());
            // Takes no inputs. AtCallStateDataProvider pairs it with the AT transport from
            // initialize.
            this.bindAtCallStateRequestProvider = DoubleCheck.doubleCheck(AtCallStateRequestProvider_Factory.create());
            this.bindAtCallStateDataProvider =
                    DoubleCheck.doubleCheck(
                            atCallStateDataProvider =
                                    AtCallStateDataProvider_Factory.create(
                                            provideAtTransportProvider, bindAtCallStateRequestProvider));
            // CallStateMapper is shared by the AT, race and Rpc call-state sources.
            this.bindCallStateMapperProvider = DoubleCheck.doubleCheck(CallStateMapper_Factory.create());
            this.provideAtCallStateApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideAtCallStateApiFactory.create(
                                    bindAtCallStateDataProvider, bindCallStateMapperProvider));
            // Takes no inputs and is read only by LorvevelCustomCallStateDataProvider.
            this.bindLorvevelCallStateRequestProvider =
                    DoubleCheck.doubleCheck(LorvevelCustomCallStateRequestProvider_Factory.create());
            // Call state for Lorvevel uses the custom race transport, as the custom device and
            // custom multipoint providers do.
            this.bindLorvevelCallStateDataProvider =
                    DoubleCheck.doubleCheck(
                            lorvevelCustomCallStateDataProvider =
                                    LorvevelCustomCallStateDataProvider_Factory.create(
                                            provideCustomRaceTransportProvider, bindLorvevelCallStateRequestProvider));
            // Although named race, this source wraps the Lorvevel custom call-state binding.
            this.provideRaceCallStateApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRaceCallStateApiFactory.create(
                                    bindLorvevelCallStateDataProvider, bindCallStateMapperProvider));
            // Rpc call state gets its own request provider, paired below with the shared RPC
            // transport.
            this.bindRpcCallStateRequestProvider = DoubleCheck.doubleCheck(RpcCallStateRequestProvider_Factory.create());
            this.bindRpcCallStateDataProvider =
                    DoubleCheck.doubleCheck(
                            rpcCallStateDataProvider =
                                    RpcCallStateDataProvider_Factory.create(
                                            provideRpcTransportProvider,
                                            bindRpcCallStateRequestProvider));
            this.provideRpcCallStateApiProvider =
                    DoubleCheck.doubleCheck(
                            DataSourceModule_Companion_ProvideRpcCallStateApiFactory.create(
                                    bindRpcCallStateDataProvider, bindCallStateMapperProvider));
            // Receives the module, the config supplier and the five call-state candidates.
            this.provideCallStateApiProvider =
                    DoubleCheck.doubleCheck(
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
         * Must run last. It reads the six selector fields and the scheduler and config suppliers
         * assigned earlier, then builds the voice repository that getDeviceApi returns.
         */
        private void initialize4(final DeviceApiModule deviceApiModuleParam, final TransportModule transportModuleParam, final VendorComponent vendorComponentParam, final DeviceConfig deviceConfigParam, final ChipsetType chipsetTypeParam, final CoroutineRxScope rxScopeParam, final Observable pluginsParam, final DeviceType deviceTypeParam, final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
            // chipsetType, deviceType and plugins have passed the builder's checks, so they are
            // wrapped with InstanceFactory.of.
            this.chipsetTypeProvider = InstanceFactory.of(chipsetTypeParam);
            this.deviceTypeProvider = InstanceFactory.of(deviceTypeParam);
            // ofNullable because rxScope is the one input the builder lets through as null.
            this.rxScopeProvider = InstanceFactory.ofNullable(rxScopeParam);
            this.pluginsProvider = InstanceFactory.of(pluginsParam);
            // Takes every selector plus scheduler, chipset type, device type, rx scope, plugins
            // and config, in this order. getDeviceApi reaches the rest of the graph only through
            // this binding.
            this.provideVoiceRepositoryProvider =
                    DoubleCheck.doubleCheck(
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

        /**
         * This is the component's only accessor.
         */
        @Override
        public DeviceApiInternal getDeviceApi() {
            // The raw supplier returns Object, so this cast gives the caller its type. It throws
            // ClassCastException if the voice repository factory yields anything that is not a
            // DeviceApiInternal.
            return (DeviceApiInternal) provideVoiceRepositoryProvider.get();
        }

        /**
         * Adapts VendorComponent.getQcommManager to a Supplier so the Gaia device and device-id
         * providers can take it like any other binding. It holds the component, not the manager,
         * so the manager is looked up on each get().
         */
        public static final class GetQcommManagerProvider implements Supplier {
            private final VendorComponent vendorComponent;

            /**
             * Stores the vendor component without a null check. Through the builder, null has
             * already been rejected.
             */
            public GetQcommManagerProvider(VendorComponent vendorComponent) {
                this.vendorComponent = vendorComponent;
            }

            @Override
            public QualcommManager get() {
                QualcommManager qcommManager = vendorComponent.getQcommManager();
                // A null manager fails here with NullPointerException when a Gaia provider asks
                // for it, instead of letting null flow into GaiaDeviceProvider or
                // GaiaDeviceIdProvider.
                if (qcommManager == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return qcommManager;
            }
        }
    }
}
