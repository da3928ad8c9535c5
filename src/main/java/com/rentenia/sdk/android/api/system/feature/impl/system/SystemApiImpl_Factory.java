/*
 * Builds SystemApiImpl objects from three suppliers: one for the system data provider, one for a
 * mapper from the domain DeviceLanguage to the model DeviceLanguage, and one for a mapper from
 * String to IxmeLin. create() only stores the suppliers, and nothing is read from them until
 * get(). Each get() then pulls a value from every supplier and hands all three to newInstance, so
 * whether objects are shared depends on how the suppliers were wrapped.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.system.IxmeLin;
import com.rentenia.sdk.android.api.system.domain.entity.DeviceLanguage;
import com.rentenia.sdk.android.api.system.domain.system.ISystemDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemApiImpl_Factory<T> implements Supplier {
  /**
   * Holds a raw Supplier, so its type is checked only by the cast in get(). A supplier of the
   * wrong type fails there with a ClassCastException.
   */
  private final Supplier dataProvider;

  private final Supplier coreDeviceLanguageMapperProvider;

  private final Supplier ixmeLinMapperProvider;

  private SystemApiImpl_Factory(Supplier dataProvider,
      Supplier coreDeviceLanguageMapperProvider,
      Supplier ixmeLinMapperProvider) {
    this.dataProvider = dataProvider;
    this.coreDeviceLanguageMapperProvider = coreDeviceLanguageMapperProvider;
    this.ixmeLinMapperProvider = ixmeLinMapperProvider;
  }

  @Override
  public SystemApiImpl<T> get() {
    // The argument order must match the SystemApiImpl constructor: data provider, then the
    // device-language mapper, then the IxmeLin mapper. Swapping the two Mapper suppliers would
    // still compile, because the casts are to raw Mapper.
    return newInstance((ISystemDataProvider) dataProvider.get(), (Mapper) coreDeviceLanguageMapperProvider.get(),
        (Mapper) ixmeLinMapperProvider.get());
  }

  public static <T> SystemApiImpl_Factory<T> create(
      Supplier dataProvider,
      Supplier coreDeviceLanguageMapperProvider,
      Supplier ixmeLinMapperProvider) {
    return new SystemApiImpl_Factory<T>(dataProvider, coreDeviceLanguageMapperProvider, ixmeLinMapperProvider);
  }

  /**
   * Lets callers build the object directly from ready-made dependencies, with no suppliers
   * involved.
   */
  public static <T> SystemApiImpl<T> newInstance(ISystemDataProvider<T> dataProvider,
      Mapper<DeviceLanguage, com.rentenia.sdk.android.api.model.system.DeviceLanguage> coreDeviceLanguageMapper,
      Mapper<String, IxmeLin> ixmeLinMapper) {
    return new SystemApiImpl<T>(dataProvider, coreDeviceLanguageMapper, ixmeLinMapper);
  }
}
