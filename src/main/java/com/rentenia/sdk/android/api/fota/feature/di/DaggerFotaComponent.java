/*
 * Assembles the FOTA object graph and hands out one FotaApi entry point through getFota. A builder
 * collects the caller's inputs, checks the required ones, and creates FotaComponentImpl with fresh
 * module instances. The impl wraps each input in a Supplier and chains factory suppliers, so each
 * binding receives suppliers of its dependencies rather than values. Data flows from mappers,
 * transport and device suppliers into four chipset-specific providers, then into a provider
 * binding that also gets the device chipset, then into the internal api and the status-check api,
 * and finally into the FotaApi. Suppliers must be created in dependency order, and the two
 * initialize methods keep that order.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.scheduling2.SchedulerProvider;

import calrelix.CoroutineRxScope;

import com.rentenia.sdk.android.api.external.FotaApi;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideAlertMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideErrorMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideFotaModeMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideFotaSettingsMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideFotaTargetMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideFotaTypeMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule_ProvideProgressMapperFactory;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule_ProvideFotaProviderFactory;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule_ProvideJieLiOtaManagerFactory;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule_ProvideJieliFotaProviderFactory;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule_ProvideQcommFotaProviderFactory;
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule_ProvideWuqiFotaProviderFactory;
import com.rentenia.sdk.android.api.fota.data.di.TransportModule;
import com.rentenia.sdk.android.api.fota.data.di.TransportModule_ProvideSimpleByteArrayTransportFactory;
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.FotaStateMapper_Factory;
import com.rentenia.sdk.android.api.fota.data.qcomm.request.FotaQcommRequestProvider_Factory;
import com.rentenia.sdk.android.api.model.config.ChipsetType;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFotaComponent {
  // Private, and nothing in this class calls it, so the class is only a holder for builder() and
  // FotaComponentImpl.
  private DaggerFotaComponent() {
  }

  // Each call returns a new, empty Builder, and each component built from it has its own
  // suppliers.
  public static FotaComponent.Builder builder() {
    return new Builder();
  }

  // Setters for required inputs throw NullPointerException at once through Objects.requireNonNull.
  // fotaFeature, checkFotaState and rxScope accept null and may be left unset. Calling a setter
  // again overwrites the earlier value.
  public static final class Builder implements FotaComponent.Builder {
    /**
     * Every field stays null until its setter runs; build() checks the eight required ones and
     * lets the three optional ones stay null.
     */
    private ChipsetType deviceChipset;

    private Feature fotaFeature;

    private Feature checkFotaState;

    private CoroutineRxScope rxScope;

    private Observable plugins;

    private SchedulerProvider scheduler;

    private VendorComponent vendorComponent;

    /**
     * Raw Kotlin no-argument function; inside the component only the Qcomm provider binding
     * receives it, through batteryStatusRefProvider.
     */
    private kotlin.jvm.functions.Function0 batteryStatusRef;

    private Observable connectionObservable;

    private TransportComponent transportComponent;

    private Context context;

    private Builder() {
    }

    @Override
    public Builder deviceChipset(ChipsetType deviceChipset) {
      this.deviceChipset = Objects.requireNonNull(deviceChipset);
      return this;
    }

    /**
     * Null is accepted and build() does not check it; it is passed on through
     * InstanceFactory.createNullable.
     */
    @Override
    public Builder fotaFeature(@Nullable Feature fotaFeature) {
      this.fotaFeature = fotaFeature;
      return this;
    }

    @Override
    public Builder checkFotaState(@Nullable Feature checkFotaState) {
      this.checkFotaState = checkFotaState;
      return this;
    }

    @Override
    public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
      this.rxScope = rxScope;
      return this;
    }

    @Override
    public Builder plugins(Observable plugins) {
      this.plugins = Objects.requireNonNull(plugins);
      return this;
    }

    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    @Override
    public Builder vendorComponent(VendorComponent vendorComponent) {
      this.vendorComponent = Objects.requireNonNull(vendorComponent);
      return this;
    }

    @Override
    public Builder batteryStatusRef(kotlin.jvm.functions.Function0 batteryStatusRef) {
      this.batteryStatusRef = Objects.requireNonNull(batteryStatusRef);
      return this;
    }

    @Override
    public Builder connectionObservable(Observable connectionObservable) {
      this.connectionObservable = Objects.requireNonNull(connectionObservable);
      return this;
    }

    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Objects.requireNonNull(context);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type of any required input that was never set. For
     * example, if transportComponent was never set, the failure happens here, not later inside
     * getFota. Each build creates new module instances, so separate components share no modules or
     * suppliers.
     */
    @Override
    public FotaComponent build() {
      // Checks run in this order, so when several inputs are missing, only the first one in this
      // list is reported.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(deviceChipset, ChipsetType.class);
      Preconditions.checkBuilderRequirement(plugins, Observable.class);
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      Preconditions.checkBuilderRequirement(batteryStatusRef, kotlin.jvm.functions.Function0.class);
      Preconditions.checkBuilderRequirement(connectionObservable, Observable.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // Module instances come first, then the inputs, in the order the FotaComponentImpl
      // constructor declares them.
      return new FotaComponentImpl(new FotaApiModule(), new MapperModule(), new TransportModule(), new DataMapperModule(), new FotaDataModule(), context, deviceChipset, fotaFeature, checkFotaState, rxScope, plugins, scheduler, vendorComponent, batteryStatusRef, connectionObservable, transportComponent);
    }
  }

  // Holds one Supplier per binding in package-private raw fields, and assigns them only while the
  // object is being constructed. Builder inputs use InstanceFactory suppliers. Bindings use
  // factory suppliers, and most of those are wrapped in DoubleCheck.provider. getFota is the only
  // accessor.
  public static final class FotaComponentImpl implements FotaComponent {
    private final FotaComponentImpl fotaComponentImpl = this;

    Supplier deviceChipsetProvider;

    Supplier fotaFeatureProvider;

    Supplier checkFotaStateProvider;

    Supplier rxScopeProvider;

    Supplier pluginsProvider;

    Supplier schedulerProvider;

    Supplier vendorComponentProvider;

    Supplier batteryStatusRefProvider;

    Supplier connectionObservableProvider;

    Supplier transportComponentProvider;

    Supplier contextProvider;

    Supplier provideDomainFotaTypeMapperProvider;

    Supplier provideDomainFotaTargetMapperProvider;

    Supplier provideDomainFotaModeMapperProvider;

    Supplier provideDomainSourceTypeMapperProvider;

    Supplier provideDomainFotaSettingsMapperProvider;

    Supplier provideFotaProgressMapperProvider;

    Supplier provideDeviceProvider;

    Supplier provideDomainConnectionStateMapperProvider;

    Supplier provideConnectionObserverProvider;

    Supplier provideFotaTypeMapperProvider;

    Supplier provideFotaTargetMapperProvider;

    Supplier provideFotaModeMapperProvider;

    Supplier provideFotaSettingsMapperProvider;

    Supplier provideFotaProvider;

    Supplier provideJieLiOtaManagerProvider;

    Supplier provideSimpleByteArrayTransportProvider;

    Supplier provideJieliFotaProvider;

    Supplier provideAlertMapperProvider;

    Supplier provideErrorMapperProvider;

    Supplier provideProgressMapperProvider;

    Supplier fotaStateMapperProvider;

    Supplier provideQcommFotaProvider;

    Supplier provideWuqiFotaProvider;

    Supplier provideFotaProvider2;

    Supplier provideFotaApiProvider;

    Supplier provideLastFotaStatusMapperProvider;

    Supplier provideStatusCheckApiProvider;

    Supplier provideFotaProvider3;

    /**
     * Order matters here. initialize2 reads suppliers that only initialize assigns, such as
     * provideProgressMapperProvider, provideConnectionObserverProvider,
     * provideSimpleByteArrayTransportProvider, provideFotaProvider and schedulerProvider. If
     * initialize2 ran first, the factories would hold null suppliers, and the NullPointerException
     * would only show when a value is requested.
     */
    public FotaComponentImpl(FotaApiModule fotaApiModuleParam, MapperModule mapperModuleParam,
        TransportModule transportModuleParam, DataMapperModule dataMapperModuleParam,
        FotaDataModule fotaDataModuleParam, Context contextParam, ChipsetType deviceChipsetParam,
        Feature fotaFeatureParam, Feature checkFotaStateParam, CoroutineRxScope rxScopeParam,
        Observable pluginsParam, SchedulerProvider schedulerParam,
        VendorComponent vendorComponentParam, kotlin.jvm.functions.Function0 batteryStatusRefParam,
        Observable connectionObservableParam, TransportComponent transportComponentParam) {

      initialize(fotaApiModuleParam, mapperModuleParam, transportModuleParam, dataMapperModuleParam, fotaDataModuleParam, deviceChipsetParam, fotaFeatureParam, checkFotaStateParam, rxScopeParam, pluginsParam, schedulerParam, vendorComponentParam, batteryStatusRefParam, connectionObservableParam, transportComponentParam, contextParam);
      initialize2(fotaApiModuleParam, mapperModuleParam, transportModuleParam, dataMapperModuleParam, fotaDataModuleParam, deviceChipsetParam, fotaFeatureParam, checkFotaStateParam, rxScopeParam, pluginsParam, schedulerParam, vendorComponentParam, batteryStatusRefParam, connectionObservableParam, transportComponentParam, contextParam);
    }

    /**
     * Statements follow dependency order: each create call receives only supplier fields or locals
     * assigned above it. For instance, the domain settings mapper supplier needs the type, target,
     * mode and source-type mapper suppliers to exist first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FotaApiModule fotaApiModuleParam,
        final MapperModule mapperModuleParam, final TransportModule transportModuleParam,
        final DataMapperModule dataMapperModuleParam, final FotaDataModule fotaDataModuleParam,
        final ChipsetType deviceChipsetParam, final Feature fotaFeatureParam,
        final Feature checkFotaStateParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final kotlin.jvm.functions.Function0 batteryStatusRefParam,
        final Observable connectionObservableParam,
        final TransportComponent transportComponentParam, final Context contextParam) {
      // Required inputs go through InstanceFactory.create; the optional fotaFeature goes through
      // createNullable.
      this.deviceChipsetProvider = InstanceFactory.create(deviceChipsetParam);
      this.fotaFeatureProvider = InstanceFactory.createNullable(fotaFeatureParam);
      this.vendorComponentProvider = InstanceFactory.create(vendorComponentParam);
      this.connectionObservableProvider = InstanceFactory.create(connectionObservableParam);
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideDomainFotaTypeMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainFotaTypeMapperFactory.create(mapperModuleParam));
      this.provideDomainFotaTargetMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainFotaTargetMapperFactory.create(mapperModuleParam));
      this.provideDomainFotaModeMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainFotaModeMapperFactory.create(mapperModuleParam));
      // The local and the field hold the same supplier, and later create calls in this method
      // receive the local.
      Supplier provideDomainSourceTypeMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainSourceTypeMapperFactory.create(mapperModuleParam));
      this.provideDomainSourceTypeMapperProvider = provideDomainSourceTypeMapperProvider;
      this.provideDomainFotaSettingsMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainFotaSettingsMapperFactory.create(mapperModuleParam, provideDomainFotaTypeMapperProvider, provideDomainFotaTargetMapperProvider, provideDomainFotaModeMapperProvider, provideDomainSourceTypeMapperProvider));
      this.provideFotaProgressMapperProvider = DoubleCheck.provider(MapperModule_ProvideFotaProgressMapperFactory.create(mapperModuleParam));
      // Obtains the BluetoothDevice from the transport component; the JieLi OTA manager and the
      // Jieli provider below receive this same supplier.
      Supplier provideDeviceProvider = DoubleCheck.provider(FotaApiModule_ProvideDeviceFactory.create(fotaApiModuleParam, transportComponentProvider));
      this.provideDeviceProvider = provideDeviceProvider;
      Supplier provideDomainConnectionStateMapperProvider = DoubleCheck.provider(MapperModule_ProvideDomainConnectionStateMapperFactory.create(mapperModuleParam));
      this.provideDomainConnectionStateMapperProvider = provideDomainConnectionStateMapperProvider;
      Supplier provideConnectionObserverProvider = DoubleCheck.provider(FotaApiModule_ProvideConnectionObserverFactory.create(fotaApiModuleParam, connectionObservableProvider, provideDomainConnectionStateMapperProvider));
      this.provideConnectionObserverProvider = provideConnectionObserverProvider;
      // The OTA manager needs both the device supplier and the Android context supplier.
      Supplier provideJieLiOtaManagerProvider = DoubleCheck.provider(FotaDataModule_ProvideJieLiOtaManagerFactory.create(fotaDataModuleParam, provideDeviceProvider, contextProvider));
      this.provideJieLiOtaManagerProvider = provideJieLiOtaManagerProvider;
      this.provideFotaTypeMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideFotaTypeMapperFactory.create(dataMapperModuleParam));
      this.provideFotaTargetMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideFotaTargetMapperFactory.create(dataMapperModuleParam));
      Supplier provideFotaModeMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideFotaModeMapperFactory.create(dataMapperModuleParam));
      this.provideFotaModeMapperProvider = provideFotaModeMapperProvider;
      // Data-layer settings mapper, built from the three data mapper suppliers above; the api
      // layer uses the domain settings mapper instead.
      this.provideFotaSettingsMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideFotaSettingsMapperFactory.create(dataMapperModuleParam, provideFotaTypeMapperProvider, provideFotaTargetMapperProvider, provideFotaModeMapperProvider));
      // Must be assigned before provideFotaProvider and the Jieli provider read it, which happens
      // a few lines below.
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Vendor-based provider: it uses the vendor component, the data-layer settings mapper, the
      // scheduler and the context. The status-check api is also wired to this provider.
      this.provideFotaProvider = DoubleCheck.provider(FotaDataModule_ProvideFotaProviderFactory.create(fotaDataModuleParam, vendorComponentProvider, provideFotaSettingsMapperProvider, schedulerProvider, contextProvider));
      // The Jieli and Wuqi provider bindings both receive this same transport supplier.
      this.provideSimpleByteArrayTransportProvider = DoubleCheck.provider(TransportModule_ProvideSimpleByteArrayTransportFactory.create(transportModuleParam, transportComponentProvider));
      Supplier provideJieliFotaProvider = DoubleCheck.provider(FotaDataModule_ProvideJieliFotaProviderFactory.create(fotaDataModuleParam, provideSimpleByteArrayTransportProvider, provideConnectionObserverProvider, provideDeviceProvider, schedulerProvider, provideJieLiOtaManagerProvider));
      this.provideJieliFotaProvider = provideJieliFotaProvider;
      // Assigned here because fotaStateMapperProvider in initialize2 reads it.
      this.provideProgressMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideProgressMapperFactory.create(dataMapperModuleParam));
    }

    /**
     * Continues the wiring from initialize, using the fields it assigned, and ends with the
     * top-level FotaApi supplier.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final FotaApiModule fotaApiModuleParam,
        final MapperModule mapperModuleParam, final TransportModule transportModuleParam,
        final DataMapperModule dataMapperModuleParam, final FotaDataModule fotaDataModuleParam,
        final ChipsetType deviceChipsetParam, final Feature fotaFeatureParam,
        final Feature checkFotaStateParam, final CoroutineRxScope rxScopeParam,
        final Observable pluginsParam, final SchedulerProvider schedulerParam,
        final VendorComponent vendorComponentParam, final kotlin.jvm.functions.Function0 batteryStatusRefParam,
        final Observable connectionObservableParam,
        final TransportComponent transportComponentParam, final Context contextParam) {
      Supplier provideAlertMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideAlertMapperFactory.create(dataMapperModuleParam));
      this.provideAlertMapperProvider = provideAlertMapperProvider;
      Supplier provideErrorMapperProvider = DoubleCheck.provider(DataMapperModule_ProvideErrorMapperFactory.create(dataMapperModuleParam));
      this.provideErrorMapperProvider = provideErrorMapperProvider;
      // Not wrapped in DoubleCheck, unlike its neighbours. It combines the alert, error and
      // progress mappers, and only the Qcomm provider binding receives it.
      this.fotaStateMapperProvider = FotaStateMapper_Factory.create(provideAlertMapperProvider, provideErrorMapperProvider, provideProgressMapperProvider);
      this.batteryStatusRefProvider = InstanceFactory.create(batteryStatusRefParam);
      // FotaQcommRequestProvider_Factory.create() takes no dependencies. The Qcomm provider also
      // needs the vendor component and the battery-status function.
      this.provideQcommFotaProvider = DoubleCheck.provider(FotaDataModule_ProvideQcommFotaProviderFactory.create(fotaDataModuleParam, FotaQcommRequestProvider_Factory.create(), fotaStateMapperProvider, vendorComponentProvider, batteryStatusRefProvider));
      Supplier provideWuqiFotaProvider = DoubleCheck.provider(FotaDataModule_ProvideWuqiFotaProviderFactory.create(fotaDataModuleParam, provideSimpleByteArrayTransportProvider, provideConnectionObserverProvider));
      this.provideWuqiFotaProvider = provideWuqiFotaProvider;
      // Receives the device chipset together with all four chipset-specific providers: the
      // vendor-based provideFotaProvider and the Jieli, Qcomm and Wuqi ones.
      Supplier provideFotaProvider2 = DoubleCheck.provider(FotaApiModule_ProvideFotaProviderFactory.create(fotaApiModuleParam, deviceChipsetProvider, provideFotaProvider, provideJieliFotaProvider, provideQcommFotaProvider, provideWuqiFotaProvider));
      this.provideFotaProvider2 = provideFotaProvider2;
      // The internal api's factory passes this chipset-level provider on only as a Lazy.
      Supplier provideFotaApiProvider = DoubleCheck.provider(FotaApiModule_ProvideFotaApiFactory.create(fotaApiModuleParam, fotaFeatureProvider, provideDomainFotaSettingsMapperProvider, provideFotaProgressMapperProvider, provideFotaProvider2));
      this.provideFotaApiProvider = provideFotaApiProvider;
      this.checkFotaStateProvider = InstanceFactory.createNullable(checkFotaStateParam);
      Supplier provideLastFotaStatusMapperProvider = DoubleCheck.provider(MapperModule_ProvideLastFotaStatusMapperFactory.create(mapperModuleParam));
      this.provideLastFotaStatusMapperProvider = provideLastFotaStatusMapperProvider;
      // Wired to provideFotaProvider directly, not to the chipset-level provideFotaProvider2, so
      // status checks go through the vendor-based provider whatever the chipset.
      this.provideStatusCheckApiProvider = DoubleCheck.provider(FotaApiModule_ProvideStatusCheckApiFactory.create(fotaApiModuleParam, checkFotaStateProvider, provideFotaProvider, provideLastFotaStatusMapperProvider));
      this.pluginsProvider = InstanceFactory.create(pluginsParam);
      this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
      // Top of the graph, and the only supplier that getFota reads.
      this.provideFotaProvider3 = DoubleCheck.provider(FotaApiModule_ProvideFotaFactory.create(fotaApiModuleParam, provideFotaApiProvider, provideStatusCheckApiProvider, schedulerProvider, pluginsProvider, rxScopeProvider, fotaFeatureProvider));
    }

    @Override
    public FotaApi getFota() {
      // The cast is needed because the fields are raw Suppliers; every call reads through this one
      // DoubleCheck-wrapped supplier.
      return (FotaApi) provideFotaProvider3.get();
    }
  }
}
