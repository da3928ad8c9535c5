/*
 * Shows a FOTA dialog screen built in Compose, with an illustration and one full-width button,
 * backed by a Hilt-injected view model. onCreateView builds a ComposeView whose content reads the
 * view model's loading flow and the showHeader navigation argument, and sends button clicks to the
 * view model's onRetry. onViewCreated then registers the fragment as a lifecycle observer and
 * passes each navigation direction the view model emits to the nav controller, so screen changes
 * come from the view model.
 */
package com.rentenia.earbuds.presentation.fota.startinginfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver as J_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import buttons.ButtonSize
import buttons.AppButton
import dagger.hilt.android.AndroidEntryPoint
import fota.FotaIllustration
import startinginfo.FotaDialogStyleFragment
import bridalio.BridaLioFragmentArgs
import bridalio.BridaLioViewModel
import theme.AppTheme
import app.experience5.VerticalSpacer

@AndroidEntryPoint
class BridaLioFragment : FotaDialogStyleFragment(), J_2 {
    private val args: BridaLioFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and exposed through the overridden base-class property, so the base
     * class works with this same instance.
     */
    override val viewModel: BridaLioViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Built with requireContext, so this must run while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // loading starts as false until the flow emits, so the illustration first draws
                // its not-loading state, and each new value recomposes ScreenContent.
                ScreenContent(
                    loading = viewModel.loading.collectAsState(false).value,
                    showHeader = args.showHeader,
                    onRetry = viewModel::onRetry
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fragment with its own lifecycle through the aliased LifecycleObserver
        // interface.
        lifecycle.addObserver(this)
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // recreated view does not keep a second live observer.
        viewModel.navigation.observe(viewLifecycleOwner) { findNavController().navigate(it) }
    }

    @Composable
    fun ScreenContent(
        loading: Boolean,
        showHeader: Boolean,
        onRetry: () -> Unit
    ) {
        val context = LocalContext.current
        val buttonCornerRadius = AppTheme.dimensions.button.cornerRadius
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            VerticalSpacer(24.dp)
            // A 24 by 3 dp bar with rounded ends, drawn at half the opacity of the primary content
            // color and centred by the column.
            Box(
                modifier = Modifier
                    .height(3.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppTheme.colors.content.primary.copy(alpha = 0.5f))
            )
            VerticalSpacer(24.dp)
            // Gets the current loading flag, while the second argument is fixed at false.
            FotaIllustration(loading, false)
            VerticalSpacer(24.dp)
            // The label comes from a numeric resource id, not an R constant, so it must match a
            // string in the built resources.
            val text = stringResource(2132017838)
            // showHeader goes in as the button's second positional argument, and a click calls the
            // view model's onRetry.
            AppButton(
                Modifier.fillMaxWidth(),
                showHeader,
                text,
                AppTheme.colors.accent.primary,
                AppTheme.colors.accent.primary,
                contentColor = AppTheme.colors.content.secondary,
                cornerRadius = buttonCornerRadius,
                size = ButtonSize.Large,
                horizontalArrangement = Arrangement.Center,
                textStyle = AppTheme.typography.button,
                onClick = onRetry
            )
            VerticalSpacer(44.dp)
        }
    }
}
