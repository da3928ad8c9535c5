/*
 * Dagger factory for GaiaUiDataSourceImpl: create captures five suppliers, and each get() reads
 * the Qualcomm manager, the scheduler provider and the set, get and reset request factories from
 * them, then builds a new data source through newInstance.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import di.core.Supplier;
import app.scheduling2.SchedulerProvider;

import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaUiDataSourceImpl_Factory implements Supplier {
  /**
   * Supplies the QualcommManager; none of the five suppliers is queried before get().
   */
  private final Supplier qcManagerProvider;

  private final Supplier schedulerProvider;

  private final Supplier setRequestFactoryProvider;

  private final Supplier getRequestFactoryProvider;

  private final Supplier resetRequestFactoryProvider;

  private GaiaUiDataSourceImpl_Factory(Supplier qcManagerProvider,
      Supplier schedulerProvider,
      Supplier setRequestFactoryProvider,
      Supplier getRequestFactoryProvider,
      Supplier resetRequestFactoryProvider) {
    this.qcManagerProvider = qcManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.setRequestFactoryProvider = setRequestFactoryProvider;
    this.getRequestFactoryProvider = getRequestFactoryProvider;
    this.resetRequestFactoryProvider = resetRequestFactoryProvider;
  }

  @Override
  public GaiaUiDataSourceImpl get() {
    // The casts are unchecked against what each supplier really returns, so a misconfigured
    // binding fails here with ClassCastException; argument order matches the constructor, with the
    // set factory before the get and reset factories.
    return newInstance((QualcommManager) qcManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (SetGestureConfigurationRequestFactory) setRequestFactoryProvider.get(), (GetGestureInfoRequestFactory) getRequestFactoryProvider.get(), (ResetConfigurationRequestFactory) resetRequestFactoryProvider.get());
  }

  /**
   * Static entry point, as the constructor is private; the suppliers are stored, not read.
   */
  public static GaiaUiDataSourceImpl_Factory create(Supplier qcManagerProvider,
      Supplier schedulerProvider,
      Supplier setRequestFactoryProvider,
      Supplier getRequestFactoryProvider,
      Supplier resetRequestFactoryProvider) {
    return new GaiaUiDataSourceImpl_Factory(qcManagerProvider, schedulerProvider, setRequestFactoryProvider, getRequestFactoryProvider, resetRequestFactoryProvider);
  }

  /**
   * Builds directly from given dependencies without touching any supplier.
   */
  public static GaiaUiDataSourceImpl newInstance(QualcommManager qcManager,
      SchedulerProvider schedulerProvider, SetGestureConfigurationRequestFactory setRequestFactory,
      GetGestureInfoRequestFactory getRequestFactory,
      ResetConfigurationRequestFactory resetRequestFactory) {
    return new GaiaUiDataSourceImpl(qcManager, schedulerProvider, setRequestFactory, getRequestFactory, resetRequestFactory);
  }
}
