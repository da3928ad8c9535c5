/*
 * Builds the Dolby spatial API object graph from four inputs. A Builder collects the feature, the
 * connection state observable, the scheduler provider and the transport component, and build()
 * hands them to DolbySpatialComponentImpl. initialize() turns each input into a supplier and
 * chains them: the transport feeds the RPC data provider, which with the schedulers and connection
 * state feeds the RPC API, which with the feature and an unavailable API feeds the final
 * DolbySpatialApi. The Builder's constructor is private, so a Builder is only obtained through
 * builder(), and getDolbySpatialApi() reads from the last supplier in the chain.
 */
package com.rentenia.sdk.android.device.dolby.di;

import dagger.internal.Preconditions;
import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.device.dolby.DolbySpatialApiUnavailable_Factory;
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcDataProvider_Factory;
import com.rentenia.sdk.android.device.dolby.data.rpc.DolbySpatialRpcRequestProvider_Factory;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import app.scheduling2.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
public final class DaggerDolbySpatialComponent {
    private DaggerDolbySpatialComponent() {
    }

    /**
     * Each call returns a fresh Builder, so values set for one build never carry into another.
     */
    public static DolbySpatialComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements DolbySpatialComponent.Builder {
        private Feature feature;
        private SchedulerProvider schedulers;
        private TransportComponent transportComponent;
        private Observable connectionState;

        private Builder() {
        }

        @Override
        public Builder feature(@Nullable Feature feature) {
            this.feature = feature;
            return this;
        }

        @Override
        public Builder connectionState(Observable connectionState) {
            // requireNonNull throws NullPointerException inside the setter, so a null connection
            // state fails here rather than later in build().
            this.connectionState = Objects.requireNonNull(connectionState);
            return this;
        }

        @Override
        public Builder schedulers(SchedulerProvider schedulers) {
            this.schedulers = Objects.requireNonNull(schedulers);
            return this;
        }

        @Override
        public Builder transportComponent(TransportComponent transportComponent) {
            this.transportComponent = Objects.requireNonNull(transportComponent);
            return this;
        }

        @Override
        public DolbySpatialComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a required setter was
            // never called. For example, omitting schedulers(...) fails on the third check even
            // when transport and connection state were set.
            Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
            Preconditions.checkBuilderRequirement(connectionState, Observable.class);
            Preconditions.checkBuilderRequirement(schedulers, SchedulerProvider.class);
            return new DolbySpatialComponentImpl(feature, transportComponent, connectionState, schedulers);
        }
    }

    public static final class DolbySpatialComponentImpl implements DolbySpatialComponent {
        private final DolbySpatialComponentImpl dolbySpatialComponentImpl = this;

        Supplier featureProvider;

        Supplier transportComponentProvider;

        Supplier schedulersProvider;

        Supplier provideRpcTransportProvider;

        Supplier bindDolbySpatialRpcRequestProvider;

        Supplier dolbySpatialRpcDataProvider;

        Supplier bindDolbySpatialRpcDataProvider;

        Supplier connectionStateProvider;

        Supplier provideRpcDolbySpatialApiProvider;

        Supplier bindApiUnavailableProvider;

        Supplier provideDolbySpatialApiProvider;

        public DolbySpatialComponentImpl(Feature feature, TransportComponent transportComponentParam, Observable connectionStateParam, SchedulerProvider schedulersParam) {
            initialize(feature, transportComponentParam, connectionStateParam, schedulersParam);
        }

        /**
         * Order matters here. Each create call reads the supplier fields it is given at that
         * moment, so a field must be assigned before any later line passes it. Moving
         * provideRpcTransportProvider above transportComponentProvider would hand that factory a
         * null supplier.
         */
        private void initialize(final Feature feature, final TransportComponent transportComponentParam, final Observable connectionStateParam, final SchedulerProvider schedulersParam) {
            // ofNullable, unlike the of used for the other inputs, lets a null feature through to
            // the final factory.
            this.featureProvider = InstanceFactory.ofNullable(feature);
            this.bindApiUnavailableProvider = DoubleCheck.doubleCheck(DolbySpatialApiUnavailable_Factory.create());
            this.schedulersProvider = InstanceFactory.of(schedulersParam);
            this.transportComponentProvider = InstanceFactory.of(transportComponentParam);
            this.provideRpcTransportProvider = DoubleCheck.doubleCheck(DolbySpatialModule_Companion_ProvideRpcTransportFactory.create(transportComponentProvider));
            this.bindDolbySpatialRpcRequestProvider = DoubleCheck.doubleCheck(DolbySpatialRpcRequestProvider_Factory.create());
            // This unwrapped data-provider supplier is only used as input to
            // bindDolbySpatialRpcDataProvider on the next line, and that wrapped supplier is the
            // one passed on.
            this.dolbySpatialRpcDataProvider = DolbySpatialRpcDataProvider_Factory.create(provideRpcTransportProvider, bindDolbySpatialRpcRequestProvider);
            this.bindDolbySpatialRpcDataProvider = DoubleCheck.doubleCheck(dolbySpatialRpcDataProvider);
            this.connectionStateProvider = InstanceFactory.of(connectionStateParam);
            this.provideRpcDolbySpatialApiProvider = DoubleCheck.doubleCheck(DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory.create(schedulersProvider, bindDolbySpatialRpcDataProvider, connectionStateProvider));
            // The final supplier takes the feature plus both candidate APIs. Which candidate backs
            // the returned API is decided inside
            // DolbySpatialModule.Companion.provideDolbySpatialApi.
            this.provideDolbySpatialApiProvider = DoubleCheck.doubleCheck(DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory.create(featureProvider, bindApiUnavailableProvider, provideRpcDolbySpatialApiProvider));
        }

        @Override
        public DolbySpatialApi getDolbySpatialApi() {
            // The cast is needed because Supplier is raw; the value comes through the chain built
            // in initialize().
            return (DolbySpatialApi) provideDolbySpatialApiProvider.get();
        }
    }
}
