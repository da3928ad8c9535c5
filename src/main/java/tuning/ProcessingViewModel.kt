package tuning

import androidx.lifecycle.ViewModel

/** The sound-processing view model of the PTT results view (its own view model store). */
internal class ProcessingViewModel : ViewModel()
