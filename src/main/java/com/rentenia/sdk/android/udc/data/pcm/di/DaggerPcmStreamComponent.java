/*
 * Assembles the PCM stream provider from four inputs the caller must supply. builder returns a
 * Builder that collects a Bluetooth device, an RTP StreamData provider, schedulers and a decoder,
 * and build checks that all four were set before passing them to PcmStreamComponentImpl. The
 * component wraps each input in an InstanceFactory supplier, feeds them to
 * PcmStreamProviderApi_Factory, and wraps that factory in DoubleCheck, which is the supplier
 * getPcmStreamProvider reads.
 */
package com.rentenia.sdk.android.udc.data.pcm.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi_Factory;
import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
public final class DaggerPcmStreamComponent {
  private DaggerPcmStreamComponent() {
  }

  public static PcmStreamComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PcmStreamComponent.Builder {
    private BluetoothDevice device;

    private IStreamProviderApi<StreamData> rtpStreamProvider;

    private SchedulerProvider schedulers;

    private IDecoder decoder;

    private Builder() {
    }

    @Override
    public Builder device(BluetoothDevice device) {
      // Setters reject null at once with NullPointerException, so a field that is still null in
      // build means its setter was never called.
      this.device = Objects.requireNonNull(device);
      return this;
    }

    @Override
    public Builder rtpStreamProvider(IStreamProviderApi<StreamData> rtpStreamProvider) {
      this.rtpStreamProvider = Objects.requireNonNull(rtpStreamProvider);
      return this;
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public Builder decoder(IDecoder decoder) {
      this.decoder = Objects.requireNonNull(decoder);
      return this;
    }

    @Override
    public PcmStreamComponent build() {
      // Each check throws if its setter was skipped; all four inputs are required, so a component
      // can't be built with one missing.
      Preconditions.checkBuilderRequirement(device, BluetoothDevice.class);
      Preconditions.checkBuilderRequirement(rtpStreamProvider, IStreamProviderApi.class);
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(decoder, IDecoder.class);
      return new PcmStreamComponentImpl(device, rtpStreamProvider, schedulers, decoder);
    }
  }

  public static final class PcmStreamComponentImpl implements PcmStreamComponent {
    private final PcmStreamComponentImpl pcmStreamComponentImpl = this;

    Supplier rtpStreamProvider;

    Supplier deviceProvider;

    Supplier decoderProvider;

    Supplier schedulersProvider;

    Supplier pcmStreamProviderApiProvider;

    Supplier bindPcmStreamProvider;

    public PcmStreamComponentImpl(BluetoothDevice deviceParam,
        IStreamProviderApi<StreamData> rtpStreamProviderParam,
        SchedulerProvider schedulersParam,
        IDecoder decoderParam) {
      initialize(deviceParam, rtpStreamProviderParam, schedulersParam, decoderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BluetoothDevice deviceParam,
        final IStreamProviderApi<StreamData> rtpStreamProviderParam,
        final SchedulerProvider schedulersParam, final IDecoder decoderParam) {
      // All four input suppliers must be assigned before PcmStreamProviderApi_Factory.create,
      // which stores whichever references it receives; a field still null at that point would fail
      // only later, on the first get.
      this.rtpStreamProvider = InstanceFactory.of(rtpStreamProviderParam);
      this.deviceProvider = InstanceFactory.of(deviceParam);
      this.decoderProvider = InstanceFactory.of(decoderParam);
      this.schedulersProvider = InstanceFactory.of(schedulersParam);
      this.pcmStreamProviderApiProvider = PcmStreamProviderApi_Factory.create(rtpStreamProvider, deviceProvider, decoderProvider, schedulersProvider);
      // The getter reads this wrapped supplier and never the bare factory, whose every get builds
      // a new PcmStreamProviderApi.
      this.bindPcmStreamProvider = DoubleCheck.doubleCheck(pcmStreamProviderApiProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IStreamProviderApi<byte[]> getPcmStreamProvider() {
      // The cast is unchecked because only the raw interface is tested at run time, so a provider
      // of another element type would fail later, where its items are used as byte arrays.
      return (IStreamProviderApi<byte[]>) bindPcmStreamProvider.get();
    }
  }
}
