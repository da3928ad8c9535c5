/*
 * Lazily supplies one view-model part of the activity chosen by kind: 0 and 3 give the default
 * factory, 1 and 4 the store, and other values the creation extras.
 */
package app.connect

import com.rentenia.earbuds.presentation.main.MainActivity

class ActivityViewModelSource(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
