/*
 * Assembles the RPC transport graph. Builder gathers a Context, a SchedulerProvider and a
 * VendorComponent, and build() verifies all three and creates GaiaTransportComponentImpl. Its
 * initialize wires factory suppliers so that the request creator, packet processor and data
 * requestor feed the RPC transport factory together with the scheduler. provideRpcGaiaTransport
 * then reads from that last supplier, so initialize must finish before it is called.
 */
package com.rentenia.sdk.android.transport.gaia.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import app.scheduling2.SchedulerProvider;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.RequestorModule;
import com.rentenia.sdk.android.transport.di.RequestorModule_ProvideGaiaRequestCreatorFactory;
import com.rentenia.sdk.android.vendor.di.VendorComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerGaiaTransportComponent {
    private DaggerGaiaTransportComponent() {
    }

    public static GaiaTransportComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and repeated, and the last value wins. Nothing is
     * validated as a whole until build.
     */
    public static final class Builder implements GaiaTransportComponent.Builder {
        private Context context;
        private SchedulerProvider schedulerProvider;
        private VendorComponent vendorComponent;

        private Builder() {
        }

        @Override // com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent.Builder
        public Builder context(Context context) {
            // Calling getClass on a null argument throws NullPointerException here, so a null is
            // rejected at the setter rather than later.
            context.getClass();
            this.context = context;
            return this;
        }

        @Override // com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent.Builder
        public Builder schedulerProvider(SchedulerProvider schedulerProvider) {
            schedulerProvider.getClass();
            this.schedulerProvider = schedulerProvider;
            return this;
        }

        @Override // com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent.Builder
        public Builder vendorComponent(VendorComponent vendorComponent) {
            vendorComponent.getClass();
            this.vendorComponent = vendorComponent;
            return this;
        }

        @Override // com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent.Builder
        public GaiaTransportComponent build() {
            // Each unset value makes checkBuilderRequirement throw IllegalStateException naming
            // the missing class, so build fails before any wiring starts.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.vendorComponent, VendorComponent.class);
            Preconditions.checkBuilderRequirement(this.schedulerProvider, SchedulerProvider.class);
            // Each build call creates new GaiaModule and RequestorModule instances, so separate
            // components share no module state.
            return new GaiaTransportComponentImpl(new GaiaModule(), new RequestorModule(), this.context, this.vendorComponent, this.schedulerProvider);
        }
    }

    public static final class GaiaTransportComponentImpl implements GaiaTransportComponent {
        private final GaiaTransportComponentImpl gaiaTransportComponentImpl;
        Supplier provideGaiaDataRequestorProvider;
        Supplier provideGaiaPacketProcessorProvider;
        Supplier provideGaiaRequestCreatorProvider;
        Supplier provideGaiaRpcTransportProvider;
        Supplier schedulerProvider;
        Supplier vendorComponentProvider;

        @Override // com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent
        public ITransport<GeneratedMessageLite<?, ?>> provideRpcGaiaTransport() {
            // The supplier's result is cast to ITransport. With the wiring in initialize, it comes
            // from GaiaModule_ProvideGaiaRpcTransportFactory.
            return (ITransport) this.provideGaiaRpcTransportProvider.get();
        }

        public GaiaTransportComponentImpl(GaiaModule gaiaModule, RequestorModule requestorModule, Context context, VendorComponent vendorComponent, SchedulerProvider schedulerProvider) {
            this.gaiaTransportComponentImpl = this;
            initialize(gaiaModule, requestorModule, context, vendorComponent, schedulerProvider);
        }

        /**
         * Order matters here. The transport factory receives the other suppliers as they stand
         * when it is created, so all of them must be assigned first or its get would hit a null.
         */
        private void initialize(GaiaModule gaiaModule, RequestorModule requestorModule, Context context, VendorComponent vendorComponent, SchedulerProvider schedulerProvider) {
            this.provideGaiaRequestCreatorProvider = DoubleCheck.doubleCheck(RequestorModule_ProvideGaiaRequestCreatorFactory.create(requestorModule));
            this.provideGaiaPacketProcessorProvider = DoubleCheck.doubleCheck(GaiaModule_ProvideGaiaPacketProcessorFactory.create(gaiaModule));
            // The vendor component and scheduler are plain instances; wrapping them as Suppliers
            // lets the factories take them like their other dependencies.
            Supplier supplier = InstanceFactory.of(vendorComponent);
            this.vendorComponentProvider = supplier;
            this.provideGaiaDataRequestorProvider = DoubleCheck.doubleCheck(GaiaModule_ProvideGaiaDataRequestorFactory.create(gaiaModule, supplier));
            Supplier schedulerInstance = InstanceFactory.of(schedulerProvider);
            this.schedulerProvider = schedulerInstance;
            this.provideGaiaRpcTransportProvider = DoubleCheck.doubleCheck(GaiaModule_ProvideGaiaRpcTransportFactory.create(gaiaModule, this.provideGaiaRequestCreatorProvider, this.provideGaiaPacketProcessorProvider, this.provideGaiaDataRequestorProvider, schedulerInstance));
        }
    }
}
