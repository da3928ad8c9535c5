package app.introduction

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.onboarding.RefreshUserLambda
import profile.onboarding.UserViewModel

/**
 * Variant 0 launches [RefreshUserLambda] in the view model's scope; variants 1 to 3 supply the
 * activity's view-model store, creation extras and factory; any other variant returns the fragment.
 */
class ActivityOwnerAccessor(
    val fragment: IntroductionFragment,
    val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                // Reading the lazy value creates the view model on first access; it must be a
                // UserViewModel.
                val viewModel = fragment.viewModelLazy.value as UserViewModel
                viewModel.viewModelScope.launch(block = RefreshUserLambda(viewModel, null))
                // Callers get Unit here; the refresh runs in the launched coroutine.
                Unit
            }

            // requireActivity throws if the fragment is not attached.
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
