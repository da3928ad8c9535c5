/*
 * Creates SideToneRequestDataProvider objects from two suppliers held since create, one of
 * ITransport and one of SideToneRequestProvider. Each get call draws a value from both and passes
 * them to newInstance, which calls the constructor.
 */
package com.rentenia.sdk.android.api.sidetone.data;

import di.core.Supplier;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SideToneRequestDataProvider_Factory<T> implements Supplier {
    private final Supplier requestProvider;
    private final Supplier transportProvider;

    @Override // di.core.Supplier
    public SideToneRequestDataProvider<T> get() {
        // Raw-type casts leave the factory's T unchecked. A supplier that returns the wrong type
        // throws ClassCastException here.
        return newInstance((ITransport) this.transportProvider.get(), (SideToneRequestProvider) this.requestProvider.get());
    }

    private SideToneRequestDataProvider_Factory(Supplier supplier, Supplier supplier2) {
        this.transportProvider = supplier;
        this.requestProvider = supplier2;
    }

    /**
     * Supplier order is fixed: the transport comes first, then the request provider.
     */
    public static <T> SideToneRequestDataProvider_Factory<T> create(Supplier supplier, Supplier supplier2) {
        return new SideToneRequestDataProvider_Factory<>(supplier, supplier2);
    }

    public static <T> SideToneRequestDataProvider<T> newInstance(ITransport<T> iTransport, SideToneRequestProvider<T> sideToneRequestProvider) {
        return new SideToneRequestDataProvider<>(iTransport, sideToneRequestProvider);
    }
}
