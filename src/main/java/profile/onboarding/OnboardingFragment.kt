/*
 * Shows the onboarding screen with a create-hearing-ID card and an estimate card, choosing full or
 * limited controls by whether the scroll content overflows its scroll view. onViewCreated must
 * fill the lateinit view fields before either control method runs. onResume may send the intro and
 * tracks a screen event on every resume. While resumed, actions built from the activity-scoped
 * UserViewModel's flow are collected, and the collector's callback revokes the session in that
 * view model's scope.
 */
package profile.onboarding

import actions.ActionFlow
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.lifecycle.OnboardingClickListener
import app.rx.HttpUploader
import viewbinding.viewBindingDelegate
import collectors.ActionCollector
import profileroot.launchWhenLifecycle as launchOnLifecycle
import handlers.ContextHandler
import insets.InsetsListener
import io.mimi.sdk.profile.R
import io.mimi.sdk.ux.widget.StyledNumberPicker
import keys.AnalyticsKeys
import kotlinx.coroutines.launch
import layout.LayoutChangeListener
import maps.MapUtils as Maps
import screenevents.ScreenEvent
import util.Log

class OnboardingFragment : Fragment(R.layout.mimi_fragment_onboarding) {

    private val log by Log
    private val binding by viewBindingDelegate(OnboardingBindingFactory)
    /**
     * viewModels is scoped to this fragment; activityViewModels is scoped to the host activity, so
     * other fragments of that activity can get the same UserViewModel.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>()
    private val userViewModel by activityViewModels<UserViewModel>()

    /**
     * These are set in onViewCreated, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createHearingIdCard: CardView
    private lateinit var estimateHearingCard: CardView
    private lateinit var testEarsBtn: Button
    private lateinit var saveEstimateQuickly: Button
    private lateinit var numberPicker: StyledNumberPicker

    private val scrollListener = HttpUploader(this, 16)

    override fun onResume() {
        super.onResume()
        // The intro is sent only while the view model reports it is not hidden, whereas the screen
        // event below is tracked on every resume.
        if (!onboardingViewModel.isHidden) {
            onboardingViewModel.introTracker.sendShowIntro(false)
        }
        onboardingViewModel.analyticsTracker.analytics.track(
            ScreenEvent(
                Maps.singleEntry(
                    "io.mimi.sdk.profile",
                    AnalyticsKeys.profileKey
                )
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, InsetsListener(10))
        createHearingIdCard = view.requireViewById<CardView>(R.id.createHearingIdCard)
        estimateHearingCard = view.requireViewById<CardView>(R.id.estimateHearingCard)

        // Each child is searched inside its own card, so the ID must be in that card's subtree, or
        // requireViewById throws.
        testEarsBtn = createHearingIdCard.requireViewById<Button>(R.id.testEarsBtn)
        numberPicker = estimateHearingCard.requireViewById<StyledNumberPicker>(R.id.numberPicker)
        saveEstimateQuickly = estimateHearingCard.requireViewById<Button>(R.id.saveEstimateQuickly)

        val rootView = requireView()
        // Heights are measured only when the view is laid out and no layout is pending; before
        // that the heights below may not be final.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            // For example, content 1800 px tall in a 1200 px scroll view gives true, so limited
            // controls are shown; equal heights give false.
            val hasOverflow = binding.scrollView.let { scroll ->
                scroll.getChildAt(0).height > scroll.height
            }
            Log.write(log.tag, 3, "OnboardingFragment: useScrollableBehavior: $hasOverflow", null)

            if (hasOverflow) showLimitedControls()
            else showFullControls()
        } else {
            // Decides the controls once the layout has been measured
            rootView.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        }

        binding.continueButton.apply {
            // When the view model is ready, the button is hidden and gets no click listener.
            visibility = if (onboardingViewModel.isReady) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                setOnClickListener(OnboardingClickListener(this@OnboardingFragment, 22))
            }
        }

        val value = userViewModel
        val contextHandler = ContextHandler(requireContext(), 14, false)
        val actionFlow = ActionFlow(value.userflow, contextHandler)
        // While resumed, the collector's callback launches a session revoke in the activity view model
        launchOnLifecycle(Lifecycle.State.RESUMED) {
            actionFlow.upstream.collect(ActionCollector(actionFlow) {
                val viewModel = userViewModel
                viewModel.viewModelScope.launch {
                    viewModel.userController.revokeSession()
                }
            })
        }
    }

    /**
     * Applies when the content overflows: the estimate card stays visible but dimmed, its picker
     * cannot be used, and scroll changes go to scrollListener.
     */
    fun showLimitedControls() {
        createHearingIdCard.alpha = 1.0f
        estimateHearingCard.alpha = 0.3f
        numberPicker.isEnabled = false
        binding.scrollView.setOnScrollChangeListener(scrollListener)
    }

    /**
     * Applies when everything fits: both cards are fully opaque, and the test button, the picker
     * and the save button can all be used.
     */
    fun showFullControls() {
        createHearingIdCard.alpha = 1.0f
        estimateHearingCard.alpha = 1.0f
        testEarsBtn.isClickable = true
        numberPicker.isEnabled = true
        saveEstimateQuickly.isClickable = true
    }
}
