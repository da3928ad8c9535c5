/*
 * Assembles the RTP stream provider from a scheduler provider and an RtpClient. builder returns a
 * Builder that collects both, and build checks that each was set before passing them to
 * RtpStreamComponentImpl. The component wraps the inputs as suppliers and adds a
 * DoubleCheck-wrapped RtpDataMapper supplier. It combines the three in
 * RtpStreamProviderApi_Factory and wraps that factory in DoubleCheck for getRtpStreamProvider.
 */
package com.rentenia.sdk.android.udc.data.rtp.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.rtp.RtpClient;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;
import com.rentenia.sdk.android.udc.data.rtp.RtpDataMapper_Factory;
import com.rentenia.sdk.android.udc.data.rtp.RtpStreamProviderApi_Factory;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
public final class DaggerRtpStreamComponent {
  private DaggerRtpStreamComponent() {
  }

  public static RtpStreamComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements RtpStreamComponent.Builder {
    private SchedulerProvider schedulers;

    private RtpClient rtpClient;

    private Builder() {
    }

    @Override
    public Builder schedulers(SchedulerProvider schedulers) {
      // requireNonNull fails fast here, so the checks in build catch only setters that were never
      // called.
      this.schedulers = Objects.requireNonNull(schedulers);
      return this;
    }

    @Override
    public Builder rtpClient(RtpClient rtpClient) {
      this.rtpClient = Objects.requireNonNull(rtpClient);
      return this;
    }

    @Override
    public RtpStreamComponent build() {
      // Both inputs are required, so a skipped setter makes build throw instead of returning a
      // component.
      Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(rtpClient, RtpClient.class);
      return new RtpStreamComponentImpl(schedulers, rtpClient);
    }
  }

  public static final class RtpStreamComponentImpl implements RtpStreamComponent {
    private final RtpStreamComponentImpl rtpStreamComponentImpl = this;

    Supplier rtpClientProvider;

    Supplier schedulersProvider;

    Supplier bindRtpDataMapperProvider;

    Supplier rtpStreamProviderApiProvider;

    Supplier bindRtpStreamProvider;

    public RtpStreamComponentImpl(SchedulerProvider schedulersParam, RtpClient rtpClientParam) {
      initialize(schedulersParam, rtpClientParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SchedulerProvider schedulersParam,
        final RtpClient rtpClientParam) {
      this.rtpClientProvider = InstanceFactory.of(rtpClientParam);
      this.schedulersProvider = InstanceFactory.of(schedulersParam);
      // The mapper supplier is created before the stream factory because create stores the
      // reference it is given. Its argument is the one shared RtpDataMapper_Factory instance.
      this.bindRtpDataMapperProvider = DoubleCheck.doubleCheck(RtpDataMapper_Factory.create());
      this.rtpStreamProviderApiProvider = RtpStreamProviderApi_Factory.create(rtpClientProvider, schedulersProvider, bindRtpDataMapperProvider);
      this.bindRtpStreamProvider = DoubleCheck.doubleCheck(rtpStreamProviderApiProvider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IStreamProviderApi<StreamData> getRtpStreamProvider() {
      // This cast tests only the interface, and the StreamData argument is not checked at run
      // time.
      return (IStreamProviderApi<StreamData>) bindRtpStreamProvider.get();
    }
  }
}
