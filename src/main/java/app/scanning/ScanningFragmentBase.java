/*
 * Hilt injection support for ScanningFragment. When the fragment is attached, it wraps the host
 * context once in a component-manager context, then fills the fragment's fields once from the
 * generated component. generatedComponent creates its FragmentComponentManager lazily under a
 * lock. getContext and onGetLayoutInflater hand out the wrapped context, so later lookups and
 * inflated views see it. Both onAttach overloads run ensureComponent before injectIfNeeded, so the
 * wrapper exists before the component is used for injection.
 */
package app.scanning;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.build.AppConfig;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import main.SplashManager;
import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.ui4.SplashGradientFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.rentenia.earbuds.presentation.scanning.scanning.ScanningFragment;
import devices.DeviceProfile;

public abstract class ScanningFragmentBase extends SplashGradientFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureComponent call, then reused for the life of this object.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that a manager written inside the lock is seen by threads that read it without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManagerHolder;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after the fragment has no host context.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set on the first injection so that later attaches do not inject again.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Once a wrapper exists, a later attach must come from the same activity; otherwise
        // checkState throws with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no host context and the flag is false. Otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked a second time inside the lock, so two threads racing here still create only one
        // manager.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void ensureComponent() {
        if (this.componentManager == null) {
            // Reads super.getContext() rather than this.getContext(). The override calls
            // ensureComponent, so calling it here while the wrapper is still null would recurse
            // without end.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injectedFlag) {
            // The flag is set before the work is done, so a call made while injection is in
            // progress skips the block.
            this.injectedFlag = true;
            // The cast works because the generated component is an ActivityComponent, which
            // implements this entry point.
            ScanningFragmentEntryPoint scanningFragmentEntryPoint = (ScanningFragmentEntryPoint) generatedComponent();
            ScanningFragment fragment = (ScanningFragment) this;
            ActivityComponent activityComponent = (ActivityComponent) scanningFragmentEntryPoint;
            ServiceComponent2 singletonCImpl = activityComponent.singletonCImpl;
            fragment.splashManager = (SplashManager) singletonCImpl.voiceAssistantController.get();
            fragment.notificationParams = activityComponent.getSkipPresenter();
            AppConfig appConfig = (AppConfig) singletonCImpl.appConfig.get();
            fragment.deviceProfile = (DeviceProfile) singletonCImpl.appProperties.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapped context, so views this fragment inflates see the
        // component-managed context instead of the raw one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
