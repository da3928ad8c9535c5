package app.profile.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.SdkCore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** What the "your personalization" card shows: whether the user's sound can be personalised. */
data class YourPersonalizationState(val isPersonalized: Boolean)

/**
 * The "your personalization" card's state: the user counts as personalised once the SDK's tests
 * controller holds a hearing-test result (MT or PTT) to personalise from; not until then.
 */
class YourPersonalizationViewModel : ViewModel() {

    val state: StateFlow<YourPersonalizationState> = SdkCore.testsController.tests
        .map { results -> YourPersonalizationState(results?.mt != null || results?.ptt != null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, YourPersonalizationState(false))
}
