/*
 * Dependency-injection component that assembles an InternalApi for one device from inputs the
 * caller supplies. The Builder collects a device config, an Android Context, vendor and transport
 * components, a connection Observable, a plugins Observable and an optional CoroutineRxScope;
 * build checks the required ones and constructs ApiComponentImpl. That constructor wraps each
 * input in an InstanceFactory and chains ApiFactoryModule factories, each feature provider wrapped
 * in DoubleCheck, ending in provideApiProvider, which combines the feature APIs with the transport
 * component. getApi reads that final provider. Providers are assigned in dependency order across
 * two initialize methods, which must run in sequence.
 */
package com.rentenia.sdk.android.di.components;

import com.rentenia.sdk.di.SchedulersModule_Companion_ProvideSchedulerProviderFactory;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideAudioFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideBravonixApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideAutoMuteFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideBassFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideCalibrationApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideCustomCommandFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideDataStreamFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideDeviceFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideDiagnosticsApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideDolbySpatialApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideEchoFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideEqFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideFeatureFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideFotaFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideGestureApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideSessionApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideSideToneFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideSpatialAudioFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideSystemFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideThirdPartyApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideUiApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideUiComponentFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideVoiceApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideVoiceComponentFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideVoiceStreamApiFactory;
import com.rentenia.sdk.android.di.modules.ApiFactoryModule_ProvideWearDetectionApiFactory;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

/**
 * The only static entry point is builder(); the private constructor below blocks instances of this
 * outer class.
 */
@DaggerGenerated
public final class DaggerApiComponent {

    /**
     * Fields are non-final and stay null until the constructor's initialize calls assign them, so
     * a provider read before its assignment is null.
     */
    public static final class ApiComponentImpl implements ApiComponent {
        /**
         * Wraps the constructor's first Observable; it is read by the Fota factory and by one
         * factory in initialize2.
         */
        Supplier connectionObservableProvider;
        /**
         * The Android Context reaches only the Fota factory.
         */
        Supplier contextProvider;
        Supplier deviceConfigProvider;
        /**
         * Wraps the second Observable; many feature factories take it together with
         * rxScopeProvider.
         */
        Supplier pluginsProvider;
        /**
         * Final aggregate provider read by getApi. It is assigned last, in initialize2, because
         * its factory takes most of the other providers.
         */
        Supplier provideApiProvider;
        Supplier provideAudioProvider;
        Supplier provideBravonixApiProvider;
        Supplier provideAutoMuteProvider;
        Supplier provideBassProvider;
        Supplier provideCalibrationApiProvider;
        Supplier provideCustomCommandProvider;
        Supplier provideDataStreamProvider;
        Supplier provideDeviceProvider;
        Supplier provideDiagnosticsApiProvider;
        Supplier provideDolbySpatialApiProvider;
        Supplier provideEchoProvider;
        Supplier provideEqProvider;
        Supplier provideFeatureProvider;
        Supplier provideFotaProvider;
        Supplier provideGestureApiProvider;
        Supplier provideSessionApiProvider;
        Supplier provideSideToneProvider;
        Supplier provideSpatialAudioProvider;
        Supplier provideSystemProvider;
        Supplier provideThirdPartyApiProvider;
        Supplier provideUiApiProvider;
        Supplier provideUiComponentProvider;
        Supplier provideVoiceApiProvider;
        Supplier provideVoiceComponentProvider;
        Supplier provideVoiceStreamApiProvider;
        Supplier provideWearDetectionApiProvider;
        /**
         * May supply null, since the scope is optional in the Builder.
         */
        Supplier rxScopeProvider;
        private final ApiComponentImpl apiComponentImpl = this;
        Supplier transportComponentProvider;
        Supplier vendorComponentProvider;

        /**
         * initialize must run before initialize2, because the second method reads providers the
         * first assigns, such as provideDeviceProvider and provideDataStreamProvider; in the
         * reverse order those arguments would be null.
         */
        public ApiComponentImpl(ApiFactoryModule apiFactoryModule, DeviceConfig deviceConfig, Context context, VendorComponent vendorComponent, TransportComponent transportComponent, Observable observable, Observable observable2, CoroutineRxScope coroutineRxScope) {
            initialize(apiFactoryModule, deviceConfig, context, vendorComponent, transportComponent, observable, observable2, coroutineRxScope);
            initialize2(apiFactoryModule, deviceConfig, context, vendorComponent, transportComponent, observable, observable2, coroutineRxScope);
        }

        /**
         * Each provider is assigned before any factory that takes it; moving a line above one it
         * reads would pass a null supplier into that factory.
         */
        private void initialize(ApiFactoryModule apiFactoryModule, DeviceConfig deviceConfig, Context context, VendorComponent vendorComponent, TransportComponent transportComponent, Observable observable, Observable observable2, CoroutineRxScope coroutineRxScope) {
            // Required inputs go through InstanceFactory.of; only the optional rxScope uses
            // ofNullable, which matches the Builder never checking it.
            this.deviceConfigProvider = InstanceFactory.of(deviceConfig);
            this.vendorComponentProvider = InstanceFactory.of(vendorComponent);
            this.transportComponentProvider = InstanceFactory.of(transportComponent);
            // observable2 is the plugins stream. The two Observable parameters share a type, so
            // mixing them up compiles but wires the wrong stream.
            this.pluginsProvider = InstanceFactory.of(observable2);
            this.rxScopeProvider = InstanceFactory.ofNullable(coroutineRxScope);
            // The device provider comes first because the Fota factory below takes it, and
            // provideApiProvider takes it later.
            this.provideDeviceProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideDeviceFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider, this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            // The connection and context providers are set here: after the device provider, which
            // does not need them, and before the Fota factory, which does.
            this.connectionObservableProvider = InstanceFactory.of(observable);
            this.contextProvider = InstanceFactory.of(context);
            this.provideFotaProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideFotaFactory.create(apiFactoryModule, this.deviceConfigProvider, this.vendorComponentProvider, this.transportComponentProvider, this.provideDeviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.connectionObservableProvider, this.contextProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideAudioProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideAudioFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider, this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideEqProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideEqFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider, this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            // Like several factories below, the system factory takes only the config, the
            // schedulers and the transport component, with no vendor component, plugins or scope.
            this.provideSystemProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideSystemFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            this.provideThirdPartyApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideThirdPartyApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideFeatureProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideFeatureFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider, this.transportComponentProvider));
            // The UI component must exist before the UI and gesture APIs, which are built from it
            // alone.
            this.provideUiComponentProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideUiComponentFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider, this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideUiApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideUiApiFactory.create(apiFactoryModule, this.provideUiComponentProvider));
            this.provideGestureApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideGestureApiFactory.create(apiFactoryModule, this.provideUiComponentProvider));
            this.provideCalibrationApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideCalibrationApiFactory.create(apiFactoryModule, this.deviceConfigProvider, this.transportComponentProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
            // The data stream provider is built before the voice component because that factory
            // takes it; provideApiProvider also takes it directly.
            this.provideDataStreamProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideDataStreamFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            // The voice and voice-stream APIs below are derived only from this component.
            this.provideVoiceComponentProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideVoiceComponentFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider, this.pluginsProvider, this.provideDataStreamProvider, this.rxScopeProvider));
            this.provideVoiceApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideVoiceApiFactory.create(apiFactoryModule, this.provideVoiceComponentProvider));
            this.provideVoiceStreamApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideVoiceStreamApiFactory.create(apiFactoryModule, this.provideVoiceComponentProvider));
            this.provideSideToneProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideSideToneFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideBassProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideBassFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideAutoMuteProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideAutoMuteFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
        }

        /**
         * Continues initialize with the remaining feature providers and the aggregate, depending
         * on fields already set there.
         */
        private void initialize2(ApiFactoryModule apiFactoryModule, DeviceConfig deviceConfig, Context context, VendorComponent vendorComponent, TransportComponent transportComponent, Observable observable, Observable observable2, CoroutineRxScope coroutineRxScope) {
            this.provideSpatialAudioProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideSpatialAudioFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider, this.pluginsProvider, this.rxScopeProvider));
            this.provideDiagnosticsApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideDiagnosticsApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            this.provideEchoProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideEchoFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            this.provideCustomCommandProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideCustomCommandFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            // This is the one factory in this method that takes the connection Observable.
            this.provideDolbySpatialApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideDolbySpatialApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.connectionObservableProvider, this.transportComponentProvider));
            this.provideWearDetectionApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideWearDetectionApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.transportComponentProvider));
            // Takes the vendor component and no transport component; it is the only factory in
            // this method that takes the vendor component.
            this.provideBravonixApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideBravonixApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.vendorComponentProvider));
            // Takes neither the vendor nor the transport component, only the config, the
            // schedulers, the plugins and the scope.
            this.provideSessionApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideSessionApiFactory.create(apiFactoryModule, this.deviceConfigProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), this.pluginsProvider, this.rxScopeProvider));
            // Aggregates the feature providers plus the config and transport component. The UI and
            // voice component providers are not passed; only the APIs derived from them are.
            this.provideApiProvider = DoubleCheck.doubleCheck(ApiFactoryModule_ProvideApiFactory.create(apiFactoryModule, this.deviceConfigProvider, this.provideDeviceProvider, this.provideFotaProvider, this.provideAudioProvider, this.provideEqProvider, this.provideSystemProvider, this.provideThirdPartyApiProvider, this.provideFeatureProvider, this.provideUiApiProvider, this.provideGestureApiProvider, this.provideCalibrationApiProvider, this.provideVoiceApiProvider, this.provideVoiceStreamApiProvider, this.provideSideToneProvider, this.provideBassProvider, this.provideAutoMuteProvider, this.provideSpatialAudioProvider, this.provideDiagnosticsApiProvider, this.provideDataStreamProvider, this.provideEchoProvider, this.provideCustomCommandProvider, this.provideDolbySpatialApiProvider, this.provideWearDetectionApiProvider, this.provideBravonixApiProvider, this.provideSessionApiProvider, this.transportComponentProvider));
        }

        /**
         * Each call reads the DoubleCheck-wrapped provider, Dagger's memoizing wrapper, so one
         * component hands back the same InternalApi each time. The cast assumes the module factory
         * produces an InternalApi.
         */
        @Override // com.rentenia.sdk.android.di.components.ApiComponent
        public final InternalApi getApi() {
            return (InternalApi) this.provideApiProvider.get();
        }
    }

    private DaggerApiComponent() {
    }

    /**
     * The 0 argument is ignored; it only selects the public Builder constructor, which delegates
     * to the private no-argument one.
     */
    public static ApiComponent.Builder builder() {
        return new Builder(0);
    }

    /**
     * Fields start null; the setters fill them, and build checks every one except rxScope.
     */
    public static final class Builder implements ApiComponent.Builder {
        private Observable connectionObservable;
        private Context context;
        private DeviceConfig deviceConfig;
        private Observable plugins;
        private CoroutineRxScope rxScope;
        private TransportComponent transportComponent;
        private VendorComponent vendorComponent;

        /**
         * Ignores its argument and delegates to the private no-argument constructor.
         */
        public Builder(int i) {
            this();
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder connectionObservable(Observable observable) {
            // Calling getClass() on null throws NullPointerException, so a null is rejected here
            // rather than at build; the other required setters do the same.
            observable.getClass();
            // Setting a value again replaces the earlier one; only the last value reaches build.
            this.connectionObservable = observable;
            return this;
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder context(Context context) {
            context.getClass();
            this.context = context;
            return this;
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder deviceConfig(DeviceConfig deviceConfig) {
            deviceConfig.getClass();
            this.deviceConfig = deviceConfig;
            return this;
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder plugins(Observable observable) {
            // Same null check as connectionObservable. Both streams are stored separately even
            // though they share a type.
            observable.getClass();
            this.plugins = observable;
            return this;
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder transportComponent(TransportComponent transportComponent) {
            transportComponent.getClass();
            this.transportComponent = transportComponent;
            return this;
        }

        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder vendorComponent(VendorComponent vendorComponent) {
            vendorComponent.getClass();
            this.vendorComponent = vendorComponent;
            return this;
        }

        private Builder() {
        }

        /**
         * Has no null check and is not required by build: leaving it unset or passing null gives
         * the component a null scope through ofNullable.
         */
        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final Builder rxScope(@Nullable CoroutineRxScope coroutineRxScope) {
            this.rxScope = coroutineRxScope;
            return this;
        }

        /**
         * Each call makes a new component with a new ApiFactoryModule and new providers, so
         * components built from one builder share the same inputs but no provider instances.
         */
        @Override // com.rentenia.sdk.android.di.components.ApiComponent.Builder
        public final ApiComponent build() {
            // Required inputs are checked in this order; the first unset one stops build with an
            // exception naming its class.
            Preconditions.checkBuilderRequirement(this.deviceConfig, DeviceConfig.class);
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.vendorComponent, VendorComponent.class);
            Preconditions.checkBuilderRequirement(this.transportComponent, TransportComponent.class);
            // Both Observables are checked against Observable.class, so the failure message cannot
            // tell a missing connection stream from missing plugins.
            Preconditions.checkBuilderRequirement(this.connectionObservable, Observable.class);
            Preconditions.checkBuilderRequirement(this.plugins, Observable.class);
            // connectionObservable must come before plugins to match the constructor's observable
            // and observable2 parameters; swapping them still compiles.
            return new ApiComponentImpl(new ApiFactoryModule(), this.deviceConfig, this.context, this.vendorComponent, this.transportComponent, this.connectionObservable, this.plugins, this.rxScope);
        }
    }
}
