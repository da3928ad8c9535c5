/*
 * Assembles the LatencyApi, recorded with the RESULT qualifier among others, from a DeviceConfig,
 * four LatencyProvider sources and two LatencyMode mappers. get fetches the config and the mappers
 * at once but wraps each of the four latency suppliers with DoubleCheck.lazy, so
 * DataSourceModule.bindAtLatencyApi receives Lazy handles instead of built providers. The mappers
 * convert between the public LatencyMode and the thirdParty domain LatencyMode in both directions.
 * A null result is rejected before it is returned.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.LatencyApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.latency.LatencyMode;
import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.DoubleCheck;
import di.core.Supplier;

/**
 * After RESULT, the qualifiers appear in the same order as the four latency suppliers: AT, RPC,
 * RPCGAIA, CUSTOMRACE.
 */
@DaggerGenerated
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT", "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RPC", "com.rentenia.sdk.android.transport.annotation.RPCGAIA",
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE"})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataSourceModule_BindAtLatencyApiFactory implements Supplier<LatencyApi> {
  private final DataSourceModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // All four latency suppliers share the type Supplier<LatencyProvider>, so the compiler will not
  // catch them being swapped; the order at, rpc, rpcGaia, lorvevelCustom must stay the same in the
  // constructor, create, get and the module call.
  private final Supplier<LatencyProvider> atLatencyProvider;

  private final Supplier<LatencyProvider> rpcLatencyProvider;

  private final Supplier<LatencyProvider> rpcGaiaLatencyProvider;

  private final Supplier<LatencyProvider> lorvevelCustomLatencyProvider;

  // Public LatencyMode to domain LatencyMode; the fully qualified name tells the two same-named
  // types apart.
  private final Supplier<Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode>> domainLatencyModeMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode, LatencyMode>> latencyModeMapperProvider;

  private DataSourceModule_BindAtLatencyApiFactory(DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<LatencyProvider> atLatencyProvider,
      Supplier<LatencyProvider> rpcLatencyProvider, Supplier<LatencyProvider> rpcGaiaLatencyProvider,
      Supplier<LatencyProvider> lorvevelCustomLatencyProvider,
      Supplier<Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode>> domainLatencyModeMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode, LatencyMode>> latencyModeMapperProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.atLatencyProvider = atLatencyProvider;
    this.rpcLatencyProvider = rpcLatencyProvider;
    this.rpcGaiaLatencyProvider = rpcGaiaLatencyProvider;
    this.lorvevelCustomLatencyProvider = lorvevelCustomLatencyProvider;
    this.domainLatencyModeMapperProvider = domainLatencyModeMapperProvider;
    this.latencyModeMapperProvider = latencyModeMapperProvider;
  }

  @Override
  public LatencyApi get() {
    // Per the Lazy contract, each latency provider is built only when get is first called on its
    // handle and the same value is returned afterwards; device config and mappers, by contrast,
    // are fetched on every call. DoubleCheck.lazy is called afresh each time this method runs.
    return bindAtLatencyApi(module, deviceConfigProvider.get(), DoubleCheck.lazy(atLatencyProvider), DoubleCheck.lazy(rpcLatencyProvider), DoubleCheck.lazy(rpcGaiaLatencyProvider), DoubleCheck.lazy(lorvevelCustomLatencyProvider), domainLatencyModeMapperProvider.get(), latencyModeMapperProvider.get());
  }

  public static DataSourceModule_BindAtLatencyApiFactory create(DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<LatencyProvider> atLatencyProvider,
      Supplier<LatencyProvider> rpcLatencyProvider, Supplier<LatencyProvider> rpcGaiaLatencyProvider,
      Supplier<LatencyProvider> lorvevelCustomLatencyProvider,
      Supplier<Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode>> domainLatencyModeMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode, LatencyMode>> latencyModeMapperProvider) {
    return new DataSourceModule_BindAtLatencyApiFactory(module, deviceConfigProvider, atLatencyProvider, rpcLatencyProvider, rpcGaiaLatencyProvider, lorvevelCustomLatencyProvider, domainLatencyModeMapperProvider, latencyModeMapperProvider);
  }

  /**
   * Proxies {@link DataSourceModule#bindAtLatencyApi(DeviceConfig, ApiProvider, ApiProvider, ApiProvider, ApiProvider, Mapper, Mapper)}.
   */
  public static LatencyApi bindAtLatencyApi(DataSourceModule instance, DeviceConfig deviceConfig,
      Lazy atLatencyProvider, Lazy rpcLatencyProvider,
      Lazy rpcGaiaLatencyProvider, Lazy lorvevelCustomLatencyProvider,
      Mapper<LatencyMode, com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode> domainLatencyModeMapper,
      Mapper<com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode, LatencyMode> latencyModeMapper) {
    // The Lazy parameters are raw, so pairing each argument with the right LatencyProvider
    // supplier rests on the caller, as get does.
    LatencyApi api = instance.bindAtLatencyApi(deviceConfig, atLatencyProvider, rpcLatencyProvider, rpcGaiaLatencyProvider, lorvevelCustomLatencyProvider, domainLatencyModeMapper, latencyModeMapper);
    // NullPointerException if the module returns no API.
    Preconditions.checkNotNull(api);
    return api;
  }
}
