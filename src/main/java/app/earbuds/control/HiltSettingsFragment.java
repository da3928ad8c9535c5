package app.earbuds.control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.rentenia.earbuds.presentation.settings.SettingsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialog.DefaultDialogContract;
import helpers.ContextHelper;
import services.ServiceProvider;

/**
 * Hilt base of the settings sheet (no annotation processor runs, so the base Hilt would generate
 * is written here, like the tree's other fragment bases): wraps the host context for Hilt, gives
 * the Hilt view model factory (SettingsViewModel comes from the view model component) and injects
 * the sheet's fields once on attach. The dialog queue is app-wide (one instance, as its @Singleton
 * scope asks; no component binds it).
 */
public abstract class HiltSettingsFragment extends base.BaseSheetFragment implements GeneratedComponentManager<Object> {
    private static final DefaultDialogContract DIALOGS = new DefaultDialogContract();

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionDone = false;

    public final void injectFragment() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            // The fragment component (ActivityComponent) implements the sheet's entry point.
            SettingsFragmentEntryPoint entryPoint = (SettingsFragmentEntryPoint) this.generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            Context appContext = this.componentContext.getApplicationContext();
            fragment.serviceProvider = new ServiceProvider(appContext);
            fragment.contextHelper = new ContextHelper(appContext);
            fragment.defaultDialogContract = DIALOGS;
        }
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
        boolean sameContext = context == null || FragmentComponentManager.findActivity(context) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }

    @Override
    public Context getContext() {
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
