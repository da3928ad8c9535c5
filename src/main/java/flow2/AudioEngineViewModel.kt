package flow2

import androidx.lifecycle.ViewModel

/** Activity-scoped view model that the test result screens share; the callers use no member of it. */
class AudioEngineViewModel : ViewModel()
