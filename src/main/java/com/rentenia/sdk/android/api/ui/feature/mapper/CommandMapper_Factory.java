/*
 * Makes a new CommandMapper on each get(), using the no-argument constructor. create returns one
 * shared factory from InstanceHolder instead of allocating a new one.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CommandMapper_Factory implements Supplier<CommandMapper> {
    @Override
    public CommandMapper get() {
        return newInstance();
    }

    public static CommandMapper_Factory create() {
        // The same instance is returned on every call.
        return InstanceHolder.INSTANCE;
    }

    public static CommandMapper newInstance() {
        return new CommandMapper();
    }

    public static final class InstanceHolder {
        /**
         * Created during class initialization of InstanceHolder, which runs at most once.
         */
        static final CommandMapper_Factory INSTANCE = new CommandMapper_Factory();

        private InstanceHolder() {}
    }
}
