/*
 * Shows the store tab. The base class inflates the view through StoreBindingInflater, and
 * onViewCreated sets the layer and placeholder visibility, wires the two navigation buttons,
 * applies the store theme, registers back handling and starts attachRenteniaStoreFragment. That
 * method adds the store's own screen as a child fragment and keeps the placeholder in step with
 * the store SDK's loading state. It also passes each pairing of a pending redirection with a store
 * event to NavigationEventCoroutine. Navigation writes the experience id into the shared
 * StoreStateHolder before DashboardNavigator moves on, and loadStore runs the same attach for Java
 * callers.
 */
package com.rentenia.earbuds.presentation.store

import app.store.NavigationEventCoroutine
import analytics.StoreAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import permissions.BackPressCallback
import app.ui4.BaseBindingFragment
import app.store.HiltStoreFragment
import base.ViewBindingFactory
import build.BuildTypes
import colors.ThemeColors
import com.rentenia.earbuds.R
import app.build.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import dashboard.DashboardNavigator
import app.dashboard.DashboardViewModel
import app.store.ConsumeInsetsListener
import databinding.FragmentStoreBinding
import experiences.ExperienceId
import app.appkit2.ExperienceType
import fragments.ExperienceFragments
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resources.ResourceProvider
import storesdk.StoreSdkHolder
import storetheme.StoreThemeApplicator

@AndroidEntryPoint
class StoreFragment : HiltStoreFragment() {
    /**
     * Scoped to this fragment and created on first access, so onViewCreated, onDestroy and
     * loadStore all see the same instance.
     */
    internal val storeViewModel: DashboardViewModel by viewModels()

    /** The store's view model under the name the Java click listener (app.store.StoreClickListener) reads it by. */
    fun getStoreViewModel(): DashboardViewModel = storeViewModel

    @Inject
    lateinit var dashboardNavigator: DashboardNavigator

    @Inject
    lateinit var experienceNavigationStore: StoreStateHolder

    @Inject
    lateinit var experiencesRedirectionDispatcher: RedirectionDispatcher

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var storeAnalytics: StoreAnalytics

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var storeThemeApplicator: StoreThemeApplicator

    /** Logs app analytics events (the analytics form of TaggedDelegate; app.store.AnalyticsEventCoroutine sends the store's events through it). */
    @Inject
    lateinit var logAnalyticsEventUseCase: app.dispatch3.TaggedDelegate

    /**
     * The casts of binding to FragmentStoreBinding in this class rely on this factory producing
     * that type.
     */
    override fun getBindingFactory(): ViewBindingFactory<*> {
        return StoreBindingInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentStoreBinding
        // The layer is shown for every build type except brand builds.
        binding.layer.visibility =
            if (!BuildTypes.isBrand(appConfig.buildType)) View.VISIBLE else View.GONE
        // A null uiState value counts as not loaded, so the placeholder stays visible until
        // isLoaded is true.
        binding.clPlaceholder.visibility =
            if (storeViewModel.uiState.value?.isLoaded == true) View.GONE else View.VISIBLE
        binding.settingsNavigationAction = ThemeColors.resolve(R.attr.colorPrimary, requireContext())
        binding.setupNavigationButton.setOnClickListener {
            navigateToExperience(ExperienceId.UNKNOWN)
        }
        binding.troubleshootingNavigationButton.setOnClickListener {
            navigateToExperience(ExperienceId.UNKNOWN)
        }
        // attachRenteniaStoreFragment suspends, so it runs in its own coroutine while view setup
        // carries on.
        launch { attachRenteniaStoreFragment() }
        storeThemeApplicator.apply()

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.apply {
            addCallback(
                viewLifecycleOwner,
                BackPressCallback(this@StoreFragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // super.onCreateView may return null; the !! turns that into a NullPointerException
        // instead of a fragment with no view.
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            setOnApplyWindowInsetsListener(ConsumeInsetsListener())
        }
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy, so it is already false while the base class
        // tears down.
        storeViewModel.isStoreActive = false
        super.onDestroy()
    }

    /**
     * Passing true asks for dark status- and navigation-bar icons, suited to a light background;
     * false asks for light icons.
     */
    fun applyWindowInsetsStyle(root: View, isWhiteInsets: Boolean) {
        val window = requireActivity().window
        val windowInsetsController = WindowInsetsControllerCompat(window, root)
        windowInsetsController.isAppearanceLightNavigationBars = isWhiteInsets
        windowInsetsController.isAppearanceLightStatusBars = isWhiteInsets
    }

    private fun navigateToExperience(expId: ExperienceId) {
        // The id is written first so it is already in the holder when navigateToForResult starts
        // navigation.
        experienceNavigationStore.expId = expId
        dashboardNavigator.navigateToForResult()
    }

    internal suspend fun attachRenteniaStoreFragment() {
        val binding = binding as FragmentStoreBinding
        // The store screen is identified by an ExperienceId built from ExperienceType.STORE's id.
        val exp = ExperienceFragments.factory.createFragment(ExperienceId(ExperienceType.STORE.id), null, false)
        // Commit is asynchronous; the child is added under the tag "rentenia_store" on a later frame.
        childFragmentManager.beginTransaction().add(binding.fRenteniaStore.id, exp, "rentenia_store").commit()
        // The container is shown right away, before the asynchronous commit has added the child.
        binding.fRenteniaStore.visibility = View.VISIBLE
        val storeSdk = StoreSdkHolder.sdk
        // Collected only while the fragment is at least STARTED and restarted when it returns
        // there; an emitted false shows the placeholder and true hides it.
        storeSdk.services().loadingStatus().state
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                binding.clPlaceholder.visibility = if (!isLoading) View.VISIBLE else View.GONE
            }
            .launchIn(lifecycleScope)
        // combine waits until both flows have emitted once, then fires on each new value from
        // either. The navigation step gets the pending redirection and the store's event.
        combine(
            experiencesRedirectionDispatcher.redirections,
            storeSdk.services().redirections().events
        ) { redirection, events ->
            redirection to events
        }
            .onEach(NavigationEventCoroutine(this@StoreFragment))
            .launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Loads the store into [fragment]'s tab: reads the store's state (null before the store
         * reports one), attaches the store's own screen ([attachRenteniaStoreFragment]) and returns
         * the state read before attaching (app.store.StoreLoadContinuation keeps it across the attach).
         */
        @JvmStatic
        suspend fun loadStore(fragment: StoreFragment): StoreTabState? {
            val state = fragment.storeViewModel.uiState.value
            fragment.attachRenteniaStoreFragment()
            return state
        }
    }
}
