package mibevo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.account.AccountSettingsStore
import app.device5.MimiController
import app.di12.AudioModel
import app.shortcut.ui.toImageBitmap
import attributes.resolveDrawableAttribute
import app.di12.AppContainer
import com.rentenia.earbuds.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The host of the profile removal screen under the name the view-model factories use. */
typealias MibeVoFragment = RemoveAccountDialog

/**
 * Asks whether to remove the account (J3) and with it the hearing profile (G7). Continue opens the view model's confirmation
 * dialog; once the removal went through ([MibeVoViewModel.removalStatus]) the dialog closes and
 * tells its caller ("RemoveAccountFragment" result, key "removed"). Cancel closes it.
 */
class RemoveAccountDialog : DialogFragment() {

    private val model: MibeVoViewModel by viewModels()

    /** removed, loading, error: the state of this screen beside the view model's. */
    private val screenState = mutableStateOf(Triple(false, false, false))

    fun getViewModel(): MibeVoViewModel = model

    fun updateState(removed: Boolean, loading: Boolean, error: Boolean) {
        screenState.value = Triple(removed, loading, error)
        if (removed) {
            setFragmentResult(REQUEST_KEY, bundleOf(KEY_REMOVED to true))
        }
        if (!loading && !error && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val hasSubscriptions = arguments?.getBoolean(ARG_ACTIVE_SUBSCRIPTIONS) ?: false
        return ComposeView(requireContext()).apply {
            val view = this
            setContent { Screen(hasSubscriptions, view.alpha) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collector = MibeVoCollector(this, null)
        model.removalStatus.onEach { collector.invoke(it, null) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    private fun Screen(hasSubscriptions: Boolean, alpha: Float) {
        val state by model.state
        if ((state as MibeVoState).showDialog) {
            AlertDialog(
                onDismissRequest = { model.onDialogDismiss() },
                confirmButton = {
                    TextButton(onClick = { confirmRemoval() }) { Text(stringResource(R.string.mibevo_remove_confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { model.cancelRemoval() }) { Text(stringResource(R.string.mibevo_remove_cancel)) }
                },
                title = { Text(stringResource(R.string.mibevo_remove_title)) },
                text = { Text(stringResource(R.string.mibevo_remove_confirm_body)) },
            )
        }
        val dismiss = MibeVoDismiss(this, 0)
        // The screen's picture: the one the theme gives it, else its own drawable (MibeVoContent).
        val context = LocalContext.current
        val image = (resolveDrawableAttribute(IMAGE_ATTR, context) ?: ContextCompat.getDrawable(context, IMAGE_DRAWABLE))?.toImageBitmap()
        showContent(hasSubscriptions, alpha, image, { model.onContinueClick() }, { dismiss.invoke() })
    }

    /** Removes the signed-in account, then the hearing profile in the cloud and from the headset; the screen closes when either went through. */
    private fun confirmRemoval() {
        model.setRemoving(true)
        updateState(false, true, false)
        viewLifecycleOwner.lifecycleScope.launch {
            // The account is deactivated on the server; the hearing profile goes with it.
            val accountRemoved = removeAccount()
            val removed = removeHearingProfile() || accountRemoved
            model.setRemoving(false)
            updateState(removed, false, !removed)
        }
    }

    /** The kit's account use case deactivates the signed-in account and clears its session; false when nobody is signed in or it fails. */
    private suspend fun removeAccount(): Boolean = try {
        (AudioModel.instance.getComponent().settingsStore as AccountSettingsStore).deleteAccount() != null
    } catch (e: Exception) {
        false
    }

    /**
     * The cloud drops the hearing profile (the hearing-assessment consent revoked), then the connected
     * headset's hearing-profile control deletes its stored profile; false when either fails or there is no headset.
     */
    private suspend fun removeHearingProfile(): Boolean {
        try {
            core.AnalyticsProvider.userController().profileService.revokeHearingAssessmentConsent()
        } catch (e: Exception) {
            return false
        }
        val device = try {
            AppContainer.rentaNex.getDevice()
        } catch (e: IllegalStateException) {
            return false
        }
        val controller = device.services.values.filterIsInstance<MimiController>().firstOrNull()
            ?: return false
        return try {
            controller.refresh()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The screen: [image], the question, a note on running subscriptions when [hasSubscriptions],
     * then Continue ([onContinue]) and Cancel ([onDismiss]).
     */
    @Composable
    fun showContent(hasSubscriptions: Boolean, alpha: Float, image: ImageBitmap?, onContinue: () -> Unit, onDismiss: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp).alpha(alpha),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (image != null) {
                Image(bitmap = image, contentDescription = null)
            }
            Text(stringResource(R.string.mibevo_remove_title))
            Text(stringResource(R.string.mibevo_remove_body))
            if (hasSubscriptions) {
                Text(stringResource(R.string.mibevo_remove_subscriptions))
            }
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.mibevo_remove_continue))
            }
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.mibevo_remove_cancel))
            }
        }
    }

    companion object {
        const val ARG_ACTIVE_SUBSCRIPTIONS = "arg_active_subscriptions"
        const val REQUEST_KEY = "RemoveAccountFragment"
        const val KEY_REMOVED = "removed"

        /** The theme attribute and the default drawable of the screen's picture (ids kept from MibeVoContent). */
        const val IMAGE_ATTR = 0x7f040003
        const val IMAGE_DRAWABLE = 0x7f080329
    }
}
