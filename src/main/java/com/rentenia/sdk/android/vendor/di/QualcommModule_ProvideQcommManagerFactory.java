/*
 * Supplies the QualcommManager by calling QualcommModule.provideQcommManager with the context read
 * from the given supplier. In DaggerVendorComponent, that supplier is an InstanceFactory around
 * the builder's Context, and this factory is wrapped with DoubleCheck.provider.
 */
package com.rentenia.sdk.android.vendor.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QualcommModule_ProvideQcommManagerFactory implements Supplier<QualcommManager> {
  private final QualcommModule module;

  private final Supplier<Context> contextProvider;

  private QualcommModule_ProvideQcommManagerFactory(QualcommModule module,
      Supplier<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QualcommManager get() {
    // Reads the context supplier on each get(); this class caches nothing.
    return provideQcommManager(module, contextProvider.get());
  }

  public static QualcommModule_ProvideQcommManagerFactory create(QualcommModule module,
      Supplier<Context> contextProvider) {
    return new QualcommModule_ProvideQcommManagerFactory(module, contextProvider);
  }

  public static QualcommManager provideQcommManager(QualcommModule instance, Context context) {
    QualcommManager manager = instance.provideQcommManager(context);
    // Throws a NullPointerException if the module returned null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
