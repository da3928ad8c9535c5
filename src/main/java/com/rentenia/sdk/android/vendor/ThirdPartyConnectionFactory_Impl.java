/*
 * Adapts ThirdPartyConnectionProvider_Factory to the ThirdPartyConnectionFactory interface, so
 * callers hand in a Device and DeviceConfig per connection. create(device, deviceConfig) forwards
 * both values unchanged to the delegate's get, which builds a new ThirdPartyConnectionProvider on
 * every call.
 */
package com.rentenia.sdk.android.vendor;

import di.core.InstanceFactory;
import di.core.Supplier;


import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ThirdPartyConnectionFactory_Impl implements ThirdPartyConnectionFactory {
  private final ThirdPartyConnectionProvider_Factory delegateFactory;

  public ThirdPartyConnectionFactory_Impl(ThirdPartyConnectionProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ThirdPartyConnectionProvider create(Device device, DeviceConfig deviceConfig) {
    return delegateFactory.get(device, deviceConfig);
  }

  /**
   * create and createFactoryProvider behave identically: each call wraps the delegate in a new
   * adapter and passes it to InstanceFactory.of.
   */
  public static Supplier create(
      ThirdPartyConnectionProvider_Factory delegateFactory) {
    return InstanceFactory.of(new ThirdPartyConnectionFactory_Impl(delegateFactory));
  }

  public static Supplier createFactoryProvider(
      ThirdPartyConnectionProvider_Factory delegateFactory) {
    return InstanceFactory.of(new ThirdPartyConnectionFactory_Impl(delegateFactory));
  }
}
