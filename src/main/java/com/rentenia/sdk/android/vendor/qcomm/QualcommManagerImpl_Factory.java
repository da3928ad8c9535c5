/*
 * Supplier that builds a QualcommManagerImpl from a Context, reading that Context anew from
 * another supplier on each get().
 */
package com.rentenia.sdk.android.vendor.qcomm;

import di.core.Supplier;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class QualcommManagerImpl_Factory implements Supplier {
  private final Supplier contextProvider;

  @Override
  public QualcommManagerImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  private QualcommManagerImpl_Factory(Supplier contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * This factory holds a supplier, so create() makes a new factory on each call instead of sharing
   * one instance.
   */
  public static QualcommManagerImpl_Factory create(Supplier contextProvider) {
    return new QualcommManagerImpl_Factory(contextProvider);
  }

  public static QualcommManagerImpl newInstance(Context context) {
    return new QualcommManagerImpl(context);
  }
}
