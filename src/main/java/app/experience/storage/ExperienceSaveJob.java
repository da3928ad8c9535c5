/*
 * Writes a list of experiences into a DataStore MutablePreferences as JSON text, using the owning
 * store's adapter to serialise it. create copies the captured key, store and list into a new
 * instance and keeps the preferences being edited in editor. invoke builds that instance and runs
 * its body at once, and the body finishes without suspending.
 */
package app.experience.storage;

import kotlin.Unit;


import androidx.datastore.preferences.core.PreferencesKeys;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.function.BiFunction;

import java.util.ArrayList;

public final class ExperienceSaveJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    /**
     * Set only by create from the lambda's receiver; invokeSuspend casts it back to
     * MutablePreferences.
     */
    public Object editor;
    public final ArrayList<?> experiences;
    public final String experienceKey;
    public final ExperienceOrderStore store;

    public ExperienceSaveJob(String str, ExperienceOrderStore experienceOrderStore, ArrayList<?> arrayList, Continuation continuation) {
        super(2, continuation);
        this.experienceKey = str;
        this.store = experienceOrderStore;
        this.experiences = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExperienceSaveJob experienceSaveJob = new ExperienceSaveJob(this.experienceKey, this.store, this.experiences, continuation);
        experienceSaveJob.editor = obj;
        return experienceSaveJob;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ExperienceSaveJob) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceStore = (MutablePreferences) this.editor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the body was resumed with is a failure, so nothing is written in
        // that case.
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: experienceKey "home" gives the key "experiences_home"; set replaces any earlier
        // JSON stored under that key.
        preferenceStore.set(PreferencesKeys.stringKey("experiences_" + this.experienceKey), this.store.adapter.toJson((ArrayList) this.experiences));
        return Unit.INSTANCE;
    }
}
