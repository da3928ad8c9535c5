/*
 * Produces SideTonePartnerRequestDataProvider objects. create keeps a supplier of ITransport and
 * one of SideTonePartnerRequestProvider. Every get call fetches a value from each and gives them
 * to newInstance, which runs the constructor directly.
 */
package com.rentenia.sdk.android.api.sidetone.data;

import di.core.Supplier;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SideTonePartnerRequestDataProvider_Factory<T> implements Supplier {
    private final Supplier requestProvider;
    private final Supplier transportProvider;

    @Override // di.core.Supplier
    public SideTonePartnerRequestDataProvider<T> get() {
        // The transport is fetched before the request provider. Both casts are to raw types, so T
        // goes unchecked, and a wrong type throws ClassCastException.
        return newInstance((ITransport) this.transportProvider.get(), (SideTonePartnerRequestProvider) this.requestProvider.get());
    }

    private SideTonePartnerRequestDataProvider_Factory(Supplier supplier, Supplier supplier2) {
        this.transportProvider = supplier;
        this.requestProvider = supplier2;
    }

    /**
     * Order matters: the transport supplier comes first and the request-provider supplier second.
     */
    public static <T> SideTonePartnerRequestDataProvider_Factory<T> create(Supplier supplier, Supplier supplier2) {
        return new SideTonePartnerRequestDataProvider_Factory<>(supplier, supplier2);
    }

    public static <T> SideTonePartnerRequestDataProvider<T> newInstance(ITransport<T> iTransport, SideTonePartnerRequestProvider<T> sideTonePartnerRequestProvider) {
        return new SideTonePartnerRequestDataProvider<>(iTransport, sideTonePartnerRequestProvider);
    }
}
