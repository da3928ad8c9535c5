/*
 * Generated dependency graph that turns builder inputs into the single BassApi the component
 * exposes. Builder collects the feature config, scheduler, transport component, optional coroutine
 * scope and plugins stream. build() then creates a BassComponentImpl whose initialize() wires
 * every supplier once, in dependency order. Two parallel chains, AT over a byte-array transport
 * and RPC over a protobuf transport, feed data sources that share the same state mappers. Those
 * sources, together with the unavailable and mock apis, reach BassApiModule, and its chosen api is
 * wrapped by the transport repository returned from getBassApi().
 */
package com.rentenia.sdk.android.api.bass.feature.di;

import di.core.InstanceFactory;
import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.bass.data.at.AtBassRequestProvider_Factory;
import com.rentenia.sdk.android.api.bass.data.di.DataProviderModule_Companion_ProvideBassRequestDataProviderFactory;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProvider_Factory;
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassRequestProvider_Factory;
import com.rentenia.sdk.android.api.bass.feature.domain.BassApiMockDataSource_Factory;
import com.rentenia.sdk.android.api.bass.feature.domain.BassApiUnavailable_Factory;
import com.rentenia.sdk.android.api.bass.feature.domain.BassAtDataSource_Factory;
import com.rentenia.sdk.android.api.bass.feature.domain.BassRpcDataSource_Factory;
import com.rentenia.sdk.android.api.bass.feature.mapper.BassStateMapper_Factory;
import com.rentenia.sdk.android.api.bass.feature.mapper.DomainStateMapper_Factory;
import com.rentenia.sdk.android.api.bass.feature.mapper.StateMapper_Factory;
import com.rentenia.sdk.android.api.external.BassApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
public final class DaggerBassComponent {
    private DaggerBassComponent() {
    }

    public static BassComponent.Builder builder() {
        return new Builder(0);
    }

    /**
     * All supplier fields are assigned in initialize(), which the constructor calls once.
     */
    public static final class BassComponentImpl implements BassComponent {
        Supplier bassFeatureProvider;
        Supplier bindUnavailableDiracApiProvider;
        Supplier bindMockBassApiProvider;
        Supplier transportComponentProvider;
        Supplier provideAtTransportProvider;
        Supplier bindAtBassRequestProvider;
        Supplier provideBassRequestDataProvider;
        Supplier bindDomainStateMapperProvider;
        Supplier bindStateMapperProvider;
        Supplier bindBassStateMapperProvider;
        Supplier bassAtDataSourceProvider;
        Supplier bindAtDiracApiProvider;
        Supplier provideRpcTransportProvider;
        Supplier bindRpcBassRequestProvider;
        Supplier bindRpcDataProvider;
        Supplier bassRpcDataSourceProvider;
        Supplier bindRpcBassApiProvider;
        Supplier provideBassApiProvider;
        Supplier schedulerProvider;
        Supplier rxScopeProvider;
        Supplier pluginsProvider;
        Supplier provideBassTransportRepositoryProvider;
        Supplier bassStateMapperProvider;
        Supplier rpcBassDataProvider;

        private final BassComponentImpl bassComponentImpl = this;

        public BassComponentImpl(BassApiModule bassApiModule,
                                 TransportModule transportModule,
                                 @Nullable Feature bassFeature,
                                 SchedulerProvider scheduler,
                                 TransportComponent transportComponent,
                                 @Nullable CoroutineRxScope rxScope,
                                 Observable plugins) {
            this.initialize(bassApiModule, transportModule, bassFeature, scheduler, transportComponent, rxScope, plugins);
        }

        /**
         * Order matters: each create call captures the supplier objects passed at that moment, so
         * every field must be assigned before any factory that takes it, or a null would be
         * captured.
         */
        private void initialize(final BassApiModule bassApiModule,
                                final TransportModule transportModule,
                                final Feature bassFeature,
                                final SchedulerProvider $scheduler,
                                final TransportComponent $transportComponent,
                                final CoroutineRxScope $rxScope,
                                final Observable $plugins) {
            // The nullable inputs, bassFeature and rxScope, use createNullable; the required
            // scheduler, transport component and plugins use create.
            this.bassFeatureProvider = InstanceFactory.createNullable(bassFeature);
            this.bindUnavailableDiracApiProvider = DoubleCheck.provider(BassApiUnavailable_Factory.create());
            this.bindMockBassApiProvider = DoubleCheck.provider(BassApiMockDataSource_Factory.create());
            this.transportComponentProvider = InstanceFactory.create($transportComponent);
            // Both transports derive from the same transportComponentProvider; the AT one carries
            // byte[] payloads, the RPC one protobuf messages.
            this.provideAtTransportProvider = DoubleCheck.provider(TransportModule_ProvideAtTransportFactory.create(transportModule, this.transportComponentProvider));
            this.bindAtBassRequestProvider = DoubleCheck.provider(AtBassRequestProvider_Factory.create());
            this.provideBassRequestDataProvider = DoubleCheck.provider(DataProviderModule_Companion_ProvideBassRequestDataProviderFactory.create(this.provideAtTransportProvider, this.bindAtBassRequestProvider));
            this.bindDomainStateMapperProvider = DoubleCheck.provider(DomainStateMapper_Factory.create());
            // This one StateMapper supplier is passed to the BassStateMapper factory and to both
            // data sources, so the AT and RPC paths use the same supplier object.
            this.bindStateMapperProvider = DoubleCheck.provider(StateMapper_Factory.create());
            this.bassStateMapperProvider = BassStateMapper_Factory.create(this.bindStateMapperProvider);
            this.bindBassStateMapperProvider = DoubleCheck.provider(this.bassStateMapperProvider);
            // The AT data source is built from the request data provider plus the three mappers;
            // the RPC source in bassRpcDataSourceProvider mirrors it with the RPC data provider.
            this.bassAtDataSourceProvider = BassAtDataSource_Factory.create(this.provideBassRequestDataProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindBassStateMapperProvider);
            this.bindAtDiracApiProvider = DoubleCheck.provider(this.bassAtDataSourceProvider);
            this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModule, this.transportComponentProvider));
            this.bindRpcBassRequestProvider = DoubleCheck.provider(RpcBassRequestProvider_Factory.create());
            // Unwrapped factories such as this one are kept in their own fields and then wrapped
            // with DoubleCheck.provider for the bind fields that consumers use.
            this.rpcBassDataProvider = RpcBassDataProvider_Factory.create(this.provideRpcTransportProvider, this.bindRpcBassRequestProvider);
            this.bindRpcDataProvider = DoubleCheck.provider(this.rpcBassDataProvider);
            this.bassRpcDataSourceProvider = BassRpcDataSource_Factory.create(this.bindRpcDataProvider, this.bindDomainStateMapperProvider, this.bindStateMapperProvider, this.bindBassStateMapperProvider);
            this.bindRpcBassApiProvider = DoubleCheck.provider(this.bassRpcDataSourceProvider);
            // Feeds the module the raw feature supplier and the four backend suppliers; the
            // factory turns the backends into Lazy values on get().
            this.provideBassApiProvider = DoubleCheck.provider(BassApiModule_ProvideBassApiFactory.create(bassApiModule, this.bassFeatureProvider, this.bindUnavailableDiracApiProvider, this.bindMockBassApiProvider, this.bindAtDiracApiProvider, this.bindRpcBassApiProvider));
            this.schedulerProvider = InstanceFactory.create($scheduler);
            this.rxScopeProvider = InstanceFactory.createNullable($rxScope);
            this.pluginsProvider = InstanceFactory.create($plugins);
            // Its first argument is the selected api supplier, so the repository always sits on
            // top of whatever BassApiModule chose.
            this.provideBassTransportRepositoryProvider = DoubleCheck.provider(BassApiModule_ProvideBassTransportRepositoryFactory.create(bassApiModule, this.provideBassApiProvider, this.schedulerProvider, this.bassFeatureProvider, this.rxScopeProvider, this.pluginsProvider));
        }

        @Override
        public BassApi getBassApi() {
            // The cast is needed because Supplier here is untyped; callers receive the repository
            // result, never the api from provideBassApiProvider directly.
            return (BassApi) this.provideBassTransportRepositoryProvider.get();
        }
    }

    /**
     * Fluent builder: setters return this so calls can chain, and they may be called in any order
     * before build().
     */
    public static final class Builder implements BassComponent.Builder {
        private Feature bassFeature;
        private SchedulerProvider scheduler;
        private TransportComponent transportComponent;
        private CoroutineRxScope rxScope;
        private Observable plugins;

        /**
         * The int argument is not read; builder() passes 0 and this just delegates to the no-arg
         * constructor.
         */
        public Builder(int i) {
            this();
        }

        private Builder() {
        }

        @Override
        public Builder bassFeature(@Nullable Feature bassFeature) {
            this.bassFeature = bassFeature;
            return this;
        }

        @Override
        public Builder scheduler(SchedulerProvider scheduler) {
            // Rejects null at once with NullPointerException; transportComponent and plugins
            // follow the same rule.
            this.scheduler = Objects.requireNonNull(scheduler);
            return this;
        }

        @Override
        public Builder transportComponent(TransportComponent transportComponent) {
            this.transportComponent = Objects.requireNonNull(transportComponent);
            return this;
        }

        @Override
        public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
            // Optional like bassFeature; a null scope flows through to the repository factory as
            // null.
            this.rxScope = rxScope;
            return this;
        }

        @Override
        public Builder plugins(Observable plugins) {
            this.plugins = (Observable) Objects.requireNonNull(plugins);
            return this;
        }

        @Override
        public BassComponent build() {
            // Each required field throws IllegalStateException here if its setter was never
            // called, a case the null checks inside the setters cannot catch.
            Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
            Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
            Preconditions.checkBuilderRequirement(plugins, Observable.class);
            // Fresh module instances per build, so two built components share no suppliers.
            return new BassComponentImpl(new BassApiModule(), new TransportModule(), this.bassFeature, this.scheduler, this.transportComponent, this.rxScope, this.plugins);
        }
    }
}
