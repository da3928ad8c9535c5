/*
 * Wires the diagnostics data layer. Building the component first sets up five mapper suppliers,
 * each wrapped with DoubleCheck.provider. Next comes a factory for RpcDiagnosticsRequestProvider
 * that is given those five suppliers, and finally a DoubleCheck wrapper around that factory.
 * provideRpcDiagnosticsRequestProvider() returns whatever that final wrapper yields. builder() and
 * create() both go through Builder, which takes no inputs, so a component can be built with no
 * configuration.
 */
package com.rentenia.sdk.android.api.diagnostics.data.di;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.data.rpc.RpcDiagnosticsRequestProvider_Factory;
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainDiagnosticModelMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainGenderMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainPoolTypeMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper.RpcGenderMapper_Factory;
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerDiagnosticsDataComponent {
  private DaggerDiagnosticsDataComponent() {
  }

  public static DiagnosticsDataComponent.Builder builder() {
    // The 0 argument only selects the public constructor; its value is never read.
    return new Builder(0);
  }

  public static DiagnosticsDataComponent create() {
    return new Builder(0).build();
  }

  public static final class Builder implements DiagnosticsDataComponent.Builder {
    /**
     * The int parameter is ignored; this constructor simply delegates to the private no-argument
     * one.
     */
    public Builder(int marker) {
      this();
    }

    private Builder() {
    }

    @Override
    public DiagnosticsDataComponent build() {
      // Each build() call makes a separate component with its own supplier fields and its own
      // DoubleCheck wrappers, so two components do not share them.
      return new DiagnosticsDataComponentImpl();
    }
  }

  public static final class DiagnosticsDataComponentImpl implements DiagnosticsDataComponent {
    private final DiagnosticsDataComponentImpl diagnosticsDataComponentImpl = this;

    /**
     * These raw Supplier fields are filled only by initialize(); they stay null until the
     * constructor has run it.
     */
    Supplier bindRpcGenderMapperProvider;

    Supplier bindDomainGenderMapperProvider;

    Supplier bindDomainStateMapperProvider;

    Supplier bindDomainDiagnosticModelMapperProvider;

    Supplier bindDomainPoolTypeMapperProvider;

    Supplier rpcDiagnosticsRequestProvider;

    Supplier bindRpcDiagnosticsRequestProvider;

    public DiagnosticsDataComponentImpl() {

      // Running initialize() inside the constructor means every supplier field is set before
      // build() returns the component.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The five mapper suppliers must be assigned before the request-provider factory below reads
      // them. Creating that factory earlier would hand it null fields.
      this.bindRpcGenderMapperProvider = DoubleCheck.provider(RpcGenderMapper_Factory.create());
      this.bindDomainGenderMapperProvider = DoubleCheck.provider(DomainGenderMapper_Factory.create());
      this.bindDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
      this.bindDomainDiagnosticModelMapperProvider = DoubleCheck.provider(DomainDiagnosticModelMapper_Factory.create());
      this.bindDomainPoolTypeMapperProvider = DoubleCheck.provider(DomainPoolTypeMapper_Factory.create());
      // Arguments go in the order rpc gender, domain gender, domain state, domain diagnostic
      // model, domain pool type. The fields are raw Supplier, so the compiler cannot catch a
      // swapped pair; the order must match the factory's create() parameters.
      this.rpcDiagnosticsRequestProvider = RpcDiagnosticsRequestProvider_Factory.create(bindRpcGenderMapperProvider, bindDomainGenderMapperProvider, bindDomainStateMapperProvider, bindDomainDiagnosticModelMapperProvider, bindDomainPoolTypeMapperProvider);
      // Only this wrapped supplier is read by the provide method. The unwrapped field above serves
      // only as the input to this wrapper.
      this.bindRpcDiagnosticsRequestProvider = DoubleCheck.provider(rpcDiagnosticsRequestProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> provideRpcDiagnosticsRequestProvider(
        ) {
      // The cast checks at runtime only that the object implements IDiagnosticRequestProvider. The
      // GeneratedMessageLite type argument is not checked, which is why the unchecked warning is
      // suppressed here.
      return (IDiagnosticRequestProvider) bindRpcDiagnosticsRequestProvider.get();
    }
  }
}
