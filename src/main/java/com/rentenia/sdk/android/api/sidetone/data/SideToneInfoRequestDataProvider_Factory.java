/*
 * Builds SideToneInfoRequestDataProvider instances from two injected suppliers. create stores one
 * supplier for an ITransport and one for a SideToneInfoRequestProvider. Each get call takes a
 * value from both and passes them to newInstance, which calls the constructor.
 */
package com.rentenia.sdk.android.api.sidetone.data;

import di.core.Supplier;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SideToneInfoRequestDataProvider_Factory<T> implements Supplier {
    private final Supplier requestProvider;
    private final Supplier transportProvider;

    @Override // di.core.Supplier
    public SideToneInfoRequestDataProvider<T> get() {
        // The casts are to raw types, so nothing checks the factory's T against what the suppliers
        // return. A value of the wrong class throws ClassCastException here.
        return newInstance((ITransport) this.transportProvider.get(), (SideToneInfoRequestProvider) this.requestProvider.get());
    }

    private SideToneInfoRequestDataProvider_Factory(Supplier supplier, Supplier supplier2) {
        this.transportProvider = supplier;
        this.requestProvider = supplier2;
    }

    /**
     * The first supplier must yield the transport and the second the request provider.
     */
    public static <T> SideToneInfoRequestDataProvider_Factory<T> create(Supplier supplier, Supplier supplier2) {
        return new SideToneInfoRequestDataProvider_Factory<>(supplier, supplier2);
    }

    public static <T> SideToneInfoRequestDataProvider<T> newInstance(ITransport<T> iTransport, SideToneInfoRequestProvider<T> sideToneInfoRequestProvider) {
        return new SideToneInfoRequestDataProvider<>(iTransport, sideToneInfoRequestProvider);
    }
}
