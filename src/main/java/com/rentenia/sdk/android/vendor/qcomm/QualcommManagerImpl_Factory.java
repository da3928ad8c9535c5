package com.rentenia.sdk.android.vendor.qcomm;

import Ur.h_2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class QualcommManagerImpl_Factory implements h_2 {
  private final h_2 contextProvider;

  @Override
  public QualcommManagerImpl get() {
    // Asks contextProvider again on every call; a provider that yields a non-Context throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  private QualcommManagerImpl_Factory(h_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * No shared instance here: each call wraps the given provider in a new factory.
   */
  public static QualcommManagerImpl_Factory create(h_2 contextProvider) {
    return new QualcommManagerImpl_Factory(contextProvider);
  }

  public static QualcommManagerImpl newInstance(Context context) {
    return new QualcommManagerImpl(context);
  }
}
