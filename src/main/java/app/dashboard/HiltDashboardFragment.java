package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.rentenia.earbuds.presentation.dashboard.DashboardFragment;

import app.build.AppConfig;
import app.connect.VoiceAssistantController;
import app.core.ComponentFactory;
import app.di3.ActivityComponent;
import app.di3.ServiceComponent2;
import app.experience.ui.DialogContract;
import app.panelcontrol.StateHolder;
import app.store.RedirectionDispatcher;
import app.theme3.ThemeAttrResolver;
import app.ui4.BaseBindingFragment;
import devices.DeviceProfile;

/**
 * Base for DashboardFragment that keeps its own wrapping context and fills the fragment's fields
 * once on attach.
 */
public abstract class HiltDashboardFragment<T extends w4.a_2> extends BaseBindingFragment<T> implements Sr.b_2 {
    public Pr.j_2 componentContext;
    public boolean contextReady = false;
    public volatile Pr.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must bring the same activity the first wrapper was built from, because
        // the wrapper is never rebuilt.
        I2.a_2.l(this.componentContext == null || Pr.f_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no host context and contextReady unset, null is returned and no wrapper is built;
        // once contextReady is set, the existing wrapper keeps being returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Lm.e_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object i() {
        // Double-checked locking: componentManager is volatile so every thread sees the single
        // instance created under componentLock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Pr.f_2(this);
                }
            }
        }
        return this.componentManager.i();
    }

    public final void ensureComponentContext() {
        // Built only once; later attaches keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = new Pr.j_2(super.getContext(), this);
            this.contextReady = com.google.common.util.concurrent.n_2.h0(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new Pr.j_2(layoutInflater, this));
    }

    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps fields from being assigned twice.
        if (!this.injected) {
            this.injected = true;
            // The component returned by i() must implement both DashboardFragmentComponent and
            // ActivityComponent, or these casts throw.
            DashboardFragmentComponent entryPoint = (DashboardFragmentComponent) i();
            DashboardFragment dashboardFragment = (DashboardFragment) this;
            ActivityComponent dashboardFragmentComponent = (ActivityComponent) entryPoint;
            ServiceComponent2 singletonComponent = dashboardFragmentComponent.singletonCImpl;
            dashboardFragment.voiceAssistantController = (VoiceAssistantController) singletonComponent.voiceAssistantController.get();
            Context context = dashboardFragmentComponent.singletonCImpl.module.context;
            dagger.internal.Preconditions.checkNotNullFromProvides(context);
            dashboardFragment.defaultDialogNavigator = new ComponentFactory(context, 17);
            dashboardFragment.defaultDialogContract = (DialogContract) singletonComponent.presetManager.get();
            dashboardFragment.eventQueue = (EventQueue) singletonComponent.eventQueue.get();
            dashboardFragment.analyticsTracker = (StateChannelPublisher) singletonComponent.wearDetectionManager.get();
            dashboardFragment.appRepository = (StateHolder) singletonComponent.volumeController.get();
            dashboardFragment.bottomBarController = (RedirectionDispatcher) singletonComponent.eqCurveStore.get();
            dashboardFragment.sessionTracker = (ThemeAttrResolver) singletonComponent.bondStateMonitor.get();
            dashboardFragment.appProperties = (DeviceProfile) singletonComponent.appProperties.get();
            dashboardFragment.deviceManager = dashboardFragmentComponent.getSkipPresenter();
            AppConfig appConfig = (AppConfig) singletonComponent.appConfig.get();
        }
    }
}
