/*
 * Dagger component built from a BluetoothDevice and a SchedulerProvider that then hands out
 * RtpClient instances. The builder's setters reject null at once through Objects.requireNonNull.
 * build then checks that both values were set before creating the implementation, which keeps the
 * pair for its lifetime.
 */
package com.rentenia.sdk.android.rtp.di;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.rtp.RtpClient;

import dagger.internal.Preconditions;

import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRtpComponent {
  private DaggerRtpComponent() {
  }

  public static RtpComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RtpComponent.Builder {
    private BluetoothDevice device;

    private SchedulerProvider schedulers;

    @Override
    public Builder device(BluetoothDevice device) {
      this.device = Objects.requireNonNull(device);
      return this;
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public RtpComponent build() {
      // These checks fail only when a setter was never called, because a null argument already
      // fails inside the setter.
      Preconditions.checkBuilderRequirement(device, BluetoothDevice.class);
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      return new RtpComponentImpl(device, schedulers);
    }
  }

  public static final class RtpComponentImpl implements RtpComponent {
    private final RtpComponentImpl rtpComponentImpl = this;

    private final BluetoothDevice device;

    private final SchedulerProvider schedulers;

    public RtpComponentImpl(BluetoothDevice deviceParam, SchedulerProvider schedulersParam) {

      this.device = deviceParam;
      this.schedulers = schedulersParam;


    }

    @Override
    public RtpClient getRtpClient() {
      // A new client is constructed on each call, so two calls yield two separate clients sharing
      // one device and one SchedulerProvider.
      return new RtpClient(device, schedulers);
    }
  }
}
