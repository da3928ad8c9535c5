/*
 * Supplies the RPC transport by pulling a request creator, packet processor, data requestor and
 * scheduler from four Suppliers and passing them to GaiaModule.provideGaiaRpcTransport, then
 * rejecting a null result. The suppliers are stored at create time and only read inside get.
 */
package com.rentenia.sdk.android.transport.gaia.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor;
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator;
import com.rentenia.sdk.android.transport.requestor.IDataRequestor;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class GaiaModule_ProvideGaiaRpcTransportFactory implements Supplier {
    /**
     * Each Supplier is only read in get, so a null one passed to create is not noticed until then.
     */
    private final Supplier dataRequestorProvider;
    private final Supplier gaiaPacketProcessorProvider;
    private final Supplier gaiaRequestCreatorProvider;
    private final GaiaModule module;
    private final Supplier schedulerProvider;

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> get() {
        // All four dependencies are fetched on every get call, and each result is cast. A wrongly
        // wired Supplier throws ClassCastException here, not at construction.
        return provideGaiaRpcTransport(this.module, (IGaiaRequestCreator) this.gaiaRequestCreatorProvider.get(), (IGaiaPacketProcessor) this.gaiaPacketProcessorProvider.get(), (IDataRequestor) this.dataRequestorProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }

    /**
     * Fields are declared alphabetically but assigned from parameters in create's order, so the
     * names, not the positions, tie each Supplier to its role.
     */
    private GaiaModule_ProvideGaiaRpcTransportFactory(GaiaModule gaiaModule, Supplier gaiaRequestCreatorProvider, Supplier gaiaPacketProcessorProvider, Supplier dataRequestorProvider, Supplier schedulerProvider) {
        this.module = gaiaModule;
        this.gaiaRequestCreatorProvider = gaiaRequestCreatorProvider;
        this.gaiaPacketProcessorProvider = gaiaPacketProcessorProvider;
        this.dataRequestorProvider = dataRequestorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * All four dependency arguments share the type Supplier, so swapping two still compiles. The order
     * is request creator, packet processor, data requestor, then scheduler.
     */
    public static GaiaModule_ProvideGaiaRpcTransportFactory create(GaiaModule gaiaModule, Supplier gaiaRequestCreatorProvider, Supplier gaiaPacketProcessorProvider, Supplier dataRequestorProvider, Supplier schedulerProvider) {
        return new GaiaModule_ProvideGaiaRpcTransportFactory(gaiaModule, gaiaRequestCreatorProvider, gaiaPacketProcessorProvider, dataRequestorProvider, schedulerProvider);
    }

    /**
     * Usable without a factory instance; the argument order matches create and the module method.
     * A null transport from the module makes checkNotNullFromProvides throw NullPointerException.
     */
    public static ITransport<GeneratedMessageLite<?, ?>> provideGaiaRpcTransport(GaiaModule gaiaModule, IGaiaRequestCreator iGaiaRequestCreator, IGaiaPacketProcessor iGaiaPacketProcessor, IDataRequestor iDataRequestor, SchedulerProvider schedulerProvider) {
        ITransport<GeneratedMessageLite<?, ?>> provideGaiaRpcTransport = gaiaModule.provideGaiaRpcTransport(iGaiaRequestCreator, iGaiaPacketProcessor, iDataRequestor, schedulerProvider);
        Preconditions.checkNotNullFromProvides(provideGaiaRpcTransport);
        return provideGaiaRpcTransport;
    }
}
