package app.personalization.ui

import androidx.lifecycle.ViewModel
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of a [io.mimi.sdk.profile.results.mt.PersonalizationResultsView], got from the
 * view tree's ViewModelStoreOwner (ResultsViewModelLambda kind 1): it keeps the personalization
 * levels the chart shows, so they outlive the view.
 */
class PersonalizationResultsViewModel : ViewModel() {

    val levels: MutableStateFlow<List<PersonalizationLevelsItem>> = MutableStateFlow(emptyList())
}
