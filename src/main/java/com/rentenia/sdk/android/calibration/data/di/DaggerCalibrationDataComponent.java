/*
 * Builds the calibration data container that hands out two request providers, one typed over
 * byte[] and one over protobuf lite messages. Both builder() and create() lead to a
 * CalibrationDataComponentImpl, and its constructor assigns both suppliers before any accessor can
 * run. Each accessor then reads its supplier and casts the raw result to the typed interface.
 */
package com.rentenia.sdk.android.calibration.data.di;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.calibration.data.at.AtCalibrationRequestProvider_Factory;
import com.rentenia.sdk.android.calibration.data.rpc.RpcCalibrationRequestProvider_Factory;
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings("all")
public final class DaggerCalibrationDataComponent {
  private DaggerCalibrationDataComponent() {
  }

  public static CalibrationDataComponent.Builder builder() {
    return new Builder();
  }

  public static CalibrationDataComponent create() {
    return new Builder().build();
  }

  /**
   * Takes no inputs, so build() has no requirement to check and always returns a new component
   * with its own pair of suppliers.
   */
  public static final class Builder implements CalibrationDataComponent.Builder {
    private Builder() {
    }

    @Override
    public CalibrationDataComponent build() {
      return new CalibrationDataComponentImpl();
    }
  }

  public static final class CalibrationDataComponentImpl implements CalibrationDataComponent {
    private final CalibrationDataComponentImpl calibrationDataComponentImpl = this;

    Supplier bindRpcCalibrationRequestProvider;

    Supplier bindCalibrationRequestProvider;

    public CalibrationDataComponentImpl() {

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.bindRpcCalibrationRequestProvider = DoubleCheck.doubleCheck(RpcCalibrationRequestProvider_Factory.create());
      // The AT factory is stored in the field named bindCalibrationRequestProvider, which
      // provideAtCalibrationRequestProvider reads. The RPC factory goes in
      // bindRpcCalibrationRequestProvider.
      this.bindCalibrationRequestProvider = DoubleCheck.doubleCheck(AtCalibrationRequestProvider_Factory.create());

    }

    @Override
    public ICalibrationRequestProvider<byte[]> provideAtCalibrationRequestProvider() {
      return (ICalibrationRequestProvider<byte[]>) bindCalibrationRequestProvider.get();
    }

    @Override
    public ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> provideRpcCalibrationRequestProvider(
        ) {
      return (ICalibrationRequestProvider<GeneratedMessageLite<?, ?>>) bindRpcCalibrationRequestProvider.get();
    }
  }
}
