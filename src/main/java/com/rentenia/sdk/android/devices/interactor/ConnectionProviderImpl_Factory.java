/*
 * Builds a new ConnectionProviderImpl on each get() from four inputs read from suppliers: the
 * profiles interactor, the scheduler provider, the third-party connection factory and the Context.
 * create() fixes which supplier feeds which argument, and newInstance passes the values to the
 * constructor in that same order.
 */
package com.rentenia.sdk.android.devices.interactor;

import android.content.Context;

import com.rentenia.sdk.android.vendor.ThirdPartyConnectionFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConnectionProviderImpl_Factory implements di.core.Supplier {
  private final di.core.Supplier profilesInteractorProvider;

  private final di.core.Supplier schedulerProvider;

  private final di.core.Supplier thirdPartyConnectionFactoryProvider;

  private final di.core.Supplier contextProvider;

  @Override
  public ConnectionProviderImpl get() {
    // Suppliers are read in field order on every call, and nothing is cached here. Two calls give
    // two ConnectionProviderImpl objects unless the suppliers are wrapped by the caller.
    return newInstance((ProfilesInteractor) profilesInteractorProvider.get(), (SchedulerProvider) schedulerProvider.get(), (ThirdPartyConnectionFactory) thirdPartyConnectionFactoryProvider.get(), (Context) contextProvider.get());
  }

  private ConnectionProviderImpl_Factory(di.core.Supplier profilesInteractorProvider,
      di.core.Supplier schedulerProvider,
      di.core.Supplier thirdPartyConnectionFactoryProvider,
      di.core.Supplier contextProvider) {
    this.profilesInteractorProvider= profilesInteractorProvider;
    this.schedulerProvider= schedulerProvider;
    this.thirdPartyConnectionFactoryProvider= thirdPartyConnectionFactoryProvider;
    this.contextProvider= contextProvider;
  }

  /**
   * Argument order is positional. Swapping the scheduler and context suppliers would still
   * compile, but it would fail with ClassCastException at the first get().
   */
  public static ConnectionProviderImpl_Factory create(
      di.core.Supplier profilesInteractorProvider,
      di.core.Supplier schedulerProvider,
      di.core.Supplier thirdPartyConnectionFactoryProvider,
      di.core.Supplier contextProvider) {
    return new ConnectionProviderImpl_Factory(profilesInteractorProvider, schedulerProvider, thirdPartyConnectionFactoryProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold the four values, taken in the same
   * order as create().
   */
  public static ConnectionProviderImpl newInstance(ProfilesInteractor profilesInteractor,
      SchedulerProvider schedulerProvider, ThirdPartyConnectionFactory thirdPartyConnectionFactory,
      Context context) {
    return new ConnectionProviderImpl(profilesInteractor, schedulerProvider, thirdPartyConnectionFactory, context);
  }
}
