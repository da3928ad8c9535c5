/*
 * Shows the sign-in flow as a dialog whose Compose content, LoginContent, is driven by a
 * SignInViewModel. The dialog closes from the content's onClose or when isSignedIn emits true, and
 * uiState is only logged here.
 */
package app.auth5

import app.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.appkit2.AccountScreenClosed
import app.di12.AppContainer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("ClickableViewAccessibility")
class SignInFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel: SignInViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Resizes the dialog window when the soft keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, rather than
            // when the view detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LoginContent(viewModel = viewModel,
                    onClose = ::dismiss)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Bark_Dialog_Sign_In)
    }

    override fun dismiss() {
        AppContainer.rentaNex.dispatchEvent(AccountScreenClosed("SignInFragment"))
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collections use the view lifecycle's scope, so they stop when the view is
        // destroyed.
        viewModel.uiState
            .onEach { uiState ->
                Log.d("SignInViewModel", uiState.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        // Closing on sign-in goes through the overridden dismiss, so AccountScreenClosed is
        // dispatched on this path too.
        viewModel.isSignedIn
            .onEach { if (it) dismiss() }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
