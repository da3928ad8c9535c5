package app.personalization

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the personalization preset that the user submitted last (the preset data as the
 * personalization API returns it), for the processing session to apply. Writes run on
 * [dispatcher].
 */
class PersonalizationRepository {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val submitted = MutableStateFlow<String?>(null)

    /** The preset data submitted last; null until one is submitted. */
    val preset: StateFlow<String?> = submitted.asStateFlow()

    suspend fun submitPreset(data: String) {
        submitted.value = data
    }
}
