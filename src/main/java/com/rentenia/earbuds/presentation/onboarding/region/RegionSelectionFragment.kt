/*
 * Shows an onboarding screen where the user picks one region from a list of radio-style rows and
 * confirms it with a button. The fragment keeps the choice in a Compose state seeded from stored
 * preferences. onCreateView hosts a ComposeView whose content reads that state, so each row tap
 * writes it and recomposes the list with the new radio icon. On continue, the value is stored, a
 * tracking event is launched in the fragment's lifecycle scope and a fixed navigation action moves
 * on. The content also hands the fragment view to WindowInsetsEffect with a callback that reads
 * the navigation-bar inset, which keeps the button above the system bar.
 */
package com.rentenia.earbuds.presentation.onboarding.region

import base.BaseFragment
import buttons.ContinueVerticalButton
import devices.DeviceProfile
import viewobserver.ObserveViewLayout as WindowInsetsEffect
import rentenia.device.EventBus
import app.holder2.LogAdvancedAnalyticsEventUseCase as SwitchableHolder
import imaging.toImageBitmap
import listitems.TextItemCompact
import app.analytics4.Region2 as Region
import resources.loadDrawable
import app.preferences.OnboardingPreferences
import spacing.VerticalSpacer
import resources.drawableFromAttr as resolveDrawableAttr
import text.AppText
import theme.AppTheme as RenteniaTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentenia.earbuds.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analyticsevents.RegionalSelection
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegionSelectionFragment : app.region.HiltRegionSelectionFragment() {

    /**
     * Field-injected, so it is unset until injection runs; regionState reads it inside a lazy
     * block, which delays that read until the state is first used while building the content.
     */
    @Inject
    lateinit var preferences: OnboardingPreferences

    @Inject
    lateinit var router: EventBus

    /**
     * In the shown code this is used only to send the RegionalSelection tracking event from
     * onContinue.
     */
    @Inject
    lateinit var navigator: SwitchableHolder

    @Inject
    lateinit var analytics: DeviceProfile

    /** The region ticked on screen; saved when the user continues (a saved one, else the US, at first). */
    val regionState by lazy { mutableStateOf(preferences.getSelectedRegion() ?: Region.UNITED_STATES) }

    /** Saves the chosen region, reports the choice and goes on to the next onboarding screen. */
    fun onContinue() {
        // The region is stored before the tracking coroutine and the navigation, so saving does
        // not depend on either of them finishing.
        preferences.setSelectedRegion(regionState.value)
        // The coroutine is bound to the fragment's lifecycle, so navigation does not wait for it;
        // it is cancelled if the fragment is destroyed first.
        lifecycleScope.launch { navigator.trackEvent(RegionalSelection) }
        // The action carries no arguments, so later screens can learn the chosen region only
        // through the stored preference.
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_regionSelectionNext))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // regionState.value is read inside the composition, so Compose tracks it and recomposes
        // when onRegionClick writes a new value.
        setContent {
            RegionSelectionContent(
                selectedRegion = regionState.value,
                showBackground = true,
                onRegionClick = {
                    regionState.value = it
                },
                onContinueClick = {
                    onContinue()
                }
            )
        }
    }

    /**
     * Holds no selection state of its own: the selected region comes in as a parameter and taps go
     * out through the callbacks, so the fragment's regionState is the single source of the choice.
     */
    @Composable
    fun RegionSelectionContent(
        selectedRegion: Region,
        showBackground: Boolean,
        onRegionClick: (Region) -> Unit,
        onContinueClick: () -> Unit
    ) {
        val density = LocalDensity.current
        // Starts at 0.dp and survives recomposition; writing it from the inset callback recomposes
        // only what reads it, the bottom spacer.
        var bottomInset by remember { mutableStateOf(0.dp) }
        val context = LocalContext.current
        if (showBackground) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Full-screen background image taken from a theme attribute
                resolveDrawableAttr(2130970016, context)?.let {
                    Image(
                        bitmap = it.toImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        // view is the fragment's root view; when it is null no callback is set up and bottomInset
        // stays 0.dp.
        view?.let { fragmentView ->
            WindowInsetsEffect(fragmentView) {
                // Converts the navigation bar's bottom inset from pixels to dp, e.g. 126 px at
                // density 3.0 gives 42.dp; when no root insets are available the value is 0.
                bottomInset = with(density) {
                    (ViewCompat.getRootWindowInsets(requireView())
                        ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                        ?.bottom ?: 0).toDp()
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(64.dp)

            // Logo from a theme attribute; keeps its space when the theme has none
            val logo = resolveDrawableAttr(2130969540, context)?.toImageBitmap()
            logo?.let {
                Image(bitmap = it, contentDescription = "")
            } ?: VerticalSpacer(100.dp)

            VerticalSpacer(64.dp)

            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.location_modal_identify_region),
                color = RenteniaTheme.colors.content.primary,
                style = RenteniaTheme.typography.headline,
                textAlign = TextAlign.Center,
                maxLines = 3
            )

            VerticalSpacer(20.dp)

            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.location_selection_description),
                color = RenteniaTheme.colors.content.primary,
                style = RenteniaTheme.typography.body,
                textAlign = TextAlign.Center,
                maxLines = 3
            )

            VerticalSpacer(32.dp)

            // Padded by 16.dp and aligned to the start, overriding the outer column's centred
            // alignment for the list rows.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.Start),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VerticalSpacer(16.dp)

                // Draws one row per Region entry in declaration order; the when has no else
                // branch, so a new entry will not compile until it is given a label here.
                Region.entries.forEachIndexed { index, region ->
                    TextItemCompact(
                        text = when (region) {
                            Region.UNITED_STATES -> stringResource(R.string.location_us)
                            Region.CANADA -> stringResource(R.string.location_ca)
                            Region.EUROPE -> stringResource(R.string.location_eu)
                            Region.UNITED_KINGDOM -> stringResource(R.string.location_uk)
                            Region.OTHER -> stringResource(R.string.location_other)
                        },
                        textColor = RenteniaTheme.colors.content.primary,
                        isButtonsList = true,
                        iconLeft = if (region == selectedRegion) {
                            // Only the row equal to selectedRegion gets the selected radio icon;
                            // if the drawable cannot be loaded the row shows no icon.
                            loadDrawable(
                                R.drawable.ic_radio_selected,
                                context
                            )?.toImageBitmap()
                        } else {
                            loadDrawable(
                                R.drawable.ic_radio_unselected,
                                context
                            )?.toImageBitmap()
                        },
                        height = 22.dp,
                        reverseLayout = true,
                        underlineThickness = 1.dp,
                        underlineTint = when {
                            // With the five entries covered above, lastIndex is 4, so only the
                            // fifth row has a transparent underline and the list does not end with
                            // a divider.
                            index == Region.entries.lastIndex -> {
                                Color.Transparent
                            }

                            else -> {
                                // Every other row gets a divider in the accent colour at half
                                // opacity.
                                RenteniaTheme.colors.accent.primary.copy(alpha = 0.5f)
                            }
                        },
                        onClick = {
                            onRegionClick(region)
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Its click goes straight to onContinueClick, which the fragment wires to onContinue.
            ContinueVerticalButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(2132017877),
                containerColor = RenteniaTheme.colors.accent.primary,
                borderColor = RenteniaTheme.colors.accent.primary,
                contentColor = RenteniaTheme.colors.content.secondary,
                cornerRadius = RenteniaTheme.dimensions.button.cornerRadius,
                elevation = 0.dp,
                textStyle = RenteniaTheme.typography.button,
                onClick = onContinueClick
            )
            // Leaves at least 40.dp below the button, or the navigation bar's inset when larger:
            // an inset of 48.dp gives 48.dp, one of 24.dp gives 40.dp.
            VerticalSpacer(40.dp.coerceAtLeast(bottomInset))
        }
    }
}
