/*
 * Ties a bottom sheet fragment to Hilt by hand. On attach it wraps the host context once in a Hilt
 * fragment context wrapper and sets the injection flag. After that, getContext, the layout
 * inflater and the default view model factory all go through that wrapper or Hilt's factory. The
 * component manager is built lazily on the first generatedComponent call, guarded by a lock.
 */
package startinginfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the firmware-update sheets (FotaDialogStyleFragment; no annotation processor runs, so
 * the base Hilt would generate is written here, as HiltSettingsFragment is): wraps the host context
 * for Hilt and gives the Hilt view model factory (BridaLioViewModel comes from the view model
 * component).
 */
public abstract class HiltFotaDialogStyleFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Despite its name, this holds whether FragmentGetContextFix is disabled for the host context,
     * read once in initContext.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    /** The update intro has no injected fields: only the flag is set. */
    public final void injectFragment() {
        this.injectionDone = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // This passes on a first attach, when no wrapper exists yet, or when the existing wrapper
        // belongs to this same activity; a re-attach to another activity fails the state check.
        boolean sameContext = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag read from FragmentGetContextFix false, this returns
        // null. Otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so a thread that sees it non-null also
        // sees a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later attaches reuse it, which the activity
        // check in onAttach(Activity) relies on.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
