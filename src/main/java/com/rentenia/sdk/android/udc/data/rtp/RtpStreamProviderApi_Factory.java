/*
 * Builds RtpStreamProviderApi objects from three suppliers: an RTP client, schedulers and a mapper
 * from RtpData to StreamData. create stores the suppliers, and get pulls one value from each in
 * that order before calling the constructor through newInstance. No result is kept, so each get
 * yields a new object.
 */
package com.rentenia.sdk.android.udc.data.rtp;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.rtp.RtpClient;
import com.rentenia.sdk.android.rtp.RtpData;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RtpStreamProviderApi_Factory implements Supplier {
  private final Supplier rtpClientProvider;

  private final Supplier schedulersProvider;

  private final Supplier mapperProvider;

  private RtpStreamProviderApi_Factory(Supplier rtpClientProvider,
      Supplier schedulersProvider, Supplier mapperProvider) {
    this.rtpClientProvider = rtpClientProvider;
    this.schedulersProvider = schedulersProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public RtpStreamProviderApi get() {
    // The mapper cast checks only Mapper at run time, so a supplier giving a mapper of other types
    // is accepted here and fails only when it is used.
    return newInstance((RtpClient) rtpClientProvider.get(),
        (SchedulerProvider) schedulersProvider.get(),
        (Mapper<RtpData, StreamData>) mapperProvider.get());
  }

  public static RtpStreamProviderApi_Factory create(Supplier rtpClientProvider,
      Supplier schedulersProvider, Supplier mapperProvider) {
    return new RtpStreamProviderApi_Factory(rtpClientProvider, schedulersProvider, mapperProvider);
  }

  public static RtpStreamProviderApi newInstance(RtpClient client, SchedulerProvider schedulers,
      Mapper<RtpData, StreamData> mapper) {
    return new RtpStreamProviderApi(client, schedulers, mapper);
  }
}
