/*
 * Creates RpcCalibrationRequestProvider objects. create() returns one process-wide factory held in
 * InstanceHolder, which the JVM initializes on first use. get() and newInstance(), by contrast,
 * build a new provider on every call, so any sharing is left to whatever wrapper the caller puts
 * around the factory.
 */
package com.rentenia.sdk.android.calibration.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcCalibrationRequestProvider_Factory implements Supplier {
  @Override
  public RpcCalibrationRequestProvider get() {
    return newInstance();
  }

  public static RpcCalibrationRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcCalibrationRequestProvider newInstance() {
    return new RpcCalibrationRequestProvider();
  }

  public static final class InstanceHolder {
    static final RpcCalibrationRequestProvider_Factory INSTANCE = new RpcCalibrationRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
