/*
 * Base class that connects the permissions screen to Hilt. When the fragment attaches, it wraps
 * the host context and then fills the fragment's dependencies once from the generated component.
 * getContext hands out the wrapped context, and layout inflation uses it too, so views can reach
 * the component. Both attach paths share one component manager, built on first request. Injection
 * casts this to PermissionsFragment, so only that subclass can use it.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.rentenia.earbuds.presentation.scanning.permissions.PermissionsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import connection.ConnectionRepository;
import devices.DeviceRepository;
import app.di3.ActivityComponent;
import app.transport.dispatch.AppComponent;
import dialogs.DialogController;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import navigator.ScreenNavigator;
import permissions2.PermissionRequester;
import app.ui4.SplashGradientFragment;

public abstract class HiltPermissionsFragment extends SplashGradientFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     * It is set from Hilt's get-context flag when the wrapper is first built.
     */
    public boolean contextReady;

    /**
     * Volatile, so a thread that reads this outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before any dependency is read, so a second attach skips injection. If a provider throws,
     * injection is not tried again.
     */
    public boolean injected = false;

    public HiltPermissionsFragment() {
        contextReady = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectFragment();
    }


    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only for the same activity the existing wrapper belongs to. A
        // retained fragment that is reattached to a different activity fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initializeContextWrapper();
        injectFragment();
    }

    @Override public final Context getContext() {
        // When detached and not flagged, this returns no context instead of building a wrapper
        // around null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext calls back into this method,
            // and would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            PermissionsFragmentComponent component = (PermissionsFragmentComponent) generatedComponent();
            PermissionsFragment fragment = (PermissionsFragment) this;
            // The same component object is also read as the activity component. Two dependencies
            // come from its own providers and three come from its app component.
            ActivityComponent activityComponent = (ActivityComponent) component;
            AppComponent appComponent = activityComponent.appComponent;
            fragment.deviceRepository = (DeviceRepository) appComponent.deviceRepositoryProvider.get();
            fragment.screenNavigator = (ScreenNavigator) activityComponent.screenNavigatorProvider.get();
            fragment.dialogController = (DialogController) activityComponent.dialogControllerProvider.get();
            fragment.connectionRepository = (ConnectionRepository) appComponent.connectionRepositoryProvider.get();
            fragment.permissionRequester = (PermissionRequester) appComponent.permissionRequesterProvider.get();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper, so views that this fragment inflates get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
