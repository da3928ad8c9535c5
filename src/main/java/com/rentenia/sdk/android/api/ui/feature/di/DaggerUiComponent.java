/*
 * Wires the SDK's UI and gesture features. A builder collects the external inputs, and the
 * component turns them into a network of suppliers that ends in a UiApi and a GestureApi. The
 * constructor runs four initialize steps in a fixed order, and each step stores suppliers in
 * fields that later steps read. No feature object is built until a supplier's get is called. Most
 * suppliers are wrapped in DoubleCheck, so each wrapped object is created once per component and
 * then reused. Each API factory receives the feature value together with every candidate data
 * source as a lazy supplier.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.GestureApi;
import com.rentenia.sdk.android.api.external.UiApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.data.GestureUnavailableDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.SingleSideModeMockDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.SingleSideModeUnavailableDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.UiMockDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.UiUnavailableDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.RaceUiDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.CommandToActionWithStateMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.DomainCommandMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.KeyGestureToLorvevelActionMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceActionToCommandMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceGestureMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceKeyMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceKeywordMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.RaceSideMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.AtGestureRequestProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.at.AtSingleSideModeRequestProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.at.AtUiRequestProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtCommandMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtGestureMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtKeyMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtKeywordMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.AtSideMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.HEventsEnumAtMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.at.mapper.StringEventMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideAtUiDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideGestureDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideRpcUiDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory;
import com.rentenia.sdk.android.api.ui.data.di.RpcMapperModule_Companion_ProvideFactory;
import com.rentenia.sdk.android.api.ui.data.di.RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory;
import com.rentenia.sdk.android.api.ui.data.di.RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.GetGestureInfoRequestFactory_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.ResetConfigurationRequestFactory_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.SetGestureConfigurationRequestFactory_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainCommandToGaiaActionMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainGestureToGaiaGesture_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaActionsToCommandsMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaGestureMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaGesturesMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestProvider_Factory;
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.CommandEnumRpcMapper_Factory;
import com.rentenia.sdk.android.api.ui.data.rpc.mapper.RpcKeyMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.DefaultInfoCache_Factory;
import com.rentenia.sdk.android.api.ui.feature.SortCommandsUseCase_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationEventMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.CalibrationStateMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.CommandMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.DomainCalibrationSettingsMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.EventMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventStatusMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.GEventsMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureCalibrationMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.GestureMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.GesturesStateMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.HEventsMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.InfoMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.KeyMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.KeywordMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.SideMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.ui.feature.mapper.UserActionMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

/**
 * Holds only the builder() entry point and the nested Builder and component types. The private
 * constructor prevents instances of the outer class.
 */
@DaggerGenerated
public final class DaggerUiComponent {
    /**
     * Each call returns a new Builder with no state shared with other builders, so separate chains
     * produce independent components.
     */
    public static UiComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Private so the class acts only as a namespace for builder() and its nested types.
     */
    private DaggerUiComponent() {
    }

    /**
     * Four inputs are required: scheduler, vendorComponent, plugins and transportComponent. Their
     * setters reject null at once through Objects.requireNonNull, and build() fails if any of them
     * was never set. The other three inputs (uiFeature, singleSideFeature, rxScope) accept null
     * and may be left unset. Every setter returns this for chaining, and a later call overwrites
     * an earlier one.
     */
    public static final class Builder implements UiComponent.Builder {
        /**
         * Stays null unless set. It is later wrapped as a nullable instance and read by every
         * factory that depends on the UI feature, including the gesture API factory.
         */
        private Feature uiFeature;

        /**
         * Read only when the single-side-mode API is chosen. Null is allowed.
         */
        private Feature singleSideFeature;

        private SchedulerProvider scheduler;

        private VendorComponent vendorComponent;

        /**
         * Raw Observable, passed unchanged into the UI repository factory.
         */
        private Observable plugins;

        private TransportComponent transportComponent;

        /**
         * Optional. A null value travels through to the UI repository factory unchanged.
         */
        private CoroutineRxScope rxScope;

        private Builder() {
        }

        /**
         * Accepts null, so passing null clears a value set earlier.
         */
        @Override
        public Builder uiFeature(@Nullable Feature feature) {
            this.uiFeature = feature;
            return this;
        }

        @Override
        public Builder singleSideFeature(@Nullable Feature feature) {
            this.singleSideFeature = feature;
            return this;
        }

        /**
         * Null is rejected here rather than at build(), so the stack trace points at the caller
         * that passed it.
         */
        @Override
        public Builder scheduler(SchedulerProvider scheduler) {
            Objects.requireNonNull(scheduler);
            this.scheduler = scheduler;
            return this;
        }

        @Override
        public Builder vendorComponent(VendorComponent component) {
            Objects.requireNonNull(component);
            this.vendorComponent = component;
            return this;
        }

        @Override
        public Builder plugins(Observable plugins) {
            Objects.requireNonNull(plugins);
            this.plugins = plugins;
            return this;
        }

        @Override
        public Builder transportComponent(TransportComponent transportComponent) {
            Objects.requireNonNull(transportComponent);
            this.transportComponent = transportComponent;
            return this;
        }

        /**
         * Null is stored as given. Neither this setter nor build() checks it, unlike the four
         * required inputs.
         */
        @Override
        public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
            this.rxScope = rxScope;
            return this;
        }

        @Override
        public UiComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when a
            // required setter was never called. The three optional fields are not checked.
            Preconditions.checkBuilderRequirement(this.scheduler, SchedulerProvider.class);
            Preconditions.checkBuilderRequirement(this.vendorComponent, VendorComponent.class);
            Preconditions.checkBuilderRequirement(this.plugins, Observable.class);
            Preconditions.checkBuilderRequirement(this.transportComponent, TransportComponent.class);
            // New module instances are created on every build, so each component gets its own
            // modules and its own cached objects. Only the caller-supplied inputs are shared by
            // components built from one builder. build() does not reset the builder, so calling it
            // again yields a second independent component. The constructor takes rxScope before
            // plugins, which is not the order of the fields above, so keep the arguments aligned
            // by position.
            return new UiComponentImpl(new UiApiModule(), new DataSourceModule(), this.uiFeature, this.singleSideFeature, this.scheduler, this.vendorComponent, this.rxScope, this.plugins, this.transportComponent);
        }
    }

    /**
     * Holds the whole supplier graph in package-visible, non-final fields that are assigned only
     * during construction. The fields use the raw Supplier type, so every get() returns Object.
     * The two public accessors therefore cast to the API interface. A wrong argument position in
     * any factory call is not caught by the compiler, because almost all parameters share that raw
     * type.
     */
    public static final class UiComponentImpl implements UiComponent {
        private final UiComponentImpl uiComponentImpl = this;

        /**
         * Nullable wrapper around the builder's singleSideFeature. Its only reader is the
         * single-side-mode API factory.
         */
        Supplier singleSideFeatureProvider;

        Supplier bindUnavailableSingleSideModeDataProvider;

        Supplier bindDomainStateMapperProvider;

        /**
         * Single-side candidate built from the unavailable data provider and the shared state
         * mapper. It is one of the three candidates handed to the single-side API factory.
         */
        Supplier provideUnavailableSingleSideModeDataSourceProvider;

        Supplier bindMockSingleSideModeDataProvider;

        /**
         * Mock single-side candidate. It pairs the mock provider with the same cached state
         * mapper.
         */
        Supplier provideMockSingleSideModeDataSourceProvider;

        /**
         * Wraps the non-null transport component. Its readers are the RepositoryModule factories
         * for the single-side, AT, RPC, RPC-Gaia, custom race and gesture data providers.
         */
        Supplier transportComponentProvider;

        Supplier bindSingleSideModeRequestProvider;

        Supplier provideSingleSideModeDataProvider;

        Supplier provideSingleSideModeDataSourceProvider;

        /**
         * Cached single-side API. The UI repository factory receives it in initialize4.
         */
        Supplier provideSingleSideModeApiProvider;

        /**
         * Nullable wrapper around uiFeature. Six factories read it: the keymap-attribute, provide
         * and supported-ANC-AT-commands factories, the UI API factory, the UI repository factory
         * and the gesture API factory.
         */
        Supplier uiFeatureProvider;

        Supplier bindUnavailableUiDataProvider;

        Supplier bindDomainEventMapperProvider;

        Supplier bindDomainKeyMapperProvider;

        Supplier bindDomainGestureMapperProvider;

        Supplier bindCommandMapperProvider;

        Supplier bindDomainKeywordMapperProvider;

        /**
         * Not cached by itself. It exists only to be wrapped into bindInfoMapperProvider, which is
         * the supplier the data sources receive, so all of them share one InfoMapper.
         */
        Supplier infoMapperProvider;

        Supplier bindInfoMapperProvider;

        Supplier bindDomainSideMapperProvider;

        /**
         * Same pattern as infoMapperProvider. Only the wrapped bindUserActionMapperProvider is
         * handed on.
         */
        Supplier userActionMapperProvider;

        Supplier bindUserActionMapperProvider;

        Supplier provideUnavailableUiDataSourceProvider;

        Supplier bindMockUiDataProvider;

        Supplier provideMockUiDataSourceProvider;

        Supplier bindCommandEnumAtMapperProvider;

        Supplier bindKeywordEnumAtMapperProvider;

        Supplier bindSideMapperProvider;

        Supplier bindKeyMapperProvider;

        Supplier bindStringGestureMapperProvider;

        Supplier bindStringEventMapperProvider;

        /**
         * Not cached by itself. The AT data provider receives the wrapped bindAtUiRequestProvider
         * instead.
         */
        Supplier atUiRequestProvider;

        Supplier bindAtUiRequestProvider;

        Supplier provideAtUiDataProvider;

        Supplier provideAtDataSourceProvider;

        /**
         * Built on the cached AT command mapper, so RPC command mapping and AT command mapping
         * share that mapper instance.
         */
        Supplier commandEnumRpcMapperProvider;

        Supplier bindEnumRpcMapperProvider;

        Supplier provideUiKeymapAttributeProvider;

        Supplier rpcKeyMapperProvider;

        Supplier bindRpcKeyMapperProvider;

        /**
         * Unwrapped. Both the RPC and the RPC-Gaia data providers receive the cached
         * bindRpcUiRequestProvider instead.
         */
        Supplier rpcUiRequestProvider;

        Supplier bindRpcUiRequestProvider;

        Supplier provideRpcUiDataProvider;

        Supplier provideRpcDataSourceProvider;

        /**
         * Built from the same cached RPC request provider as provideRpcUiDataProvider, so the two
         * data providers share one request provider instance.
         */
        Supplier provideRpcGaiaUiDataProvider;

        Supplier provideRpcGaiaDataSourceProvider;

        /**
         * Cached manager built from vendorComponentProvider. The race data provider in initialize3
         * reads it.
         */
        Supplier provideLorvevelManagerProvider;

        Supplier vendorComponentProvider;

        Supplier schedulerProvider;

        Supplier raceUiDataProvider;

        Supplier bindLorvevelUiDataProvider;

        Supplier bindRaceActionToCommandMapperProvider;

        Supplier provideRaceDataSourceProvider;

        Supplier bindRaceSideMapperProvider;

        Supplier bindRaceKeyMapperProvider;

        Supplier bindRaceGestureMapperProvider;

        Supplier bindCommandToActionWithStateMapperProvider;

        Supplier bindRaceKeywordMapperProvider;

        /**
         * Cached value derived from uiFeature by the RpcMapperModule provide factory. It is shared
         * by the domain command mapper and the custom race data provider, so both receive the same
         * instance.
         */
        Supplier provideProvider;

        Supplier domainCommandMapperProvider;

        Supplier bindDomainCommandMapperProvider;

        Supplier customRaceUiRequestProvider;

        Supplier bindRaceUiRequestProvider;

        Supplier provideUiSupportedAncAtCommandsProvider;

        Supplier provideCustomRaceUiDataProvider;

        Supplier provideCustomRaceDataSourceProvider;

        Supplier provideQualcommManagerProvider;

        Supplier setGestureConfigurationRequestFactoryProvider;

        Supplier gaiaUiDataSourceImplProvider;

        Supplier bindGaiaDataSourceProvider;

        Supplier gaiaGesturesMapperProvider;

        Supplier gaiaActionsToCommandsMapperProvider;

        Supplier gaiaUiDataProvider;

        Supplier bindGaiaUiDataProvider;

        Supplier provideGaiaUiDataSourceProvider;

        /**
         * Non-null wrapper around the plugins stream. The UI repository factory is its only
         * reader.
         */
        Supplier pluginsProvider;

        /**
         * Nullable because rxScope is optional. The UI repository factory casts it to
         * InstanceFactory.
         */
        Supplier rxScopeProvider;

        /**
         * Backs getUi(). It is cached, so every call returns the same repository.
         */
        Supplier provideUiRepositoryProvider;

        Supplier bindUnavailableGestureDataProvider;

        Supplier bindDomainCalibrationSettingsMapperProvider;

        Supplier bindCalibrationStateMapperProvider;

        Supplier gestureCalibrationMapperProvider;

        Supplier bindGestureCalibrationMapperProvider;

        Supplier bindCalibrationEventMapperProvider;

        Supplier bindDomainGEventsMapperProvider;

        Supplier bindDomainHEventsMapperProvider;

        Supplier gEventStatusMapperProvider;

        Supplier bindGEventStatusMapperProvider;

        Supplier gesturesStateMapperProvider;

        Supplier bindGesturesStateMapperProvider;

        Supplier provideUnavailableGestureDataSourceProvider;

        Supplier atGestureRequestProvider;

        Supplier bindGestureRequestProvider;

        Supplier provideGestureDataProvider;

        Supplier provideGestureAtDataSourceProvider;

        Supplier provideGestureApiProvider;

        /**
         * Backs getGesture(). It is cached, so every call returns the same repository.
         */
        Supplier provideGestureRepositoryProvider;

        /**
         * Cached UI API, produced from uiFeature and eight candidate data sources. Its only reader
         * is the UI repository factory.
         */
        Supplier provideUiApiProvider;

        /**
         * Wires the graph without calling get on any supplier, so constructing the component
         * creates no feature objects.
         */
        public UiComponentImpl(UiApiModule uiApiModuleParam,
                DataSourceModule dataSourceModuleParam, Feature uiFeature,
                Feature singleSideFeature, SchedulerProvider schedulerParam,
                VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
                Observable pluginsParam, TransportComponent transportComponentParam) {

            // The order is required. initialize2 reads transportComponentProvider and the shared
            // mappers from initialize. initialize3 reads the manager and scheduler suppliers from
            // initialize2. initialize4 reads data sources from all three. Running a step earlier
            // would hand still-null fields to the factories.
            initialize(uiApiModuleParam, dataSourceModuleParam, uiFeature, singleSideFeature, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
            initialize2(uiApiModuleParam, dataSourceModuleParam, uiFeature, singleSideFeature, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
            initialize3(uiApiModuleParam, dataSourceModuleParam, uiFeature, singleSideFeature, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);
            initialize4(uiApiModuleParam, dataSourceModuleParam, uiFeature, singleSideFeature, schedulerParam, vendorComponentParam, rxScopeParam, pluginsParam, transportComponentParam);

        }

            /**
             * Wires the single-side-mode chain, which is three candidate data sources plus the API
             * built from them. Then it wires the domain mappers shared by every UI data source,
             * and ends with the unavailable UI data source and the mock UI data provider.
             */
            private void initialize(final UiApiModule uiApiModuleParam,
                                    final DataSourceModule dataSourceModuleParam, Feature uiFeature,
                                    Feature singleSideFeature, SchedulerProvider schedulerParam,
                                    VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
                                    Observable pluginsParam, TransportComponent transportComponentParam) {

                // Uses ofNullable because singleSideFeature is optional. The required inputs use
                // InstanceFactory.of instead.
                this.singleSideFeatureProvider = InstanceFactory.ofNullable(singleSideFeature);

                this.bindUnavailableSingleSideModeDataProvider = DoubleCheck.doubleCheck(SingleSideModeUnavailableDataProvider_Factory.create());

                this.bindDomainStateMapperProvider = DoubleCheck.doubleCheck(StateMapper_Factory.create());

                // Each single-side data source pairs one provider with the cached
                // bindDomainStateMapperProvider. The gesture mappers in initialize4 reuse that
                // same state mapper.
                this.provideUnavailableSingleSideModeDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideUnavailableSingleSideModeDataSourceFactory.create(dataSourceModuleParam, this.bindUnavailableSingleSideModeDataProvider, this.bindDomainStateMapperProvider));

                this.bindMockSingleSideModeDataProvider = DoubleCheck.doubleCheck(SingleSideModeMockDataProvider_Factory.create());

                this.provideMockSingleSideModeDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideMockSingleSideModeDataSourceFactory.create(dataSourceModuleParam, this.bindMockSingleSideModeDataProvider, this.bindDomainStateMapperProvider));

                this.transportComponentProvider = InstanceFactory.of(transportComponentParam);

                this.bindSingleSideModeRequestProvider = DoubleCheck.doubleCheck(AtSingleSideModeRequestProvider_Factory.create());

                // The AT single-side request provider is cached, and this data provider combines
                // it with the transport component supplier assigned just above.
                this.provideSingleSideModeDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory.create(transportComponentProvider, this.bindSingleSideModeRequestProvider));

                this.provideSingleSideModeDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideSingleSideModeDataSourceFactory.create(dataSourceModuleParam, this.provideSingleSideModeDataProvider, this.bindDomainStateMapperProvider));

                // The factory receives the feature and all three candidates as lazy suppliers, so
                // a candidate's chain is built only if its supplier is resolved.
                this.provideSingleSideModeApiProvider = DoubleCheck.doubleCheck(UiApiModule_ProvideSingleSideModeApiFactory.create(uiApiModuleParam, singleSideFeatureProvider, this.provideUnavailableSingleSideModeDataSourceProvider, this.provideMockSingleSideModeDataSourceProvider, this.provideSingleSideModeDataSourceProvider));

                this.uiFeatureProvider = InstanceFactory.ofNullable(uiFeature);

                this.bindUnavailableUiDataProvider = DoubleCheck.doubleCheck(UiUnavailableDataProvider_Factory.create());

                this.bindDomainEventMapperProvider = DoubleCheck.doubleCheck(EventMapper_Factory.create());

                this.bindDomainKeyMapperProvider = DoubleCheck.doubleCheck(KeyMapper_Factory.create());

                this.bindDomainGestureMapperProvider = DoubleCheck.doubleCheck(GestureMapper_Factory.create());

                this.bindCommandMapperProvider = DoubleCheck.doubleCheck(CommandMapper_Factory.create());

                this.bindDomainKeywordMapperProvider = DoubleCheck.doubleCheck(KeywordMapper_Factory.create());

                // InfoMapper takes five of the cached domain mappers. It is itself wrapped on the
                // next line, so only one InfoMapper is made per component.
                this.infoMapperProvider = InfoMapper_Factory.create(this.bindDomainEventMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider);

                this.bindInfoMapperProvider = DoubleCheck.doubleCheck(infoMapperProvider);

                this.bindDomainSideMapperProvider = DoubleCheck.doubleCheck(SideMapper_Factory.create());

                // UserActionMapper takes six cached mappers, including the side mapper created
                // just above. That side mapper is also passed to every UI data source.
                this.userActionMapperProvider = UserActionMapper_Factory.create(this.bindDomainEventMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainKeywordMapperProvider, this.bindCommandMapperProvider);

                this.bindUserActionMapperProvider = DoubleCheck.doubleCheck(userActionMapperProvider);

                // Every UI data source factory takes its data provider followed by eight mappers,
                // in this order: info, side, key, gesture, event, command, keyword, user action.
                // The same list is repeated for each candidate, and a swap between positions would
                // still compile.
                this.provideUnavailableUiDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideUnavailableUiDataSourceFactory.create(dataSourceModuleParam, this.bindUnavailableUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                // Built here and consumed by the mock UI data source at the start of initialize2.
                this.bindMockUiDataProvider = DoubleCheck.doubleCheck(UiMockDataProvider_Factory.create());
            }

            /**
             * Wires the mock, AT, RPC and RPC-Gaia UI data sources on top of the shared mappers.
             * It also creates the vendor, manager and scheduler suppliers that initialize3 depends
             * on.
             */
            private void initialize2(final UiApiModule uiApiModuleParam,
                                     final DataSourceModule dataSourceModuleParam, Feature uiFeature,
                                     Feature singleSideFeature, SchedulerProvider schedulerParam,
                                     VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
                                     Observable pluginsParam, TransportComponent transportComponentParam) {

                this.provideMockUiDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideMockUiDataSourceFactory.create(dataSourceModuleParam, this.bindMockUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                // This cached AT command mapper feeds both the AT request provider and
                // CommandEnumRpcMapper below.
                this.bindCommandEnumAtMapperProvider = DoubleCheck.doubleCheck(AtCommandMapper_Factory.create());

                this.bindKeywordEnumAtMapperProvider = DoubleCheck.doubleCheck(AtKeywordMapper_Factory.create());

                this.bindSideMapperProvider = DoubleCheck.doubleCheck(AtSideMapper_Factory.create());

                this.bindKeyMapperProvider = DoubleCheck.doubleCheck(AtKeyMapper_Factory.create());

                this.bindStringGestureMapperProvider = DoubleCheck.doubleCheck(AtGestureMapper_Factory.create());

                this.bindStringEventMapperProvider = DoubleCheck.doubleCheck(StringEventMapper_Factory.create());

                // The AT request provider is built from the six cached AT mappers created just
                // above.
                this.atUiRequestProvider = AtUiRequestProvider_Factory.create(this.bindCommandEnumAtMapperProvider, this.bindKeywordEnumAtMapperProvider, this.bindSideMapperProvider, this.bindKeyMapperProvider, this.bindStringGestureMapperProvider, this.bindStringEventMapperProvider);

                this.bindAtUiRequestProvider = DoubleCheck.doubleCheck(atUiRequestProvider);

                this.provideAtUiDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideAtUiDataProviderFactory.create(transportComponentProvider, bindAtUiRequestProvider));

                this.provideAtDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideAtDataSourceFactory.create(dataSourceModuleParam, this.provideAtUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                this.commandEnumRpcMapperProvider = CommandEnumRpcMapper_Factory.create(bindCommandEnumAtMapperProvider);

                this.bindEnumRpcMapperProvider = DoubleCheck.doubleCheck(commandEnumRpcMapperProvider);

                // Derived from the nullable uiFeature and cached. The RPC key mapper is its only
                // reader.
                this.provideUiKeymapAttributeProvider = DoubleCheck.doubleCheck(RpcMapperModule_Companion_ProvideUiKeymapAttributeFactory.create(uiFeatureProvider));

                this.rpcKeyMapperProvider = RpcKeyMapper_Factory.create(provideUiKeymapAttributeProvider);

                this.bindRpcKeyMapperProvider = DoubleCheck.doubleCheck(rpcKeyMapperProvider);

                // The RPC request provider reuses the cached AT keyword mapper; no separate RPC
                // keyword mapper exists.
                this.rpcUiRequestProvider = RpcUiRequestProvider_Factory.create(bindEnumRpcMapperProvider, bindKeywordEnumAtMapperProvider, bindRpcKeyMapperProvider);

                this.bindRpcUiRequestProvider = DoubleCheck.doubleCheck(rpcUiRequestProvider);

                this.provideRpcUiDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideRpcUiDataProviderFactory.create(transportComponentProvider, bindRpcUiRequestProvider));

                this.provideRpcDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideRpcDataSourceFactory.create(dataSourceModuleParam, this.provideRpcUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                // Receives the same bindRpcUiRequestProvider as the plain RPC data provider above.
                this.provideRpcGaiaUiDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory.create(transportComponentProvider, bindRpcUiRequestProvider));

                this.provideRpcGaiaDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideRpcGaiaDataSourceFactory.create(dataSourceModuleParam, this.provideRpcGaiaUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                this.vendorComponentProvider = InstanceFactory.of(vendorComponentParam);

                // Reads vendorComponentProvider, which is assigned on the line just above.
                // Reversing the two lines would pass a null supplier.
                this.provideLorvevelManagerProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideLorvevelManagerFactory.create(dataSourceModuleParam, vendorComponentProvider));

                // Non-null wrapper. Its readers are the race data provider, the Gaia data source
                // impl, the Gaia data provider, the UI repository and the gesture repository.
                this.schedulerProvider = InstanceFactory.of(schedulerParam);
            }

            /**
             * Wires the race, custom race and Gaia UI data sources. It relies on
             * provideLorvevelManagerProvider, schedulerProvider and vendorComponentProvider from
             * initialize2.
             */
            private void initialize3(final UiApiModule uiApiModuleParam,
                                     final DataSourceModule dataSourceModuleParam, Feature uiFeature,
                                     Feature singleSideFeature, SchedulerProvider schedulerParam,
                                     VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
                                     Observable pluginsParam, TransportComponent transportComponentParam) {

                // Cached, so the race data provider reuses a single action-to-command mapper.
                this.bindRaceActionToCommandMapperProvider = DoubleCheck.doubleCheck(RaceActionToCommandMapper_Factory.create());

                // KeyGestureToLorvevelActionMapper_Factory is passed unmemoized. Only this factory
                // call uses it, and the result is cached through bindLorvevelUiDataProvider, so one
                // mapper instance is built per component.
                this.raceUiDataProvider = RaceUiDataProvider_Factory.create(provideLorvevelManagerProvider, schedulerProvider, bindRaceActionToCommandMapperProvider, KeyGestureToLorvevelActionMapper_Factory.create());

                // Only this cached wrapper is passed on, so one race data provider exists per
                // component.
                this.bindLorvevelUiDataProvider = DoubleCheck.doubleCheck(raceUiDataProvider);

                this.provideRaceDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideRaceDataSourceFactory.create(dataSourceModuleParam, this.bindLorvevelUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                // The five race mappers here are each cached and are used together only by
                // CustomRaceUiRequestProvider below.
                this.bindRaceSideMapperProvider = DoubleCheck.doubleCheck(RaceSideMapper_Factory.create());

                this.bindRaceKeyMapperProvider = DoubleCheck.doubleCheck(RaceKeyMapper_Factory.create());

                this.bindRaceGestureMapperProvider = DoubleCheck.doubleCheck(RaceGestureMapper_Factory.create());

                this.bindCommandToActionWithStateMapperProvider = DoubleCheck.doubleCheck(CommandToActionWithStateMapper_Factory.create());

                this.bindRaceKeywordMapperProvider = DoubleCheck.doubleCheck(RaceKeywordMapper_Factory.create());

                // The same cached value later reaches the custom race data provider directly, not
                // only through the domain command mapper.
                this.provideProvider = DoubleCheck.doubleCheck(RpcMapperModule_Companion_ProvideFactory.create(uiFeatureProvider));

                this.domainCommandMapperProvider = DomainCommandMapper_Factory.create(provideProvider);

                this.bindDomainCommandMapperProvider = DoubleCheck.doubleCheck(domainCommandMapperProvider);

                this.customRaceUiRequestProvider = CustomRaceUiRequestProvider_Factory.create(bindRaceSideMapperProvider, bindRaceKeyMapperProvider, bindRaceGestureMapperProvider, bindCommandToActionWithStateMapperProvider, bindRaceKeywordMapperProvider, bindDomainCommandMapperProvider);

                this.bindRaceUiRequestProvider = DoubleCheck.doubleCheck(customRaceUiRequestProvider);

                // Also derived from uiFeature and cached. The custom race data provider is its
                // only reader.
                this.provideUiSupportedAncAtCommandsProvider = DoubleCheck.doubleCheck(RpcMapperModule_Companion_ProvideUiSupportedAncAtCommandsFactory.create(uiFeatureProvider));

                // The custom race data provider combines the transport, the cached request
                // provider, the supported-command set and provideProvider.
                this.provideCustomRaceUiDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory.create(transportComponentProvider, bindRaceUiRequestProvider, provideUiSupportedAncAtCommandsProvider, provideProvider));

                this.provideCustomRaceDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideCustomRaceDataSourceFactory.create(dataSourceModuleParam, this.provideCustomRaceUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));

                // Like provideLorvevelManagerProvider in initialize2, this is built from
                // vendorComponentProvider and cached. The manager is obtained only when its
                // supplier is first resolved.
                this.provideQualcommManagerProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideQualcommManagerFactory.create(dataSourceModuleParam, vendorComponentProvider));

                // Not cached. Its only consumer is the Gaia data source impl, which is cached on
                // the following lines.
                this.setGestureConfigurationRequestFactoryProvider = SetGestureConfigurationRequestFactory_Factory.create(DomainCommandToGaiaActionMapper_Factory.create());

                // The cast works only while this field holds the
                // SetGestureConfigurationRequestFactory_Factory assigned just above. Wrapping that
                // assignment in DoubleCheck would make the cast throw ClassCastException during
                // construction. The get-info and reset factories are created inline and are not
                // cached here.
                this.gaiaUiDataSourceImplProvider = GaiaUiDataSourceImpl_Factory.create(provideQualcommManagerProvider, schedulerProvider, (SetGestureConfigurationRequestFactory_Factory) setGestureConfigurationRequestFactoryProvider, GetGestureInfoRequestFactory_Factory.create(), ResetConfigurationRequestFactory_Factory.create());

                this.bindGaiaDataSourceProvider = DoubleCheck.doubleCheck(gaiaUiDataSourceImplProvider);

                // Neither mapper factory is cached here. Both are reached only through the cached
                // bindGaiaUiDataProvider.
                this.gaiaGesturesMapperProvider = GaiaGesturesMapper_Factory.create(GaiaGestureMapper_Factory.create());

                this.gaiaActionsToCommandsMapperProvider = GaiaActionsToCommandsMapper_Factory.create(DomainCommandToGaiaActionMapper_Factory.create());

                // The Gaia data provider reads the cached data source impl, the scheduler, both
                // mapper factories and an inline gesture mapper factory.
                this.gaiaUiDataProvider = GaiaUiDataProvider_Factory.create(bindGaiaDataSourceProvider, schedulerProvider, gaiaGesturesMapperProvider, DomainGestureToGaiaGesture_Factory.create(), gaiaActionsToCommandsMapperProvider);

                this.bindGaiaUiDataProvider = DoubleCheck.doubleCheck(gaiaUiDataProvider);

                // Last of the eight UI candidates. It uses the same provider-plus-eight-mappers
                // argument order as the others.
                this.provideGaiaUiDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideGaiaUiDataSourceFactory.create(dataSourceModuleParam, this.bindGaiaUiDataProvider, this.bindInfoMapperProvider, this.bindDomainSideMapperProvider, this.bindDomainKeyMapperProvider, this.bindDomainGestureMapperProvider, this.bindDomainEventMapperProvider, this.bindCommandMapperProvider, this.bindDomainKeywordMapperProvider, this.bindUserActionMapperProvider));
            }

            /**
             * Builds the suppliers behind the two public accessors: first the UI API and UI
             * repository, then the gesture chain from its mappers up to the gesture repository.
             */
            private void initialize4(final UiApiModule uiApiModuleParam,
                                     final DataSourceModule dataSourceModuleParam, Feature uiFeature,
                                     Feature singleSideFeature, SchedulerProvider schedulerParam,
                                     VendorComponent vendorComponentParam, CoroutineRxScope rxScopeParam,
                                     Observable pluginsParam, TransportComponent transportComponentParam) {

                // The candidates are passed in this order: unavailable, mock, AT, RPC, RPC-Gaia,
                // race, custom race, Gaia. They are raw suppliers, so the order must match the
                // factory's parameters.
                this.provideUiApiProvider = DoubleCheck.doubleCheck(UiApiModule_ProvideUiApiFactory.create(uiApiModuleParam, uiFeatureProvider, provideUnavailableUiDataSourceProvider, provideMockUiDataSourceProvider, provideAtDataSourceProvider, provideRpcDataSourceProvider, provideRpcGaiaDataSourceProvider, provideRaceDataSourceProvider, provideCustomRaceDataSourceProvider, provideGaiaUiDataSourceProvider));

                // Required input, so the non-null InstanceFactory.of is used.
                this.pluginsProvider = InstanceFactory.of(pluginsParam);

                this.rxScopeProvider = InstanceFactory.ofNullable(rxScopeParam);

                // The cast relies on rxScopeProvider holding the result of
                // InstanceFactory.ofNullable from just above. The SortCommandsUseCase and
                // DefaultInfoCache factories are passed inline and are not cached here. The
                // single-side API supplier from initialize is also an input.
                this.provideUiRepositoryProvider = DoubleCheck.doubleCheck(UiApiModule_ProvideUiRepositoryFactory.create(uiApiModuleParam, provideSingleSideModeApiProvider, provideUiApiProvider, schedulerProvider, pluginsProvider, (InstanceFactory) rxScopeProvider, uiFeatureProvider, SortCommandsUseCase_Factory.create(), DefaultInfoCache_Factory.create()));

                this.bindUnavailableGestureDataProvider = DoubleCheck.doubleCheck(GestureUnavailableDataProvider_Factory.create());

                this.bindDomainCalibrationSettingsMapperProvider = DoubleCheck.doubleCheck(DomainCalibrationSettingsMapper_Factory.create());

                this.bindCalibrationStateMapperProvider = DoubleCheck.doubleCheck(CalibrationStateMapper_Factory.create());

                // Combines the state mapper created in initialize with the calibration state
                // mapper, then is cached on the next line.
                this.gestureCalibrationMapperProvider = GestureCalibrationMapper_Factory.create(bindDomainStateMapperProvider, bindCalibrationStateMapperProvider);

                this.bindGestureCalibrationMapperProvider = DoubleCheck.doubleCheck(gestureCalibrationMapperProvider);

                this.bindCalibrationEventMapperProvider = DoubleCheck.doubleCheck(CalibrationEventMapper_Factory.create());

                this.bindDomainGEventsMapperProvider = DoubleCheck.doubleCheck(GEventsMapper_Factory.create());

                this.bindDomainHEventsMapperProvider = DoubleCheck.doubleCheck(HEventsMapper_Factory.create());

                // Combines the G-events and H-events mappers with the shared state mapper.
                // GesturesStateMapper below then builds on the cached result.
                this.gEventStatusMapperProvider = GEventStatusMapper_Factory.create(bindDomainGEventsMapperProvider, bindDomainHEventsMapperProvider, bindDomainStateMapperProvider);

                this.bindGEventStatusMapperProvider = DoubleCheck.doubleCheck(gEventStatusMapperProvider);

                this.gesturesStateMapperProvider = GesturesStateMapper_Factory.create(bindGEventStatusMapperProvider);

                this.bindGesturesStateMapperProvider = DoubleCheck.doubleCheck(gesturesStateMapperProvider);

                // Both gesture data sources take a provider followed by seven mappers in the same
                // order: calibration settings, state, gesture calibration, calibration event, G
                // events, H events, gestures state.
                this.provideUnavailableGestureDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideUnavailableGestureDataSourceFactory.create(dataSourceModuleParam, this.bindUnavailableGestureDataProvider, this.bindDomainCalibrationSettingsMapperProvider, this.bindDomainStateMapperProvider, this.bindGestureCalibrationMapperProvider, this.bindCalibrationEventMapperProvider, this.bindDomainGEventsMapperProvider, this.bindDomainHEventsMapperProvider, this.bindGesturesStateMapperProvider));

                // The H-events AT mapper factory is created inline and is not cached. Only the
                // request provider wrapping it is cached.
                this.atGestureRequestProvider = AtGestureRequestProvider_Factory.create(HEventsEnumAtMapper_Factory.create());

                this.bindGestureRequestProvider = DoubleCheck.doubleCheck(atGestureRequestProvider);

                // The gesture data provider uses the same transport supplier as the UI data
                // providers.
                this.provideGestureDataProvider = DoubleCheck.doubleCheck(RepositoryModule_Companion_ProvideGestureDataProviderFactory.create(transportComponentProvider, bindGestureRequestProvider));

                this.provideGestureAtDataSourceProvider = DoubleCheck.doubleCheck(DataSourceModule_ProvideGestureAtDataSourceFactory.create(dataSourceModuleParam, this.provideGestureDataProvider, this.bindDomainCalibrationSettingsMapperProvider, this.bindDomainStateMapperProvider, this.bindGestureCalibrationMapperProvider, this.bindCalibrationEventMapperProvider, this.bindDomainGEventsMapperProvider, this.bindDomainHEventsMapperProvider, this.bindGesturesStateMapperProvider));

                // The gesture API factory receives uiFeatureProvider, not the single-side feature,
                // along with the unavailable and AT gesture candidates.
                this.provideGestureApiProvider = DoubleCheck.doubleCheck(UiApiModule_ProvideGestureApiFactory.create(uiApiModuleParam, uiFeatureProvider, provideUnavailableGestureDataSourceProvider, provideGestureAtDataSourceProvider));

                // Wraps the chosen gesture API with the shared scheduler.
                this.provideGestureRepositoryProvider = DoubleCheck.doubleCheck(UiApiModule_ProvideGestureRepositoryFactory.create(uiApiModuleParam, provideGestureApiProvider, schedulerProvider));
            }

        @Override
        public GestureApi getGesture() {
            // The first call resolves the gesture chain and later calls return the cached
            // repository. The cast is needed because the raw Supplier returns Object.
            return (GestureApi) provideGestureRepositoryProvider.get();
        }

        @Override
        public UiApi getUi() {
            // The first call resolves the UI repository, whose factory also holds the single-side
            // API supplier. Later calls return the same cached instance.
            return (UiApi) provideUiRepositoryProvider.get();
        }
    }
}
