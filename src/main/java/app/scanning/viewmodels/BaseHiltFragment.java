package app.scanning.viewmodels;

import Pr.j_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.connect.ConnectionPresenter;
import app.di3.ActivityComponent;
import app.ui4.SplashGradientFragment;

import com.rentenia.earbuds.presentation.scanning.noDevices.NoHeadphonesFragment;
import com.google.common.util.concurrent.n_2;

/**
 * Hilt base of {@link NoHeadphonesFragment}: wraps the fragment context and injects its members.
 */
public abstract class BaseHiltFragment extends SplashGradientFragment implements Sr.b_2 {
    public final Object lock = new Object();
    public j_2 contextWrapper;
    public boolean injected = false;
    public boolean isWrapped = false;

    /**
     * volatile lets the double-checked creation in i() hand a fully built manager to other
     * threads.
     */
    public volatile Pr.f_2 componentManager;

    @Override
	public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 contextWrapper = this.contextWrapper;
        // A second attach with a different context is rejected, as the message says.
        I2.a_2.l(contextWrapper == null || Pr.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
	public final Context getContext() {
        // Before attach there is no base context. Null is returned then so that no wrapper gets
        // built around it, unless isWrapped is already set.
        if (super.getContext() == null && !this.isWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Lm.e_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
	public final Object i() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Pr.f_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    public final void ensureContextWrapper() {
        // The wrapper is made once; later calls keep the first context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new j_2(super.getContext(), this);
            this.isWrapped = n_2.h0(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before the lookup, so injection runs at most once even though both
        // onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            // The cast below means any subclass other than NoHeadphonesFragment throws
            // ClassCastException here.
            NoHeadphonesEntryPoint entryPoint = (NoHeadphonesEntryPoint) i();
            ((NoHeadphonesFragment) this).presenter = (ConnectionPresenter) ((ActivityComponent) entryPoint).singletonComponent.presenterProvider.get();
        }
    }

    @Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a fresh wrapper rather than the stored contextWrapper.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }
}
