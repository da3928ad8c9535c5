/*
 * Builds the SystemApi bound under the SIMPLEBYTES qualifier by delegating to
 * DataSourceModule.provideByteArraySystemApi. get() asks each of its three suppliers for a value:
 * a byte-array system data provider, a device-language mapper and an IxmeLin mapper. It passes
 * these, with the module, to the static provide method, which calls the module and rejects a null
 * result. Nothing is cached here, so each get() repeats the whole chain.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.system.IxmeLin;
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage;
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider;
import com.rentenia.sdk.android.api.system.feature.SystemApi;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@DaggerGenerated
public final class DataSourceModule_ProvideByteArraySystemApiFactory implements Supplier<SystemApi> {
  private final DataSourceModule module;

  private final Supplier<ISystemDataProvider<byte[]>> dataProvider;

  /**
   * Maps the domain DeviceLanguage entity to the model-package DeviceLanguage. The two types share
   * a simple name, so the target type has to be written out in full.
   */
  private final Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider;

  private final Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider;

  private DataSourceModule_ProvideByteArraySystemApiFactory(
      DataSourceModule module,
      Supplier<ISystemDataProvider<byte[]>> dataProvider,
      Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider,
      Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.coreDeviceLanguageMapperProvider = coreDeviceLanguageMapperProvider;
    this.ixmeLinMapperProvider = ixmeLinMapperProvider;
  }

  @Override
  public SystemApi get() {
    // Suppliers are called in argument order, dataProvider first. If any of them throws, the call
    // stops before the module is reached.
    return provideByteArraySystemApi(
        module, dataProvider.get(), coreDeviceLanguageMapperProvider.get(), ixmeLinMapperProvider.get());
  }

  public static DataSourceModule_ProvideByteArraySystemApiFactory create(
      DataSourceModule module,
      Supplier<ISystemDataProvider<byte[]>> dataProvider,
      Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider,
      Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider) {
    return new DataSourceModule_ProvideByteArraySystemApiFactory(
        module, dataProvider, coreDeviceLanguageMapperProvider, ixmeLinMapperProvider);
  }

  /**
   * Static so that the call can be made without a factory instance. The arguments are already
   * resolved values, not suppliers.
   */
  public static SystemApi provideByteArraySystemApi(
      DataSourceModule instance,
      ISystemDataProvider<byte[]> dataProvider,
      Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage> coreDeviceLanguageMapper,
      Mapper<String, IxmeLin> ixmeLinMapper) {
    SystemApi api = instance.provideByteArraySystemApi(
        dataProvider, coreDeviceLanguageMapper, ixmeLinMapper);
    // Throws a NullPointerException if the module method returned null, so callers never receive a
    // null SystemApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
