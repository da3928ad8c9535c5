/*
 * Assembles the calibration object graph and exposes its single output, CalibrationApi. Builder
 * collects the scheduler, the transport component and an optional Feature, and build() passes them
 * with four new module instances to CalibrationComponentImpl. Its constructor runs initialize and
 * then initialize2, which assign the supplier fields in dependency order: mappers, transports,
 * request providers from a shared data component, use cases, the AT and RPC implementations, the
 * mock and unavailable fallbacks, then the internal API selector and the repository.
 * getCalibrationApi reads the last supplier, which pulls the chain on demand.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.CalibrationApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.calibration.impl.at.CalibrationApiAtImpl_Factory;
import com.rentenia.sdk.android.calibration.impl.mock.CalibrationApiMockDataSource_Factory;
import com.rentenia.sdk.android.calibration.impl.rpc.CalibrationApiRpcImpl_Factory;
import com.rentenia.sdk.android.calibration.impl.unavailable.CalibrationApiUnavailable_Factory;
import com.rentenia.sdk.android.calibration.mapper.CalibratedStateMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.CalibrationEventMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.CalibrationMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.CalibrationModeMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.CalibrationSettingsMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.calibration.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerCalibrationComponent {
  private DaggerCalibrationComponent() {
  }

  public static CalibrationComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CalibrationComponent.Builder {
    private SchedulerProvider scheduler;

    private Feature calibrationFeature;

    private TransportComponent transportComponent;

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      // Null is refused here at call time; build() separately refuses a scheduler that was never
      // set.
      Objects.requireNonNull(scheduler);
      this.scheduler = scheduler;
      return this;
    }

    @Override
    public Builder calibrationFeature(@Nullable Feature calibrationFeature) {
      this.calibrationFeature = calibrationFeature;
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      Objects.requireNonNull(transportComponent);
      this.transportComponent = transportComponent;
      return this;
    }

    private Builder() {
    }

    @Override
    public CalibrationComponent build() {
      // Only scheduler and transportComponent are required. A builder that skipped either setter
      // fails here with Dagger's IllegalStateException instead of building.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // The four modules are constructed fresh on every build(), so two components never share
      // module instances.
      return new CalibrationComponentImpl(new CalibrationApiModule(), new UseCaseModule(), new TransportModule(), new RequestProviderModule(), scheduler, transportComponent, calibrationFeature);
    }
  }

  public static final class CalibrationComponentImpl implements CalibrationComponent {
    private final CalibrationComponentImpl calibrationComponentImpl = this;

    Supplier schedulerProvider;

    Supplier transportComponentProvider;

    /**
     * Holds the data component that serves both the AT and RPC request providers; this one
     * supplier is passed to both request-provider factories.
     */
    Supplier provideCalibrationDataComponentProvider;

    Supplier provideAtTransportProvider;

    Supplier provideAtCalibrationRequestProvider;

    Supplier provideAtSetCalibrationUseCaseProvider;

    Supplier provideAtGetCalibrationUseCaseProvider;

    Supplier provideAtObserveCalibrationStateUseCaseProvider;

    Supplier provideAtResetCalibrationUseCaseProvider;

    Supplier bindCalibrationSettingsMapperProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier bindStateMapperProvider;

    Supplier bindCalibratedStateMapperProvider;

    Supplier bindCalibrationModeMapperProvider;

    /**
     * calibrationMapperProvider is the bare factory and is used only as the input that
     * bindCalibrationMapperProvider wraps. The AT and RPC implementations receive the wrapped
     * supplier.
     */
    Supplier calibrationMapperProvider;

    Supplier bindCalibrationMapperProvider;

    Supplier bindCalibrationStateMapperProvider;

    Supplier calibrationApiAtImplProvider;

    Supplier bindAtCalibrationApiProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideRpcCalibrationRequestProvider;

    Supplier calibrationFeatureProvider;

    Supplier calibrationApiRpcImplProvider;

    Supplier bindRpcCalibrationApiProvider;

    Supplier bindMockCalibrationApiProvider;

    Supplier bindUnavailableCalibrationApiProvider;

    Supplier provideInternalCalibrationApiProvider;

    Supplier provideCalibrationRepositoryProvider;

    public CalibrationComponentImpl(CalibrationApiModule calibrationApiModuleParam,
        UseCaseModule useCaseModuleParam, TransportModule transportModuleParam,
        RequestProviderModule requestProviderModuleParam, SchedulerProvider scheduler,
        TransportComponent transportComponentParam, Feature calibrationFeatureParam) {

      // Order matters here. initialize2 reads calibrationFeatureProvider, the AT, RPC and mock
      // candidate suppliers and schedulerProvider, all assigned in initialize, so swapping these
      // calls would hand null suppliers to the factories in initialize2.
      initialize(calibrationApiModuleParam, useCaseModuleParam, transportModuleParam, requestProviderModuleParam, scheduler, transportComponentParam, calibrationFeatureParam);
      initialize2(calibrationApiModuleParam, useCaseModuleParam, transportModuleParam, requestProviderModuleParam, scheduler, transportComponentParam, calibrationFeatureParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CalibrationApiModule calibrationApiModuleParam,
        final UseCaseModule useCaseModuleParam, final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final SchedulerProvider scheduler,
        final TransportComponent transportComponentParam, Feature calibrationFeatureParam) {
      // A factory keeps the suppliers handed to create, as
      // TransportModule_ProvideAtTransportFactory does. Every supplier in this method must
      // therefore be assigned before the line that passes it on; moving a line above its inputs
      // captures null. The feature goes first because both transport factories and the internal
      // API factory read it, and ofNullable lets a null feature through.
      this.calibrationFeatureProvider = InstanceFactory.ofNullable(calibrationFeatureParam);
      this.bindCalibrationSettingsMapperProvider = DoubleCheck.doubleCheck(CalibrationSettingsMapper_Factory.create());
      this.bindDomainStateMapperProvider = DoubleCheck.doubleCheck(DomainStateMapper_Factory.create());
      this.bindStateMapperProvider = DoubleCheck.doubleCheck(StateMapper_Factory.create());
      this.bindCalibratedStateMapperProvider = DoubleCheck.doubleCheck(CalibratedStateMapper_Factory.create());
      this.bindCalibrationModeMapperProvider = DoubleCheck.doubleCheck(CalibrationModeMapper_Factory.create());
      // CalibrationMapper combines the state, calibrated-state and mode mappers, so those three
      // are assigned on the lines above.
      this.calibrationMapperProvider = CalibrationMapper_Factory.create(bindStateMapperProvider, bindCalibratedStateMapperProvider, bindCalibrationModeMapperProvider);
      this.bindCalibrationMapperProvider = DoubleCheck.doubleCheck(calibrationMapperProvider);
      this.bindCalibrationStateMapperProvider = DoubleCheck.doubleCheck(CalibrationEventMapper_Factory.create());
      this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
      // Both transports are built from the same transport component and the optional feature; the
      // AT transport is typed over byte[].
      this.provideAtTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideAtTransportFactory.create(transportModuleParam, transportComponentProvider, calibrationFeatureProvider));
      this.provideCalibrationDataComponentProvider = DoubleCheck.doubleCheck(RequestProviderModule_ProvideCalibrationDataComponentFactory.create(requestProviderModuleParam));
      // The AT request provider comes from the data-component supplier set on the previous line,
      // and the RPC provider later uses the same supplier.
      this.provideAtCalibrationRequestProvider = DoubleCheck.doubleCheck(RequestProviderModule_ProvideAtCalibrationRequestProviderFactory.create(requestProviderModuleParam, provideCalibrationDataComponentProvider));
      // Each of the four AT use cases takes the AT transport and the AT request provider, which is
      // why both are assigned first.
      this.provideAtSetCalibrationUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideAtSetCalibrationUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideAtCalibrationRequestProvider));
      this.provideAtGetCalibrationUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideAtGetCalibrationUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideAtCalibrationRequestProvider));
      this.provideAtObserveCalibrationStateUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideAtObserveCalibrationStateUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideAtCalibrationRequestProvider));
      this.provideAtResetCalibrationUseCaseProvider = DoubleCheck.doubleCheck(UseCaseModule_ProvideAtResetCalibrationUseCaseFactory.create(useCaseModuleParam, provideAtTransportProvider, provideAtCalibrationRequestProvider));
      // The AT implementation gets the four shared mappers plus the four AT use cases. It is
      // wrapped on the next line, and only the wrapped supplier is handed to the selector.
      this.calibrationApiAtImplProvider = CalibrationApiAtImpl_Factory.create(bindCalibrationSettingsMapperProvider, bindDomainStateMapperProvider, bindCalibrationMapperProvider, bindCalibrationStateMapperProvider, provideAtSetCalibrationUseCaseProvider, provideAtGetCalibrationUseCaseProvider, provideAtObserveCalibrationStateUseCaseProvider, provideAtResetCalibrationUseCaseProvider);
      this.bindAtCalibrationApiProvider = DoubleCheck.doubleCheck(calibrationApiAtImplProvider);
      this.provideRpcCalibrationRequestProvider = DoubleCheck.doubleCheck(RequestProviderModule_ProvideRpcCalibrationRequestProviderFactory.create(requestProviderModuleParam, provideCalibrationDataComponentProvider));
      this.provideRpcTransportProvider = DoubleCheck.doubleCheck(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, transportComponentProvider, calibrationFeatureProvider));
      // schedulerProvider is needed by the RPC implementation on the next line and later by the
      // repository factory in initialize2.
      this.schedulerProvider = InstanceFactory.of(scheduler);
      // The RPC implementation shares the same four mapper suppliers as the AT one. Instead of use
      // cases, it takes the RPC request provider, the RPC transport and the scheduler.
      this.calibrationApiRpcImplProvider = CalibrationApiRpcImpl_Factory.create(bindCalibrationSettingsMapperProvider, bindDomainStateMapperProvider, bindCalibrationMapperProvider, bindCalibrationStateMapperProvider, provideRpcCalibrationRequestProvider, provideRpcTransportProvider, schedulerProvider);
      this.bindRpcCalibrationApiProvider = DoubleCheck.doubleCheck(calibrationApiRpcImplProvider);
      this.bindMockCalibrationApiProvider = DoubleCheck.doubleCheck(CalibrationApiMockDataSource_Factory.create());
    }

    private void initialize2(final CalibrationApiModule calibrationApiModuleParam,
        final UseCaseModule useCaseModuleParam, final TransportModule transportModuleParam,
        final RequestProviderModule requestProviderModuleParam, final SchedulerProvider scheduler,
        final TransportComponent transportComponentParam, Feature calibrationFeatureParam) {
      this.bindUnavailableCalibrationApiProvider = DoubleCheck.doubleCheck(CalibrationApiUnavailable_Factory.create());
      // The selector factory receives the feature and all four candidate suppliers and passes the
      // candidates on as Lazy handles, so creating it here resolves none of them.
      this.provideInternalCalibrationApiProvider = DoubleCheck.doubleCheck(CalibrationApiModule_ProvideInternalCalibrationApiFactory.create(calibrationApiModuleParam, calibrationFeatureProvider, bindAtCalibrationApiProvider, bindRpcCalibrationApiProvider, bindMockCalibrationApiProvider, bindUnavailableCalibrationApiProvider));
      // The repository depends on the selector's output and on the scheduler, which makes it the
      // end of the chain that getCalibrationApi reads.
      this.provideCalibrationRepositoryProvider = DoubleCheck.doubleCheck(CalibrationApiModule_ProvideCalibrationRepositoryFactory.create(calibrationApiModuleParam, provideInternalCalibrationApiProvider, schedulerProvider));
    }

    @Override
    public CalibrationApi getCalibrationApi() {
      // The cast is needed because the supplier is raw. This call reaches the selector and,
      // through it, whichever candidate implementation the module resolves.
      return (CalibrationApi) provideCalibrationRepositoryProvider.get();
    }
  }
}
