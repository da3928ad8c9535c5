/*
 * Builds the SystemApi bound under the RPC qualifier by delegating to
 * DataSourceModule.provideRpcSystemApi. The flow mirrors the byte-array binding: get() resolves a
 * data provider, a device-language mapper and an IxmeLin mapper, then hands them to the static
 * provide method, which calls the module and rejects a null result. Each get() repeats the chain
 * without caching.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.system.IxmeLin;
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage;
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider;
import com.rentenia.sdk.android.api.system.feature.SystemApi;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DataSourceModule_ProvideRpcSystemApiFactory implements Supplier<SystemApi> {
  private final DataSourceModule module;

  /**
   * This data provider works on protobuf lite messages, GeneratedMessageLite with wildcard type
   * arguments, rather than raw bytes. That type argument is what separates this dependency from
   * the byte-array one.
   */
  private final Supplier<ISystemDataProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  /**
   * Converts the domain DeviceLanguage entity into the model-package DeviceLanguage, which is why
   * the target is fully qualified.
   */
  private final Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider;

  private final Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider;

  private DataSourceModule_ProvideRpcSystemApiFactory(
      DataSourceModule module,
      Supplier<ISystemDataProvider<GeneratedMessageLite<?, ?>>> dataProvider,
      Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider,
      Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.coreDeviceLanguageMapperProvider = coreDeviceLanguageMapperProvider;
    this.ixmeLinMapperProvider = ixmeLinMapperProvider;
  }

  @Override
  public SystemApi get() {
    // Resolved in argument order. A throwing supplier aborts the call before the module is
    // invoked.
    return provideRpcSystemApi(
        module, dataProvider.get(), coreDeviceLanguageMapperProvider.get(), ixmeLinMapperProvider.get());
  }

  public static DataSourceModule_ProvideRpcSystemApiFactory create(
      DataSourceModule module,
      Supplier<ISystemDataProvider<GeneratedMessageLite<?, ?>>> dataProvider,
      Supplier<Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage>> coreDeviceLanguageMapperProvider,
      Supplier<Mapper<String, IxmeLin>> ixmeLinMapperProvider) {
    return new DataSourceModule_ProvideRpcSystemApiFactory(
        module, dataProvider, coreDeviceLanguageMapperProvider, ixmeLinMapperProvider);
  }

  public static SystemApi provideRpcSystemApi(
      DataSourceModule instance,
      ISystemDataProvider<GeneratedMessageLite<?, ?>> dataProvider,
      Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage> coreDeviceLanguageMapper,
      Mapper<String, IxmeLin> ixmeLinMapper) {
    SystemApi api = instance.provideRpcSystemApi(
        dataProvider, coreDeviceLanguageMapper, ixmeLinMapper);
    // Throws a NullPointerException if the module returns null, so no null SystemApi leaves this
    // method.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
