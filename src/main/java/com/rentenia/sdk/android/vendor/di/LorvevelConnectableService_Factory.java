/*
 * Builds LorvevelConnectableService objects that need one per-call argument, the Device, plus a
 * context, a Lorvevel SDK manager and a scheduler taken from suppliers. It does not implement
 * Supplier because the device cannot come from the graph. The _Impl class exposes it through the
 * factory interface.
 */
package com.rentenia.sdk.android.vendor.di;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.api.model.common.Device;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LorvevelConnectableService_Factory {
  private final Supplier<Context> contextProvider;

  private final Supplier<LorvevelSdkManager> lorvevelSDKProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private LorvevelConnectableService_Factory(Supplier<Context> contextProvider,
      Supplier<LorvevelSdkManager> lorvevelSDKProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.lorvevelSDKProvider = lorvevelSDKProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Reads all three suppliers on every call and constructs a new service; the device goes second
   * in the constructor, between the context and the SDK manager.
   */
  public LorvevelConnectableService get(Device device) {
    return newInstance(contextProvider.get(), device, lorvevelSDKProvider.get(), schedulerProvider.get());
  }

  public static LorvevelConnectableService_Factory create(Supplier<Context> contextProvider,
      Supplier<LorvevelSdkManager> lorvevelSDKProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new LorvevelConnectableService_Factory(contextProvider, lorvevelSDKProvider, schedulerProvider);
  }

  /**
   * Lets callers build a service directly from ready values, skipping the suppliers.
   */
  public static LorvevelConnectableService newInstance(Context context, Device device,
      LorvevelSdkManager lorvevelSDK, SchedulerProvider scheduler) {
    return new LorvevelConnectableService(context, device, lorvevelSDK, scheduler);
  }
}
