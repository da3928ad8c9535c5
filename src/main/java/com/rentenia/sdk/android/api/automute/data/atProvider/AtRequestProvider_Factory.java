/*
 * Supplies AtRequestProvider objects, creating a new one on every get, while create always returns
 * the one shared factory held by InstanceHolder.
 */
package com.rentenia.sdk.android.api.automute.data.atProvider;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtRequestProvider_Factory implements Supplier {
    @Override
    public AtRequestProvider get() {
        return newInstance();
    }

    public static AtRequestProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AtRequestProvider newInstance() {
        return new AtRequestProvider();
    }

    public static final class InstanceHolder {
        /**
         * Created when create first touches InstanceHolder; class initialization runs once, so
         * every caller sees the same factory.
         */
        static final AtRequestProvider_Factory INSTANCE = new AtRequestProvider_Factory();

        private InstanceHolder() {
        }
    }
}
