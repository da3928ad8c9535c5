/*
 * Assembles the vendor dependency graph. The builder requires a Context, and build() passes it
 * with new LorvevelModule and QualcommModule instances to VendorComponentImpl. That class's
 * initialize step wires one supplier per binding, and its getters just call get() on those
 * suppliers. The Lorvevel manager supplier reads the SDK supplier, and the Qualcomm manager
 * supplier reads the context supplier, so those inputs are assigned first. Wiring calls no get(),
 * so no manager is built until a getter asks for one.
 */
package com.rentenia.sdk.android.vendor.di;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager;
import com.rentenia.sdk.android.vendor.qcomm.QcommRequestProvider;
import com.rentenia.sdk.android.vendor.qcomm.QcommRequestProvider_Factory;
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerVendorComponent {
  private DaggerVendorComponent() {
  }

  public static VendorComponent.Builder builder() {
    return new Builder(0);
  }

  public static final class Builder implements VendorComponent.Builder {
    private Context context;

    /**
     * The int argument is ignored; this constructor only forwards to the private no-argument one,
     * and builder() is how callers reach it.
     */
    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // throws on null
      context.getClass();
      this.context = context;
      return this;
    }

    @Override
    public VendorComponent build() {
      // Throws if context() was never called, so a component cannot exist without a Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Each build() makes fresh module objects, so components from separate builders share no
      // suppliers.
      return new VendorComponentImpl(new LorvevelModule(), new QualcommModule(), context);
    }
  }

  public static final class VendorComponentImpl implements VendorComponent {
    Supplier<Context> contextProvider;

    Supplier<LorvevelSdkManager> provideLorvevelSdkProvider;

    Supplier<LorvevelManager> provideLorvevelManagerProvider;

    Supplier<QualcommManager> provideQcommManagerProvider;

    Supplier<QcommRequestProvider> qcommRequestProvider;

    private final VendorComponentImpl vendorComponentImpl = this;

    public VendorComponentImpl(LorvevelModule lorvevelModuleParam,
        QualcommModule qualcommModuleParam, Context context) {
      initialize(lorvevelModuleParam, qualcommModuleParam, context);
    }

    private void initialize(final LorvevelModule lorvevelModuleParam,
        final QualcommModule qualcommModuleParam, final Context context) {
      this.provideLorvevelSdkProvider = DoubleCheck.provider(LorvevelModule_ProvideLorvevelSdkFactory.create(lorvevelModuleParam));
      // Must run after the SDK supplier is assigned; if the order were swapped, the factory would
      // capture a null supplier and fail on first use.
      this.provideLorvevelManagerProvider = DoubleCheck.provider(LorvevelModule_ProvideLorvevelManagerFactory.create(lorvevelModuleParam, provideLorvevelSdkProvider));
      this.contextProvider = InstanceFactory.create(context);
      // Depends on contextProvider, so it must stay below that assignment.
      this.provideQcommManagerProvider = DoubleCheck.provider(QualcommModule_ProvideQcommManagerFactory.create(qualcommModuleParam, contextProvider));
      this.qcommRequestProvider = DoubleCheck.provider(QcommRequestProvider_Factory.create());
    }

    @Override
    public LorvevelManager getLorvevelManager() {
      return provideLorvevelManagerProvider.get();
    }

    @Override
    public LorvevelSdkManager getLorvevelSdk() {
      return provideLorvevelSdkProvider.get();
    }

    @Override
    public QualcommManager getQcommManager() {
      return provideQcommManagerProvider.get();
    }

    @Override
    public QcommRequestProvider getQcommRequestProvider() {
      return qcommRequestProvider.get();
    }
  }
}
