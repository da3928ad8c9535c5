/*
 * Supplies CalibrationStateMapper objects, a new one on each get(). create hands out a single
 * shared factory, made when its holder class is first initialized.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalibrationStateMapper_Factory implements Supplier<CalibrationStateMapper> {
    @Override
    public CalibrationStateMapper get() {
        return newInstance();
    }

    public static CalibrationStateMapper_Factory create() {
        // Repeated calls return the same factory object, but each call to get() still builds a
        // fresh mapper.
        return InstanceHolder.INSTANCE;
    }

    public static CalibrationStateMapper newInstance() {
        return new CalibrationStateMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when the JVM initializes InstanceHolder on first access.
         */
        static final CalibrationStateMapper_Factory INSTANCE = new CalibrationStateMapper_Factory();

        private InstanceHolder() {}
    }
}
