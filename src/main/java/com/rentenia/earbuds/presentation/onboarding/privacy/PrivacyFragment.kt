/*
 * Shows the onboarding consent screen in Compose and carries out the events it produces.
 * onCreateView reads the privacy view model's state flow and passes five flags and three
 * view-model callbacks into renderContent, which lays out a background, a loading overlay, an
 * icon, texts, an illustration, an accept button and a sentence with two tappable links. Taps go
 * to the view model, which emits PrivacyEvent values. onViewCreated collects those events, and
 * onPrivacyEvent then launches a link job, navigates, or passes an accept back to the view model.
 */
package com.rentenia.earbuds.presentation.onboarding.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import buttons.PrimaryButton
import buttonstyle.ButtonSize
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import devices.DeviceProfile
import drawable.toPainter
import flowutil.collectIn
import androidx.compose.foundation.Image as AppImage
import javax.inject.Inject
import app.connect.MainViewModel
import app.notification.LinkOpener
import app.onboarding.privacy.PrivacyViewModel
import app.onboarding.privacy.PrivacyEvent
import app.onboarding.privacy.OpenPolicyLinkJob
import app.onboarding.privacy.OpenTermsLinkJob
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.rentenia.earbuds.R
import kotlinx.coroutines.launch
import androidx.compose.material3.CircularProgressIndicator as LoadingIndicator
import resources.drawableFromAttr
import resources.drawableFromAttrOrDefault
import spacing.VerticalSpacer
import text.AppText
import viewobserver.ObserveViewLayout

/**
 * Hilt entry point. Hilt fills the Inject fields before the view is created, so the getters that
 * expose them can already be used from onCreateView.
 */
@AndroidEntryPoint
class PrivacyFragment : app.onboarding.privacy.HiltPrivacyFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance. The
     * screen's own logic goes through privacyViewModel, which lives only as long as this fragment.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()
    private val privacyViewModel: PrivacyViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: LinkOpener
    @Inject
    lateinit var preferences: DeviceProfile

    /** The names the screen's helpers (app.onboarding.privacy) read. */
    val viewModel: PrivacyViewModel get() = privacyViewModel
    val appProperties: DeviceProfile get() = preferences
    val customTabsHelper: LinkOpener get() = analyticsTracker

    /**
     * Opens the asked-for link (the screen shows busy meanwhile), or goes on once the consent is
     * confirmed: to scanning when the user's setup is complete, else to the region choice.
     */
    fun onPrivacyEvent(event: PrivacyEvent) {
        // Each event maps to exactly one action. ACCEPT goes back into the view model's
        // onAcceptClick, and DECLINE does nothing here.
        when (event) {
            // Link jobs receive the fragment itself so they can read viewModel, appProperties and
            // customTabsHelper. Because they run in the view lifecycle scope, they are cancelled
            // when the view is destroyed.
            PrivacyEvent.OPEN_POLICY -> viewLifecycleOwner.lifecycleScope.launch { OpenPolicyLinkJob(this@PrivacyFragment).run() }
            PrivacyEvent.OPEN_TERMS -> viewLifecycleOwner.lifecycleScope.launch { OpenTermsLinkJob(this@PrivacyFragment).run() }
            // Navigation uses bare action ids without arguments. The current destination must
            // define the action, or navigate throws.
            PrivacyEvent.COMPLETE -> findNavController().navigate(ActionOnlyNavDirections(R.id.action_openScanning))
            PrivacyEvent.RESTRICTED, PrivacyEvent.PENDING -> findNavController().navigate(ActionOnlyNavDirections(R.id.action_openRegionSelection))
            PrivacyEvent.ACCEPT -> privacyViewModel.onAcceptClick()
            PrivacyEvent.DECLINE -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A ComposeView stands in for an XML layout. collectAsState recomposes renderContent with
        // fresh flags on each new state, while the three callbacks stay method references to the
        // view model.
        return ComposeView(requireContext()).apply {
            setContent {
                val state by privacyViewModel.state.collectAsState()
                renderContent(
                    showHeader = state.showHeader,
                    showLogo = state.showLogo,
                    showSubtitle = state.showSubtitle,
                    showTerms = state.showTerms,
                    showPolicy = state.showPolicy,
                    onPolicyClick = privacyViewModel::onPrivacyPolicyClick,
                    onTermsClick = privacyViewModel::onTermsOfUseClick,
                    onAcceptClick = privacyViewModel::onAcceptClick,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected against the view lifecycle owner, the same owner whose scope
        // onPrivacyEvent uses to launch link jobs.
        privacyViewModel.events.collectIn(viewLifecycleOwner) { directions ->
            onPrivacyEvent(directions)
        }
    }

    /**
     * Builds one centered sentence whose terms and policy phrases are underlined and tappable. It
     * finds those phrases by searching the formatted sentence for the same two strings that were
     * formatted into it.
     */
    @Composable
    fun renderHighlightedText(
        onPolicyClick: () -> Unit,
        onTermsClick: () -> Unit
    ) {
        // Character ranges of the two links inside the full sentence, read by the click handler
        var termsStart = 0
        var termsEnd = 0
        var policyStart = 0
        var policyEnd = 0

        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.text.primary)) {
                // The format string receives the policy string first and the terms string second.
                // Tap positions do not depend on this order, because both phrases are located by
                // search afterwards.
                val allText = stringResource(2132018946, stringResource(2132018947), stringResource(2132018948))
                append(allText)
                val termsOfUse = stringResource(2132018948)
                val privacyPolicy = stringResource(2132018947)
                // indexOf finds only the first match, so if a phrase text also occurs earlier in
                // the sentence, the underline and tap range land there. When a phrase is absent,
                // its start stays -1 and its end stays 0; the range -1 until 0 holds only -1,
                // which no tap offset can reach.
                termsStart = allText.indexOf(termsOfUse)
                if (termsStart != -1) {
                    // For example, a 12-character terms phrase starting at 30 gives termsEnd 42,
                    // so taps on offsets 30 to 41 call onTermsClick.
                    termsEnd = termsStart + termsOfUse.length
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), termsStart, termsEnd)
                }
                policyStart = allText.indexOf(privacyPolicy)
                if (policyStart != -1) {
                    policyEnd = policyStart + privacyPolicy.length
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), policyStart, policyEnd)
                }
            }
        }

        // The click lambda reads the range variables assigned during this same composition. Terms
        // are tested before policy, so a tap in an overlap goes to terms, and a tap outside both
        // ranges does nothing.
        ClickableText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.small.merge(
                TextStyle(
                    color = AppTheme.colors.text.primary,
                    textAlign = TextAlign.Center,
                )
            ),
            onClick = { offset ->
                if (offset in termsStart until termsEnd) {
                    onTermsClick()
                } else if (offset in policyStart until policyEnd) {
                    onPolicyClick()
                }
            }
        )
    }

    /**
     * Emits three siblings in order: a full-screen background when showPolicy is true, a loading
     * overlay when showHeader is true, and the main column. Later siblings draw over earlier ones,
     * and the overlay's zIndex lifts it above the column as well.
     */
    @Composable
    fun renderContent(
        showHeader: Boolean,
        showLogo: Boolean,
        showSubtitle: Boolean,
        showTerms: Boolean,
        showPolicy: Boolean,
        onPolicyClick: () -> Unit,
        onTermsClick: () -> Unit,
        onAcceptClick: () -> Unit,
    ) {
        if (showPolicy) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The background comes from a theme attribute, and when that attribute resolves to
                // null, nothing is drawn behind the content.
                val background = drawableFromAttr(2130970015, LocalContext.current)
                if (background != null) {
                    AppImage(
                        painter = background.toPainter(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }

        if (showHeader) {
            // Loading overlay that swallows touches on the content below
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(10f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(color = AppTheme.colors.accent.primary)
            }
        }

        val density = LocalDensity.current
        // Holds the bottom navigation-bar inset in dp. It starts at 0 and is updated by the layout
        // observer; remember keeps it across recompositions.
        val bottomSpace = remember { mutableStateOf(0.dp) }
        // view is null until onCreateView has returned, so the observer is registered only in
        // compositions that run after the view exists.
        view?.let { rootView ->
            ObserveViewLayout(rootView) {
                val insets = ViewCompat.getRootWindowInsets(requireView())
                // Missing insets count as 0 pixels. The pixel value is converted with the current
                // density, so 126 px at density 3 becomes 42 dp.
                val bottom = insets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
                bottomSpace.value = with(density) { bottom.toDp() }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(68.dp)

            Box(contentAlignment = Alignment.Center) {
                if (showSubtitle) {
                    // Falls back to a default drawable when the theme attribute is unset. If the
                    // lookup still yields null, the box stays empty and takes no icon space.
                    val icon = drawableFromAttrOrDefault(LocalContext.current, 2130969540, 2131232704)?.toPainter()
                    if (icon != null) {
                        AppImage(icon, "", Modifier.size(32.dp))
                    }
                }
            }

            VerticalSpacer(44.dp)

            // With showLogo false, the title AppText is still emitted, just with an empty string.
            val title = if (showLogo) stringResource(2132018952) else ""
            AppText(
                Modifier.fillMaxWidth(),
                title,
                null,
                AppTheme.colors.text.primary,
                AppTheme.typography.title,
                TextAlign.Center,
                maxLines = 3
            )

            VerticalSpacer(20.dp)

            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2132018954),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center,
                maxLines = 3
            )

            // weight(1f) gives this box all the height the other children leave in the column,
            // which pushes the button and the link sentence to the bottom. The box fills that
            // space even when showTerms is false and no illustration is drawn.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                if (showTerms) {
                    val illustration = drawableFromAttrOrDefault(LocalContext.current, 2130970114, 2131231868)?.toPainter()
                    if (illustration != null) {
                        AppImage(illustration, "")
                    }
                }
            }

            // onAcceptClick is the view model method passed in from onCreateView, so a tap here
            // never goes through onPrivacyEvent directly.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2132018953),
                backgroundColor = AppTheme.colors.accent.primary,
                borderColor = AppTheme.colors.accent.primary,
                textColor = AppTheme.colors.text.inverse,
                shape = AppTheme.shapes.button.medium,
                size = ButtonSize.Large,
                textStyle = AppTheme.typography.button,
                onClick = onAcceptClick
            )

            VerticalSpacer(10.dp)

            renderHighlightedText(onPolicyClick, onTermsClick)

            // Keeps the content above the navigation bar, at least 40dp from the bottom
            VerticalSpacer(40f.coerceAtLeast(bottomSpace.value.value).dp)
        }
    }
}
