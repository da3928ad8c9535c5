package app.quaridex.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The factory the QuariDex fragments build their view model with: the kind-0 role of
 * [ViewModelFactory] ([QuariDexViewModelFactory]), which creates a QuariDexViewModel for the
 * "featureId" in the fragment's arguments.
 */
internal val Fragment.viewModelFactory: ViewModelProvider.Factory
    get() = QuariDexViewModelFactory(this, arguments)
