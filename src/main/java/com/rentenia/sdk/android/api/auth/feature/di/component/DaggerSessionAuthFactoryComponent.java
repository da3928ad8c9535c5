/*
 * Builds a small component that hands out SessionAuthApiFactory objects taken from a
 * FactoryModule. The builder accepts an optional module and falls back to a new FactoryModule when
 * none was given, so create() and builder().build() behave the same. The component keeps that one
 * module and calls its providesFactory on every getSessionAuthFactory, with no caching in between.
 */
package com.rentenia.sdk.android.api.auth.feature.di.component;

import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFactory;
import com.rentenia.sdk.android.api.auth.feature.di.FactoryModule;
import com.rentenia.sdk.android.api.auth.feature.di.FactoryModule_ProvidesFactoryFactory;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

@DaggerGenerated
public final class DaggerSessionAuthFactoryComponent {
    private DaggerSessionAuthFactoryComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static SessionAuthFactoryComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private FactoryModule factoryModule;

        private Builder() {
        }

        public Builder factoryModule(FactoryModule factoryModule) {
            // Passing null fails at once with NullPointerException instead of quietly falling back
            // to the default module in build.
            this.factoryModule = Objects.requireNonNull(factoryModule);
            return this;
        }

        public SessionAuthFactoryComponent build() {
            if (factoryModule == null) {
                this.factoryModule = new FactoryModule();
            }
            return new SessionAuthFactoryComponentImpl(factoryModule);
        }
    }

    public static final class SessionAuthFactoryComponentImpl implements SessionAuthFactoryComponent {
        private final FactoryModule factoryModule;

        private final SessionAuthFactoryComponentImpl sessionAuthFactoryComponentImpl = this;

        public SessionAuthFactoryComponentImpl(FactoryModule factoryModuleParam) {

            this.factoryModule = factoryModuleParam;
        }

        @Override
        public SessionAuthApiFactory getSessionAuthFactory() {
            // Goes through the static helper, so a null from the module is rejected before it
            // reaches the caller.
            return FactoryModule_ProvidesFactoryFactory.providesFactory(factoryModule);
        }
    }
}
