/*
 * Builds the Hilt view-model component for one view model. Callers set that view model's
 * SavedStateHandle and ViewModelLifecycle, and each setter returns the builder so the calls chain.
 * build() then checks that both were set and passes them, with the two parent components fixed at
 * construction, into a new ViewModelComponentImpl.
 */
package app.audio.state;

import androidx.lifecycle.SavedStateHandle;

import app.di3.ActivityRetainedComponent;
import app.di3.ServiceComponent2;
import app.di3.ViewModelComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Hilt builder of the view-model component: collects the SavedStateHandle and lifecycle of the view
 * model being created and builds a {@link ViewModelComponentImpl} for them.
 */
public final class AudioStateHolder implements ViewModelComponentBuilder {
    private final ServiceComponent2 singletonCImpl;
    private final ActivityRetainedComponent activityRetainedCImpl;
    /**
     * Stays null until savedStateHandle is called, and build() refuses to run while it is unset.
     */
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public AudioStateHolder(ServiceComponent2 singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public AudioStateHolder savedStateHandle(SavedStateHandle handle) {
        // A null handle fails here at once rather than later in build().
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public AudioStateHolder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // A setter that was never called fails here, naming the missing type, before any component
        // is created.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
}
