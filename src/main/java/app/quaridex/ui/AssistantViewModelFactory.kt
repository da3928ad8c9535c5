package app.quaridex.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.assistant.AssistantSessionHolder
import app.assistant2.AssistantViewModel
import app.di12.AppContainer

/**
 * The assistant role (class id 3) of the [ViewModelFactory] grab-bag: makes the assistant sheet's
 * view model on the app kit, with the assistant session's dispatchers and the store of the sheet's
 * events (the session must be initialized).
 */
class AssistantViewModelFactory(owner: SavedStateRegistryOwner, bundle: Bundle?, val classId: Int) :
    AbstractSavedStateViewModelFactory(owner, bundle) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val dependencies = AssistantSessionHolder.component.dependencies()
        return AssistantViewModel(AppContainer.rentaNex, dependencies.dispatchers, dependencies.stateStore.value) as T
    }
}
