/*
 * Builds PreferencesApiImpl instances from three injected suppliers. create stores the suppliers,
 * and each get call pulls a SharedPreferences, a Context and a Gson from them, in that order. It
 * passes them to newInstance, which calls the constructor directly.
 */
package com.rentenia.sdk.android.api.internal.files;

import di.core.Supplier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PreferencesApiImpl_Factory implements Supplier {
    private final Supplier contextProvider;
    private final Supplier gsonProvider;
    private final Supplier sharedPreferencesProvider;

    @Override // di.core.Supplier
    public PreferencesApiImpl get() {
        // Every call asks all three suppliers again, so whether instances are shared is up to the
        // suppliers. A value of the wrong type throws ClassCastException.
        return newInstance((SharedPreferences) this.sharedPreferencesProvider.get(), (Context) this.contextProvider.get(), (Gson) this.gsonProvider.get());
    }

    private PreferencesApiImpl_Factory(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        this.sharedPreferencesProvider = supplier;
        this.contextProvider = supplier2;
        this.gsonProvider = supplier3;
    }

    /**
     * Arguments go by position: SharedPreferences first, then Context, then Gson.
     */
    public static PreferencesApiImpl_Factory create(Supplier supplier, Supplier supplier2, Supplier supplier3) {
        return new PreferencesApiImpl_Factory(supplier, supplier2, supplier3);
    }

    public static PreferencesApiImpl newInstance(SharedPreferences sharedPreferences, Context context, Gson gson) {
        return new PreferencesApiImpl(sharedPreferences, context, gson);
    }
}
