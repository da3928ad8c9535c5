package app.profile.personalized

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The library's createViewModelLazy, taking the untyped store, extras and factory providers
 * (DelegateProvider kinds, ProfileStateFactory) that PersonalizedFragment passes.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : ViewModel> viewModelFor(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    store: () -> Any?,
    extras: () -> Any?,
    factory: () -> Any?,
): Lazy<VM> = fragment.createViewModelLazy(
    viewModelClass,
    { store() as ViewModelStore },
    { extras() as CreationExtras },
    { factory() as ViewModelProvider.Factory },
)
