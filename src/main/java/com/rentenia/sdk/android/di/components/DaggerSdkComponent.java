/*
 * Builds the SDK's object graph from one Android Context through a builder and a component class.
 * The builder takes only the context; build() makes default SdkModule, BluetoothModule,
 * AnalyticsModule and VendorModule instances and hands them to SdkComponentImpl. Its constructor
 * fills the Supplier fields in two passes, initialize and then initialize2, and each supplier is
 * made from suppliers assigned before it, so the order of assignments matters. Most overridden
 * getters return a cast Supplier.get() result. The scanner methods and getBluetoothScanManager
 * construct new objects on every call, fed by those shared suppliers.
 */
package com.rentenia.sdk.android.di.components;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.rentenia.sdk.android.analytics.IAnalytics;
import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser;
import com.rentenia.sdk.android.bluetooth.BluetoothScanManager;
import com.rentenia.sdk.android.bluetooth.scanners.BleScanner;
import com.rentenia.sdk.android.bluetooth.scanners.SppScanner;
import com.rentenia.sdk.android.bluetooth.usecase.BleScanningInteractor;
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepository;
import com.rentenia.sdk.android.bluetooth.usecase.SppScanningInteractor;
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage;
import com.rentenia.sdk.android.devices.interactor.ApiFactoryImpl_Factory;
import com.rentenia.sdk.android.devices.interactor.ConnectionProviderImpl_Factory;
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager;
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManagerImpl_Factory;
import com.rentenia.sdk.android.devices.interactor.DeviceResolver;
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractor;
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractorImpl_Factory;
import com.rentenia.sdk.android.di.modules.AnalyticsModule;
import com.rentenia.sdk.android.di.modules.AnalyticsModule_GetAnalyticsFactory;
import com.rentenia.sdk.android.di.modules.BluetoothModule;
import com.rentenia.sdk.android.di.modules.BluetoothModule_GetBluetoothAdapterFactory;
import com.rentenia.sdk.android.di.modules.BluetoothModule_GetBluetoothManagerFactory;
import com.rentenia.sdk.android.di.modules.DeviceInteractorProvider_Factory;
import com.rentenia.sdk.android.di.modules.DeviceInteractorServiceFactory_Impl;
import com.rentenia.sdk.android.di.modules.SdkModule;
import com.rentenia.sdk.android.di.modules.SdkModule_GetAdvertisementParserFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvideDeviceCheckerFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvideDeviceConfigStorageFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvidePreferenceManagerFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvidePreferencesFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvideRxScopeFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvideScannedDevicesRepositoryFactory;
import com.rentenia.sdk.android.di.modules.SdkModule_ProvideSchedulerProviderFactory;
import com.rentenia.sdk.android.di.modules.VendorModule;
import com.rentenia.sdk.android.di.modules.VendorModule_ProvideLorvevelSdkFactory;
import com.rentenia.sdk.android.di.modules.VendorModule_ProvideVendorComponentFactory;
import com.rentenia.sdk.android.vendor.ThirdPartyConnectionFactory_Impl;
import com.rentenia.sdk.android.vendor.ThirdPartyConnectionProvider_Factory;
import com.rentenia.sdk.android.vendor.di.LorvevelConnectableServiceFactory_Impl;
import com.rentenia.sdk.android.vendor.di.LorvevelConnectableService_Factory;
import com.rentenia.sdk.android.vendor.di.QcommConnectableServiceFactory_Impl;
import com.rentenia.sdk.android.vendor.di.QcommConnectableService_Factory;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import java.util.Objects;

/**
 * Has a private constructor, so the static builder() is the entry point to this class.
 */
@DaggerGenerated
public final class DaggerSdkComponent {
  private DaggerSdkComponent() {}

  /**
   * Each call returns a new Builder. Separate builders yield separate components, each with its
   * own set of supplier fields.
   */
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds only the application Context. There are no module setters, so build() always creates the
   * four modules with their no-argument constructors.
   */
  public static final class Builder implements SdkComponent.Builder {
    private Context appContext;

    private Builder() {}

    /**
     * Objects.requireNonNull throws NullPointerException at once on null, so appContext stays null
     * only while this setter has not been called. A later call overwrites an earlier one.
     */
    @Override
    public Builder appContext(Context app) {
      this.appContext = Objects.requireNonNull(app);
      return this;
    }

    /**
     * checkBuilderRequirement throws if appContext was never set, naming Context in the error.
     * Each call builds a new SdkComponentImpl with fresh modules, though it shares the same
     * Context.
     */
    @Override
    public SdkComponent build() {
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      return new SdkComponentImpl(
          new SdkModule(),
          new BluetoothModule(),
          new AnalyticsModule(),
          new VendorModule(),
          appContext);
    }
  }

  public static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * Kept directly for the constructors that take a Context, namely BluetoothScanManager and
     * SppScanner. The supplier wiring uses appContextProvider instead.
     */
    private final Context appContext;

    /**
     * The Supplier fields are raw, non-final and package-private. Each is assigned once during
     * construction, and raw types are why every get() result is cast at the use site.
     */
    Supplier appContextProvider;

    Supplier getAnalyticsProvider;

    Supplier apiFactoryImplProvider;

    Supplier bindApiFactoryProvider;

    Supplier profilesInteractorImplProvider;

    Supplier bindProfilesInteractorProvider;

    Supplier getBluetoothAdapterProvider;

    Supplier getBluetoothManagerProvider;

    Supplier provideScannedDevicesRepositoryProvider;

    Supplier getAdvertisementParserProvider;

    Supplier provideRxScopeProvider;

    Supplier provideVendorComponentProvider;

    /**
     * The four fields typed as generated _Factory classes are never read by the getters. They are
     * used only as input to a createFactoryProvider call on the following line.
     */
    LorvevelConnectableService_Factory lorvevelConnectableServiceProvider;

    Supplier lorvevelConnectableServiceFactoryProvider;

    QcommConnectableService_Factory qcommConnectableServiceProvider;

    Supplier qcommConnectableServiceFactoryProvider;

    ThirdPartyConnectionProvider_Factory thirdPartyConnectionProvider;

    Supplier thirdPartyConnectionFactoryProvider;

    Supplier connectionProviderImplProvider;

    Supplier bindConnectionProvider;

    Supplier provideDeviceConfigStorageProvider;

    DeviceInteractorProvider_Factory deviceInteractorProvider;

    Supplier deviceInteractorServiceFactoryProvider;

    Supplier deviceCollectionManagerImplProvider;

    Supplier bindDeviceCollectionManagerProvider;

    Supplier provideDeviceCheckerProvider;

    Supplier provideLorvevelSdkProvider;

    Supplier providePreferencesProvider;

    Supplier providePreferenceManagerProvider;

    Supplier provideSchedulerProvider;

    /**
     * Stores the context, then calls initialize before initialize2. initialize2 reads suppliers
     * such as deviceCollectionManagerImplProvider and provideSchedulerProvider that only
     * initialize assigns, so swapping the calls would pass null into the factories.
     */
    public SdkComponentImpl(
        SdkModule sdkModuleParam,
        BluetoothModule bluetoothModuleParam,
        AnalyticsModule analyticsModuleParam,
        VendorModule vendorModuleParam,
        Context appContextParam) {
      this.appContext = appContextParam;
      initialize(
          sdkModuleParam,
          bluetoothModuleParam,
          analyticsModuleParam,
          vendorModuleParam,
          appContextParam);
      initialize2(
          sdkModuleParam,
          bluetoothModuleParam,
          analyticsModuleParam,
          vendorModuleParam,
          appContextParam);
    }

    /**
     * Each create call receives suppliers assigned on earlier lines. For example, the Bluetooth
     * adapter supplier needs the manager supplier from the line above it, and that one needs
     * appContextProvider. Moving a line above its inputs would hand a null supplier to the
     * factory.
     */
    private void initialize(
        final SdkModule sdkModuleParam,
        final BluetoothModule bluetoothModuleParam,
        final AnalyticsModule analyticsModuleParam,
        final VendorModule vendorModuleParam,
        final Context appContextParam) {
      this.getAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_GetAnalyticsFactory.create(analyticsModuleParam));
      // Wraps the context so it can be passed wherever the factories expect a Supplier.
      this.appContextProvider = InstanceFactory.of(appContextParam);
      this.getBluetoothManagerProvider = DoubleCheck.provider(BluetoothModule_GetBluetoothManagerFactory.create(bluetoothModuleParam, appContextProvider));
      this.getBluetoothAdapterProvider = DoubleCheck.provider(BluetoothModule_GetBluetoothAdapterFactory.create(bluetoothModuleParam, getBluetoothManagerProvider));
      this.profilesInteractorImplProvider = ProfilesInteractorImpl_Factory.create(getBluetoothAdapterProvider, appContextProvider);
      // Later consumers use this DoubleCheck-wrapped supplier, not profilesInteractorImplProvider.
      // These are ConnectionProviderImpl_Factory and getProfilesInteractor.
      this.bindProfilesInteractorProvider = DoubleCheck.provider(profilesInteractorImplProvider);
      // Assigned early because the Lorvevel and Qcomm services, the connection provider, the
      // device interactor, the device checker and the Rx scope all take it.
      this.provideSchedulerProvider = DoubleCheck.provider(SdkModule_ProvideSchedulerProviderFactory.create(sdkModuleParam));
      this.provideVendorComponentProvider = DoubleCheck.provider(VendorModule_ProvideVendorComponentFactory.create(vendorModuleParam, appContextProvider));
      this.provideLorvevelSdkProvider = DoubleCheck.provider(VendorModule_ProvideLorvevelSdkFactory.create(vendorModuleParam, provideVendorComponentProvider));
      // This factory is not wrapped in DoubleCheck, unlike the vendor component and Lorvevel SDK it
      // depends on. It is only reached through the factory provider on the next line.
      this.lorvevelConnectableServiceProvider = LorvevelConnectableService_Factory.create(appContextProvider, provideLorvevelSdkProvider, provideSchedulerProvider);
      this.lorvevelConnectableServiceFactoryProvider = LorvevelConnectableServiceFactory_Impl.createFactoryProvider(lorvevelConnectableServiceProvider);
      this.qcommConnectableServiceProvider = QcommConnectableService_Factory.create(appContextProvider, provideVendorComponentProvider, provideSchedulerProvider);
      this.qcommConnectableServiceFactoryProvider = QcommConnectableServiceFactory_Impl.createFactoryProvider(qcommConnectableServiceProvider);
      // Needs both vendor service factory providers, so the Lorvevel and Qcomm setup above must come
      // first.
      this.thirdPartyConnectionProvider = ThirdPartyConnectionProvider_Factory.create(lorvevelConnectableServiceFactoryProvider, qcommConnectableServiceFactoryProvider);
      // The resulting supplier is the third-party input of ConnectionProviderImpl_Factory on the
      // next line. This completes the chain from vendor services to the bound connection provider.
      this.thirdPartyConnectionFactoryProvider = ThirdPartyConnectionFactory_Impl.createFactoryProvider(thirdPartyConnectionProvider);
      this.connectionProviderImplProvider = ConnectionProviderImpl_Factory.create(bindProfilesInteractorProvider, provideSchedulerProvider, thirdPartyConnectionFactoryProvider, appContextProvider);
      this.bindConnectionProvider = DoubleCheck.provider(connectionProviderImplProvider);
      // Depends only on the context and the vendor component, so it could go anywhere after those
      // two are set.
      this.apiFactoryImplProvider = ApiFactoryImpl_Factory.create(appContextProvider, provideVendorComponentProvider);
      this.bindApiFactoryProvider = DoubleCheck.provider(apiFactoryImplProvider);
      // These three lines form a chain: preferences, then preference manager, then device config
      // storage. The config storage also needs the Bluetooth adapter supplier.
      this.providePreferencesProvider = DoubleCheck.provider(SdkModule_ProvidePreferencesFactory.create(sdkModuleParam, appContextProvider));
      this.providePreferenceManagerProvider = DoubleCheck.provider(SdkModule_ProvidePreferenceManagerFactory.create(sdkModuleParam, providePreferencesProvider, appContextProvider));
      this.provideDeviceConfigStorageProvider = DoubleCheck.provider(SdkModule_ProvideDeviceConfigStorageFactory.create(sdkModuleParam, providePreferenceManagerProvider, getBluetoothAdapterProvider));
      // Takes the bound connection and API factory suppliers plus the config storage supplier, so
      // the DoubleCheck wrapping on the earlier lines has to happen first.
      this.deviceInteractorProvider = DeviceInteractorProvider_Factory.create(appContextProvider, bindConnectionProvider, bindApiFactoryProvider, provideSchedulerProvider, provideDeviceConfigStorageProvider);
      this.deviceInteractorServiceFactoryProvider = DeviceInteractorServiceFactory_Impl.createFactoryProvider(deviceInteractorProvider);
      // Left unwrapped here. initialize2 wraps it in DoubleCheck, and that wrapped supplier is the
      // one the getter and the device checker use.
      this.deviceCollectionManagerImplProvider = DeviceCollectionManagerImpl_Factory.create(deviceInteractorServiceFactoryProvider);
    }

    /**
     * Finishes the graph. All module and supplier inputs it reads were assigned in initialize.
     */
    private void initialize2(
        final SdkModule sdkModuleParam,
        final BluetoothModule bluetoothModuleParam,
        final AnalyticsModule analyticsModuleParam,
        final VendorModule vendorModuleParam,
        final Context appContextParam) {
      this.bindDeviceCollectionManagerProvider = DoubleCheck.provider(deviceCollectionManagerImplProvider);
      // The device checker combines the bound collection manager, the scheduler, the context and
      // the Bluetooth adapter suppliers.
      this.provideDeviceCheckerProvider = DoubleCheck.provider(SdkModule_ProvideDeviceCheckerFactory.create(sdkModuleParam, bindDeviceCollectionManagerProvider, provideSchedulerProvider, appContextProvider, getBluetoothAdapterProvider));
      // This repository supplier is read by both scanning interactors and by
      // getBluetoothScanManager, so all of them draw from the same supplier.
      this.provideScannedDevicesRepositoryProvider = DoubleCheck.provider(SdkModule_ProvideScannedDevicesRepositoryFactory.create(sdkModuleParam, getBluetoothAdapterProvider, provideDeviceConfigStorageProvider));
      this.getAdvertisementParserProvider = DoubleCheck.provider(SdkModule_GetAdvertisementParserFactory.create(sdkModuleParam));
      this.provideRxScopeProvider = DoubleCheck.provider(SdkModule_ProvideRxScopeFactory.create(sdkModuleParam, provideSchedulerProvider));
    }

    /**
     * Creates a new BleScanner on every call, using the adapter from the shared supplier.
     */
    public BleScanner bleScanner() {
      return new BleScanner((BluetoothAdapter) getBluetoothAdapterProvider.get());
    }

    /**
     * Calls bleScanner(), so each interactor gets its own new scanner. The repository, adapter and
     * advertisement parser come from the suppliers.
     */
    public BleScanningInteractor bleScanningInteractor() {
      return new BleScanningInteractor(
          bleScanner(),
          (ScannedDevicesRepository) provideScannedDevicesRepositoryProvider.get(),
          (BluetoothAdapter) getBluetoothAdapterProvider.get(),
          (AdvertisementParser) getAdvertisementParserProvider.get());
    }

    /**
     * Like the other overridden getters below, this returns the supplier's value cast to the
     * interface type and constructs nothing itself.
     */
    @Override
    public IAnalytics getAnalytics() {
      return (IAnalytics) getAnalyticsProvider.get();
    }

    @Override
    public BluetoothAdapter getBluetoothAdapter() {
      return (BluetoothAdapter) getBluetoothAdapterProvider.get();
    }

    /**
     * Each call builds a new manager with new SPP and BLE interactors and new scanners under them.
     * The repository and Rx scope come from the suppliers, while the context is the stored field.
     */
    @Override
    public BluetoothScanManager getBluetoothScanManager() {
      return new BluetoothScanManager(
          sppScanningInteractor(),
          bleScanningInteractor(),
          (ScannedDevicesRepository) provideScannedDevicesRepositoryProvider.get(),
          appContext,
          (CoroutineRxScope) provideRxScopeProvider.get());
    }

    @Override
    public DeviceResolver getDeviceChecker() {
      return (DeviceResolver) provideDeviceCheckerProvider.get();
    }

    /**
     * Reads the DoubleCheck-wrapped supplier from initialize2 rather than
     * deviceCollectionManagerImplProvider.
     */
    @Override
    public DeviceCollectionManager getDeviceCollectionManager() {
      return (DeviceCollectionManager) bindDeviceCollectionManagerProvider.get();
    }

    @Override
    public DeviceConfigStorage getDeviceConfigStorage() {
      return (DeviceConfigStorage) provideDeviceConfigStorageProvider.get();
    }

    @Override
    public ProfilesInteractor getProfilesInteractor() {
      return (ProfilesInteractor) bindProfilesInteractorProvider.get();
    }

    /**
     * This is the same supplier that feeds the Lorvevel SDK, the Qcomm service and the API factory
     * in initialize.
     */
    @Override
    public VendorComponent getVendorComponent() {
      return (VendorComponent) provideVendorComponentProvider.get();
    }

    /**
     * Takes the stored appContext field directly rather than going through appContextProvider, and
     * builds a new scanner per call.
     */
    public SppScanner sppScanner() {
      return new SppScanner(appContext, (BluetoothAdapter) getBluetoothAdapterProvider.get());
    }

    /**
     * Gets a new SppScanner on every call, paired with the same repository supplier that the BLE
     * interactor uses.
     */
    public SppScanningInteractor sppScanningInteractor() {
      return new SppScanningInteractor(
          sppScanner(),
          (ScannedDevicesRepository) provideScannedDevicesRepositoryProvider.get());
    }
  }
}
