/*
 * Generates a parent component that holds four shared inputs (auth feature, scheduler provider,
 * coroutine scope and plugins observable) and a child component that turns them into a
 * SessionAuthApi. Callers fill the Builder, call build, then call unavailableComponent().build()
 * to get a child. Each child wires the parent's Supplier fields, plus
 * AuthApiUnavailableDataSource_Factory and a new UnavailableApiModule, into
 * UnavailableApiModule_ProvideApiFacadeFactory. The parent's suppliers are set in its constructor,
 * so they are ready before any child can read them.
 */
package com.rentenia.sdk.android.api.auth.feature.di.component;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.auth.feature.dataSource.AuthApiUnavailableDataSource_Factory;
import com.rentenia.sdk.android.api.auth.feature.di.UnavailableApiModule;
import com.rentenia.sdk.android.api.auth.feature.di.UnavailableApiModule_ProvideApiFacadeFactory;
import com.rentenia.sdk.android.api.external.SessionAuthApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSessionAuthParentComponent {
    private DaggerSessionAuthParentComponent() {
    }

    public static SessionAuthParentComponent.Builder builder() {
        return new Builder();
    }

    public static final class SessionAuthParentComponentImpl implements SessionAuthParentComponent {
        /**
         * The four Supplier fields are package-visible so child components can read them when
         * wiring their own factories; each is assigned once in initialize.
         */
        Supplier schedulerProvider;

        Supplier authFeatureProvider;

        Supplier rxScopeProvider;

        Supplier pluginsProvider;

        private final SessionAuthParentComponentImpl sessionAuthParentComponentImpl = this;

        public SessionAuthParentComponentImpl(
                Feature authFeatureParam,
                SchedulerProvider schedulerProviderParam,
                CoroutineRxScope rxScopeParam,
                Observable pluginsParam) {

            initialize(authFeatureParam, schedulerProviderParam, rxScopeParam, pluginsParam);
        }

        private void initialize(
                final Feature authFeatureParam,
                final SchedulerProvider schedulerProviderParam,
                final CoroutineRxScope rxScopeParam,
                final Observable pluginsParam) {
            // scheduler and plugins are non-null because the builder checks them and go through
            // InstanceFactory.a; authFeature and rxScope may be null and go through InstanceFactory.b.
            this.schedulerProvider = InstanceFactory.create(schedulerProviderParam);
            this.authFeatureProvider = InstanceFactory.createNullable(authFeatureParam);
            this.rxScopeProvider = InstanceFactory.createNullable(rxScopeParam);
            this.pluginsProvider = InstanceFactory.create(pluginsParam);
        }

        @Override
        public SessionAuthUnavailableComponent.Builder unavailableComponent() {
            // Each call returns a new builder bound to this parent, so several independent child
            // components can share the same parent inputs.
            return new SessionAuthUnavailableComponentBuilder(sessionAuthParentComponentImpl);
        }
    }

    public static final class SessionAuthUnavailableComponentBuilder implements SessionAuthUnavailableComponent.Builder {
        private final SessionAuthParentComponentImpl sessionAuthParentComponentImpl;

        private SessionAuthUnavailableComponentBuilder(
                SessionAuthParentComponentImpl sessionAuthParentComponentImplParam) {

            this.sessionAuthParentComponentImpl = sessionAuthParentComponentImplParam;
        }

        @Override
        public SessionAuthUnavailableComponent build() {
            // A fresh UnavailableApiModule is made for every child, because this builder takes no
            // module from the caller.
            return new SessionAuthUnavailableComponentImpl(sessionAuthParentComponentImpl, new UnavailableApiModule());
        }
    }

    public static final class SessionAuthUnavailableComponentImpl implements SessionAuthUnavailableComponent {
        private final SessionAuthParentComponentImpl sessionAuthParentComponentImpl;

        /**
         * Assigned once in initialize and read by every getSessionAuthApi call on this child.
         */
        Supplier provideApiFacadeProvider;

        private final SessionAuthUnavailableComponentImpl sessionAuthUnavailableComponentImpl = this;

        public SessionAuthUnavailableComponentImpl(
                SessionAuthParentComponentImpl sessionAuthParentComponentImplParam,
                UnavailableApiModule unavailableApiModuleParam) {
            this.sessionAuthParentComponentImpl = sessionAuthParentComponentImplParam;

            initialize(unavailableApiModuleParam);
        }

        private void initialize(final UnavailableApiModule unavailableApiModuleParam) {
            // Wraps the facade factory in DoubleCheck.provider, matching the ApiScope named in
            // that factory's ScopeMetadata; the child holds the parent's Supplier objects
            // themselves, so it serves the values the parent was built with.
            this.provideApiFacadeProvider = DoubleCheck.provider(UnavailableApiModule_ProvideApiFacadeFactory.create(unavailableApiModuleParam, AuthApiUnavailableDataSource_Factory.create(), sessionAuthParentComponentImpl.schedulerProvider, sessionAuthParentComponentImpl.authFeatureProvider, sessionAuthParentComponentImpl.rxScopeProvider, sessionAuthParentComponentImpl.pluginsProvider));
        }

        @Override
        public SessionAuthApi getSessionAuthApi() {
            // The cast is needed because Supplier is raw; the object comes from
            // UnavailableApiModule_ProvideApiFacadeFactory, which rejects a null facade.
            return (SessionAuthApi) provideApiFacadeProvider.get();
        }
    }

    public static final class Builder implements SessionAuthParentComponent.Builder {
        private Feature authFeature;
        private SchedulerProvider scheduler;
        private CoroutineRxScope rxScope;
        private Observable plugins;

        private Builder() {
        }

        @Override
        public Builder authFeature(@Nullable Feature authFeature) {
            // Null is accepted and stored as-is; it reaches provideApiFacade as a null
            // authFeature.
            this.authFeature = authFeature;
            return this;
        }

        @Override
        public Builder scheduler(SchedulerProvider scheduler) {
            // Rejects null at once, while build separately rejects a scheduler that was never set.
            this.scheduler = Objects.requireNonNull(scheduler);
            return this;
        }

        @Override
        public Builder rxScope(@Nullable CoroutineRxScope rxScope) {
            this.rxScope = rxScope;
            return this;
        }

        @Override
        public Builder plugins(Observable plugins) {
            // Same rule as scheduler: null fails here, and a value that was never set fails in
            // build.
            this.plugins = Objects.requireNonNull(plugins);
            return this;
        }

        @Override
        public SessionAuthParentComponent build() {
            // scheduler and plugins are required, so each is handed to checkBuilderRequirement together with its
            // class before the component is made; the nullable inputs skip this step.
            Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
            Preconditions.checkBuilderRequirement(plugins, Observable.class);
            // Each build makes a new parent with its own suppliers; later setter calls on this
            // builder do not change components already built.
            return new SessionAuthParentComponentImpl(authFeature, scheduler, rxScope, plugins);
        }
    }
}
