/*
 * Per-fragment dependency component, built by ApplicationComponent.fragmentComponentBuilder for
 * one fragment. It is linked to the application-wide component and to the activity-level
 * component. At construction it creates four caching providers, and it combines their results with
 * application singletons to build objects such as the link opener. View-model creation is passed
 * to the activity-level component. The many interfaces it implements let injection code reach it
 * through any of those entry-point types.
 */
package app.di3;

import androidx.fragment.app.Fragment;

import app.about.AboutFragmentEntryPoint;
import app.account.AccountFragmentEntryPoint;
import app.dashboard.DashboardFragmentComponent;
import app.details.DetailsFragmentEntryPoint;
import app.dialog2.BasicDialogEntryPoint;
import app.dialog.args.LoadingDialogEntryPoint;
import app.dialog.textfield.TextFieldDialogEntryPoint;
import app.factoryreset.FactoryResetEntryPoint;
import app.guide.GuideFragmentEntryPoint;
import app.inbox.InboxFragmentEntryPoint;
import app.legal.LegalFragmentEntryPoint;
import app.scanning.viewmodels.NoHeadphonesEntryPoint;
import noInternet.ui.NoInternetDialogFragmentInjector;
import noInternet.ui.NoInternetFragmentInjector;
import app.notification.LinkOpener;
import app.configuration.ConfigurationRepository;
import app.onboarding.OnboardingFragmentEntryPoint;
import app.overview.OverviewFragmentEntryPoint;
import app.pairing.PairingFragmentEntryPoint;
import app.panelcontrol.PanelControlFragmentEntryPoint;
import app.partner.PartnerAppFragmentEntryPoint;
import permissions.PermissionsFragmentComponent;
import app.scanning.ScanningFragmentEntryPoint;
import app.earbuds.control.SettingsFragmentEntryPoint;
import app.store.StoreFragmentEntryPoint;
import app.webview2.WebViewFragmentEntryPoint;
import app.onboarding.WelcomeInfoGeneratedInjector;
import configuration.ConfigurationLoader;
import configuration.RenteniaConfigurationLoader;
import dagger.hilt.internal.GeneratedComponent;
import di.core.DoubleCheck;
import di.core.SingleCheck;
import di.core.Supplier;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ActivityComponent implements OverviewFragmentEntryPoint, InboxFragmentEntryPoint, DashboardFragmentComponent, BasicDialogEntryPoint, LoadingDialogEntryPoint, TextFieldDialogEntryPoint, FactoryResetEntryPoint, DetailsFragmentEntryPoint, GuideFragmentEntryPoint, LegalFragmentEntryPoint, NoInternetDialogFragmentInjector, NoInternetFragmentInjector, OnboardingFragmentEntryPoint, AboutFragmentEntryPoint, WelcomeInfoGeneratedInjector, PanelControlFragmentEntryPoint, PairingFragmentEntryPoint, NoHeadphonesEntryPoint, PartnerAppFragmentEntryPoint, PermissionsFragmentComponent, ScanningFragmentEntryPoint, SettingsFragmentEntryPoint, StoreFragmentEntryPoint, AccountFragmentEntryPoint, WebViewFragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {

    /**
     * The application-wide component; its singletons, such as workScheduler, back this component.
     */
    public final ServiceComponent2 singletonCImpl;
    /**
     * The activity-level component; its factory serves this fragment's view models.
     */
    public final ApplicationComponent activityRetainedCImpl;
    /**
     * Holds the fragment passed to the constructor, not an activity; getFragmentArg returns it.
     */
    public final Fragment activity;
    public final Supplier scopedProvider;
    public final Supplier configurationLoaderProvider;
    public final Supplier renteniaConfigurationLoaderProvider;
    public final Supplier cachedProvider;

    /**
     * The providers are created eagerly here, but each holds no result until its first get(). The
     * four FeatureInitializer-style providers differ only in their last argument, from 0 to 3.
     */
    public ActivityComponent(ServiceComponent2 singletonCImpl, ActivityRetainedComponent activityRetainedComponent, ApplicationComponent activityRetainedCImpl, Fragment activity) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activity;
        // Double-check wrapping keeps one instance per component, even when first calls happen at
        // the same time. The two loader providers below use single-check wrapping instead.
        this.scopedProvider = DoubleCheck.doubleCheck(new FragmentPresenterProvider(singletonCImpl, activityRetainedCImpl, this, 0));
        this.configurationLoaderProvider = SingleCheck.of(new FragmentPresenterProvider(singletonCImpl, activityRetainedCImpl, this, 1));
        this.renteniaConfigurationLoaderProvider = SingleCheck.of(new FragmentPresenterProvider(singletonCImpl, activityRetainedCImpl, this, 2));
        this.cachedProvider = DoubleCheck.doubleCheck(new FragmentPresenterProvider(singletonCImpl, activityRetainedCImpl, this, 3));
    }

    /**
     * Each call builds a new link opener. The two loaders come from caching providers, so repeated
     * calls share them.
     */
    public final LinkOpener getSkipPresenter() {
        // The repository comes from the application component's workScheduler provider. If that
        // provider yields something other than a ConfigurationRepository, the cast throws
        // ClassCastException.
        return new LinkOpener((ConfigurationLoader) this.configurationLoaderProvider.get(), (RenteniaConfigurationLoader) this.renteniaConfigurationLoaderProvider.get(), (ConfigurationRepository) this.singletonCImpl.workScheduler.get());
    }

    /**
     * A fragment's view models are made by the same factory as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns whatever the activity-level component builds; ApplicationComponent builds a new
        // factory on every call.
        return this.activityRetainedCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * The fragment this component belongs to.
     */
    public final Fragment getFragmentArg() {
        return this.activity;
    }
}
